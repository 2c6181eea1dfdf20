/*
 * Builds the built-in configuration in code and returns it, and MIDlet.loadConfig stores the
 * result as the static config when the MIDlet is constructed. It sets fixed identifiers, three
 * icon sizes with matching files, a color scheme and eleven pages.
 */
package com.veltenia.brochure;

public final class DefaultBrochureConfig extends AppConfig {

    public static AppConfig createDefault() {
        AppConfig config;
        config = new AppConfig();
        config.appVersion = "5";
        config.buildNumber = "4623";
        config.appCode = "Big Button BB";
        config.jarUrl = "http://downloads.example/mobile/o/4623/app9a6bd29aaf994fbe99a70a31b2c2c182.jad";

        config.appId = "81420";

        // Rows are {width, height} in ascending size. The iconFiles entry at the same index
        // carries the matching width in its name.
        config.iconSizes = new int[][]{
            new int[]{128, 160},
            new int[]{176, 220},
            new int[]{240, 320}
        };
        config.iconFiles = new String[]{
            "46ca5eae-6136-4a06-9bff-8bc143fc39ed_128.png",
            "46ca5eae-6136-4a06-9bff-8bc143fc39ed_176.png",
            "46ca5eae-6136-4a06-9bff-8bc143fc39ed_240.png"
        };

        // Colors here are plain 0xRRGGBB values with no alpha byte.
        config.bgColor = 0x010101;
        config.textColor = 0x010101;
        config.focusColor = 0x4A4A4A;
        config.borderColor = 0x282828;

        config.highlightColor = 0xFFFFFF;
        config.shadowColor = 0xFFFFFF;
        config.menuBackColor = 0x010101;
        config.menuTextColor = 0x010101;
        config.backgroundAlpha = 0;
        config.disabledColor = 0xC7C7C7;
        config.opacity = 100;
        config.linkColor = 0x292224;
        config.linkHighlight = 0xededed;
        config.frameColor = 0xFCFCFC;
        config.hintColor = 0x333333;
        config.hideNav = false;
        config.hideStatus = false;
        config.introImage = "test_tino.png";
        config.rows = 1;

        // AppConfig is assignable to BrochureConfig, whose addPage is final, so this call order
        // becomes the navigation order until movePinnedPagesToEnd moves pinned pages to the end.
        config.addPage(new com.veltenia.brochure.pages.bigbutton.ReallyBigButtonPage());
        config.addPage(new com.veltenia.brochure.pages.bigbutton.HowItWorksPage());
        config.addPage(new com.veltenia.brochure.pages.bigbutton.WhatOthersSayingPage());
        config.addPage(new com.veltenia.brochure.pages.bigbutton.LiveCommentsPage());
        config.addPage(new com.veltenia.brochure.pages.bigbutton.MoreCommentsPage());
        config.addPage(new com.veltenia.brochure.pages.bigbutton.ButtonInParisPage());
        config.addPage(new com.veltenia.brochure.pages.bigbutton.BartSimpsonPage());
        config.addPage(new com.veltenia.brochure.pages.bigbutton.FinalWordsPage());
        config.addPage(new com.veltenia.brochure.pages.bigbutton.CopyrightPage());
        config.addPage(new com.veltenia.brochure.pages.bigbutton.AboutTheApplicationPage());
        config.addPage(new com.veltenia.brochure.pages.bigbutton.TellAFriendPage());

        return config;
    }

}
