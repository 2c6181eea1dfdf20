/*
 * Builds a fixed brochure page for a Cernobbio venue from a centred heading, a text block about
 * the local textile trade with contact details, a phone row, a web row, a row to 12123 and two
 * back rows. Every value is a literal handed to Page's constructor.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class VillaErbaPage extends Page {
	public VillaErbaPage() {
		super(false, null, null, "12208", null, "", false, new BrochureItem[]{
				new BrochureItem(new String[][]{{"text", "<p center><b>VILLA ERBA Spa </b><br>Cernobbio<br></p>"}}, null, null, -1, false, false, 12, false, false, 0, null),
				new BrochureItem(new String[][]{{"text", "<br>La storia dell’attività di Villa Erba è legata sin dall’inizio al mondo dei tessuti, in sintonia con la vocazione della zona comasca, nota internazionalmente per il distretto tessile e per i prodotti serici. A Como si concentrano le principali maestranze del settore. I tessuti e le lavorazioni sono tra i più ricercati internazionalmente e sono spesso adottati dai più noti stilisti. La vocazione tradizionale del territorio trova la sua vetrina di eccezione negli spazi storici e negli ambienti appositamente creati per ospitare le iniziative, nel rispetto del passato e con lo sguardo rivolto al futuro.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Largo L. Visconti 4<br>22012 Cernobbio (Co) Lombardia<br><c 0x1277d3>direzionegenerale@villaerba.it</c><br><br>"}}, null, null, -1, false, false, 12, false, false, 0, null),
				new BrochureItem(new String[][]{{"image", "140449.png", "15", null, "2"}, {"text", "+39 02 4997.7134"}}, "tel: 0249977134", null, -1, false, false, 12, false, false, 0, null),
				new BrochureItem(new String[][]{{"image", "140450.png", "15", null, "2"}, {"text", "www.villaerba.it"}}, "http://www.villaerba.it", null, -1, false, false, 12, false, false, 0, null),
				new BrochureItem(new String[][]{{"image", "140488.png", "15", null, "2"}, {"text", "Elenco Associati"}}, "page:12123", null, -1, false, false, 12, false, true, 6662618, null),
				new BrochureItem(new String[][]{{"image", "153643.png", "15", null, "2"}, {"text", "Torna al menù precedente"}}, "page:12176", null, -1, false, false, 12, false, false, 0, null),
				new BrochureItem(new String[][]{{"image", "153636.png", "15", null, "2"}, {"text", "Torna al menù principale"}}, "page:12118", null, -1, false, false, 12, false, false, 0, null)
			}, null, "12209", 12, true, 6662618, false);
		
		// Set after Page's constructor has run, so 5 and true are the values this instance holds
		// when construction ends; they match the other fair pages.
		priority = 5;
		visible = true;
	}
}
