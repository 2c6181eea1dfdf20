/*
 * Defines the Tell A Friend page, id 20319, the only page in this package built with isForm true.
 * It holds a text prompt and two rows, each pairing an empty textbox with a Search or Send button.
 * Its next page id is empty, so it ends the next-page chain that About the application leads into.
 */
package com.veltenia.brochure.pages.bigbutton;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class TellAFriendPage extends Page {
    public TellAFriendPage() {
        super(
                false, // hasBackground
                null, // backgroundImage
                "Tell A Friend", // title
                "20319", // id
                null, // subtitle
                "", // description
                false, // visible (not stored)
                new BrochureItem[] {
            new BrochureItem(new String[][]{new String[]{"text", "To find someone in your phonebook, enter a couple of characters and press \"Search\""}},
                null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"textbox", ""}, new String[]{"button", "Search"}},
                null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"textbox", ""}, new String[]{"button", "Send"}},
                null, null, -1, false, false, 12, false, false, 0, null),
        },
                null, // settings
                "", // next page id
                12, // fontSize
                true, // showBackButton
                0, // priority (not stored)
                true // isForm
        );
        // Priority 19 is the highest set by any page here.
        priority = 19;
    }
}
