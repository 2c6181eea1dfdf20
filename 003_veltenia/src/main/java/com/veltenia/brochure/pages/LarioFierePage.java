/*
 * Supplies the fixed detail page for one exhibition centre, laid out like the other venue detail
 * pages. Two untargeted text items come first, then phone, website and associate-list links, then
 * previous-menu and main-menu links.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Venue detail page.
 */
public final class LarioFierePage extends Page {
  /**
   * Takes no input, so every instance is built from the same seven items.
   */
  public LarioFierePage() {
      // The later id "12190" is LingottoFierePage's id. The phone label shows a country code and
      // dots, while its target keeps only "tel: " and digits, so editing the number means changing
      // both strings.
      super(false,
            null,
            null,
            "12189",
            null,
            "",
            false,
            new BrochureItem[] {
                new BrochureItem(new String[][]{{"text", "<p center><b>LARIO FIERE CENTRO ESPOSITIVO E CONGRESSUALE ERBA</b><br>Erba</p>"}}, null, null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"text", "<br>Sin dalla nascita, nel 1973, il Centro Espositivo e Congressuale Lario Fiere è sempre stato orientato alla qualità. Primo polo fieristico in Italia a conseguire la certificazione di qualità ISO 9000, ha adottato standard elevati nell’architettura, nei servizi e nella selezione delle manifestazioni, al fine di ottenere la massima soddisfazione per il cliente.<br>L’ambizione dei soci fondatori è stata quella di creare una vera e propria vetrina dell’eccellenza produttiva attraverso l’organizzazione di fiere, mostre mercato, mostre specializzate ed esposizioni. <br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Viale Rasegone 20<br>22036 Erba (CO) Lombardia<br><c 0x1277d3>info@lariofiere.com</c><br><br>"}}, null, null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "140449.png", "15",null,"2"},{"text", "+39 031.6371"}},"tel: 0316371", null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "140450.png", "15",null,"2"},{"text", "www.lariofiere.com"}},"http://www.lariofiere.com", null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "140488.png", "15",null,"2"},{"text", "Elenco Associati"}},"page:12123", null, -1, false, false, 12, false, true, 6662618, null),
                new BrochureItem(new String[][]{{"image", "153643.png", "15",null,"2"},{"text", "Torna al menù precedente"}},"page:12176", null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "153636.png", "15",null,"2"},{"text", "Torna al menù principale"}},"page:12118", null, -1, false, false, 12, false, false, 0, null)
            },
            null,
            "12190",
            12,
            true,
            6662618,
            false
        );
      // Five, like the other venue detail pages.
      this.priority = 5;
      // Set after super, overriding any value Page's constructor stored.
      this.visible = true;
  }
}
