/*
 * Defines the How to play page, entryId 16323, with a controls text item and an imageAnimation
 * item. The menu's page:16323 item leads here.
 */
package com.veltenia.brochure.pages.fallingdown;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class HowToPlayPage extends Page
{
	public HowToPlayPage()
	{
	// backEntryId 16266 is MainMenuPage's entryId, and FallingDownPage in turn names 16323 as its
	// backEntryId.
	super(false,
		 null,
		  "How to play",
		 "16323",
		  null, 
		  "",
		  false,
		new BrochureItem[] {
			new BrochureItem(
				new String[][]{
					{"text", "<br>When you clear two lines or more at the same time, the other player is punished by getting scrambled lines added to the bottom of the playfield. The player that gets game over first loses. Move your current block with arrow keys. Rotate the block by pressing the up (2)key. Speed up the descent of the block by pressing the down (4)key.<br><br>"}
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
	 
	}, null, "16266", 12, true, 0, false);
	// Set after super(...), which Java requires to run first.
	priority = 5;
	}
}
