/*
 * Defines a fixed brochure page, id 20329, whose constructor hands Page literal values: an HTML
 * text item, an empty text item, and next page id 20319. That id belongs to the Tell A Friend
 * form, so this page comes right before the form in the next-page chain.
 */
package com.veltenia.brochure.pages.bigbutton;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class AboutTheApplicationPage extends Page {
    public AboutTheApplicationPage() {
        super(
                false, // hasBackground
                null, // backgroundImage
                "About the application", // title
                "20329", // id
                null, // subtitle
                "", // description
                false, // visible (not stored)
                new BrochureItem[] {
            new BrochureItem(new String[][]{new String[]{"text", "<br />This application was created using AppForge, the mobile app builder that allows anyone to create their own apps with text, images, audio, video, forms/quizzes and simply application logic.<br /><br />For more information about how you can create your own mobile apps in only a few hours visit http://appforge.example<br /><br />"}},
                null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"text", ""}},
                null, null, -1, false, false, 12, false, false, 0, null),
        },
                null, // settings
                "20319", // next page id
                12, // fontSize
                true, // showBackButton
                0, // priority (not stored)
                false // isForm
        );
        // Set after super(...) returns because the priority argument above is marked as not
        // stored, so this page ends with priority 5.
        priority = 5;
    }
}
