/*
 * Defines the fixed detail page for one more venue. It holds a title, a description ending in
 * contact details, then phone, website, associate-list, previous-menu and main-menu items;
 * priority and visibility are set afterwards.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Venue detail page.
 */
public final class LongaroneFierePage extends Page {
  /**
   * Built entirely from constants; creating it has no inputs or branches.
   */
  public LongaroneFierePage() {
      // "12191" equals LingottoFierePage's later id, and the later "12192" is
      // FieraMilanoCityPage's id. Only the "Elenco Associati" item sets the flag followed by
      // 6662618, the value also passed to Page; the other six items pass false and 0.
      super(false,
            null,
            null,
            "12191",
            null,
            "",
            false,
            new BrochureItem[] {
                new BrochureItem(new String[][]{{"text", "<p center><b>LONGARONE FIERE Srl </b><br>Longarone<br></p>"}}, null, null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"text", "<br>È stato oggetto di interventi e ampliamenti il Palazzo delle Mostre, costruito nel 1971, i cui spazi iniziali di 4500 m2 dalle origini a oggi si sono triplicati, sino ad arrivare agli attuali 14 500 m2. Nel 2003 è stato realizzato l’ultimo dei 6 padiglioni che compongono il polo fieristico. Un aumento di metratura che è coinciso con la crescita economica della fiera e con la conseguente ricerca di nuovi spazi da destinare o riadattare alle mutate esigenze espositive.<hr color=\"#65A9DA\" size=\"1\" /><br><b>Contatti :</b><br>Via del Parco 3<br>32013 Longarone (Bl) Veneto<br><c 0x1277d3>fiera@longaronefiere.it</c><br><br>"}}, null, null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "140449.png", "15",null,"2"},{"text", "+39 0437.577577"}},"tel: 0437577577", null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "140450.png", "15",null,"2"},{"text", "www.longaronefiere.it"}},"http://www.longaronefiere.it", null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "140453.png", "15",null,"2"},{"text", "Elenco Associati"}},"page:12123", null, -1, false, false, 12, false, true, 6662618, null),
                new BrochureItem(new String[][]{{"image", "153643.png", "15",null,"2"},{"text", "Torna al menù precedente"}},"page:12176", null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "153636.png", "15",null,"2"},{"text", "Torna al menù principale"}},"page:12118", null, -1, false, false, 12, false, false, 0, null)
            },
            null,
            "12192",
            12,
            true,
            6662618,
            false

        );
      // Five, as on the other venue detail pages, below the 7 of the venue lists.
      this.priority = 5;
      // Assigned after super, so Page's own setting does not remain.
      this.visible = true;
  }
}
