package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class CremonaFairPage extends Page {

	public CremonaFairPage() {
		// The six items are passed in this order; only the "Quartiere Fieristico" entry sets its
		// second-to-last boolean true and passes 6662618, the same number given near the end of
		// this call.
		super(false, null, null, "12135", null, "", false, new BrochureItem[] {
		new BrochureItem(new String[][] { 
				{"text", "<b>CREMONA FIERE Spa</b><br>Piazza Zelioli Lanzini, 1<br>Località Cà Dè Somenzi <br>26100 CREMONA <br><c 0x1277d3>affarigenerali@cremonafiere.it </c><br><br>"}
		} , null, null, -1, false, false, 12, false, false, 0, null),
		new BrochureItem(new String[][] {
			{"image", "140449.png", "15", null, "2"},			
			{"text", "+39 0372.598011"} 
		} , "tel: 0372598011 ", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] { 
			{"image", "140450.png", "15", null, "2"},	
			{"text", "www.cremonafiere.it"}
		} , "http://www.cremonafiere.it", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] {
				{"image", "140454.png", "15", null, "2"},
				{"text", "Quartiere Fieristico"} },
				"page:12185",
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
				null, -1, false, false, 12, false, false, 0, null) }, null, "12136", 12, true, 6662618, false);
		
		// Assigned after super returns, so these are the values held once construction ends,
		// whatever the superclass constructor set.
		this.priority = 5;
		this.visible = true;
	}
	
	
}
