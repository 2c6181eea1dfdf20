/*
 * Defines the Live comments page, id 20323, the only page in this package that passes a ListStyle
 * as its settings instead of null. Its ten items each pair an "rssimage" cell with an "rss" cell
 * carrying the same two values. It continues the next-page chain to More comments at 20324.
 */
package com.veltenia.brochure.pages.bigbutton;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;
import com.veltenia.brochure.ListStyle;

public final class LiveCommentsPage extends Page {
    public LiveCommentsPage() {
        // Rows follow one pattern: row n, counting from 0, uses the string 7190+n as its second
        // value and n as its third, in both of its cells. For example, the fourth row holds "7193"
        // and "3". Editing a row means changing both of its cells together to keep them identical,
        // and keeping the index values consecutive from 0 to 9.
        super(
                false, // hasBackground
                null, // backgroundImage
                "Live comments", // title
                "20323", // id
                null, // subtitle
                "", // description
                false, // visible (not stored)
                new BrochureItem[] {
            new BrochureItem(new String[][]{new String[]{"rssimage", "7190", "0"}, new String[]{"rss", "7190", "0"}},
                null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"rssimage", "7191", "1"}, new String[]{"rss", "7191", "1"}},
                null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"rssimage", "7192", "2"}, new String[]{"rss", "7192", "2"}},
                null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"rssimage", "7193", "3"}, new String[]{"rss", "7193", "3"}},
                null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"rssimage", "7194", "4"}, new String[]{"rss", "7194", "4"}},
                null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"rssimage", "7195", "5"}, new String[]{"rss", "7195", "5"}},
                null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"rssimage", "7196", "6"}, new String[]{"rss", "7196", "6"}},
                null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"rssimage", "7197", "7"}, new String[]{"rss", "7197", "7"}},
                null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"rssimage", "7198", "8"}, new String[]{"rss", "7198", "8"}},
                null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"rssimage", "7199", "9"}, new String[]{"rss", "7199", "9"}},
                null, null, -1, false, false, 12, false, false, 0, null),
        },
                new ListStyle(false, false, false, "FCFCFC", false, false, false, "000000", true, 0, 3881787, false, true, true, false, "1", "0xFF0000", 0, 0), // settings
                "20324", // next page id
                12, // fontSize
                true, // showBackButton
                0, // priority (not stored)
                false // isForm
        );
        // Priority 9 replaces the not-stored argument passed to super, and it differs from the 5
        // that most pages here use.
        priority = 9;
    }
}
