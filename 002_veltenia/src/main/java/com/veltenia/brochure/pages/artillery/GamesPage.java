/*
 * Lists the seven game pages as a menu. Each item pairs an image row with a bold label and links
 * with "page:" plus the fourth constructor argument of the matching game page.
 */
package com.veltenia.brochure.pages.artillery;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class GamesPage extends Page {

	public GamesPage() {
		// Each target must equal a page's fourth argument; for example, "page:16235" names
		// WakaWakaPage's "16235". The seventh argument is true here and in MainMenuPage only, the
		// two list pages. The later "16229" equals TermsPage's fourth argument.
		super(false, null, "Games", "16227", null, "", true, new BrochureItem[] { new BrochureItem(new String[][] {
				{ "image", "171271.png", "15", null, "2" },
				{ "text", "<b>Chess</b>" } }, "page:16223", null, -1, false, false, 12, false,
				false, 0, null), new BrochureItem(new String[][] {
				{ "image", "171271.png", "15", null, "2" },
				{ "text", "<b>Bricks</b>" } }, "page:16234", null, -1, false, false, 12, false,
				false, 0, null), new BrochureItem(new String[][] {
				{ "image", "171271.png", "15", null, "2" },
				{ "text", "<b>Waka Waka</b>" } }, "page:16235", null, -1, false, false, 12, false,
				false, 0, null), new BrochureItem(new String[][] {
				{ "image", "171271.png", "15", null, "2" },
				{ "text", "<b>Falling Down</b>" } }, "page:16236", null, -1, false, false, 12,
				false, false, 0, null), new BrochureItem(new String[][] {
				{ "image", "171271.png", "15", null, "2" },
				{ "text", "<b>Letters</b>" } }, "page:16237", null, -1, false, false, 12, false,
				false, 0, null), new BrochureItem(new String[][] {
				{ "image", "171271.png", "15", null, "2" },
				{ "text", "<b>Hobo</b>" } }, "page:16238", null, -1, false, false, 12, false,
				false, 0, null), new BrochureItem(new String[][] {
				{ "image", "171271.png", "15", null, "2" },
				{ "text", "<b>Suduko</b>" } }, "page:16239", null, -1, false, false, 12, false,
				false, 0, null) }, null, "16229", 12, true, 0, false);
		// Priority 7 is shared only with MainMenuPage; every other shown page uses 5.
		priority = 7;
	}
}
