/*
 * Declares the last of three consecutive feed pages, holding ten entries with ids 6318 to 6327 and
 * two return entries, all passed as literals to Page along with a ListStyle. Each feed entry pairs
 * an "rssimage" part and an "rss" part that carry the same id and position index.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.ListStyle;
import com.veltenia.brochure.Page;

public final class RssFeedPageD
  extends Page
{
  public RssFeedPageD()
  {
    // "12174" is the id RssFeedPageC passes later. The "12175" passed here is the first id of
    // RegionPage, which links the feed pages to that selector. In each feed entry the index equals
    // the entry's position, so 6318 goes with "0" and 6327 with "9". Feed entries pass a null link
    // with true and 8355711, and the two return entries pass page links with false and 0. The
    // ListStyle is built with the same arguments as in the other feed pages.
    super(false, null, null, "12174", "140493.png", "", false, new BrochureItem[] {
      new BrochureItem(new String[][] {
          { "rssimage", "6318", "0" },
          { "rss", "6318", "0" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6319", "1" },
          { "rss", "6319", "1" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6320", "2" },
          { "rss", "6320", "2" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6321", "3" },
          { "rss", "6321", "3" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6322", "4" },
          { "rss", "6322", "4" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6323", "5" },
          { "rss", "6323", "5" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6324", "6" },
          { "rss", "6324", "6" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6325", "7" },
          { "rss", "6325", "7" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6326", "8" },
          { "rss", "6326", "8" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6327", "9" },
          { "rss", "6327", "9" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "image", "153643.png", "15", null, "2" },
          { "text", "Torna al menù precedente" }
      }, "page:12171", null, -1, false, false, 12, false, false, 0, null),
      new BrochureItem(new String[][] {
          { "image", "153636.png", "15", null, "2" },
          { "text", "Torna al menù principale" }
      }, "page:12118", null, -1, false, false, 12, false, false, 0, null)
    }, new ListStyle(false, true, false, "000000", false, false, false, "000000", false, 16777215, 16777215, true, false, false, false, "1", null, 8355711, 0), "12175", 12, true, 8355711, false);
    // These values overwrite any that the Page constructor set, since they are assigned after it
    // returns.
    this.priority = 9;
    this.visible = true;
  }
}
