/*
 * Holds one brochure page as hard-coded data. The constructor lists six items and passes them,
 * with ids "12128" and "12129", to Page. The items are a text header, then phone, site and
 * "Quartiere Fieristico" rows, then two "Torna al menù" rows, each with an icon row before its
 * label. After super returns it fixes priority at 5 and makes the page visible.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class BergamoFairPage extends Page {

	public BergamoFairPage() {
		// Only the "Quartiere Fieristico" item passes true and 6662618 in its last slots. The same
		// number also appears near the end of this super call.
		super(false, null, null, "12128", null, "", false, new BrochureItem[] {
		new BrochureItem(new String[][] { 
				{"text", "<b>BERGAMO FIERA NUOVA Spa</b><br>Via Lunga, <br>24125 Bergamo Italy<br><c 0x1277d3>info@bergamofieranuova.it</c><br><br>"}
		} , null, null, -1, false, false, 12, false, false, 0, null),
		new BrochureItem(new String[][] {
			{"image", "140449.png", "15", null, "2"},			
			{"text", "+39 035.3230902"} 
		} , "tel: 0353230902", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] { 
			{"image", "140450.png", "15", null, "2"},	
			{"text", "www.bergamofieranuova.it"}
		} , "http://www.bergamofieranuova.it", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] {
				{"image", "140454.png", "15", null, "2"},
				{"text", "Quartiere Fieristico"} },
				"page:12180",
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
				null, -1, false, false, 12, false, false, 0, null) }, null, "12129", 12, true, 6662618, false);
		
		// Runs after super, so it overrides whatever Page left in these inherited fields.
		this.priority = 5;
		this.visible = true;
	}
	
	
}
