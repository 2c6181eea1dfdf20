/*
 * Defines the FAQ page under entry id 16262, which the menu opens as page:16262. Its single text
 * item holds three question-and-answer pairs separated by br breaks, with no image or link.
 */
package com.veltenia.brochure.pages.chess;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class FaqPage extends Page
{

	public FaqPage()
	{
		// backEntryId 16284 matches no entry id among these pages.
		super(
				false, // hidePaging
				null, // keyShortcut
				"FAQ", // title
				"16262", // entryId
				null, // titleImage
				"", // backImage
				false, // hideTitle
				new BrochureItem[] {
                    new BrochureItem(new String[][] {{"text","Q. How dose PLAYDUEL works?<br>A. You place a bet and challenge another player to a game – the winner takes home the stake<br><br><br>Q. How do I get started?<br>A. You need is a relatively modern cell phone (most three year old phones will be feature-rich enough. Download, Register and start play immediate.<br><br>Q. How do I make a deposit?<br>A. You need to visit the cashier that you will find in the menu or by visiting PLAYDUEL web page at www.playduel.example" }}, null, null, -1, false, false, 12, false, false, 0, null),
				},
				null, // backStyle
				"16284", // backEntryId
				12, // columns
				true, // showPageIndicatorRow
				0, // itemNum
				false // hideMenuIcon
		);
		// Priority 5 matches the other content pages.
		priority = 5;
	}

}
