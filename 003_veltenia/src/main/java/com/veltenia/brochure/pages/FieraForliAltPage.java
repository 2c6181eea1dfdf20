/*
 * Defines one fixed brochure page whose whole content is literal data passed to the Page
 * superclass constructor. That content is a contact text block followed by five entries, and each
 * entry pairs a small image with a label and carries a link string. Nothing is computed at run
 * time.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class FieraForliAltPage
  extends Page
{
  public FieraForliAltPage()
  {
    // The id passed later in this call, "12140", is the one FieraForliPage passes first. This
    // page's own "12139" is the one FoggiaFieraPage2 passes later. Each tel link is the shown
    // number without the "+39 " prefix and the dot, so "+39 0543.793511" becomes "tel:
    // 0543793511".
    super(false, null, null, "12139", "147906.png", "", false, new BrochureItem[] {
      new BrochureItem(new String[][] {
          { "text", "<b>FIERA DI FORLI' Spa </b><br>Via Punta di Ferro, 2 <br>47100 FORLI’ <br><c 0x1277d3>staff@fieraforli.it</c><br><br>" }
      }, null, null, -1, false, false, 12, false, false, 0, null),
      new BrochureItem(new String[][] {
          { "image", "140449.png", "15", null, "2" },
          { "text", "+39 0543.793511" }
      }, "tel: 0543793511", null, -1, false, false, 12, false, false, 0, null),
      new BrochureItem(new String[][] {
          { "image", "140450.png", "15", null, "2" },
          { "text", "www.fieraforli.it" }
      }, "www.fieraforli.it", null, -1, false, false, 12, false, false, 0, null),
      new BrochureItem(new String[][] {
          { "image", "140454.png", "15", null, "2" },
          { "text", "Quartiere Fieristico" }
      }, "page:12187", null, -1, false, false, 12, false, true, 6662618, null),
      new BrochureItem(new String[][] {
          { "image", "153643.png", "15", null, "2" },
          { "text", "Torna al menù precedente" }
      }, "page:12125", null, -1, false, false, 12, false, false, 0, null),
      new BrochureItem(new String[][] {
          { "image", "153636.png", "15", null, "2" },
          { "text", "Torna al menù principale" }
      }, "page:12118", null, -1, false, false, 12, false, false, 0, null)
    }, null, "12140", 12, true, 6662618, false);
    // Both fields are inherited and set after super(...), which must run first, so any value Page
    // gave them is replaced here.
    this.priority = 5;
    this.visible = true;
  }
}
