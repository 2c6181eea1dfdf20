/*
 * Declares a fixed brochure page built only from literals given to the Page constructor: an
 * address block with inline <b>, <br> and <c ...> tags, then phone, web, "Quartiere Fieristico"
 * and two return entries. Each of those entries is an image plus a label with a link string.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class FieraForliPage
  extends Page
{
  public FieraForliPage()
  {
    // Only the "Quartiere Fieristico" entry passes true and 6662618 where the others pass false
    // and 0. The same 6662618 appears near the end of this page's own arguments. "12140" is the id
    // FieraForliAltPage passes later, and "12141" is the one LarioFierePage2 passes first.
    super(false, null, null, "12140", null, "", false, new BrochureItem[] {
      new BrochureItem(new String[][] {
          { "text", "<b>FIERA DI FORLI' Spa </b><br>Via Punta di Ferro, 2 <br>47100 FORLI’ <br><c 0x1277d3>staff@fieraforli.it</c><br><br>" }
      }, null, null, -1, false, false, 12, false, false, 0, null),
      new BrochureItem(new String[][] {
          { "image", "140449.png", "15", null, "2" },
          { "text", "+39 010.53911" }
      }, "tel: 01053911", null, -1, false, false, 12, false, false, 0, null),
      new BrochureItem(new String[][] {
          { "image", "140450.png", "15", null, "2" },
          { "text", "www.fiera.ge.it" }
      }, "http://www.fiera.ge.it", null, -1, false, false, 12, false, false, 0, null),
      new BrochureItem(new String[][] {
          { "image", "140454.png", "15", null, "2" },
          { "text", "Quartiere Fieristico" }
      }, "page:12188", null, -1, false, false, 12, false, true, 6662618, null),
      new BrochureItem(new String[][] {
          { "image", "153643.png", "15", null, "2" },
          { "text", "Torna al menù precedente" }
      }, "page:12125", null, -1, false, false, 12, false, false, 0, null),
      new BrochureItem(new String[][] {
          { "image", "153636.png", "15", null, "2" },
          { "text", "Torna al menù principale" }
      }, "page:12118", null, -1, false, false, 12, false, false, 0, null)
    }, null, "12141", 12, true, 6662618, false);
    // Priority 5 matches the other venue pages, while RegionPage sets 7 and the feed pages set 9.
    this.priority = 5;
    this.visible = true;
  }
}
