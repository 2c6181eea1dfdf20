/*
 * Builds one fully populated AppConfig for the brochure. The static factory sets the identity and
 * build strings, the icon size and file tables, the colour and layout fields and one attribute
 * table. It then constructs and registers sixteen page objects. Nothing is shared between calls,
 * so each call returns a new, independent configuration.
 */
package com.veltenia.brochure;

import com.veltenia.brochure.pages.fallingdown.AboutPage;
import com.veltenia.brochure.pages.fallingdown.ArtilleryPage;
import com.veltenia.brochure.pages.fallingdown.BricksPage;
import com.veltenia.brochure.pages.fallingdown.ChessPage;
import com.veltenia.brochure.pages.fallingdown.FaqPage;
import com.veltenia.brochure.pages.fallingdown.FallingDownPage;
import com.veltenia.brochure.pages.fallingdown.GamesMenuPage;
import com.veltenia.brochure.pages.fallingdown.HoboPage;
import com.veltenia.brochure.pages.fallingdown.HowToPlayPage;
import com.veltenia.brochure.pages.fallingdown.InfoMenuPage;
import com.veltenia.brochure.pages.fallingdown.LettersPage;
import com.veltenia.brochure.pages.fallingdown.MainMenuPage;
import com.veltenia.brochure.pages.fallingdown.RulesPage;
import com.veltenia.brochure.pages.fallingdown.SudokuPage;
import com.veltenia.brochure.pages.fallingdown.TermsPage;
import com.veltenia.brochure.pages.fallingdown.WakaWakaPage;

public final class FallingDownBrochure extends AppConfig
{
	/**
	 * Returns a plain AppConfig rather than an instance of this subclass, so callers get only the
	 * base type's fields and behaviour.
	 */
	public static AppConfig createFallingDown()
	{
		AppConfig b = new AppConfig();
	b.appVersion = "71";
	b.buildNumber = "4141";
	b.appCode = "JOGAMO Falling Down";
	b.jarUrl = "http://downloads.example/mobile/o/4141/b3ba9864-344e-4dbe-9f3a-ea159bd459f2.jar";
	b.appId = "1879";
	b.demo = false;
	
	// The three rows line up by index with the three preview file names below: each row's first
	// number matches the suffix of the file at the same position (128, 176, 240). Adding a size
	// therefore means adding a file name at the same index.
	int [][]sizes = {
	 	{128, 160}, {176, 220}, {240, 320} 
	};
	b.iconSizes = sizes;
	 
	String []previews = {"171659_128.png", "171659_176.png", "171659_240.png" };
	 
	b.iconFiles = previews;
	 
	b.bgColor = 0;
	b.textColor = 0;
	b.focusColor = 0x0838b5;
	b.borderColor = 0x0838b5;
	b.highlightColor = 0xffffff;
	b.shadowColor = 0xffffff;
	b.menuBackColor = 0xff0000;
	b.menuTextColor = 0;
	b.backgroundAlpha = 0;
	b.disabledColor = 0;
	b.opacity = 100;
	b.linkColor = 0x1f1f1f;
	b.linkHighlight = 0xff0000;
	b.frameColor = 0xffffff;
	b.hintColor = 0x0838b5;
	b.hideNav = false;
	b.hideStatus = false;
	b.introImage = "test_tino.png";
	b.hasHeaderPage = true;
	b.hasFooterPage = false;
	b.columns = 1;
	b.rows = 1;
	b.pad = 0xff0000;
	
	// Registers one StringTable under the key "171532". It holds three rows, each a file name
	// carrying that key as prefix paired with the string "500".
	b.attributes.put("171532", new StringTable("171532", "171532",
	  new String[][]{
		{"171532_0.png", "500"},
		{"171532_1.png", "500"},
		{"171532_2.png", "500"}
 	 }));
	 
	// Pages are created and added in exactly this sequence. Each page class fills in its own
	// content in its constructor, so this method only decides which pages exist and in what order
	// they are registered.
	FallingDownPage p16326 = new FallingDownPage();
	b.addPage(p16326);

	HowToPlayPage p16266 = new HowToPlayPage();
	b.addPage(p16266);
	MainMenuPage p16267 = new MainMenuPage();
	b.addPage(p16267);
	AboutPage p16269 = new AboutPage();
	b.addPage(p16269);
	GamesMenuPage p16271 = new GamesMenuPage();
	b.addPage(p16271);
	TermsPage p16272 = new TermsPage();
	b.addPage(p16272);
	RulesPage p16274 = new RulesPage();
	b.addPage(p16274);
	ChessPage p16275 = new ChessPage();
	b.addPage(p16275);
	BricksPage p16276 = new BricksPage();
	b.addPage(p16276);
	WakaWakaPage p16265 = new WakaWakaPage();
	b.addPage(p16265);
	ArtilleryPage p16278 = new ArtilleryPage();
	b.addPage(p16278);
	LettersPage p16279 = new LettersPage();
	b.addPage(p16279);
	HoboPage p16280 = new HoboPage();
	b.addPage(p16280);
	SudokuPage p16282 = new SudokuPage();
	b.addPage(p16282);
	FaqPage p16283 = new FaqPage();
	b.addPage(p16283);
	InfoMenuPage p16 = new InfoMenuPage();
	b.addPage(p16);
	 
	 
	 	return b;
	}
	
}
