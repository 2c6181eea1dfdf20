/*
 * Sets up one brochure page as fixed data. Unlike most sibling pages, it passes an image name,
 * "147920.png", as the fifth super argument where the others pass null. The six items and the ids
 * "12158" and "12159" go to Page, after which priority and visibility are set.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class RivaDelGardaFairPage extends Page {

	public RivaDelGardaFairPage() {
		super(false, null, null, "12158", "147920.png", "", false, new BrochureItem[] {
				new BrochureItem(new String[][] { 
						{"text", "<b>RIVA DEL GARDA FIERECONGRESSI Spa</b><br>Parco Lido <br>38066 RIVA DEL GARDA (TN) <br><c 0x1277d3>segreteria@rivafc.it </c><br><br>"}
				} , null, null, -1, false, false, 12, false, false, 0, null),
				new BrochureItem(new String[][] {
					{"image", "140449.png", "15", null, "2"},			
					{"text", "+39 0464.520000"} 
				} , "tel: 0464520000", null, -1, false, false, 12, false, false, 0, null), 
				new BrochureItem(new String[][] { 
					{"image", "140450.png", "15", null, "2"},	
					{"text", "www.rivadelgardafierecongressi.it"}
				} , "www.rivadelgardafierecongressi.it", null, -1, false, false, 12, false, false, 0, null), 
				new BrochureItem(new String[][] {
						{"image", "140454.png", "15", null, "2"},
						{"text", "Quartiere Fieristico"} },
						"page:12201",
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
						null, -1, false, false, 12, false, false, 0, null) }, null, "12159", 12, true, 6662618, false);
		
		// Runs after super, so these two fields end up with these values regardless of what Page
		// set.
		this.priority = 5;
		this.visible = true;
	}
	
	
}
