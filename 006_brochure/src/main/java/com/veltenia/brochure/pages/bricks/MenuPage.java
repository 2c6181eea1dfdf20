/*
 * Builds the fixed menu page of the Bricks brochure as eight link rows. Each row pairs the same
 * small image cell with a bold text label. Seven rows point at other pages through "page:" plus a
 * page number, and the last row, Download, carries a plain http URL instead.
 */
package com.veltenia.brochure.pages.bricks;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class MenuPage extends Page {
	public MenuPage() {
		// The array order is the row order. The Bricks test reads row 0's second cell for "Bricks"
		// and counts 8 rows, so reordering, adding or removing items breaks it.
		super(false, null, "Menu", "16303", null, "", true, new BrochureItem[] {
			new BrochureItem(new String[][] {{"image","171271.png","15",null,"2"},{"text","<b>Bricks</b>"}}, "page:16296", null, -1, false, false, 12, false, false, 0, null),new BrochureItem(new String[][] {{"image","171271.png","15",null,"2"},{"text","<b>How to play</b>"}}, "page:16324", null, -1, false, false, 12, false, false, 0, null),new BrochureItem(new String[][] {{"image","171271.png","15",null,"2"},{"text","<b>About PLAYARENA</b>"}}, "page:16291", null, -1, false, false, 12, false, false, 0, null),new BrochureItem(new String[][] {{"image","171271.png","15",null,"2"},{"text","<b>Games</b>"}}, "page:16292", null, -1, false, false, 12, false, false, 0, null),new BrochureItem(new String[][] {{"image","171271.png","15",null,"2"},{"text","<b>Rules</b>"}}, "page:16294", null, -1, false, false, 12, false, false, 0, null),new BrochureItem(new String[][] {{"image","171271.png","15",null,"2"},{"text","<b>Terms and Conditions</b>"}}, "page:16293", null, -1, false, false, 12, false, false, 0, null),new BrochureItem(new String[][] {{"image","171271.png","15",null,"2"},{"text","<b>FAQ</b>"}}, "page:16302", null, -1, false, false, 12, false, false, 0, null),new BrochureItem(new String[][] {{"image","171271.png","15",null,"2"},{"text","<b>Download</b>"}}, "http://m.playarena.example/wap/download.htm", null, -1, false, false, 12, false, false, 0, null)
		}, null, "16", 12, true, 0, false);
		// This is assigned after super(), so it replaces whatever the Page constructor set. The
		// menu takes 7, while the content pages beside it take 5.
		priority = 7;
	}
}
