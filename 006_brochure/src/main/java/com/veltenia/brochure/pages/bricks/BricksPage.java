/*
 * Defines the Bricks landing page, entryId 16296, which both GamesPage and MainMenuPage link to as
 * page:16296. It holds a short game and credits text and an imageAnimation item.
 */
package com.veltenia.brochure.pages.bricks;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class BricksPage extends Page {
	public BricksPage() {
		// The title is null and a title image name is passed in its place. backEntryId 16324 is
		// HowToPlayPage's entryId.
		super(false, null, null, "16296", "171673.png", "", false, new BrochureItem[] {
			new BrochureItem(new String[][] {{"text","<br>Be the first to destroy all bricks. Prevent the balls from falling.<br><br>At Playarena, you play for credits. When you register you get 5 000 credits for free. <br><br>When you're ready, challenge your friends or other Playarena gamers and start playing.<br><br>"}}, null, null, -1, false, false, 12, false, false, 0, null),new BrochureItem(new String[][] {{"imageAnimation","171671","100",null,"2"}}, null, null, -1, false, false, 12, false, false, 0, null)
		}, null, "16324", 12, true, 0, false);
		priority = 5;
	}
}
