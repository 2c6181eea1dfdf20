/*
 * Builds the page reached from the national-fairs row: a single text cell with a separator, a back
 * row to page:12168 and a main-menu row. Its ListStyle is built from exactly the same arguments as
 * RssFeedListPage's.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.ListStyle;
import com.veltenia.brochure.Page;

public final class NoRssContentPage
  extends Page
{
  public NoRssContentPage()
  {
    // The 8355711 given to ListStyle lands in its color parameter, which the ListStyle constructor
    // does not store. The same number is also the separator color of the first row.
    super(false, null, null, "12170", null, "", false, new BrochureItem[] {
      new BrochureItem(new String[][] {
          { "text", "noRssContent_rss123" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "image", "153643.png", "15", null, "2" },
          { "text", "Torna al menù precedente" }
      }, "page:12168", null, -1, false, false, 12, false, false, 0, null),
      new BrochureItem(new String[][] {
          { "image", "153636.png", "15", null, "2" },
          { "text", "Torna al menù principale" }
      }, "page:12118", null, -1, false, false, 12, false, false, 0, null)
    }, new ListStyle(false, true, false, "000000", false, false, false, "000000", false, 16777215, 16777215, true, false, false, false, "1", null, 8355711, 0), "12171", 12, true, 8355711, false);
    this.priority = 9;
    this.visible = true;
  }
}
