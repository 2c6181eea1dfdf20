package com.veltenia.brochure;

import com.veltenia.brochure.pages.AboutPage;
import com.veltenia.brochure.pages.ArtilleryPage;
import com.veltenia.brochure.pages.BricksPage;
import com.veltenia.brochure.pages.ChessPage;
import com.veltenia.brochure.pages.FaqPage;
import com.veltenia.brochure.pages.FallingDownPage;
import com.veltenia.brochure.pages.GamesMenuPage;
import com.veltenia.brochure.pages.HoboPage;
import com.veltenia.brochure.pages.HowToPlayPage;
import com.veltenia.brochure.pages.InfoMenuPage;
import com.veltenia.brochure.pages.LettersPage;
import com.veltenia.brochure.pages.MainMenuPage;
import com.veltenia.brochure.pages.RulesPage;
import com.veltenia.brochure.pages.SudokuPage;
import com.veltenia.brochure.pages.TermsPage;
import com.veltenia.brochure.pages.WakaWakaPage;

public final class FallingDownBrochure extends Brochure
{
	public static Brochure createFallingDown()
	{
		Brochure b = new Brochure();
	b.shortCode = "71";
	b.clientId = "4141";
	b.title = "JOGAMO Falling Down";
	b.downloadUrl = "http://downloads.example/mobile/o/4141/b3ba9864-344e-4dbe-9f3a-ea159bd459f2.jar";
	b.appId = "1879";
	b.landscape = false;
	
	int [][]sizes = {
	 	{128, 160}, {176, 220}, {240, 320} 
	};
	b.sizes = sizes;
	 
	String []previews = {"171659_128.png", "171659_176.png", "171659_240.png" };
	 
	b.previews = previews;
	 
	b.marginX = 0;
	b.marginY = 0;
	b.backgroundColor = 0x0838b5;
	b.textColor = 0x0838b5;
	b.highlightColor = 0xffffff;
	b.titleColor = 0xffffff;
	b.errorColor = 0xff0000;
	b.borderWidth = 0;
	b.scaleX = 0;
	b.borderHeight = 0;
	b.opacity = 100;
	b.accentColor = 0x1f1f1f;
	b.linkColor = 0xff0000;
	b.buttonTextColor = 0xffffff;
	b.buttonColor = 0x0838b5;
	b.showHeader = false;
	b.showFooter = false;
	b.logo = "test_tino.png";
	b.hasMenu = true;
	b.hasBack = false;
	b.scaleY = 1;
	b.density = 1;
	b.progressColor = 0xff0000;
	
	b.animations.put("171532", new Animation("171532", "171532",
	  new String[][]{
		{"171532_0.png", "500"},
		{"171532_1.png", "500"},
		{"171532_2.png", "500"}
 	 }));
	 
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
