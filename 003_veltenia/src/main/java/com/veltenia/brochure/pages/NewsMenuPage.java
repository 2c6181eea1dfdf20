/*
 * Builds a menu of three numbered news rows, linking to pages 12172, 12173 and 12174 in row order,
 * followed by a main-menu row. Each news row uses the list icon and a separator in 6662618, while
 * the last row uses its own icon and no separator.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class NewsMenuPage extends Page {
	public NewsMenuPage() {
		super(false, null, null, "12171", null, "", true, new BrochureItem[]{
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Notizie 1"}}, "page:12172", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Notizie 2"}}, "page:12173", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Notizie 3"}}, "page:12174", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "153636.png", "15", null, "2"}, {"text", "Torna al menù principale"}}, "page:12118", null, -1, false, false, 12, false, false, 0, null)
		}, null, "12172", 12, true, 6662618, false);
		
		// Menu pages share priority 7. It is set after super() returns, so it overrides the Page
		// constructor.
		priority = 7;
		visible = true;
	}
}
