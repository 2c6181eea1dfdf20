/*
 * Builds a single brochure page from literals. There are six items: a header text, three contact
 * or link rows, and two rows targeting "page:12124" and "page:12118". These go to Page together
 * with ids "12130" and "12131". The priority and visibility fields are fixed afterwards.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class BolzanoFairPage extends Page {

	public BolzanoFairPage() {
		// The header text has two email lines, each wrapped in its own <c ...> tag, so its markup
		// is one line longer than on sibling pages. Every icon row uses the same five-field shape:
		// kind "image", file name, "15", null, "2".
		super(false, null, null, "12130", null, "", false, new BrochureItem[] {
		new BrochureItem(new String[][] { 
				{"text", "<b>FIERA BOLZANO Spa - MESSE BOZEN</b><br>Piazza Fiera, 1 MessePlatz, 1 <br>39100 BOLZANO <br><c 0x1277d3>info@fierabolzano.it</c><br><c 0x1277d3>info@messebozen.it</c><br><br>"}
		} , null, null, -1, false, false, 12, false, false, 0, null),
		new BrochureItem(new String[][] {
			{"image", "140449.png", "15", null, "2"},			
			{"text", "+39 0471.516000"} 
		} , "tel: 0471516000", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] { 
			{"image", "140450.png", "15", null, "2"},	
			{"text", "www.fierabolzano.it"}
		} , "http://www.fierabolzano.it", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] {
				{"image", "140454.png", "15", null, "2"},
				{"text", "Quartiere Fieristico"} },
				"page:12182",
				null, -1, false, false, 12, false, true, 6662618, null),
		new BrochureItem(new String[][] { 
				{"image", "153643.png", "15", null, "2"},	
				{"text", "Torna al menù precedente"} },
				"page:12124",
				null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] { 
				{"image", "153636.png", "15", null, "2"},	
				{"text", "Torna al menù principale"} },
				"page:12118",
				null, -1, false, false, 12, false, false, 0, null) }, null, "12131", 12, true, 6662618, false);
		
		// Set only after the superclass constructor has finished, so these assignments take
		// precedence over its defaults.
		this.priority = 5;
		this.visible = true;
	}
	
	
}
