package com.veltenia.brochure.pages.bigbutton;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class FinalWordsPage extends Page {
    public FinalWordsPage() {
        super(
                false, // hasBackground
                null, // backgroundImage
                "Final words", // title
                "20327", // id
                null, // subtitle
                "", // description
                false, // visible (not stored)
                new BrochureItem[] {
            new BrochureItem(new String[][]{new String[]{"text", "<br /><b>Harold Penwick</b><br /><br />This settles it. Sometimes a button really IS just a button."}},
                null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"text", ""}},
                null, null, -1, false, false, 12, false, false, 0, null),
        },
                null, // settings
                "20328", // next page id
                12, // fontSize
                true, // showBackButton
                0, // priority (not stored)
                false // isForm
        );
        // Holds priority 5, written here because the priority passed to super is not stored.
        priority = 5;
    }
}
