/*
 * Builds one fixed brochure page for an Arezzo exhibition centre by handing Page's constructor a
 * hard-coded list of seven BrochureItem rows: a centred title, a descriptive text block, a phone
 * row, a web row and three "page:" links. Nothing is computed or read at run time; every value is
 * a literal.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Final, with a single no-argument constructor, so every instance carries identical content.
 */
public final class ArezzoCentrePage extends Page {
	public ArezzoCentrePage() {
		// The string "12209" is the one CentralFairsMenu targets with "page:12209". The later
		// "12210" is one higher and matches the string CesenaFairPage passes in this same fourth
		// position.
		super(false, null, null, "12209", null, "", false, new BrochureItem[]{
				new BrochureItem(new String[][]{{"text", "<p center><b>CENTRO AFFARI E CONVEGNI AREZZO</b><br>Arezzo</p>"}}, null, null, -1, false, false, 12, false, false, 0, null),
				new BrochureItem(new String[][]{{"text", "<br>Il Centro Affari e Convegni di Arezzo sorge nel cuore dell’Italia centrale, in una delle zone più interessanti del territorio italiano per attrattiva turistica: una posizione naturalisticamente e artisticamente privilegiata e ottimamente servita dalle reti autostradale e ferroviaria. In prossimità di tre importanti aeroporti nazionali (Firenze, Pisa, Roma), il polo fieristico si trova a 6 km dall’uscita di Arezzo dell’autostrada A1.<br>Costruito alla fine degli anni Ottanta del Novecento, conta su una superficie espositiva di 16000 m2 e su un progetto architettonico di qualità, perfettamente inserito nel contesto ambientale.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Via Spallanzani 23<br>52100 Arezzo (AR) Toscana <br><c 0x1277d3>info@cpsarezzo.it</c><br><br>"}}, null, null, -1, false, false, 12, false, false, 0, null),
				new BrochureItem(new String[][]{{"image", "140449.png", "15", null, "2"}, {"text", "+39 0575.9361"}}, "tel: 05759361", null, -1, false, false, 12, false, false, 0, null),
				new BrochureItem(new String[][]{{"image", "140450.png", "15", null, "2"}, {"text", "www.centroaffariarezzo.it"}}, "http://www.centroaffariarezzo.it", null, -1, false, false, 12, false, false, 0, null),
				new BrochureItem(new String[][]{{"image", "140488.png", "15", null, "2"}, {"text", "Elenco Associati"}}, "page:12123", null, -1, false, false, 12, false, true, 6662618, null),
				new BrochureItem(new String[][]{{"image", "153643.png", "15", null, "2"}, {"text", "Torna al menù precedente"}}, "page:12177", null, -1, false, false, 12, false, false, 0, null),
				new BrochureItem(new String[][]{{"image", "153636.png", "15", null, "2"}, {"text", "Torna al menù principale"}}, "page:12118", null, -1, false, false, 12, false, false, 0, null)
			}, null, "12210", 12, true, 6662618, false);
		
		// Assigned after super returns, so 5 and true are the values in place when the constructor
		// ends; the menu pages use 7 here.
		priority = 5;
		visible = true;
	}
}
