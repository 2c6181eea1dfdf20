/*
 * Builds a fixed brochure page for a Cesena fair ground from a heading, a description ending in a
 * contact block, a "tel:" row, a web row, and "page:" links to 12123, back to CentralFairsMenu
 * (12177) and to 12118. CentralFairsMenu reaches it through "page:12210".
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class CesenaFairPage extends Page {
	public CesenaFairPage() {
		// The fourth argument "12210" is also the trailing argument of ArezzoCentrePage. This
		// call's own trailing "12211" matches FirenzeFairPage's fourth argument, so these three
		// pages form a run of consecutive numbers.
		super(false, null, null, "12210", null, "", false, new BrochureItem[]{
				new BrochureItem(new String[][]{{"text", "<p center><b>CESENA FIERA Spa </b><br>Cernobbio<br></p>"}}, null, null, -1, false, false, 12, false, false, 0, null),
				new BrochureItem(new String[][]{{"text", "<br>La Fiera di Cesena sorge a 1 km di distanza dal casello autostradale dell’A14 e dall’uscita della Superstrada E45, le due principali arterie stradali italiane che rendono facilmente raggiungibile il polo fieristico, ben collegato sia ai principali aeroporti sia alla stazione ferroviaria. Gli spazi complessivi del quartiere occupano ben 32000 m2, di cui 20 000 m2 di spazi espositivi e 12000 m2 di area scoperta; oltre 50000 m2 sono invece destinati al parcheggio.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Via Dismano 3845, Località Pievesestina, Cesena (FC)<br>Emilia Romagna<br><c 0x1277d3>info@cesenafiera.com</c><br><br>"}}, null, null, -1, false, false, 12, false, false, 0, null),
				new BrochureItem(new String[][]{{"image", "140449.png", "15", null, "2"}, {"text", "+39 0547.317435"}}, "tel: 0547317435", null, -1, false, false, 12, false, false, 0, null),
				new BrochureItem(new String[][]{{"image", "140450.png", "15", null, "2"}, {"text", "www.cesenafiera.com"}}, "http://www.cesenafiera.com", null, -1, false, false, 12, false, false, 0, null),
				new BrochureItem(new String[][]{{"image", "140488.png", "15", null, "2"}, {"text", "Elenco Associati"}}, "page:12123", null, -1, false, false, 12, false, true, 6662618, null),
				new BrochureItem(new String[][]{{"image", "153643.png", "15", null, "2"}, {"text", "Torna al menù precedente"}}, "page:12177", null, -1, false, false, 12, false, false, 0, null),
				new BrochureItem(new String[][]{{"image", "153636.png", "15", null, "2"}, {"text", "Torna al menù principale"}}, "page:12118", null, -1, false, false, 12, false, false, 0, null)
			}, null, "12211", 12, true, 6662618, false);
		
		// Set after super returns, so 5 and true hold once construction ends, whatever Page
		// assigned.
		priority = 5;
		visible = true;
	}
}
