/*
 * Defines the first page ArtilleryBrochure adds: a text pitch for the game followed by an animated
 * image whose item link is the download URL.
 */
package com.veltenia.brochure.pages.artillery;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class ArtilleryPage extends Page {

	public ArtilleryPage() {
		// Unlike the other artillery pages, the title argument is null and the fifth argument
		// names the header image. The later "16322" equals HowToPlayPage's fourth argument.
		super(false, null, null, "16233", "171649.png", "", false, new BrochureItem[] { new BrochureItem(new String[][] {
				{ "text",
						"<br>Artillery is a Tank game. Two tanks try to detroy each other by taking turns firing. <br><br>At Jogamo, you play for credits. When you register you get 5 000 credits for free. <br><br>When you're ready, challenge your friends or other Jogamo gamers and start playing.<br><br>" } },
				null, null, -1, false, false, 12, false, false, 0, null), new BrochureItem(new String[][] {
				{ "imageAnimation", "171650", "100", "http://m.skillgames.example/wap/download.htm", "2" } }, "http://m.skillgames.example/wap/download.htm", null, -1, false,
				false, 12, false, false, 0, null) }, null, "16322", 12, true, 0, false);
		priority = 5;
	}
}
