/*
 * Builds the top menu as eight items, each an image row plus a bold label. Seven items link with
 * "page:" plus a page's fourth argument; the last, Download, links straight to the download URL.
 */
package com.veltenia.brochure.pages.artillery;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class MainMenuPage extends Page {

	public MainMenuPage() {
		// Targets are Artillery 16233, How to play 16322, About 16225, Games 16227, Rules 16231,
		// Terms 16229 and FAQ 16241, each equal to that page's fourth argument. The menu's own
		// "16224" is what HowToPlayPage passes after its items. The later "16225" equals
		// AboutPage's fourth argument.
		super(false, null, "Menu", "16224", null, "", true, new BrochureItem[] { new BrochureItem(new String[][] {
				{ "image", "171271.png", "15", null, "2" },
				{ "text", "<b>Artillery</b>" } }, "page:16233", null, -1, false, false, 12,
				false, false, 0, null), new BrochureItem(new String[][] {
				{ "image", "171271.png", "15", null, "2" },
				{ "text", "<b>How to play</b>" } }, "page:16322", null, -1, false, false, 12,
				false, false, 0, null), new BrochureItem(new String[][] {
				{ "image", "171271.png", "15", null, "2" },
				{ "text", "<b>About JOGAMO</b>" } }, "page:16225", null, -1, false, false, 12,
				false, false, 0, null), new BrochureItem(new String[][] {
				{ "image", "171271.png", "15", null, "2" },
				{ "text", "<b>Games</b>" } }, "page:16227", null, -1, false, false, 12, false,
				false, 0, null), new BrochureItem(new String[][] {
				{ "image", "171271.png", "15", null, "2" },
				{ "text", "<b>Rules</b>" } }, "page:16231", null, -1, false, false, 12, false,
				false, 0, null), new BrochureItem(new String[][] {
				{ "image", "171271.png", "15", null, "2" },
				{ "text", "<b>Terms and Conditions</b>" } }, "page:16229", null, -1, false,
				false, 12, false, false, 0, null), new BrochureItem(new String[][] {
				{ "image", "171271.png", "15", null, "2" },
				{ "text", "<b>FAQ</b>" } }, "page:16241", null, -1, false, false, 12, false,
				false, 0, null), new BrochureItem(new String[][] {
				{ "image", "171271.png", "15", null, "2" },
				{ "text", "<b>Download</b>" } }, "http://m.skillgames.example/wap/download.htm", null,
				-1, false, false, 12, false, false, 0, null) }, null, "16225", 12, true, 0, false);
		// Priority 7 matches GamesPage, the other list page, while the content pages use 5.
		priority = 7;
	}
}
