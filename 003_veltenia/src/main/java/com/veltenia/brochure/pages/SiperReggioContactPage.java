/*
 * Builds one venue's contact page from literal rows and sends them all to Page in a single
 * constructor call. The rows are a header with name, street, postcode and e-mail, phone and web
 * rows whose links hold the digits and host, a row to the venue's own page, and back and main-menu
 * rows.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class SiperReggioContactPage extends Page {

	public SiperReggioContactPage() {
		// The venue row uses page:12202, the link FairListPage gives this venue. The later string
		// "12162" is the one FieraTriesteContactPage passes fourth. The back row goes to
		// page:12127, not to the venue menu's page:12176.
		super(false, null, null, "12161", null, "", false, new BrochureItem[] {
		new BrochureItem(new String[][] { 
				{"text", "<b>SIPER FIERE DI REGGIO EMILIA Srl</b><br>Via Filangeri 15 <br>42100 Reggio Emilia (RE) <br><c 0x1277d3>info@fierereggioemilia.it</c><br><br>"}
		} , null, null, -1, false, false, 12, false, false, 0, null),
		new BrochureItem(new String[][] {
			{"image", "140449.png", "15", null, "2"},			
			{"text", "+39 0522.503511"} 
		} , "tel: 0522503511", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] { 
			{"image", "140450.png", "15", null, "2"},	
			{"text", "www.fierereggioemilia.it"}
		} , "http://www.fierereggioemilia.it", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] {
				{"image", "140454.png", "15", null, "2"},
				{"text", "Quartiere Fieristico"} },
				"page:12202",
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
				null, -1, false, false, 12, false, false, 0, null) }, null, "12162", 12, true, 6662618, false);
		
		// Contact pages use priority 5. The value is set after super() returns so it replaces the
		// Page constructor's.
		this.priority = 5;
		this.visible = true;
	}
	
	
}
