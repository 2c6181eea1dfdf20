package com.veltenia.brochure;

public final class BrochureFactory extends BrochureConfig {
	public static BrochureConfig createBrochure() {
		final BrochureConfig brochure = new BrochureConfig();

		brochure.revision = "71"; // revision
		brochure.appId = "4140"; // appId
		brochure.title = "PLAYDUEL Chess"; // title
		brochure.downloadUrl = "http://mobile.brochure.example/tinomobile/o/4140/7590f4ff-8627-416d-825a-080812ec5e93.jar"; // downloadUrl
		brochure.vendorId = "1878"; // vendorId
		brochure.enabled = false; // enabled
		brochure.screenSizes = new int[][]{ { 128, 160 }, { 176, 220 }, { 240, 320 }, }; // screenSizes
		brochure.iconFiles = new String[]{ "171531_128.png", "171531_176.png", "171531_240.png", }; // iconFiles
		brochure.paddingLeft = 0; // paddingLeft
		brochure.paddingTop = 0; // paddingTop
		brochure.primaryColor = 0xf96f00; // primaryColor
		brochure.secondaryColor = 0xf96f00; // secondaryColor
		brochure.lightColor = 0xffffff; // lightColor
		brochure.accentColor = 0xf96f00; // accentColor
		brochure.errorColor = 0xff0000; // errorColor
		brochure.fillColor = 0x000000; // fillColor
		brochure.overlayColor = 0x000000; // overlayColor
		brochure.backgroundColor = 0x000000; // backgroundColor
		brochure.alpha = 100; // alpha
		brochure.borderColor = 0x1f1f1f; // borderColor
		brochure.highlightColor = 0xf96f00; // highlightColor
		brochure.textColor = 0xffffff; // textColor
		brochure.shadowColor = 0x5dc7f9; // shadowColor
		brochure.showLogo = false; // showLogo
		brochure.showTitle = false; // showTitle
		brochure.testImage = "test_tino.png"; // testImage
		brochure.showMenu = true; // showMenu
		brochure.animated = false; // animated
		brochure.scaleX = 1; // scaleX
		brochure.scaleY = 1; // scaleY
		brochure.dividerColor = 0xf96f00; // dividerColor
		brochure.animations.put("171532", new AnimationSet("171532", "171532", new String[][]{ {"171532_0.png","500" }, {"171532_1.png","500" }, {"171532_2.png","500" },} ));
		brochure.addPage(new com.veltenia.brochure.pages.ChessPage());
		brochure.addPage(new com.veltenia.brochure.pages.HowToPlayPage());
		brochure.addPage(new com.veltenia.brochure.pages.MenuPage());
		brochure.addPage(new com.veltenia.brochure.pages.AboutPage());
		brochure.addPage(new com.veltenia.brochure.pages.GamesPage());
		brochure.addPage(new com.veltenia.brochure.pages.TermsPage());
		brochure.addPage(new com.veltenia.brochure.pages.RulesPage());
		brochure.addPage(new com.veltenia.brochure.pages.ArtilleryPage());
		brochure.addPage(new com.veltenia.brochure.pages.BricksPage());
		brochure.addPage(new com.veltenia.brochure.pages.WakaWakaPage());
		brochure.addPage(new com.veltenia.brochure.pages.FallingDownPage());
		brochure.addPage(new com.veltenia.brochure.pages.LettersPage());
		brochure.addPage(new com.veltenia.brochure.pages.HoboPage());
		brochure.addPage(new com.veltenia.brochure.pages.SudokuPage());
		brochure.addPage(new com.veltenia.brochure.pages.FaqPage());
		brochure.addPage(new com.veltenia.brochure.pages.HomeMenuPage());
		return brochure;
	}
}
