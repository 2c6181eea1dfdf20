/*
 * Defines a fixed page of ten feed entries followed by two return entries, all given to Page
 * together with a ListStyle. The venue and region pages pass null in that position instead. Each
 * feed entry lists an "rssimage" part and an "rss" part that share one id and one position index.
 * Here the ids run from 6298 to 6307 and the indexes from 0 to 9, and RssFeedPageC continues from
 * 6308.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.ListStyle;
import com.veltenia.brochure.Page;

public final class RssFeedPageB
  extends Page
{
  public RssFeedPageB()
  {
    // Within each feed entry the id is repeated in both parts, and the index equals the entry's
    // position. For example, the first entry uses 6298 with "0" and the tenth uses 6307 with "9".
    // Feed entries pass a null link plus true and 8355711. The return entries pass a page link
    // plus false and 0, and their "previous" target is "page:12171" rather than the "page:12125"
    // used by the venue pages. The page ids "12172" and "12173" chain into RssFeedPageC, which
    // passes "12173" first.
    super(false, null, null, "12172", "140491.png", "", false, new BrochureItem[] {
      new BrochureItem(new String[][] {
          { "rssimage", "6298", "0" },
          { "rss", "6298", "0" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6299", "1" },
          { "rss", "6299", "1" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6300", "2" },
          { "rss", "6300", "2" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6301", "3" },
          { "rss", "6301", "3" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6302", "4" },
          { "rss", "6302", "4" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6303", "5" },
          { "rss", "6303", "5" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6304", "6" },
          { "rss", "6304", "6" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6305", "7" },
          { "rss", "6305", "7" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6306", "8" },
          { "rss", "6306", "8" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6307", "9" },
          { "rss", "6307", "9" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "image", "153643.png", "15", null, "2" },
          { "text", "Torna al menù precedente" }
      }, "page:12171", null, -1, false, false, 12, false, false, 0, null),
      new BrochureItem(new String[][] {
          { "image", "153636.png", "15", null, "2" },
          { "text", "Torna al menù principale" }
      }, "page:12118", null, -1, false, false, 12, false, false, 0, null)
    }, new ListStyle(false, true, false, "000000", false, false, false, "000000", false, 16777215, 16777215, true, false, false, false, "1", null, 8355711, 0), "12173", 12, true, 8355711, false);
    // Both fields are set only after super(...) returns, which overrides any value Page assigned
    // them.
    this.priority = 9;
    this.visible = true;
  }
}
