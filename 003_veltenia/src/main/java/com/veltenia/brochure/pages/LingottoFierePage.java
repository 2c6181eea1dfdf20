/*
 * Constructs a fixed venue detail page from literal data, then sets its priority and visibility.
 * The same seven-item layout recurs on the other detail pages, so a layout change has to be
 * repeated in each one.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Venue detail page.
 */
public final class LingottoFierePage extends Page {
  /**
   * No parameters. The class declares no fields of its own, only the super call and two
   * assignments.
   */
  public LingottoFierePage() {
      // "12190" matches LarioFierePage's later id, and "12191" is LongaroneFierePage's id. The
      // list link uses icon 140453.png, the back link 153643.png and the main-menu link
      // 153636.png.
      super(false,
            null,
            null,
            "12190",
            null,
            "",
            false,
            new BrochureItem[] {
                new BrochureItem(new String[][]{{"text", "<p center><b>LINGOTTO FIERE SRL </b><br>Torino<br></p>"}}, null, null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"text", "<br>La storia del Lingotto Fiere nasce dalla trasformazione della fabbrica d’automobili dismessa della FIAT tra il 1917 e il 1924.<br>L’attuale fisionomia del polo espositivo è frutto dell’intervento dell’architetto Renzo Piano.<br>La scelta è stata quella di mantenere il contenitore nella sua interezza, destinando gli spazi industriali a funzioni espositive, ricettive e terziarie, riservando la maggior parte degli ambienti a uso culturale.<hr color=\"#65A9DA\" size=\"1\" /><br><b>Contatti :</b><br>Via Nizza 294<br>10126 Torino (TO) Piemonte<br><c 0x1277d3>info@lingottofiere.it</c><br><br>"}}, null, null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "140449.png", "15",null,"2"},{"text", "+39 011.6644208"}},"tel: 0116644208  ", null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "140450.png", "15",null,"2"},{"text", "www.lingottofiere.it"}},"http://www.lingottofiere.it", null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "140453.png", "15",null,"2"},{"text", "Elenco Associati"}},"page:12123", null, -1, false, false, 12, false, true, 6662618, null),
                new BrochureItem(new String[][]{{"image", "153643.png", "15",null,"2"},{"text", "Torna al menù precedente"}},"page:12176", null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "153636.png", "15",null,"2"},{"text", "Torna al menù principale"}},"page:12118", null, -1, false, false, 12, false, false, 0, null)
            },
            null,
            "12191",
            12,
            true,
            6662618,
            false
        );
      // Five, the level every venue detail page here uses.
      this.priority = 5;
      // Assigned after super returns, so it is the value that remains.
      this.visible = true;
  }
}
