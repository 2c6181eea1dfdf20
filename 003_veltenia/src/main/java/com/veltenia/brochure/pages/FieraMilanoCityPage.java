/*
 * Builds the fixed page for another venue in the same seven-item layout as the other detail pages.
 * Title and description text have no targets; phone, website, associate-list, previous-menu and
 * main-menu entries follow. Priority and visibility are set afterwards.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Venue detail page.
 */
public final class FieraMilanoCityPage extends Page {
  /**
   * No parameters and no branching, so every instance holds the same content.
   */
  public FieraMilanoCityPage() {
      // The id "12192" is the later id passed by LongaroneFierePage, and this page's later "12193"
      // is FieraMilanoPage's id, so the detail pages' ids run as a chain. The "Elenco Associati"
      // item here uses icon 140453.png, where FieraDiForliPage and LarioFierePage use 140488.png.
      super(false,
            null,
            null,
            "12192",
            null,
            "",
            false,
            new BrochureItem[] {
                new BrochureItem(new String[][]{{"text", "<p center><b>FIERA MILANO CITY</b><br>Milano<br></p>"}}, null, null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"text", "<br>Il quartiere fieristico Milano City, insieme al quartiere Fiera Milano, collegati l’uno all’altro dalla metropolitana (linea Rossa), sono in grado di rispondere alle diverse esigenze espositive degli eventi fieristici e dei settori economici rappresentati.<br>Il quartiere fieramilanocity conta attualmente su 6 padiglioni; strutture moderne e funzionali attualmente oggetto di parziale riconversione; verranno infatti riassorbiti nell’ampliamento del MIC - Milano Congressi Centre, diventando così il maggior centro congressuale d’Italia.<hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Piazzale Carlo Magno 1<br>20149 Milano (MI) Lombardia<br><c 0x1277d3>fieramilano@fieramilano.it</c><br><br>"}}, null, null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "140449.png", "15",null,"2"},{"text", "+39 02.49971"}},"tel: 0249971  ", null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "140450.png", "15",null,"2"},{"text", "www.fieramilano.it"}},"http://www.fieramilano.it", null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "140453.png", "15",null,"2"},{"text", "Elenco Associati"}},"page:12123", null, -1, false, false, 12, false, true, 6662618, null),
                new BrochureItem(new String[][]{{"image", "153643.png", "15",null,"2"},{"text", "Torna al menù precedente"}},"page:12176", null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "153636.png", "15",null,"2"},{"text", "Torna al menù principale"}},"page:12118", null, -1, false, false, 12, false, false, 0, null)
            },
            null,
            "12193",
            12,
            true,
            6662618,
            false
        );
      // Same priority 5 as the other venue detail pages.
      this.priority = 5;
      // Set after super, so it replaces any value Page assigned.
      this.visible = true;
  }
}
