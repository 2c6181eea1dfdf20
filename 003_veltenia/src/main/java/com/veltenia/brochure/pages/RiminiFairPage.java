/*
 * Describes one brochure page built entirely from literals. Six items go to Page with ids "12157"
 * and "12158": a header text, three icon rows for phone, site and "Quartiere Fieristico", and two
 * "Torna al menù" rows. Here the previous-menu row carries "page:12126" and the main-menu row
 * carries "page:12118".
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class RiminiFairPage extends Page {

	public RiminiFairPage() {
		// The second id is the first plus one (12157 → 12158). Each icon row repeats "image", a
		// file name, "15", null and "2".
		super(false, null, null, "12157", null, "", false, new BrochureItem[] {
		new BrochureItem(new String[][] { 
				{"text", "<b>RIMINI FIERA Spa</b><br>Via Emilia 155 <br>47921 RIMINI <br><c 0x1277d3>centralino@riminifiera.it</c><br><br>"}
		} , null, null, -1, false, false, 12, false, false, 0, null),
		new BrochureItem(new String[][] {
			{"image", "140449.png", "15", null, "2"},			
			{"text", "+39 0541.744111"} 
		} , "tel: 0541744111", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] { 
			{"image", "140450.png", "15", null, "2"},	
			{"text", "www.riminifiera.it"}
		} , "http://www.riminifiera.it", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] {
				{"image", "140454.png", "15", null, "2"},
				{"text", "Quartiere Fieristico"} },
				"page:12213",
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
				null, -1, false, false, 12, false, false, 0, null) }, null, "12158", 12, true, 6662618, false);
		
		// Set once super is done, so they overrule whatever the Page constructor stored.
		this.priority = 5;
		this.visible = true;
	}
	
	
}
