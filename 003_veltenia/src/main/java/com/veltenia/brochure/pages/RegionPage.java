/*
 * Declares a fixed selector page with four entries, "Nord", "Centro", "Sud" and "Isole", which
 * link to consecutive targets "page:12176" through "page:12179". A fifth entry links back to
 * "page:12118". All data goes to the Page constructor.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class RegionPage
  extends Page
{
  public RegionPage()
  {
    // The seventh argument is true here, while each venue page passes false. "12175" is the id
    // RssFeedPageD passes later. The later "12176" equals the first entry's target. The four
    // region entries pass true and 6662618, and the main-menu entry passes false and 0.
    super(false, null, null, "12175", "140494.png", "", true, new BrochureItem[] {
      new BrochureItem(new String[][] {
          { "image", "153641.png", "15", null, "2" },
          { "text", "Nord" }
      }, "page:12176", null, -1, false, false, 12, false, true, 6662618, null),
      new BrochureItem(new String[][] {
          { "image", "153637.png", "15", null, "2" },
          { "text", "Centro" }
      }, "page:12177", null, -1, false, false, 12, false, true, 6662618, null),
      new BrochureItem(new String[][] {
          { "image", "153642.png", "15", null, "2" },
          { "text", "Sud" }
      }, "page:12178", null, -1, false, false, 12, false, true, 6662618, null),
      new BrochureItem(new String[][] {
          { "image", "153640.png", "15", null, "2" },
          { "text", "Isole" }
      }, "page:12179", null, -1, false, false, 12, false, true, 6662618, null),
      new BrochureItem(new String[][] {
          { "image", "153636.png", "15", null, "2" },
          { "text", "Torna al menù principale" }
      }, "page:12118", null, -1, false, false, 12, false, false, 0, null)
    }, null, "12176", 12, true, 6662618, false);
    // Priority 7 sits between the venue pages' 5 and the feed pages' 9.
    this.priority = 7;
    this.visible = true;
  }
}
