/*
 * Builds a fixed brochure page for the Florence exhibition quarter from seven BrochureItem rows
 * passed to Page's constructor: a centred heading, descriptive paragraphs ending in a contact
 * block, a phone row, a web row and three "page:" navigation rows. CentralFairsMenu reaches it
 * through "page:11211"-style numbering as "page:12211", and its back row returns to 12177, that
 * menu's fourth argument.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class FirenzeFairPage extends Page {
	public FirenzeFairPage() {
		// The trailing "12212" equals the "page:" target of the fourth fair row in
		// CentralFairsMenu. It continues the consecutive numbering from CesenaFairPage's trailing
		// "12211".
		super(false, null, null, "12211", null, "", false, new BrochureItem[]{
			new BrochureItem(new String[][]{{"text", "<p center><b>FIERENZE FIERA Spa</b><br>Firenze/Fortezza da Basso<br></p>"}}, null, null, -1, false, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]{{"text", "<br>Il quartiere fieristico fiorentino per metratura (65000 m2 di superficie coperta) è il sesto polo fieristico italiano nonché il principale centro espositivo della Toscana. Roccaforte della moda italiana, ha nel tempo costruito e differenziato la sua offerta estendendo al massimo le potenzialità delle 3 strutture.<br>Intitolata a San Giovanni Battista, fu fatta costruire nel 1534 per volere di Alessandro de’ Medici, giovane duca di Firenze. Situata nel cuore della città rinascimentale è opera del famoso architetto di corte Antonio da Sangallo il Giovane. <br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Via Leone X 3<br>50129 Firenze/Fortezza da Basso (FI) Toscana <br><c 0x1277d3>info@firenzefiera.it</c><br><br>"}}, null, null, -1, false, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]{{"image", "140449.png", "15", null, "2"}, {"text", "+39 055.49721"}}, "tel: 05549721    ", null, -1, false, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]{{"image", "140450.png", "15", null, "2"}, {"text", "www.firenzefiera.it"}}, "http://www.firenzefiera.it", null, -1, false, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]{{"image", "140488.png", "15", null, "2"}, {"text", "Elenco Associati"}}, "page:12123", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "153643.png", "15", null, "2"}, {"text", "Torna al menù precedente"}}, "page:12177", null, -1, false, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]{{"image", "153636.png", "15", null, "2"}, {"text", "Torna al menù principale"}}, "page:12118", null, -1, false, false, 12, false, false, 0, null)
		}, null, "12212", 12, true, 6662618, false);
		
		// Assigned only after super returns, so these are the values the finished object holds;
		// fair pages use priority 5, menus 7.
		priority = 5;
		visible = true;
	}
}
