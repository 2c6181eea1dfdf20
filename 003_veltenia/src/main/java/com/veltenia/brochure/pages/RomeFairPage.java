/*
 * Builds a single fixed Page subclass for the Rome fair, laid out like the Cremona page. It has an
 * address text block, a phone entry, a website entry and a "page:" link to another page id, then
 * two more "page:" links captioned as returns to the previous and main menus. Every value is a
 * literal handed to the Page constructor, so nothing is read or computed here.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class RomeFairPage extends Page {

	public RomeFairPage() {
		// Its own id, 12159, differs from the Cremona page, while the main-menu link targets the
		// same page:12118; the previous-menu link goes to page:12126 instead of page:12124.
		super(false, null, null, "12159", null, "", false, new BrochureItem[] {
		new BrochureItem(new String[][] { 
				{"text", "<b>INVESTIMENTI S.p.A. c/o FIERA ROMA</b><br>Via dell’Arcadia, 2 – c/o Palafiera<br>00147 Roma Italy<br><c 0x1277d3>direzione.fdr@fieradiroma.it</c><br><br>"}
		} , null, null, -1, false, false, 12, false, false, 0, null),
		new BrochureItem(new String[][] {
			{"image", "140449.png", "15", null, "2"},			
			{"text", "+39 06.5178582"} 
		} , "tel: 065178582", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] { 
			{"image", "140450.png", "15", null, "2"},	
			{"text", "www.fieradiroma.it"}
		} , "http://www.fieradiroma.it ", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] {
				{"image", "140454.png", "15", null, "2"},
				{"text", "Quartiere Fieristico"} },
				"page:12214",
				null, -1, false, false, 12, false, true, 6662618, null),
		new BrochureItem(new String[][] { 
				{"image", "153643.png", "15", null, "2"},	
				{"text", "Torna al menù precedente"} },
				"page:12126",
				null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] { 
				{"image", "153636.png", "15", null, "2"},	
				{"text", "Torna al menù principale"} },
				"page:12118",
				null, -1, false, false, 12, false, false, 0, null) }, null, "12160", 12, true, 6662618, false);
		
		// Set only after the super call completes, giving every instance priority 5 and visibility
		// on.
		this.priority = 5;
		this.visible = true;
	}
	
	
}
