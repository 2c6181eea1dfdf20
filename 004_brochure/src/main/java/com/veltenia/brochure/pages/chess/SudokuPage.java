/*
 * Defines the sudoku help page under entry id 16260, the seventh row of the games list. It
 * explains the keys, the touchscreen digit selector and the grid rule, then shows the linked
 * download animation.
 */
package com.veltenia.brochure.pages.chess;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class SudokuPage extends Page
{

	public SudokuPage()
	{
		// The title text is "Suduko", exactly as the games list row labels it. backEntryId 16262
		// is the FAQ page's entry id.
		super(
				false, // hidePaging
				null, // keyShortcut
				"Suduko", // title
				"16260", // entryId
				null, // titleImage
				"", // backImage
				false, // hideTitle
				new BrochureItem[] {
                    new BrochureItem(new String[][] {{"text","<br>Use direction keys to select a square, and numeric keys to insert digits. The zero key erases a digit. Touchscreen users may press a square and hold to bring up a digit selector. Every row, column and 3x3-region is to contain the digits 1 to 9. There is always only one solution, and it is always a logical one, so no need to guess. Fill every square correctly to win - quickly before your opponent does it! <br><br>" }}, null, null, -1, false, false, 12, false, false, 0, null),
new BrochureItem(new String[][] {{"imageAnimation","171532","100","http://m.playduel.example/wap/download.htm","2" }}, "http://m.playduel.example/wap/download.htm", null, -1, false, false, 12, false, false, 0, null),
				},
				null, // backStyle
				"16262", // backEntryId
				12, // columns
				true, // showPageIndicatorRow
				0, // itemNum
				false // hideMenuIcon
		);
		// Priority 5 matches the other content pages.
		priority = 5;
	}

}
