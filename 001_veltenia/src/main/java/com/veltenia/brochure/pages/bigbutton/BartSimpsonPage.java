/*
 * Defines a fixed brochure page, id 20326, built entirely from literals passed to the Page
 * constructor. Its items are one HTML text item, which repeats the same line five times separated
 * by <br /> tags, then an empty text item. Its next page id is 20327, the Final words page, and it
 * follows the Paris page, whose next id is 20326.
 */
package com.veltenia.brochure.pages.bigbutton;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class BartSimpsonPage extends Page {
    public BartSimpsonPage() {
        super(
                false, // hasBackground
                null, // backgroundImage
                "Bart Simpson", // title
                "20326", // id
                null, // subtitle
                "", // description
                false, // visible (not stored)
                new BrochureItem[] {
            new BrochureItem(new String[][]{new String[]{"text", "<br /><b>B. Simpson</b><br /><br />I will not press the Really Big Button that doesn't do anything.<br /><br />I will not press the Really Big Button that doesn't do anything.<br /><br />I will not press the Really Big Button that doesn't do anything.<br /><br />I will not press the Really Big Button that doesn't do anything.<br /><br />I will not press the Really Big Button that doesn't do anything.<br />"}},
                null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"text", ""}},
                null, null, -1, false, false, 12, false, false, 0, null),
        },
                null, // settings
                "20327", // next page id
                12, // fontSize
                true, // showBackButton
                0, // priority (not stored)
                false // isForm
        );
        // The priority argument given to super is marked as not stored, so the value 5 is written
        // here instead.
        priority = 5;
    }
}
