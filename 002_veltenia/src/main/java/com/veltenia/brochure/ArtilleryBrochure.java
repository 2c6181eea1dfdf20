/*
 * Builds the app configuration for the JOGAMO Artillery brochure. One static factory fills a fresh
 * AppConfig with a name, a header flag, one icon entry and sixteen pages. ArtilleryMIDlet's
 * loadConfig stores the result in config.
 */
package com.veltenia.brochure;

import com.veltenia.brochure.pages.artillery.AboutPage;
import com.veltenia.brochure.pages.artillery.ArtilleryPage;
import com.veltenia.brochure.pages.artillery.BricksPage;
import com.veltenia.brochure.pages.artillery.ChessPage;
import com.veltenia.brochure.pages.artillery.FaqPage;
import com.veltenia.brochure.pages.artillery.FallingDownPage;
import com.veltenia.brochure.pages.artillery.GamesPage;
import com.veltenia.brochure.pages.artillery.HoboPage;
import com.veltenia.brochure.pages.artillery.HowToPlayPage;
import com.veltenia.brochure.pages.artillery.LettersPage;
import com.veltenia.brochure.pages.artillery.MainMenuPage;
import com.veltenia.brochure.pages.artillery.RulesPage;
import com.veltenia.brochure.pages.artillery.SecondaryMenuPage;
import com.veltenia.brochure.pages.artillery.SudokuPage;
import com.veltenia.brochure.pages.artillery.TermsPage;
import com.veltenia.brochure.pages.artillery.WakaWakaPage;

public final class ArtilleryBrochure extends AppConfig
{
	public static AppConfig createArtillery()
	{
		// A plain AppConfig is built, not an instance of this class, so the class only carries the
		// factory.
		AppConfig b = new AppConfig();
		b.appCode = "JOGAMO Artillery";
		b.hasHeaderPage = true;
		b.iconSizes = new int[][] { { 128, 160 } }; // 002 names no icon: the header image stands in
		// The one icon file is the same image that ArtilleryPage passes as its fifth constructor
		// argument; each iconSizes row holds two numbers.
		b.iconFiles = new String[] { "171649.png" };

		// Pages are added in chain order. From ArtilleryPage through FaqPage, each page's string
		// argument after its item array equals the fourth argument of the page added next. Keep
		// both in step when reordering or renumbering pages.
		b.addPage(new ArtilleryPage());
		b.addPage(new HowToPlayPage());
		b.addPage(new MainMenuPage());
		b.addPage(new AboutPage());
		b.addPage(new GamesPage());
		b.addPage(new TermsPage());
		b.addPage(new RulesPage());
		b.addPage(new ChessPage());
		b.addPage(new BricksPage());
		b.addPage(new WakaWakaPage());
		b.addPage(new FallingDownPage());
		b.addPage(new LettersPage());
		b.addPage(new HoboPage());
		b.addPage(new SudokuPage());
		b.addPage(new FaqPage());
		b.addPage(new SecondaryMenuPage());

		return b;
	}

}
