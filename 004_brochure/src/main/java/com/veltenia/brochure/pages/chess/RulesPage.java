/*
 * Defines the rules page under entry id 16252, which the menu opens as page:16252. It has one
 * centred-paragraph text item describing play and betting, and no image or link.
 */
package com.veltenia.brochure.pages.chess;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class RulesPage extends Page
{

	public RulesPage()
	{
		// backEntryId 16254 is the entry id of the tank game page.
		super(
				false, // hidePaging
				null, // keyShortcut
				"Rules", // title
				"16252", // entryId
				null, // titleImage
				"", // backImage
				false, // hideTitle
				new BrochureItem[] {
                    new BrochureItem(new String[][] {{"text","<p center>PLAYDUEL® is a skill gaming service for mobile devices. As a registered user you play against others in simple but entertaining multiplayer skill games. All players are able to challenge friends or other players and participate in different tournaments abiding, at all times, to any applicable and the then current, rules of conduct, www.playduel.example/rules. To enhance the gaming experience, users may also place credit bets.<br> </p>" }}, null, null, -1, false, false, 12, false, false, 0, null),
				},
				null, // backStyle
				"16254", // backEntryId
				12, // columns
				true, // showPageIndicatorRow
				0, // itemNum
				false // hideMenuIcon
		);
		// Priority 5 matches the other content pages.
		priority = 5;
	}

}
