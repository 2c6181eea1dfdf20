/*
 * Defines the about page under entry id 16246, which the menu opens as page:16246. It shows text
 * describing the gaming service inside a "p center" tag, followed by one animated image.
 */
package com.veltenia.brochure.pages.chess;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class AboutPage extends Page
{

	public AboutPage()
	{
		// Unlike the animations on the game pages, this one has a null address in its attribute
		// row and a null link target, so the item opens nothing.
		super(
				false, // hidePaging
				null, // keyShortcut
				"About PLAYDUEL", // title
				"16246", // entryId
				null, // titleImage
				"", // backImage
				false, // hideTitle
				new BrochureItem[] {
                    new BrochureItem(new String[][] {{"text","<p center>PLAYDUEL® is a skill gaming service for mobile devices provided by Example Gaming Ltd.<br> <br>In PLAYDUEL you can play your favourite games in real competitions. <br><br>Challenge real players from all over the world. And win real money. </p>" }}, null, null, -1, false, false, 12, false, false, 0, null),
new BrochureItem(new String[][] {{"imageAnimation","171532","100",null,"2" }}, null, null, -1, false, false, 12, false, false, 0, null),
				},
				null, // backStyle
				"16248", // backEntryId
				12, // columns
				true, // showPageIndicatorRow
				0, // itemNum
				false // hideMenuIcon
		);
		priority = 5;
	}

}
