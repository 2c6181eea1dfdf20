/*
 * Builds a constant brochure page of contact details and navigation entries handed straight to
 * Page. The later "12139" argument is the first id of FieraForliAltPage.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class FoggiaFieraPage2
  extends Page
{
  public FoggiaFieraPage2()
  {
    super(false, null, null, "12138", null, "", false, new BrochureItem[] {
      new BrochureItem(new String[][] {
          { "text", "<b>E. A. FIERA DI FOGGIA </b><br>Corso del Mezzogiorno <br>71100 FOGGIA <br><c 0x1277d3>info@fieradifoggia.it </c><br><br>" }
      }, null, null, -1, false, false, 12, false, false, 0, null),
      new BrochureItem(new String[][] {
          { "image", "140449.png", "15", null, "2" },
          { "text", "+39 0881.3051" }
      }, "tel: 08813051", null, -1, false, false, 12, false, false, 0, null),
      new BrochureItem(new String[][] {
          { "image", "140450.png", "15", null, "2" },
          { "text", "www.fieradifoggia.it" }
      }, "http://www.fieradifoggia.it", null, -1, false, false, 12, false, false, 0, null),
      new BrochureItem(new String[][] {
          { "image", "140454.png", "15", null, "2" },
          { "text", "Quartiere Fieristico" }
      }, "page:12215", null, -1, false, false, 12, false, true, 6662618, null),
      new BrochureItem(new String[][] {
          { "image", "153643.png", "15", null, "2" },
          { "text", "Torna al menù precedente" }
      }, "page:12125", null, -1, false, false, 12, false, false, 0, null),
      new BrochureItem(new String[][] {
          { "image", "153636.png", "15", null, "2" },
          { "text", "Torna al menù principale" }
      }, "page:12118", null, -1, false, false, 12, false, false, 0, null)
    }, null, "12139", 12, true, 6662618, false);
    // The inherited fields are written after the superclass constructor finishes, replacing any
    // values it assigned.
    this.priority = 5;
    this.visible = true;
  }
}
