/*
 * Defines the help page for the paddle-and-bricks game under entry id 16255, which is the second
 * row of the games list. Its text covers the controls and both power-ups, and it ends with the
 * linked animation.
 */
package com.veltenia.brochure.pages.chess;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class BricksPage extends Page
{

	public BricksPage()
	{
		// backEntryId 16256 is the id that the games list opens for its Waka Waka row. Each item's
		// 12 matches the page's columns value.
		super(
				false, // hidePaging
				null, // keyShortcut
				"Bricks", // title
				"16255", // entryId
				null, // titleImage
				"", // backImage
				false, // hideTitle
				new BrochureItem[] {
                    new BrochureItem(new String[][] {{"text","<br>Gameplay is executed by players, controlling their paddles, moving them left/right to aim or prevent the balls from falling. When a ball is launched, an arrow appears pointing at the pipe, giving the player time to react. Be the first to destroy all bricks. Grey bricks drop power-ups. 'Extra ball' power-ups grants player an extra ball. 'Growth' power-ups enlarge paddle size for 15 seconds.<br><br>" }}, null, null, -1, false, false, 12, false, false, 0, null),
new BrochureItem(new String[][] {{"imageAnimation","171532","100","http://m.playduel.example/wap/download.htm","2" }}, "http://m.playduel.example/wap/download.htm", null, -1, false, false, 12, false, false, 0, null),
				},
				null, // backStyle
				"16256", // backEntryId
				12, // columns
				true, // showPageIndicatorRow
				0, // itemNum
				false // hideMenuIcon
		);
		// Priority 5 is the same value every content page here uses.
		priority = 5;
	}

}
