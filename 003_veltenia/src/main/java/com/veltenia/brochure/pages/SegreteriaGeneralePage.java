/*
 * Builds a fixed contact page: an untargeted address text, a phone link, and links back to page
 * 12119 and to main page 12118. Priority 18 and visibility are then set.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Secretariat contact page.
 */
public final class SegreteriaGeneralePage extends Page {
  public SegreteriaGeneralePage() {
      // The later id "12122" is AssociationWebsitePage's id. Here the phone item, not a navigation
      // entry, is the one carrying true and 6662618.
      super(false,
            null,
            null,
            "12121",
            "140433.png",
            "",
            false,
            new BrochureItem[] {
                new BrochureItem(new String[][]{{"text", "<b>Segreteria Generale</b><br>c/o Example Expo S.p.A.<br>Via Esempio, 1 - 00000 Esempio<br><c 0x1277d3> info@association.example</c><br><br>"}}, null, null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "140449.png", "15",null,"2"},{"text", "+39 0000.000001"}},"tel: 0000000001 ", null, -1, false, false, 12, false, true, 6662618, null),
                new BrochureItem(new String[][]{{"image", "153643.png", "15",null,"2"},{"text", "Torna al menù precedente"}},"page:12119", null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "153636.png", "15",null,"2"},{"text", "Torna al menù principale"}},"page:12118", null, -1, false, false, 12, false, false, 0, null)
                },
            null,
            "12122",
            12,
            true,
            6662618,
            false);
      this.priority = 18;
      // Set after super, as on every page in this set.
      this.visible = true;
  }
}
