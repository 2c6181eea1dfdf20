/*
 * Defines the More comments page, id 20324. Its body is one long HTML text item of reader quotes
 * separated by <br /><br /> pairs, followed by an empty text item. All values are literals passed
 * to the Page constructor, with no settings object, a page font size of 12, and the back button
 * enabled.
 */
package com.veltenia.brochure.pages.bigbutton;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class MoreCommentsPage extends Page {
    public MoreCommentsPage() {
        // Live comments names 20324 as its next page, and this page's next id 20325 continues to
        // the Paris dialogue page. Changing either id therefore moves this page within that chain.
        super(
                false, // hasBackground
                null, // backgroundImage
                "More comments", // title
                "20324", // id
                null, // subtitle
                "", // description
                false, // visible (not stored)
                new BrochureItem[] {
            new BrochureItem(new String[][]{new String[]{"text", "Here are more musings from people with entirely too much free time on their hands.<br />Nigel Faircloth - veni, vidi, trudi.<br /><br />Quaxar - This is a major breakthrough in Web theory: a graphical, user-friendly interface for the IP loopback address. Probably the most important thing to happen in cyberspace since William Gibson got a TRS-80 in his Christmas stocking back in 19 78.<br /><br />Leonard Brisket - The button is a grand mystical meta-symbol of life. You can push and push, but you get nothing new, in the end. Very Orwellian.<br /><br />Ivor Pemberton - ..Sure, but does it go to eleven?<br /><br />Rupert Calloway - Am I the only person to notice (click) oooh that the Really Big Button (tm) (click) aaaaah stimulates the pleasure center (click) oh baby please don't stop of the brain? (click) oooh! oooh! oooh!<br /><br />Edith Moorcroft - What do you mean, it doesn't do anything? It works fine for me. Try pressing it again; there must be something wrong with you.<br /><br />Ansel Drummond - I thought it was great. It made me laugh, it made me cry, the entire range of emotions. It was better than Cats. I'm going to take the entire family to see it again and again.<br /><br />Cedric Vantongeren - The Really Big Button is great, because other buttons are caught up in the rat-race, needing to be pushed so they can perform their pathetic little task, which really is insignificant in the grand scheme of things. The Really B ig Button doesn't need to do anything - it just IS. Kind of Zen-like, isn't it?<br /><br />Barnaby Tillman - You know, if you put it on top of a mountain you could claim it was the secret of life and people would pay big money to see it. Go figure.<br /><br />Otto Ravensworth - What is the sound of one Really Big Button clicking? <br />"}},
                null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"text", ""}},
                null, null, -1, false, false, 12, false, false, 0, null),
        },
                null, // settings
                "20325", // next page id
                12, // fontSize
                true, // showBackButton
                0, // priority (not stored)
                false // isForm
        );
        // Set after super(...) returns since the priority argument is marked as not stored, which
        // leaves this page at 5 like most pages in the package.
        priority = 5;
    }
}
