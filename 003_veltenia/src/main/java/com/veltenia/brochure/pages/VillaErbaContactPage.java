/*
 * Builds one venue's contact page as literal rows passed straight to the Page constructor: a
 * header, phone, web and venue rows, then back and main-menu rows. Only the venue row draws a
 * separator, in 6662618.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class VillaErbaContactPage extends Page {

	public VillaErbaContactPage() {
		// The venue row links to page:12208, the last venue target in FairListPage. The later
		// string "12168" is the one InternationalNationalFairsPage passes fourth. The phone link
		// keeps the digits after +39, without spaces or dots.
		super(false, null, null, "12167", null, "", false, new BrochureItem[] {
		new BrochureItem(new String[][] { 
				{"text", "<b>VILLA ERBA Spa</b><br>Largo L. Visconti 4<br>22012 Cernobbio (Co) <br><c 0x1277d3>direzionegenerale@villaerba.it</c><br><br>"}
		} , null, null, -1, false, false, 12, false, false, 0, null),
		new BrochureItem(new String[][] {
			{"image", "140449.png", "15", null, "2"},			
			{"text", "+39 02 4997.7134"} 
		} , "tel: 0249977134", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] { 
			{"image", "140450.png", "15", null, "2"},	
			{"text", "www.villaerba.it"}
		} , "http://www.villaerba.it", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] {
				{"image", "140454.png", "15", null, "2"},
				{"text", "Quartiere Fieristico"} },
				"page:12208",
				null, -1, false, false, 12, false, true, 6662618, null),
		new BrochureItem(new String[][] { 
				{"image", "153643.png", "15", null, "2"},	
				{"text", "Torna al menù precedente"} },
				"page:12127",
				null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] { 
				{"image", "153636.png", "15", null, "2"},	
				{"text", "Torna al menù principale"} },
				"page:12118",
				null, -1, false, false, 12, false, false, 0, null) }, null, "12168", 12, true, 6662618, false);
		
		// Priority 5, shared by the contact pages. It is set after super() returns so it overrides
		// the Page constructor.
		this.priority = 5;
		this.visible = true;
	}
	
	
}
