/*
 * Builds a fixed contact page for one exhibition venue from literal BrochureItem rows. The rows
 * are an address header, a phone row, a web row, a row to the venue's own page, then a back row
 * and a main-menu row. Nothing is computed, and all content goes to the Page constructor in a
 * single call.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class ExpoVeniceContactPage extends Page {

	public ExpoVeniceContactPage() {
		// The phone link keeps only the digits after the +39 country code, with dots and spaces
		// removed and "tel: " in front. The venue row reuses the page:12205 target that
		// FairListPage gives this venue.
		super(false, null, null, "12164", null, "", false, new BrochureItem[] {
		new BrochureItem(new String[][] { 
				{"text", "<b>EXPO VENICE Spa</b><br>Venezia <br><c 0x1277d3>info@expovenice.it</c><br><br>"}
		} , null, null, -1, false, false, 12, false, false, 0, null),
		new BrochureItem(new String[][] {
			{"image", "140449.png", "15", null, "2"},			
			{"text", "+39 041.5334850"} 
		} , "tel: 0415334850", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] { 
			{"image", "140450.png", "15", null, "2"},	
			{"text", "www.expovenice.it"}
		} , "http://www.expovenice.it", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] {
				{"image", "140454.png", "15", null, "2"},
				{"text", "Quartiere Fieristico"} },
				"page:12205",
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
				null, -1, false, false, 12, false, false, 0, null) }, null, "12165", 12, true, 6662618, false);
		
		// These are assigned after super() returns, so they win over anything the Page constructor
		// set. Contact pages use priority 5.
		this.priority = 5;
		this.visible = true;
	}
	
	
}
