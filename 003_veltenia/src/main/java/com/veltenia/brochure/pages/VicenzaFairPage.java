/*
 * Builds a fixed brochure page for a Vicenza fair ground from a centred heading, a long history
 * text with a contact block, a phone row, a web row and three "page:" rows. Its back row targets
 * 12176 rather than the 12177 used by the central fair pages, and it shares that back target with
 * VillaErbaPage.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class VicenzaFairPage extends Page {
	public VicenzaFairPage() {
		// "12207" is passed fourth and "12208" last. 12208 is also VillaErbaPage's fourth
		// argument, and that page's trailing "12209" is ArezzoCentrePage's fourth argument, so the
		// consecutive numbering runs on across the two menu groups.
		super(false, null, null, "12207", null, "", false, new BrochureItem[]{
			new BrochureItem(new String[][]{{"text", "<p center><b>FIERA DI VICENZA Spa </b><br>Vicenza<br></p>"}}, null, null, -1, false, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]{{"text", "<br>Della sede storica dei Giardini Salvi, che dal 1948 al 1971 hanno ospitato la fiera, resta un’affettuosa citazione nell’attuale quartiere fieristico: il piccolo fiume artificiale che, evocando il fiume Seriola dei Giardini Salvi, scorre lungo l’asse centrale dei padiglioni F e G. Omaggio a un passato collettivo profondamente radicato nel territorio e nella storia della fiera.<br>Il nuovo polo espositivo, realizzato dal noto architetto e designer milanese Marco Zanuso e dall’architetto Giuseppe Davanzo nei primi anni Settanta del secolo scorso, sorge al centro della zona industriale a ovest della città, a 500 m dal casello autostradale di Vicenza Ovest. È un moderno quartiere fieristico che si estende su una superficie di 70 500 m2 ed è articolato in 13 padiglioni.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Via dell'Oreficeria 16<br>36100 Vicenza (VI) Veneto<br><c 0x1277d3>info@vicenzafiera.it</c><br><br>"}}, null, null, -1, false, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]{{"image", "140449.png", "15", null, "2"}, {"text", "+39 0444.969111"}}, "tel: 0444969111", null, -1, false, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]{{"image", "140450.png", "15", null, "2"}, {"text", "www.vicenzafiera.it"}}, "http://www.vicenzafiera.it", null, -1, false, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]{{"image", "140488.png", "15", null, "2"}, {"text", "Elenco Associati"}}, "page:12123", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "153643.png", "15", null, "2"}, {"text", "Torna al menù precedente"}}, "page:12176", null, -1, false, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]{{"image", "153636.png", "15", null, "2"}, {"text", "Torna al menù principale"}}, "page:12118", null, -1, false, false, 12, false, false, 0, null)
		}, null, "12208", 12, true, 6662618, false);
		
		// Same priority and visibility as every other fair page shown; only the two menus differ,
		// with priority 7.
		priority = 5;
		visible = true;
	}
}
