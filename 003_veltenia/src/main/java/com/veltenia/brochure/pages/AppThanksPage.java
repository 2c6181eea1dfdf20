/*
 * Builds a single page, identified by "ins-1256", whose only item is a text block with a null
 * target, unlike the linked items on the other pages here.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class AppThanksPage extends Page {

    public AppThanksPage() {
        super(false,
            null,
            null,
            "ins-1256",
            "140430.png",
            "",
            false,
            new BrochureItem[] {
                new BrochureItem(new String[][] { {
                    "text",
                    ""+
                        "<br><p center><b>Grazie per aver scaricato la nostra applicazione.</b></p>" } },
                    null,
                    null,
                    -1,
                    false,
                    false,
                    12,
                    false,
                    false,
                    0,
                    null),
            },
            null,
            "1",
            12,
            false,
            0,
            false
        );
        // Only visible is assigned here; priority keeps whatever value Page gives it, whereas
        // every other page in this document sets it explicitly.
        visible = true;
    }
}
