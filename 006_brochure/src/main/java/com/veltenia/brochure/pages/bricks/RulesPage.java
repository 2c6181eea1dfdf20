/*
 * Builds the Rules page of the Bricks brochure from one text item whose markup is a centred
 * paragraph. The item has no action, so the row opens nothing.
 */
package com.veltenia.brochure.pages.bricks;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class RulesPage extends Page {
	public RulesPage() {
		super(false, null, "Rules", "16294", null, "", false, new BrochureItem[] {
			new BrochureItem(new String[][] {{"text","<p center>PLAYARENA\u00ae is a skill gaming service for mobile devices. As a registered user you play against others in simple but entertaining multiplayer skill games. All players are able to challenge friends or other players and participate in different tournaments abiding, at all times, to any applicable and the then current, rules of conduct, www.playarena.example/rules. To enhance the gaming experience, users may also place credit bets.<br> </p>"}}, null, null, -1, false, false, 12, false, false, 0, null)
		}, null, "16295", 12, true, 0, false);
		// This overrides the constructor's priority with 5, the same value the other content pages
		// here use.
		priority = 5;
	}
}
