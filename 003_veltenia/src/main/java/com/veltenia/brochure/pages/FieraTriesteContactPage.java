/*
 * Builds a fixed contact page for one venue out of six literal rows: a header text cell, then
 * phone, web and venue rows, each an icon cell plus a text cell, then back and main-menu rows. All
 * of it is passed straight to the Page constructor.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class FieraTriesteContactPage extends Page {

	public FieraTriesteContactPage() {
		// The venue row targets page:12203, the same link this venue has in FairListPage. The
		// later string "12163" is the one UdineGoriziaContactPage passes fourth.
		super(false, null, null, "12162", null, "", false, new BrochureItem[] {
		new BrochureItem(new String[][] { 
				{"text", "<b>FIERA TRIESTE Spa</b><br>P.le De Gasperi 1<br>34139 Trieste (TS) <br><c 0x1277d3>info@fiera.trieste.it</c><br><br>"}
		} , null, null, -1, false, false, 12, false, false, 0, null),
		new BrochureItem(new String[][] {
			{"image", "140449.png", "15", null, "2"},			
			{"text", "+39 040.9494111"} 
		} , "tel: 0409494111", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] { 
			{"image", "140450.png", "15", null, "2"},	
			{"text", "www.fiera.trieste.it"}
		} , "http://www.fiera.trieste.it", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] {
				{"image", "140454.png", "15", null, "2"},
				{"text", "Quartiere Fieristico"} },
				"page:12203",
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
				null, -1, false, false, 12, false, false, 0, null) }, null, "12163", 12, true, 6662618, false);
		
		// Contact-page priority. It is assigned after super() so it overrides the Page
		// constructor's value.
		this.priority = 5;
		this.visible = true;
	}
	
	
}
