/*
 * Defines the Letters help page, entryId 16278, with a word-game text item and an imageAnimation
 * item. ArtilleryPage names 16278 as its backEntryId, and this page names 16279, HoboPage's
 * entryId.
 */
package com.veltenia.brochure.pages.fallingdown;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class LettersPage extends Page
{
	public LettersPage()
	{
	// Arguments use the same positional order as the other pages. Only the title, the two ids and
	// the description text differ from the sibling game pages.
	super(false, 
		null, 
		"Letters", 
		"16278", 
		null, 
		"", 
		false,
		new BrochureItem[] {
			new BrochureItem(
				new String[][]{
					{"text", "<br>Using a field of 4x4 random letters, the object of the game is to form as many words as possible under a time limit. All words must contain atleast 3 letters. The letters can be connected to each other in any way. Move across the letters using the arrow keys. Select a letter with the action key. The first marked letter will be orange. Select another letter to continue your word. <br><br>"}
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
	 
	}, null, "16279", 12, true, 0, false);
	priority = 5;
	}
}
