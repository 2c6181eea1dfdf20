/*
 * Defines one fixed brochure page entirely as literal data. The constructor builds six items: a
 * bold header with address and email, then five rows that each pair a small icon image with a text
 * label. It passes them with fixed ids to the Page constructor and then sets the inherited
 * priority and visibility. Nothing is computed at run time, so any change means editing these
 * literals.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class ArezzoFairPage extends Page {

	public ArezzoFairPage() {
		super(false, null, null, "12133", null, "", false, new BrochureItem[] {
				new BrochureItem(new String[][] { 
						{"text", "<b>CENTRO AFFARI E CONVEGNI AREZZO</b><br>Via Spallanzani, 23 <br>52100 AREZZO <br><c 0x1277d3>info@cpsarezzo.it</c><br><br>"}
				} , null, null, -1, false, false, 12, false, false, 0, null),
				new BrochureItem(new String[][] {
					{"image", "140449.png", "15", null, "2"},			
					{"text", "+39 0575.9361"} 
				} , "tel: 05759361", null, -1, false, false, 12, false, false, 0, null), 
				new BrochureItem(new String[][] { 
					{"image", "140450.png", "15", null, "2"},	
					{"text", "www.centroaffariarezzo.it"}
				} , "http://www.centroaffariarezzo.it", null, -1, false, false, 12, false, false, 0, null), 
				new BrochureItem(new String[][] {
						{"image", "140454.png", "15", null, "2"},
						{"text", "Quartiere Fieristico"} },
						"page:12209",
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
						null, -1, false, false, 12, false, false, 0, null) }, null, "12134", 12, true, 6662618, false);
		
		// Assigned after super returns, so these values replace any the Page constructor set for
		// the two inherited fields.
		this.priority = 5;
		this.visible = true;
	}
	
	
}
