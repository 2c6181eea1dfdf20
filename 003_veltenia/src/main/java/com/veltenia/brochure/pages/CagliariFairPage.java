/*
 * Creates one fixed brochure page. It passes Page the ids "12160" and "12161" and an array of six
 * items, then sets the inherited priority and visibility. Unlike most sibling pages, the "Torna al
 * menù precedente" row here carries "page:12127" rather than "page:12124". The main-menu row still
 * carries "page:12118".
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class CagliariFairPage extends Page {

	public CagliariFairPage() {
		// Rows inside each item are String arrays tagged by their first element, "text" or
		// "image". The header is one text row; every other item is an image row followed by a text
		// row.
		super(false, null, null, "12160", null, "", false, new BrochureItem[] {
		new BrochureItem(new String[][] { 
				{"text", "<b>FIERA INT. DELLA SARDEGNA</b><br>Via A. Diaz, 221<br>09126 Cagliari Italy<br><c 0x1277d3>info@fieradellasardegna.it</c><br><br>"}
		} , null, null, -1, false, false, 12, false, false, 0, null),
		new BrochureItem(new String[][] {
			{"image", "140449.png", "15", null, "2"},			
			{"text", "+39 070.34961"} 
		} , "tel: 07034961", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] { 
			{"image", "140450.png", "15", null, "2"},	
			{"text", "www.fieradellasardegna.it"}
		} , "http://www.fieradellasardegna.it", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] {
				{"image", "140454.png", "15", null, "2"},
				{"text", "Quartiere Fieristico"} },
				"page:12220",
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
				null, -1, false, false, 12, false, false, 0, null) }, null, "12161", 12, true, 6662618, false);
		
		// Runs after super returns, so these values override the superclass's for this page.
		this.priority = 5;
		this.visible = true;
	}
	
	
}
