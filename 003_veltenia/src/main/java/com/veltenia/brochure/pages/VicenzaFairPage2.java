/*
 * Defines one brochure page as hard-coded data. The constructor passes Page ids "12166" and
 * "12167" and six items: a header, phone, site, "Quartiere Fieristico" targeting "page:12207", and
 * two "Torna al menù" rows targeting "page:12127" and "page:12118". It then sets the inherited
 * priority and visibility.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class VicenzaFairPage2 extends Page {

	public VicenzaFairPage2() {
		// The ids follow the sibling pattern of the second being the first plus one (12166 →
		// 12167). Every item passes 12, and only the "Quartiere Fieristico" item passes true with
		// 6662618.
		super(false, null, null, "12166", null, "", false, new BrochureItem[] {
		new BrochureItem(new String[][] { 
				{"text", "<b>FIERA DI VICENZA Spa</b><br>Via dell’Oreficeria 16 <br>36100 VICENZA<br><c 0x1277d3>vicenzafiera@vicenzafiera.it</c><br><br>"}
		} , null, null, -1, false, false, 12, false, false, 0, null),
		new BrochureItem(new String[][] {
				{"image", "140449.png", "15", null, "2"},			
				{"text", "+39 0444.969111"} 
		} , "tel: 0444969111", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] { 
				{"image", "140450.png", "15", null, "2"},	
				{"text", "www.vicenzafiera.it"}
		} , "http://www.vicenzafiera.it", null, -1, false, false, 12, false, false, 0, null), 
		new BrochureItem(new String[][] {
				{"image", "140454.png", "15", null, "2"},
				{"text", "Quartiere Fieristico"} },
				"page:12207",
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
				null, -1, false, false, 12, false, false, 0, null) }, null, "12167", 12, true, 6662618, false);
		
		// Written after super, so these values override the ones Page's constructor may have
		// assigned.
		this.priority = 5;
		this.visible = true;
	}
	
	
}
