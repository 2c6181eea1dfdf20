/*
 * Defines the games menu, entryId 16292, as eight items that each pair an icon image with a bold
 * game name and link by page:<entryId>. Where the target page is present, its entryId matches the
 * link: page:16296 reaches BricksPage, page:16295 ChessPage, page:16289 FallingDownPage,
 * page:16298 ArtilleryPage, page:16299 LettersPage and page:16300 HoboPage.
 */
package com.veltenia.brochure.pages.bricks;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class GamesPage extends Page {
	public GamesPage() {
		// Like MainMenuPage, it passes true for the hide-title flag. backEntryId 16293 is the id
		// that MainMenuPage's Terms and Conditions item links to.
		super(false, null, "Games", "16292", null, "", true, new BrochureItem[] {
			new BrochureItem(new String[][] {{"image","171271.png","15",null,"2"},{"text","<b>Bricks</b>"}}, "page:16296", null, -1, false, false, 12, false, false, 0, null),new BrochureItem(new String[][] {{"image","171271.png","15",null,"2"},{"text","<b>Chess</b>"}}, "page:16295", null, -1, false, false, 12, false, false, 0, null),new BrochureItem(new String[][] {{"image","171271.png","15",null,"2"},{"text","<b>Falling Down</b>"}}, "page:16289", null, -1, false, false, 12, false, false, 0, null),new BrochureItem(new String[][] {{"image","171271.png","15",null,"2"},{"text","<b>Waka Waka</b>"}}, "page:16297", null, -1, false, false, 12, false, false, 0, null),new BrochureItem(new String[][] {{"image","171271.png","15",null,"2"},{"text","<b>Artillery</b>"}}, "page:16298", null, -1, false, false, 12, false, false, 0, null),new BrochureItem(new String[][] {{"image","171271.png","15",null,"2"},{"text","<b>Letters</b>"}}, "page:16299", null, -1, false, false, 12, false, false, 0, null),new BrochureItem(new String[][] {{"image","171271.png","15",null,"2"},{"text","<b>Hobo</b>"}}, "page:16300", null, -1, false, false, 12, false, false, 0, null),new BrochureItem(new String[][] {{"image","171271.png","15",null,"2"},{"text","<b>Suduko</b>"}}, "page:16301", null, -1, false, false, 12, false, false, 0, null)
		}, null, "16293", 12, true, 0, false);
		// Priority 7 matches MainMenuPage and differs from the content pages' 5.
		priority = 7;
	}
}
