/*
 * Defines the main menu under entry id 16245. It has eight rows, each an icon with a bold label.
 * Seven rows open pages through "page:" plus an entry id: chess, how to play, about, games, rules,
 * terms and FAQ. The last row links straight to the download web address.
 */
package com.veltenia.brochure.pages.chess;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class MenuPage extends Page
{

	public MenuPage()
	{
		// hideTitle is true, as on the games list, so the "Menu" title text is set but flagged
		// hidden. backEntryId 16246 is the about page.
		super(
				false, // hidePaging
				null, // keyShortcut
				"Menu", // title
				"16245", // entryId
				null, // titleImage
				"", // backImage
				true, // hideTitle
				new BrochureItem[] {
                    new BrochureItem(new String[][] {{"image","171271.png","15",null,"2" },{"text","<b>Chess</b>" }}, "page:16244", null, -1, false, false, 12, false, false, 0, null),
new BrochureItem(new String[][] {{"image","171271.png","15",null,"2" },{"text","<b>How to play</b>" }}, "page:16318", null, -1, false, false, 12, false, false, 0, null),
new BrochureItem(new String[][] {{"image","171271.png","15",null,"2" },{"text","<b>About PLAYDUEL</b>" }}, "page:16246", null, -1, false, false, 12, false, false, 0, null),
new BrochureItem(new String[][] {{"image","171271.png","15",null,"2" },{"text","<b>Games</b>" }}, "page:16248", null, -1, false, false, 12, false, false, 0, null),
new BrochureItem(new String[][] {{"image","171271.png","15",null,"2" },{"text","<b>Rules</b>" }}, "page:16252", null, -1, false, false, 12, false, false, 0, null),
new BrochureItem(new String[][] {{"image","171271.png","15",null,"2" },{"text","<b>Terms and Conditions</b>" }}, "page:16250", null, -1, false, false, 12, false, false, 0, null),
new BrochureItem(new String[][] {{"image","171271.png","15",null,"2" },{"text","<b>FAQ</b>" }}, "page:16262", null, -1, false, false, 12, false, false, 0, null),
new BrochureItem(new String[][] {{"image","171271.png","15",null,"2" },{"text","<b>Download</b>" }}, "http://m.playduel.example/wap/download.htm", null, -1, false, false, 12, false, false, 0, null),
				},
				null, // backStyle
				"16246", // backEntryId
				12, // columns
				true, // showPageIndicatorRow
				0, // itemNum
				false // hideMenuIcon
		);
		// Priority 7 is shared only with the games list; the content pages use 5.
		priority = 7;
	}

}
