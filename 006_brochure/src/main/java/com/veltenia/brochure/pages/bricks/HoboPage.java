/*
 * Defines the Hobo help page, entryId 16300, with the same rules text as the fallingdown package's
 * HoboPage and an imageAnimation item.
 */
package com.veltenia.brochure.pages.bricks;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class HoboPage extends Page {
	public HoboPage() {
		// backEntryId 16301 is the id GamesPage's Suduko item links to, and LettersPage names
		// 16300 as its backEntryId.
		super(false, null, "Hobo", "16300", null, "", false, new BrochureItem[] {
			new BrochureItem(new String[][] {{"text","<br>Begin by drawing symbol 'O' on the board. The other player responds with 'X', in 2 unoccupied squares. Players then take turns putting their symbols into 2 squares per turn, until the winner has managed to connect 6 symbols in a row, straight or diagonally. Move cursor around the board using numpad, scribbling a symbol using the action button. <br><br>"}}, null, null, -1, false, false, 12, false, false, 0, null),new BrochureItem(new String[][] {{"imageAnimation","171671","100",null,"2"}}, null, null, -1, false, false, 12, false, false, 0, null)
		}, null, "16301", 12, true, 0, false);
		priority = 5;
	}
}
