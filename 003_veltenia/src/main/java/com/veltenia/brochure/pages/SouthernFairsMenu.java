/*
 * Builds the southern-region menu page: three "page:" rows to fair pages 12215, 12216 and 12217, a
 * back row to 12175 and a row to 12118.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class SouthernFairsMenu extends Page {
	public SouthernFairsMenu() {
		// Passes "12178", the back target used by BariFairPage, along with the image name and true
		// flag that, among these pages, only the two menus set. The trailing "12179" is one
		// higher.
		super(false, null, null, "12178", "153634.png", "", true, new BrochureItem[]{
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Fiera di Foggia"}}, "page:12215", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "E.A. Fiera del Levante"}}, "page:12216", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Mostra D'Oltremare"}}, "page:12217", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "153643.png", "15", null, "2"}, {"text", "Torna al menù precedente"}}, "page:12175", null, -1, false, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]{{"image", "153636.png", "15", null, "2"}, {"text", "Torna al menù principale"}}, "page:12118", null, -1, false, false, 12, false, false, 0, null)
		}, null, "12179", 12, true, 6662618, false);
		
		priority = 7;
		visible = true;
	}
}
