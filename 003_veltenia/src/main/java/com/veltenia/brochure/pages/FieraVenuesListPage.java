/*
 * Builds a second venue list page with the same shape as FieraNorthVenuesPage. Eight venue entries
 * target page ids 12160 through 12167 in order, followed by back-to-12123 and main-menu entries.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Venue list page.
 */
public final class FieraVenuesListPage extends Page {
  /**
   * All content is literal; the constructor takes nothing and computes nothing.
   */
  public FieraVenuesListPage() {
      // The later id "12128" equals the target of the first venue item in FieraNorthVenuesPage.
      // Header image 140477.png differs from the other list's 140474.png, while every venue item
      // reuses icon 140486.png. The eight venue items carry true and 6662618; the two navigation
      // items carry false and 0.
      super(false,
            null,
            null,
            "12127",
            "140477.png",
            "",
            true,
            new BrochureItem[] {
                new BrochureItem(new String[][]{{"image", "140486.png", "15",null,"2"},{"text", "Fiera Int. della Sardegna"}},"page:12160", null, -1, false, false, 12, false, true, 6662618, null),
                new BrochureItem(new String[][]{{"image", "140486.png", "15",null,"2"},{"text", "Siper Fiere di Reggio Emilia"}},"page:12161", null, -1, false, false, 12, false, true, 6662618, null),
                new BrochureItem(new String[][]{{"image", "140486.png", "15",null,"2"},{"text", "Fiera Trieste"}},"page:12162", null, -1, false, false, 12, false, true, 6662618, null),
                new BrochureItem(new String[][]{{"image", "140486.png", "15",null,"2"},{"text", "Udine e Gorizia Fiere"}},"page:12163", null, -1, false, false, 12, false, true, 6662618, null),
                new BrochureItem(new String[][]{{"image", "140486.png", "15",null,"2"},{"text", "Expo Venice"}},"page:12164", null, -1, false, false, 12, false, true, 6662618, null),
                new BrochureItem(new String[][]{{"image", "140486.png", "15",null,"2"},{"text", "Verona Fiere"}},"page:12165", null, -1, false, false, 12, false, true, 6662618, null),
                new BrochureItem(new String[][]{{"image", "140486.png", "15",null,"2"},{"text", "Fiera di Vicenza"}},"page:12166", null, -1, false, false, 12, false, true, 6662618, null),
                new BrochureItem(new String[][]{{"image", "140486.png", "15",null,"2"},{"text", "Villa Erba"}},"page:12167", null, -1, false, false, 12, false, true, 6662618, null),
                new BrochureItem(new String[][]{{"image", "153643.png", "15",null,"2"},{"text", "Torna la menù precedente"}},"page:12123", null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "153636.png", "15",null,"2"},{"text", "Torna al menù principale"}},"page:12118", null, -1, false, false, 12, false, false, 0, null)
            },
            null,
            "12128",
            12,
            true,
            6662618,
            false);
      // Same priority 7 as the other venue list page.
      this.priority = 7;
      // Assigned after super, so it holds whatever Page's constructor stored.
      this.visible = true;
  }
}
