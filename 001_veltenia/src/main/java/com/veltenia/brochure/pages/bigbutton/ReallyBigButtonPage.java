/*
 * Defines the page with id 20320, the start of the next-page chain, since no page in this package
 * names 20320 as its next page. It shows a text prompt, a large image, a line break, and one link
 * row targeting "page:20321", which is also its next page id.
 */
package com.veltenia.brochure.pages.bigbutton;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class ReallyBigButtonPage extends Page {
    public ReallyBigButtonPage() {
        // It is the only page in this package that passes false for showBackButton; every other
        // page passes true.
        super(
                false, // hasBackground
                null, // backgroundImage
                "Really Big Button", // title
                "20320", // id
                null, // subtitle
                "", // description
                false, // visible (not stored)
                new BrochureItem[] {
            new BrochureItem(new String[][]{new String[]{"text", "<p center style=\"margin: 0px;\"> <br /> Push the Button!"}},
                null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"image", "15d5c24a-5ad3-4b30-aaa5-d3253b51eb99.png", "100", null, "2"}},
                null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"text", "<br />"}},
                null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"image", "blank.png", "15", null, "1"}, new String[]{"text", "Find out how it works"}},
                "page:20321", null, -1, false, false, 12, false, false, 0, null),
        },
                null, // settings
                "20321", // next page id
                12, // fontSize
                false, // showBackButton
                0, // priority (not stored)
                false // isForm
        );
        // Priority 5, set after super because the passed value is not stored.
        priority = 5;
    }
}
