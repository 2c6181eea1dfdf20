/*
 * Defines the landing page, entryId 16277, which the menu's first item links to as page:16277. It
 * holds a game and credits description plus an imageAnimation item.
 */
package com.veltenia.brochure.pages.fallingdown;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class FallingDownPage extends Page
{
	public FallingDownPage()
	{
	// Unlike its sibling pages in this package, it passes null as the title and a title image name
	// in its place. Its backEntryId 16323 is HowToPlayPage's entryId.
	super(false, 
		null, 
		null, 
		"16277", 
		"171660.png", 
		"", 
		false,
		new BrochureItem[] {
			new BrochureItem(
				new String[][]{
					{"text", "<br>The falling puzzle, try to get the pieces in lines, you more and faster you are you more your opponent will get punished.<br>"
+"<br>At Jogamo, you play for credits. When you register you get 5 000 credits for free. <br><br>When you're ready, challenge your friends or other Jogamo gamers and start playing.<br><br>"}
				},
				 null,
				 null,
				 -1,
				false,
				false,
				 12,
				false,
				false,
				 0,null),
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
				 0,null),
	 
	}, null, "16323", 12, true, 0, false);
	priority = 5;
	}
}
