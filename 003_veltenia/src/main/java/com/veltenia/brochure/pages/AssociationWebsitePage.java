/*
 * Builds a fixed brochure page with three linked items: one to an external website, one back to
 * page 12119 and one to page 12118, which every page shown here uses as its main-menu target.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Website link page.
 */
public final class AssociationWebsitePage extends Page {
  public AssociationWebsitePage() {
      // The id "12122" is the later id that SegreteriaGeneralePage passes. This page's own later
      // id, "12123", is the target of the "Elenco Associati" items on the venue pages.
      super(false,
            null,
            null,
            "12122",
            "140434.png",
            "",
            false,
            new BrochureItem[] {
                new BrochureItem(new String[][]{{"image", "140455.png", "15",null,"2"},{"text", "Visita il nostro sito"}},"http://www.association.example", null, -1, false, false, 12, false, true, 6662618, null),
                new BrochureItem(new String[][]{{"image", "153643.png", "15",null,"2"},{"text", "Torna al menù precedente"}},"page:12119", null, -1, false, false, 12, false, false, 0, null),
                new BrochureItem(new String[][]{{"image", "153636.png", "15",null,"2"},{"text", "Torna al menù principale"}},"page:12118", null, -1, false, false, 12, false, false, 0, null)
            },
            null,
            "12123",
            12,
            true,
            6662618,
            false);
      this.priority = 18;
      this.visible = true;
  }
}
