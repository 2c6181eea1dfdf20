/*
 * Builds a fixed brochure page for a Bari fair ground from seven BrochureItem rows passed straight
 * to Page's constructor: a title, a long description with a contact block, a "tel:" row, a web
 * row, a link to page 12123 and two back links. Its "menù precedente" row targets 12178, the
 * string SouthernFairsMenu passes as its fourth argument, and that menu lists "page:12216"
 * pointing here.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class BariFairPage extends Page {
	public BariFairPage() {
		// Each image row has the shape {"image", file, "15", null, "2"} followed by a {"text",
		// label} row. Only the forward link to 12123 sets the tenth and eleventh item arguments to
		// true and 6662618; both back links use false and 0.
		super(false, null, null, "12216", null, "", false, new BrochureItem[]{
			new BrochureItem(new String[][]{{"text", "<p center><b>FIERA DEL LEVANTE BARI</b><br>Bari<br></p>"}}, null, null, -1, false, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]{{"text", "<br>La Fiera del Levante, con i suoi 300 000 m2, rappresenta un unicum nel Mezzogiorno d’Italia, sia per l’estensione degli spazi, sia per la versatilità degli ambienti, in grado di soddisfare le diverse esigenze espositive. Strategicamente vicino alla grande viabilità, sorge a 15 minuti dall’aeroporto Bari Palese e a solo 2 km dal centro città, in prossimità delle principali località turistiche della Puglia.<br>L’ingresso principale, il cosiddetto ingresso “Monumentale”, si affaccia sul mare, a riannodare anche simbolicamente il rapporto solido con il Mediterraneo. La superficie coperta di oltre 150 000 m2 è articolata in 44 padiglioni generali e 33 isolati. Le strutture ospitano sia eventi complessi che richiedono il particolare know how espositivo maturato dalla fiera in settant’anni di esperienza, sia ambiziosi congressi aperti a oltre 5000 persone, sia attività seminariali e ricreative.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Lungomare Starita 13<br>70123 Bari (BA) Puglia<br><c 0x1277d3>messaggi@fieradellevante.it</c><br><br>"}}, null, null, -1, false, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]{{"image", "140449.png", "15", null, "2"}, {"text", "+39 080.5366111"}}, "tel: 0805366111 ", null, -1, false, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]{{"image", "140450.png", "15", null, "2"}, {"text", "www.fieradellevante.it"}}, "http://www.fieradellevante.it", null, -1, false, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]{{"image", "140488.png", "15", null, "2"}, {"text", "Elenco Associati"}}, "page:12123", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "153643.png", "15", null, "2"}, {"text", "Torna al menù precedente"}}, "page:12178", null, -1, false, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]{{"image", "153636.png", "15", null, "2"}, {"text", "Torna al menù principale"}}, "page:12118", null, -1, false, false, 12, false, false, 0, null)
		}, null, "12217", 12, true, 6662618, false);
		
		// Priority 5 matches the other fair pages; both menu pages set 7.
		priority = 5;
		visible = true;
	}
}
