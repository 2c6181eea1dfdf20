/*
 * Defines the help page for the tank game under entry id 16254, which the games list opens as
 * page:16254. It holds the game's rules and key controls, followed by the animated download image.
 */
package com.veltenia.brochure.pages.chess;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class ArtilleryPage extends Page
{

	public ArtilleryPage()
	{
		// The download address appears twice in the animation item, once in its attribute row and
		// once as the item's link target, so a change to it must be made in both places.
		super(
				false, // hidePaging
				null, // keyShortcut
				"Artillery", // title
				"16254", // entryId
				null, // titleImage
				"", // backImage
				false, // hideTitle
				new BrochureItem[] {
                    new BrochureItem(new String[][] {{"text","<br>Artillery is a Tank game. Two tanks try to detroy each other by taking turns firing. You win by destroying your opponents tank. Be aware that you can destroy your own tank. Every so often, the wind changes so you have to adjust your aim. Move with left/right keys. Be aware that you have a limited amount of gas. Aim with up/down keys. To fire, press and hold action key. Wait until the power meter is filled, then release to fire<br>.<br>" }}, null, null, -1, false, false, 12, false, false, 0, null),
new BrochureItem(new String[][] {{"imageAnimation","171532","100","http://m.playduel.example/wap/download.htm","2" }}, "http://m.playduel.example/wap/download.htm", null, -1, false, false, 12, false, false, 0, null),
				},
				null, // backStyle
				"16255", // backEntryId
				12, // columns
				true, // showPageIndicatorRow
				0, // itemNum
				false // hideMenuIcon
		);
		// Priority 5 is shared by the content pages here; only the menu and games list pages use
		// 7.
		priority = 5;
	}

}
