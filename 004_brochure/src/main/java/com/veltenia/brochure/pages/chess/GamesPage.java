/*
 * Defines the games list under entry id 16248, which the menu opens as page:16248. It has seven
 * rows, each an icon image with a bold game name, and each row links to "page:" plus the entry id
 * of that game's help page.
 */
package com.veltenia.brochure.pages.chess;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class GamesPage extends Page
{

	public GamesPage()
	{
		// Selecting the first row follows page:16254, which is the entry id of the tank game's
		// page. A new game row needs a page whose entryId equals its link. hideTitle is true, as
		// on the menu.
		super(
				false, // hidePaging
				null, // keyShortcut
				"Games", // title
				"16248", // entryId
				null, // titleImage
				"", // backImage
				true, // hideTitle
				new BrochureItem[] {
                    new BrochureItem(new String[][] {{"image","171271.png","15",null,"2" },{"text","<b>Artillery</b>" }}, "page:16254", null, -1, false, false, 12, false, false, 0, null),
new BrochureItem(new String[][] {{"image","171271.png","15",null,"2" },{"text","<b>Bricks</b>" }}, "page:16255", null, -1, false, false, 12, false, false, 0, null),
new BrochureItem(new String[][] {{"image","171271.png","15",null,"2" },{"text","<b>Waka Waka</b>" }}, "page:16256", null, -1, false, false, 12, false, false, 0, null),
new BrochureItem(new String[][] {{"image","171271.png","15",null,"2" },{"text","<b>Falling Down</b>" }}, "page:16257", null, -1, false, false, 12, false, false, 0, null),
new BrochureItem(new String[][] {{"image","171271.png","15",null,"2" },{"text","<b>Letters</b>" }}, "page:16258", null, -1, false, false, 12, false, false, 0, null),
new BrochureItem(new String[][] {{"image","171271.png","15",null,"2" },{"text","<b>Hobo</b>" }}, "page:16259", null, -1, false, false, 12, false, false, 0, null),
new BrochureItem(new String[][] {{"image","171271.png","15",null,"2" },{"text","<b>Suduko</b>" }}, "page:16260", null, -1, false, false, 12, false, false, 0, null),
				},
				null, // backStyle
				"16250", // backEntryId
				12, // columns
				true, // showPageIndicatorRow
				0, // itemNum
				false // hideMenuIcon
		);
		// Priority 7 is shared only with the menu page; the content pages use 5.
		priority = 7;
	}

}
