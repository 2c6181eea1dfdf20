/*
 * Defines a fixed brochure page, id 20325, whose constructor passes Page a short dialogue as one
 * HTML text item, then an empty text item. Its next page id 20326 sends reading on to the Bart
 * Simpson page. The More comments page names 20325 as its next page, which places this page
 * between those two in the chain.
 */
package com.veltenia.brochure.pages.bigbutton;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class ButtonInParisPage extends Page {
    public ButtonInParisPage() {
        super(
                false, // hasBackground
                null, // backgroundImage
                "The Button in Paris", // title
                "20325", // id
                null, // subtitle
                "", // description
                false, // visible (not stored)
                new BrochureItem[] {
            new BrochureItem(new String[][]{new String[]{"text", "<br /><b>Gregory Albright</b><br /><br />Vincent: You know what they call a Really Big Button in Paris?<br /><br />Jules : They don't call it a Really Big Button?<br /><br />Vincent: No man, they speak French over there, they wouldn't know what the fuck a Really Big Button is.<br /><br />Jules : What do they call it?<br /><br />Vincent: They call it, Tres Grand Button.<br /><br /><br />"}},
                null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"text", ""}},
                null, null, -1, false, false, 12, false, false, 0, null),
        },
                null, // settings
                "20326", // next page id
                12, // fontSize
                true, // showBackButton
                0, // priority (not stored)
                false // isForm
        );
        // Overrides the priority after construction, because the 0 handed to super is marked as
        // not stored; the result is 5.
        priority = 5;
    }
}
