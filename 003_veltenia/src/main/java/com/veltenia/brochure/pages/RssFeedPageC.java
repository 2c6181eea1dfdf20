/*
 * Builds a constant feed page: ten entries that each combine an "rssimage" and an "rss" part, plus
 * links back to "page:12171" and "page:12118". Its feed ids 6308 to 6317 pick up where
 * RssFeedPageB stops at 6307, and RssFeedPageD continues from 6318. Apart from these ids and its
 * own page ids, the arguments match RssFeedPageB.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.ListStyle;
import com.veltenia.brochure.Page;

public final class RssFeedPageC
  extends Page
{
  public RssFeedPageC()
  {
    // This page passes "12173" first, the id RssFeedPageB passes later, and it hands "12174" on to
    // RssFeedPageD. In each feed entry the second value is the same id in both parts, and the
    // third is the position from "0" to "9": entry one uses 6308 with "0", and entry ten uses 6317
    // with "9". The ListStyle arguments are identical to RssFeedPageB's and end in 8355711, the
    // same value the feed entries and the page pass.
    super(false, null, null, "12173", "140492.png", "", false, new BrochureItem[] {
      new BrochureItem(new String[][] {
          { "rssimage", "6308", "0" },
          { "rss", "6308", "0" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6309", "1" },
          { "rss", "6309", "1" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6310", "2" },
          { "rss", "6310", "2" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6311", "3" },
          { "rss", "6311", "3" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6312", "4" },
          { "rss", "6312", "4" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6313", "5" },
          { "rss", "6313", "5" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6314", "6" },
          { "rss", "6314", "6" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6315", "7" },
          { "rss", "6315", "7" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6316", "8" },
          { "rss", "6316", "8" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "rssimage", "6317", "9" },
          { "rss", "6317", "9" }
      }, null, null, -1, false, false, 12, false, true, 8355711, null),
      new BrochureItem(new String[][] {
          { "image", "153643.png", "15", null, "2" },
          { "text", "Torna al menù precedente" }
      }, "page:12171", null, -1, false, false, 12, false, false, 0, null),
      new BrochureItem(new String[][] {
          { "image", "153636.png", "15", null, "2" },
          { "text", "Torna al menù principale" }
      }, "page:12118", null, -1, false, false, 12, false, false, 0, null)
    }, new ListStyle(false, true, false, "000000", false, false, false, "000000", false, 16777215, 16777215, true, false, false, false, "1", null, 8355711, 0), "12174", 12, true, 8355711, false);
    // Priority 9 is shared by all three feed pages. The assignments follow super(...) because Java
    // requires the superclass constructor to run first.
    this.priority = 9;
    this.visible = true;
  }
}
