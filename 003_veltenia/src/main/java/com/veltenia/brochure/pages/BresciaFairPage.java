/*
 * Declares one brochure page whose content is all constant data. The constructor passes Page the
 * id "12131", six items and a second id "12132". It then sets priority to 5 and visible to true.
 * The rows follow the same order as sibling pages: header, phone, site, "Quartiere Fieristico",
 * previous menu, main menu.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class BresciaFairPage extends Page {

	public BresciaFairPage() {
		// The "tel:" string is the shown number minus "+39 " and the dot. The "page:" strings use
		// the same numeric form as the ids passed to this super call.
		super(false, null, null, "12131", null, "", false, new BrochureItem[] {
		new BrochureItem(new String[][] { 
				{"text", "<b>BRIXIA EXPO - FIERA DI BRESCIA Spa</b><br>Via Caprera, 5 <br>25125 BRESCIA<br><c 0x1277d3>brixiaexpo@immobiliarefiera.it</c><br><br>"}
		} , null, null, -1, false, false, 12, false, false, 0, null),
		new BrochureItem(new String[][] {
			{"image", "140449.png", "15", null, "2"},			
			{"text", "+39 030.3463470"} 
		} , "tel: 0303463470", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] { 
			{"image", "140450.png", "15", null, "2"},	
			{"text", "www.brixiaexpo.it"}
		} , "http://www.brixiaexpo.it", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] {
				{"image", "140454.png", "15", null, "2"},
				{"text", "Quartiere Fieristico"} },
				"page:12183",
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
				null, -1, false, false, 12, false, false, 0, null) }, null, "12132", 12, true, 6662618, false);
		
		// Both fields are written after super, so they win over any values the Page constructor
		// chose.
		this.priority = 5;
		this.visible = true;
	}
	
	
}
