/*
 * Declares one brochure page whose contents are all literals. It passes Page the id "12165", six
 * items and the id "12166", then sets priority 5 and visible true. The previous-menu row here
 * targets "page:12127", and the main-menu row targets "page:12118".
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class VeronaFairPage extends Page {

	public VeronaFairPage() {
		super(false, null, null, "12165", null, "", false, new BrochureItem[] {
		new BrochureItem(new String[][] { 
				{"text", "<b>E. A. PER LE FIERE DI VERONA</b><br>Viale del Lavoro 8 <br>37100 VERONA <br><c 0x1277d3>info@veronafiere.it </c><br><br>"}
		} , null, null, -1, false, false, 12, false, false, 0, null),
		new BrochureItem(new String[][] {
			{"image", "140449.png", "15", null, "2"},			
			{"text", "+39 045.8298111"} 
		} , "tel: 0458298111", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] { 
			{"image", "140450.png", "15", null, "2"},	
			{"text", "www.veronafiere.it"}
		} , "http://www.veronafiere.it", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] {
				{"image", "140454.png", "15", null, "2"},
				{"text", "Quartiere Fieristico"} },
				"page:12206",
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
				null, -1, false, false, 12, false, false, 0, null) }, null, "12166", 12, true, 6662618, false);
		
		// Set after super returns, so they take effect over any defaults from Page.
		this.priority = 5;
		this.visible = true;
	}
	
	
}
