/*
 * Builds a page of ten feed rows and two navigation rows. Row k (0 to 9) holds an "rssimage" cell
 * and an "rss" cell that both carry feed id 6288 + k and index k, so the fourth row uses "6291"
 * and "3". The strings are written out, not computed. Feed rows have a null link and draw a
 * separator in 8355711, and the page passes a ListStyle where the menu and contact pages pass
 * null.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.ListStyle;
import com.veltenia.brochure.Page;

public final class RssFeedListPage
  extends Page
{
  public RssFeedListPage()
  {
    // A new feed row keeps the pattern only if its id and index both step up by one and both of
    // its cells repeat the same pair. Of the ListStyle flags, only bold and autoPlay are true.
    // Both color strings are "000000", fontName is "1", lineSpacing is 0, and the color argument
    // is not stored.
    super(false, null, null, "12169", null, "", false, new BrochureItem[] {
      new BrochureItem(new String[][] {
          { "rssimage", "6288", "0" },
          { "rss", "6288", "0" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6289", "1" },
          { "rss", "6289", "1" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6290", "2" },
          { "rss", "6290", "2" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6291", "3" },
          { "rss", "6291", "3" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6292", "4" },
          { "rss", "6292", "4" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6293", "5" },
          { "rss", "6293", "5" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6294", "6" },
          { "rss", "6294", "6" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6295", "7" },
          { "rss", "6295", "7" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6296", "8" },
          { "rss", "6296", "8" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6297", "9" },
          { "rss", "6297", "9" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "image", "153643.png", "15", null, "2" },
          { "text", "Torna al menù precedente" }
      }, "page:12168", null, -1, false, false, 12, false, false, 0, null),
      new BrochureItem(new String[][] {
          { "image", "153636.png", "15", null, "2" },
          { "text", "Torna al menù principale" }
      }, "page:12118", null, -1, false, false, 12, false, false, 0, null)
    }, new ListStyle(false, true, false, "000000", false, false, false, "000000", false, 16777215, 16777215, true, false, false, false, "1", null, 8355711, 0), "12170", 12, true, 8355711, false);
    // Priority 9 is shared only with NoRssContentPage. It is assigned after super() so it
    // overrides the Page constructor.
    this.priority = 9;
    this.visible = true;
  }
}
