/*
 * Holds the fixed content of one venue's detail page, built entirely in the constructor from
 * literal strings passed to Page. The page is then given priority 5 and made visible.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Venue detail page.
 */
public final class FieraMilanoPage extends Page {
  /**
   * Creates the page with no input; nothing is read or computed.
   */
  public FieraMilanoPage() {
      // "12193" matches FieraMilanoCityPage's later id, and "12194" is this page's own later id.
      // The description string embeds an hr rule and a custom c tag, and it is passed unchanged,
      // so its markup is handled by whatever renders BrochureItem text. As on every venue detail
      // page, the back item targets "page:12176" and the main-menu item targets "page:12118".
      super(false,
            null,
            null,
            "12193",
            null,
            "",
            false,
            new BrochureItem[] {
                new BrochureItem(new String[][]{{"text", "<p center><b>FIERA MILANO </b><br>Milano</p>"}}, null, null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"text", "<br>Fiera Milano è oggi leader nel panorama fieristico internazionale, grazie al suo indiscusso know how, alla qualità delle mostre, all’eccellenza degli spazi architettonici e all’efficienza dei servizi fieristici e congressuali. Il nuovo complesso di Fiera Milano, realizzato sul territorio di Rho-Pero, limitrofo all’area nord di Milano, porta la firma dell’architetto Massimiliano Fuksas, uno dei massimi esponenti dell’architettura contemporanea. Realizzato in tempi record, in poco più di due anni, esprime al massimo livello gli standard qualitativi, funzionali ed estetici che caratterizzano la migliore architettura fieristica. <hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Strada statale del Sempione, 28 20017 Rho (MI) Lombardia<br><c 0x1277d3>fieramilano@fieramilano.it</c><br><br>"}}, null, null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "140449.png", "15",null,"2"},{"text", "+39 02.4997.1"}},"tel: 0249971", null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "140450.png", "15",null,"2"},{"text", "www.fieramilano.it"}},"http://www.fieramilano.it", null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "140453.png", "15",null,"2"},{"text", "Elenco Associati"}},"page:12123", null, -1, false, false, 12, false, true, 6662618, null),
                new BrochureItem(new String[][]{{"image", "153643.png", "15",null,"2"},{"text", "Torna al menù precedente"}},"page:12176", null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "153636.png", "15",null,"2"},{"text", "Torna al menù principale"}},"page:12118", null, -1, false, false, 12, false, false, 0, null)
            },
            null,
            "12194",
            12,
            true,
            6662618,
            false
        );
      // Five matches the other detail pages and sits below the 7 given to the venue lists.
      this.priority = 5;
      // Assigned after the super call, so it replaces any visibility Page set.
      this.visible = true;
  }
}
