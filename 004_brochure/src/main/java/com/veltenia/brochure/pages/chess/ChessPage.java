/*
 * Defines entry page 16244, the menu's first row. It shows a title image instead of a text title,
 * a short text about playing for credits, and the linked download animation.
 */
package com.veltenia.brochure.pages.chess;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class ChessPage extends Page
{

	public ChessPage()
	{
		// title is null while titleImage names an image file. backEntryId 16318 is the entry id of
		// the how-to-play page.
		super(
				false, // hidePaging
				null, // keyShortcut
				null, // title
				"16244", // entryId
				"171530.png", // titleImage
				"", // backImage
				false, // hideTitle
				new BrochureItem[] {
                    new BrochureItem(new String[][] {{"text","Checkmate the opponents king. <br><br>At Playduel, you play for credits. When you register you get 5 000 credits for free. <br><br>When you're ready, challenge your friends or other Playduel gamers and start playing.<br><br>" }}, null, null, -1, false, false, 12, false, false, 0, null),
new BrochureItem(new String[][] {{"imageAnimation","171532","100","http://m.playduel.example/wap/download.htm","2" }}, "http://m.playduel.example/wap/download.htm", null, -1, false, false, 12, false, false, 0, null),
				},
				null, // backStyle
				"16318", // backEntryId
				12, // columns
				true, // showPageIndicatorRow
				0, // itemNum
				false // hideMenuIcon
		);
		// Priority 5 matches the other content pages; the two list pages use 7.
		priority = 5;
	}

}
