/*
 * Builds the central-region menu page. Six rows link by "page:" to fair pages 12209 through 12214,
 * then two rows link back to 12175 and to 12118. Its own fourth argument, "12177", is the back
 * target used by ArezzoCentrePage, CesenaFairPage and FirenzeFairPage.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class CentralFairsMenu extends Page {
	public CentralFairsMenu() {
		// Unlike the fair pages, this call passes an image name as the fifth argument and true as
		// the seventh; SouthernFairsMenu does the same. The trailing "12178" is
		// SouthernFairsMenu's own fourth argument.
		super(false, null, null, "12177", "153633.png", "", true, new BrochureItem[]{
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Centro A. C. Arezzo"}}, "page:12209", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Cesena Fiera"}}, "page:12210", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Firenze Fiera"}}, "page:12211", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Marche Fiere"}}, "page:12212", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Rimini Fiera"}}, "page:12213", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Fiera Roma"}}, "page:12214", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "153643.png", "15", null, "2"}, {"text", "Torna al menù precedente"}}, "page:12175", null, -1, false, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]{{"image", "153636.png", "15", null, "2"}, {"text", "Torna al menù principale"}}, "page:12118", null, -1, false, false, 12, false, false, 0, null)
		}, null, "12178", 12, true, 6662618, false);
		
		// Menus use priority 7 where the fair pages use 5.
		priority = 7;
		visible = true;
	}
}
