/*
 * Defines the Waka Waka game page: rules text, then an animated image item linking to the download
 * URL.
 */
package com.veltenia.brochure.pages.artillery;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class WakaWakaPage extends Page {

	public WakaWakaPage() {
		// "16235" is the target of GamesPage's Waka Waka entry and what BricksPage passes after
		// its items. The later "16236" equals FallingDownPage's fourth argument.
		super(false, null, "Waka Waka", "16235", null, "", false, new BrochureItem[] { new BrochureItem(new String[][] {
				{ "text",
						"<br>Control a yellow character and navigate a labyrinth, avoiding monsters and tagging dots. If you touch a monster you will freeze for five seconds, then be invincible for 2.5 seconds. In the corners there are 4 'power pills' that allow you to eat monsters for 15 seconds. Player receives a speed boost for another 15 seconds.<br><br>" } },
				null, null, -1, false, false, 12, false, false, 0, null), new BrochureItem(new String[][] {
				{ "imageAnimation", "171650", "100", "http://m.skillgames.example/wap/download.htm", "2" } }, "http://m.skillgames.example/wap/download.htm", null, -1, false,
				false, 12, false, false, 0, null) }, null, "16236", 12, true, 0, false);
		priority = 5;
	}
}
