/*
 * Builds a venue list page. Eight items share one icon, and each points to its own page id, 12128
 * through 12135 in array order. They are followed by an entry back to page 12123 and one to main
 * page 12118.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Venue list page.
 */
public final class FieraNorthVenuesPage extends Page {
  /**
   * The content is fixed at construction. Adding a venue means adding one BrochureItem to the
   * array with a new page target.
   */
  public FieraNorthVenuesPage() {
      // Unlike the detail pages, passes header image 140474.png and true in the seventh slot, as
      // FieraVenuesListPage also does. Every venue item sets the flag before 6662618, the same
      // value passed to Page, while the two navigation items pass false and 0.
      super(false,
            null,
            null,
            "12124",
            "140474.png",
            "",
            true,
            new BrochureItem[] {
                new BrochureItem(new String[][]{{"image", "140486.png", "15",null,"2"},{"text", "Bergamo Fiera Nuova"}},"page:12128", null, -1, false, false, 12, false, true, 6662618, null),
                new BrochureItem(new String[][]{{"image", "140486.png", "15",null,"2"},{"text", "Bologna Fiere"}},"page:12129", null, -1, false, false, 12, false, true, 6662618, null),
                new BrochureItem(new String[][]{{"image", "140486.png", "15",null,"2"},{"text", "Fiera Bolzano"}},"page:12130", null, -1, false, false, 12, false, true, 6662618, null),
                new BrochureItem(new String[][]{{"image", "140486.png", "15",null,"2"},{"text", "Brixia Expo"}},"page:12131", null, -1, false, false, 12, false, true, 6662618, null),
                new BrochureItem(new String[][]{{"image", "140486.png", "15",null,"2"},{"text", "Carrara Fiere"}},"page:12132", null, -1, false, false, 12, false, true, 6662618, null),
                new BrochureItem(new String[][]{{"image", "140486.png", "15",null,"2"},{"text", "Centro Aff. e Conv. Arezzo"}},"page:12133", null, -1, false, false, 12, false, true, 6662618, null),
                new BrochureItem(new String[][]{{"image", "140486.png", "15",null,"2"},{"text", "Cesena Fiera"}},"page:12134", null, -1, false, false, 12, false, true, 6662618, null),
                new BrochureItem(new String[][]{{"image", "140486.png", "15",null,"2"},{"text", "Cremona Fiere"}},"page:12135", null, -1, false, false, 12, false, true, 6662618, null),
                new BrochureItem(new String[][]{{"image", "153643.png", "15",null,"2"},{"text", "Torna al menù precedente"}},"page:12123", null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "153636.png", "15",null,"2"},{"text", "Torna al menù principale"}},"page:12118", null, -1, false, false, 12, false, false, 0, null)
            },
            null,
            "12125",
            12,
            true,
            6662618,
            false);
      // Seven, shared with FieraVenuesListPage: between the 5 of the detail pages and the 18 of
      // the secretariat and website pages.
      this.priority = 7;
      // Assigned after super returns, so this value is the one kept.
      this.visible = true;
  }
}
