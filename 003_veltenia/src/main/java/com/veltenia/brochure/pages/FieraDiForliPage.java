package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Venue detail page.
 */
public final class FieraDiForliPage extends Page {
  /**
   * Takes no arguments and reads no outside state, so every instance is built from the same
   * literals.
   */
  public FieraDiForliPage() {
      // Items are passed in display order; the associates row is the only item whose
      // second-to-last flag is true, and its number 6662618 matches the one passed later to the
      // page itself.
      super(false,
            null,
            null,
            "12187",
            null,
            "",
            false,
            new BrochureItem[] {
                new BrochureItem(new String[][]{{"text", "<p center><b>FIERA DI FORLI' Spa</b><br>Forlì</p>"}}, null, null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"text", "<br>Grazie alla flessibilità degli spazi e alla qualità dei servizi si presta ad accogliere eventi di diversa tipologia: incontri aziendali, seminari, gare sportive, concerti, esposizioni d’arte e fiere specialistiche. Inoltre, il recente restyling dei padiglioni, la creazione di un nuovo ingresso del quartiere fieristico e, soprattutto, l’aggiunta di una modernissima Sala Conferenze, ne hanno rilanciato l’immagine e le ambizioni espositive. L’opportunità di nuovi spazi attrezzati ha infatti permesso di ospitare eventi su grande scala impensabili sino a qualche anno fa.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Via Punta di Ferro 2<br>47100 Forlì (FC)<br>Emilia Romagna<br><c 0x1277d3>staff@fieraforli.it</c><br><br>"}}, null, null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "140449.png", "15",null,"2"},{"text", "+39 0543.793511"}},"tel: 0543793511", null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "140450.png", "15",null,"2"},{"text", "www.fieraforli.it"}},"http://www.fieraforli.it", null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "140488.png", "15",null,"2"},{"text", "Elenco Associati"}},"page:12123", null, -1, false, false, 12, false, true, 6662618, null),
                new BrochureItem(new String[][]{{"image", "153643.png", "15",null,"2"},{"text", "Torna al menù precedente"}},"page:12176", null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "153636.png", "15",null,"2"},{"text", "Torna al menù principale"}},"page:12118", null, -1, false, false, 12, false, false, 0, null)
            },
            null,
            "12188",
            12,
            true,
            6662618,
            false
        );
      // Java requires the super call to come first, so these inherited fields can only be assigned
      // after it.
      this.priority = 5;
      this.visible = true;
  }
}
