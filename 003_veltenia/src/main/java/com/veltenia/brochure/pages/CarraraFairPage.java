/*
 * Defines one brochure page as literals. It has seven items rather than six, because an image-only
 * item comes before the usual text header. The array goes to Page with ids "12132" and "12133",
 * and afterwards priority and visibility are set.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class CarraraFairPage extends Page {

	public CarraraFairPage() {
		// The leading item holds a single image row with "100" in the slot where icon rows use
		// "15". It has no text row and passes null as its second argument, just like the header.
		super(false, null, null, "12132", null, "", false, new BrochureItem[] {
		new BrochureItem(new String[][] { 
				{"image", "147568.png", "100", null, "2"},
		} , null, null, -1, false, false, 12, false, false, 0, null),
		new BrochureItem(new String[][] { 
				{"text", "<b>CARRARA FIERE Srl</b><br>Viale Galileo Galilei, 133 <br>54033 MARINA DI CARRARA <br><c 0x1277d3>info@carrarafiere.com </c><br><br>"}
		} , null, null, -1, false, false, 12, false, false, 0, null),
		new BrochureItem(new String[][] {
			{"image", "140449.png", "15", null, "2"},			
			{"text", "+39 0585.787963"} 
		} , "tel: 0585787963", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] { 
			{"image", "140450.png", "15", null, "2"},	
			{"text", "www.carrarafiere.com"}
		} , "http://www.carrarafiere.com", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] {
				{"image", "140454.png", "15", null, "2"},
				{"text", "Quartiere Fieristico"} },
				"page:12184",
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
				null, -1, false, false, 12, false, false, 0, null) }, null, "12133", 12, true, 6662618, false);
		
		// Assigned after the superclass constructor, so they replace any values it set.
		this.priority = 5;
		this.visible = true;
	}
	
	
}
