/*
 * Defines the FAQ page as a single text item with no link and no image, unlike the game pages.
 */
package com.veltenia.brochure.pages.artillery;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class FaqPage extends Page {

	public FaqPage() {
		// "16241" is targeted by MainMenuPage's FAQ entry and passed by SudokuPage after its
		// items. The text holds an en dash, a non-ASCII character that needs a matching source
		// encoding.
		super(false, null, "FAQ", "16241", null, "", false, new BrochureItem[] { new BrochureItem(new String[][] {
				{ "text",
						"Q. How dose JOGAMO works?<br>A. You place a bet and challenge another player to a game – the winner takes home the stake<br><br><br>Q. How do I get started?<br>A. You need is a relatively modern cell phone (most three year old phones will be feature-rich enough. Download, Register and start play immediate.<br><br>Q. How do I make a deposit?<br>A. You need to visit the cashier that you will find in the menu or by visiting JOGAMO web page at www.skillgames.example" } },
				null, null, -1, false, false, 12, false, false, 0, null) }, null, "16240", 12, true,
				0, false);
		priority = 5;
	}
}
