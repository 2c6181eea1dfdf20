/*
 * Defines the Sudoku help page, entryId 16280, with a controls-and-rules text item and an
 * imageAnimation item. Its backEntryId is 16282, the entryId of FaqPage.
 */
package com.veltenia.brochure.pages.fallingdown;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class SudokuPage extends Page
{
	public SudokuPage()
	{
	// HoboPage's backEntryId is 16280, this page's entryId. The item layout matches the other game
	// pages in this package.
	super(false, 
		null, 
		"Suduko", 
		"16280", 
		null,
		"", 
		false,
		new BrochureItem[] {
			new BrochureItem(
				new String[][]{
					{"text", "<br>Use direction keys to select a square, and numeric keys to insert digits. The zero key erases a digit. Touchscreen users may press a square and hold to bring up a digit selector. Every row, column and 3x3-region is to contain the digits 1 to 9. There is always only one solution, and it is always a logical one, so no need to guess. Fill every square correctly to win - quickly before your opponent does it! <br><br>"}
				},
				null,
				null,
				-1,
				false,
				false,
				12,
				false,
				false, 
				0, null),
	 new BrochureItem(
				new String[][]{
					{"imageAnimation", "171532", "100", null, "2", }
				},
				null,
				null,
				-1, 
				false, 
				false, 
				12, 
				false, 
				false, 
				0, 
				null),
	 
	}, null, "16282", 12, true, 0, false);
	// Assigned after super(...), as Java requires.
	priority = 5;
	}
}
