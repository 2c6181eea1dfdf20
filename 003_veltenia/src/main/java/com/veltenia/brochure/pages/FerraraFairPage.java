/*
 * Builds one fixed brochure page by passing literal settings to the Page constructor, including
 * six items: an address block, a phone entry, a website entry and three entries whose target
 * strings begin with "page:" and a number.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class FerraraFairPage extends Page {
	public FerraraFairPage() {
		super(false, null, null, "12136", null, "", false, new BrochureItem[]{
				new BrochureItem(new String[][]{{"text", "<b>FERRARA FIERE CONGRESSI </b><br>Via della Fiera, 11 <br>44100 FERRARA <br><c 0x1277d3>info@ferrarafiere.it </c><br><br>"}}, null, null, -1, false, false, 12, false, false, 0, null),
				new BrochureItem(new String[][]{{"image", "140449.png", "15", null, "2"}, {"text", "+39 0532.900713"}}, "tel: 0532900713 ", null, -1, false, false, 12, false, false, 0, null),
				new BrochureItem(new String[][]{{"image", "140450.png", "15", null, "2"}, {"text", "www.ferrarafiere.it"}}, "http://www.ferrarafiere.it", null, -1, false, false, 12, false, false, 0, null),
				new BrochureItem(new String[][]{{"image", "140454.png", "15", null, "2"}, {"text", "Quartiere Fieristico"}}, "page:12186", null, -1, false, false, 12, false, true, 6662618, null),
				new BrochureItem(new String[][]{{"image", "153643.png", "15", null, "2"}, {"text", "Torna al menù precedente"}}, "page:12125", null, -1, false, false, 12, false, false, 0, null),
				new BrochureItem(new String[][]{{"image", "153636.png", "15", null, "2"}, {"text", "Torna al menù principale"}}, "page:12118", null, -1, false, false, 12, false, false, 0, null)
			}, null, "12137", 12, true, 6662618, false);
		
		// These inherited Page fields are assigned after the super call returns.
		priority = 5;
		visible = true;
	}
}
