/*
 * Defines the Chess help page, entryId 16274, with a rules-and-controls text item and an
 * imageAnimation item. Its backEntryId 16275 is the entryId of BricksPage, and RulesPage names
 * 16274 as its own backEntryId.
 */
package com.veltenia.brochure.pages.fallingdown;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class ChessPage extends Page
{
	public ChessPage()
	{
	super(false, 
		null, 
		"Chess", 
		"16274", 
		null, 
		"", 
		false,
		new BrochureItem[] {
			new BrochureItem(
				new String[][]{
					{"text", "<br>Checkmate the opponents king. Checkmate is when the king is in check and can't move while "
					+ "the player being checked isn't able to remove the checking piece. Castling, enpassant and "
					+ "promotion moves are supported. 50 moves exceptions and the like are not supported. "
					+ "Move using the arrow keys. Select piece with the action key. To deselect a square, "
					+ "simply press the action key again.<br><br>"}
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
				0,null),
	 
	}, null, "16275", 12, true, 0, false);
	// Set after super(...) returns, because Java requires the superclass constructor call to come
	// first.
	priority = 5;
	}
}
