/*
 * Sets up a fixed brochure page of six entries from constant data: a formatted contact block, a
 * phone entry, a web entry and a "Quartiere Fieristico" entry. It ends with two return entries
 * that link to "page:12125" and "page:12118", the same targets the other venue pages use.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class FirenzeFieraPage
  extends Page
{
  public FirenzeFieraPage()
  {
    // This page passes "12137" first and "12138" later. "12138" is the id FoggiaFieraPage2 passes
    // first, which links the two classes in one id chain. The tel link follows the shown number,
    // so "+39 055.49721" becomes "tel: 05549721".
    super(false, null, null, "12137", "147904.png", "", false, new BrochureItem[] {
      new BrochureItem(new String[][] {
          { "text", "<b>FIRENZE FIERA Spa </b><br>Via Leone X, 3 <br>50129 FIRENZE <br><c 0x1277d3>info@firenzefiera.it </c><br><br>" }
      }, null, null, -1, false, false, 12, false, false, 0, null),
      new BrochureItem(new String[][] {
          { "image", "140449.png", "15", null, "2" },
          { "text", "+39 055.49721" }
      }, "tel: 05549721", null, -1, false, false, 12, false, false, 0, null),
      new BrochureItem(new String[][] {
          { "image", "140450.png", "15", null, "2" },
          { "text", "www.ferrarafiere.it" }
      }, "www.ferrarafiere.it", null, -1, false, false, 12, false, false, 0, null),
      new BrochureItem(new String[][] {
          { "image", "140454.png", "15", null, "2" },
          { "text", "Quartiere Fieristico" }
      }, "page:12211", null, -1, false, false, 12, false, true, 6662618, null),
      new BrochureItem(new String[][] {
          { "image", "153643.png", "15", null, "2" },
          { "text", "Torna al menù precedente" }
      }, "page:12125", null, -1, false, false, 12, false, false, 0, null),
      new BrochureItem(new String[][] {
          { "image", "153636.png", "15", null, "2" },
          { "text", "Torna al menù principale" }
      }, "page:12118", null, -1, false, false, 12, false, false, 0, null)
    }, null, "12138", 12, true, 6662618, false);
    // These assignments run after super(...), so they override whatever Page set for priority and
    // visibility.
    this.priority = 5;
    this.visible = true;
  }
}
