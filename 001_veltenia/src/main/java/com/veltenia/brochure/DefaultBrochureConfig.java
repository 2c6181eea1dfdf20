package com.veltenia.brochure;

public final class DefaultBrochureConfig extends BrochureConfig {

    public static BrochureConfig createDefault() {
        BrochureConfig config;
        config = new BrochureConfig();
        config.rootKey = "5";
        config.startPageKey = "4623";
        config.title = "Big Button BB";
        config.url = "http://downloads.example/mobile/o/4623/app9a6bd29aaf994fbe99a70a31b2c2c182.jad";

        config.appId = "81420";

        config.imageSizes = new int[][]{
            new int[]{128, 160},
            new int[]{176, 220},
            new int[]{240, 320}
        };
        config.imageNames = new String[]{
            "46ca5eae-6136-4a06-9bff-8bc143fc39ed_128.png",
            "46ca5eae-6136-4a06-9bff-8bc143fc39ed_176.png",
            "46ca5eae-6136-4a06-9bff-8bc143fc39ed_240.png"
        };

        config.gradientTop = 0x010101;
        config.gradientBottom = 0x010101;
        config.highlightColor = 0x4A4A4A;
        config.shadowColor = 0x282828;

        config.panelColor = 0xFFFFFF;
        config.lineColor = 0xFFFFFF;
        config.textColor = 0x010101;
        config.selectedTextColor = 0x010101;
        config.alpha = 0;
        config.fontSize = 0xC7C7C7;
        config.opacity = 100;
        config.buttonColor = 0x292224;
        config.buttonBackground = 0xededed;
        config.borderColorAlt = 0xFCFCFC;
        config.dividerColor = 0x333333;
        config.loadingAssets = false;
        config.showingSplash = false;
        config.splashImageName = "test_tino.png";
        config.layoutMode = 1;
        config.actions = new String[][]{
            new String[]{"action", "Tell A Friend", "sendAFriend"},
        };

        config.addPage(new com.veltenia.brochure.pages.TellAFriendPage());
        config.addPage(new com.veltenia.brochure.pages.ReallyBigButtonPage());
        config.addPage(new com.veltenia.brochure.pages.HowItWorksPage());
        config.addPage(new com.veltenia.brochure.pages.WhatOthersSayingPage());
        config.addPage(new com.veltenia.brochure.pages.LiveCommentsPage());
        config.addPage(new com.veltenia.brochure.pages.MoreCommentsPage());
        config.addPage(new com.veltenia.brochure.pages.ButtonInParisPage());
        config.addPage(new com.veltenia.brochure.pages.BartSimpsonPage());
        config.addPage(new com.veltenia.brochure.pages.FinalWordsPage());
        config.addPage(new com.veltenia.brochure.pages.CopyrightPage());
        config.addPage(new com.veltenia.brochure.pages.AboutTheApplicationPage());

        return config;
    }

}
