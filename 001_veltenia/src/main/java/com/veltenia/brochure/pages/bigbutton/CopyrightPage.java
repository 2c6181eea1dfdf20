/*
 * Defines a fixed brochure page, id 20328, holding a single HTML rights notice and an empty text
 * item, all passed as literals to the Page constructor. Final words points here with next id
 * 20328, and this page points on to 20329, About the application.
 */
package com.veltenia.brochure.pages.bigbutton;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class CopyrightPage extends Page {
    public CopyrightPage() {
        super(
                false, // hasBackground
                null, // backgroundImage
                "Copyright", // title
                "20328", // id
                null, // subtitle
                "", // description
                false, // visible (not stored)
                new BrochureItem[] {
            new BrochureItem(new String[][]{new String[]{"text", "<br />This application has been reproduced by Silver Newt without approval by the original rights holder. The Copyright belongs to Tobias Renfield who developed the web page with the name \"The really big button that doesn't do anything\" in 1993. Thank you!"}},
                null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"text", ""}},
                null, null, -1, false, false, 12, false, false, 0, null),
        },
                null, // settings
                "20329", // next page id
                12, // fontSize
                true, // showBackButton
                0, // priority (not stored)
                false // isForm
        );
        // Priority is set once the superclass constructor returns, since its own priority argument
        // is marked as not stored.
        priority = 5;
    }
}
