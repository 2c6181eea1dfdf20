/*
 * Defines the hub page of the brochure, id 20321: an intro text, a prompt, and nine link rows.
 * Each link row pairs a blank.png image cell with a label and carries a "page:<id>" target. The
 * targets cover 20320 and 20322 through 20329, so every other page in this package except Tell A
 * Friend (20319) is linked from here. The next page id 20322 keeps the linear chain going to What
 * others are saying.
 */
package com.veltenia.brochure.pages.bigbutton;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class HowItWorksPage extends Page {
    public HowItWorksPage() {
        // Each link row's target id must match the id argument in the target page's own
        // constructor; for example "page:20325" reaches ButtonInParisPage, whose id is "20325".
        // Labels need not equal the target titles. "Live commentary" points to the page titled
        // Live comments, and the row for 20320, the Really Big Button page, has an empty text
        // label.
        super(
                false, // hasBackground
                null, // backgroundImage
                "How it works", // title
                "20321", // id
                null, // subtitle
                "", // description
                false, // visible (not stored)
                new BrochureItem[] {
            new BrochureItem(new String[][]{new String[]{"text", "<br />Welcome to the most unusual artifact to be discovered on the Superhighway de la Informatique : the really big button that doesn't do anything. Developed in early '94, labelled as the Mystery Spot of the Internet, thousands flock to this button every day, pushing it, attempting to get it to do something; all in vain.<br />"}},
                null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"text", "To find out what others are saying click on the options below:"}},
                null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"image", "blank.png", "15", null, "1"}, new String[]{"text", ""}},
                "page:20320", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"image", "blank.png", "15", null, "1"}, new String[]{"text", "What others are saying"}},
                "page:20322", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"image", "blank.png", "15", null, "1"}, new String[]{"text", "Live commentary"}},
                "page:20323", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"image", "blank.png", "15", null, "1"}, new String[]{"text", "More comments"}},
                "page:20324", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"image", "blank.png", "15", null, "1"}, new String[]{"text", "The Button in Paris"}},
                "page:20325", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"image", "blank.png", "15", null, "1"}, new String[]{"text", "Bart Simpson"}},
                "page:20326", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"image", "blank.png", "15", null, "1"}, new String[]{"text", "Final words"}},
                "page:20327", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"image", "blank.png", "15", null, "1"}, new String[]{"text", "Copyright"}},
                "page:20328", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"image", "blank.png", "15", null, "1"}, new String[]{"text", "About the application"}},
                "page:20329", null, -1, false, false, 12, false, false, 0, null),
        },
                null, // settings
                "20322", // next page id
                12, // fontSize
                true, // showBackButton
                0, // priority (not stored)
                false // isForm
        );
        // Priority 5 is applied after super(...), as the priority argument is marked as not
        // stored.
        priority = 5;
    }
}
