/*
 * Builds one complete application configuration. A single static method creates an AppConfig and
 * fills in its version, download and identity strings, icon sets, colour scheme, layout flags and
 * grid size. It then registers one image table in the attributes map, appends sixteen page objects
 * in a fixed order and returns the result. Nothing is cached, so each call yields a new,
 * independent configuration.
 */
package com.veltenia.brochure;

public final class BrochureFactory extends AppConfig {
	public static AppConfig createBrochure() {
		// The object built and returned is a plain AppConfig, not a BrochureFactory, so the
		// subclass serves only as the home of this factory method.
		final AppConfig brochure = new AppConfig();

		brochure.appVersion = "71"; // appVersion
		brochure.buildNumber = "4140"; // buildNumber
		brochure.appCode = "PLAYDUEL Chess"; // appCode
		brochure.jarUrl = "http://mobile.brochure.example/tinomobile/o/4140/7590f4ff-8627-416d-825a-080812ec5e93.jar"; // jarUrl
		brochure.appId = "1878"; // appId
		brochure.demo = false; // demo
		// The three width-height pairs line up by index with the three icon file names below,
		// whose suffixes repeat each pair's first number (128, 176, 240).
		brochure.iconSizes = new int[][]{ { 128, 160 }, { 176, 220 }, { 240, 320 }, }; // iconSizes
		brochure.iconFiles = new String[]{ "171531_128.png", "171531_176.png", "171531_240.png", }; // iconFiles
		brochure.bgColor = 0; // bgColor
		brochure.textColor = 0; // textColor
		brochure.focusColor = 0xf96f00; // focusColor
		brochure.borderColor = 0xf96f00; // borderColor
		brochure.highlightColor = 0xffffff; // highlightColor
		brochure.shadowColor = 0xf96f00; // shadowColor
		brochure.menuBackColor = 0xff0000; // menuBackColor
		brochure.menuTextColor = 0x000000; // menuTextColor
		brochure.backgroundAlpha = 0x000000; // backgroundAlpha
		brochure.disabledColor = 0x000000; // disabledColor
		brochure.opacity = 100; // opacity
		brochure.linkColor = 0x1f1f1f; // linkColor
		brochure.linkHighlight = 0xf96f00; // linkHighlight
		brochure.frameColor = 0xffffff; // frameColor
		brochure.hintColor = 0x5dc7f9; // hintColor
		brochure.hideNav = false; // hideNav
		brochure.hideStatus = false; // hideStatus
		brochure.introImage = "test_tino.png"; // introImage
		brochure.hasHeaderPage = true; // hasHeaderPage
		brochure.hasFooterPage = false; // hasFooterPage
		brochure.columns = 1; // columns
		brochure.rows = 1; // rows
		// pad is given the same hex value as focusColor, borderColor and shadowColor.
		brochure.pad = 0xf96f00; // pad
		// Registers one StringTable under the key "171532", which is also passed as the table's
		// first two arguments, with three rows that each pair an image file name with the string
		// "500".
		brochure.attributes.put("171532", new StringTable("171532", "171532", new String[][]{ {"171532_0.png","500" }, {"171532_1.png","500" }, {"171532_2.png","500" },} ));
		// Pages are appended in the order written, from ChessPage to HomeMenuPage, so adding,
		// removing or reordering a page is done only in this list.
		brochure.addPage(new com.veltenia.brochure.pages.chess.ChessPage());
		brochure.addPage(new com.veltenia.brochure.pages.chess.HowToPlayPage());
		brochure.addPage(new com.veltenia.brochure.pages.chess.MenuPage());
		brochure.addPage(new com.veltenia.brochure.pages.chess.AboutPage());
		brochure.addPage(new com.veltenia.brochure.pages.chess.GamesPage());
		brochure.addPage(new com.veltenia.brochure.pages.chess.TermsPage());
		brochure.addPage(new com.veltenia.brochure.pages.chess.RulesPage());
		brochure.addPage(new com.veltenia.brochure.pages.chess.ArtilleryPage());
		brochure.addPage(new com.veltenia.brochure.pages.chess.BricksPage());
		brochure.addPage(new com.veltenia.brochure.pages.chess.WakaWakaPage());
		brochure.addPage(new com.veltenia.brochure.pages.chess.FallingDownPage());
		brochure.addPage(new com.veltenia.brochure.pages.chess.LettersPage());
		brochure.addPage(new com.veltenia.brochure.pages.chess.HoboPage());
		brochure.addPage(new com.veltenia.brochure.pages.chess.SudokuPage());
		brochure.addPage(new com.veltenia.brochure.pages.chess.FaqPage());
		brochure.addPage(new com.veltenia.brochure.pages.chess.HomeMenuPage());
		return brochure;
	}
}
