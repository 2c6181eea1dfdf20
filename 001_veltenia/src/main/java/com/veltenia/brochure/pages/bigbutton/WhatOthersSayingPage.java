/*
 * Defines the What others are saying page, id 20322. It is the next page of the hub at 20321 and
 * leads on to Live comments at 20323. It holds an intro text followed by four quote rows, each
 * pairing the same image file with an HTML text cell.
 */
package com.veltenia.brochure.pages.bigbutton;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class WhatOthersSayingPage extends Page {
    public WhatOthersSayingPage() {
        // The four quote rows are the only items in this package whose eighth BrochureItem
        // argument is true; every other item passes false there. A quote row added here needs true
        // in that position to match its neighbours. Their image cells also use 30 as the third
        // value, where the blank.png link rows on other pages use 15.
        super(
                false, // hasBackground
                null, // backgroundImage
                "What others are saying", // title
                "20322", // id
                null, // subtitle
                "", // description
                false, // visible (not stored)
                new BrochureItem[] {
            new BrochureItem(new String[][]{new String[]{"text", "Many over the years have pondered the puzzling problem of the pushing, pointless button..."}},
                null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"image", "cdce2ab4-11ee-4623-ab13-86cd2497cb91.png", "30", null, "1"}, new String[]{"text", "Oscar Fennimore remembers... \"I fell in love with a girl named Rosalind and no one, especially her, cared. But I pressed the button and I felt better. I laughed. I cried. I fell down. It was beautiful. Now I press it every day. I pity those who do not understand.\""}},
                null, null, -1, false, false, 12, true, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"image", "cdce2ab4-11ee-4623-ab13-86cd2497cb91.png", "30", null, "1"}, new String[]{"text", "\"I just don't get it,\" says Hubert Percival Ignatius Quenby of Monkeyspank, RI. \"I mean, it's a button, sorta like the other piccy-links on the web, but I push it and it doesn't do anything. It's SUPPOSED to take me somewhere cool on the web or give me a sound file or an MPEG. But it doesn't. I don't get it! WHY GOD WHY?!?<br />"}},
                null, null, -1, false, false, 12, true, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"image", "cdce2ab4-11ee-4623-ab13-86cd2497cb91.png", "30", null, "1"}, new String[]{"text", "Felix Marlowe ponders, \"If a tree falls on the Really Big Button in the forest when nobody is there, does it do something?\""}},
                null, null, -1, false, false, 12, true, false, 0, null),
            new BrochureItem(new String[][]{new String[]{"image", "cdce2ab4-11ee-4623-ab13-86cd2497cb91.png", "30", null, "1"}, new String[]{"text", "Simon Ashcombe muses, \"I don't see what the big deal is...I mean I pushed it, and it worked for me.\"<br />"}},
                null, null, -1, false, false, 12, true, false, 0, null),
        },
                null, // settings
                "20323", // next page id
                12, // fontSize
                true, // showBackButton
                0, // priority (not stored)
                false // isForm
        );
        // Priority 12 replaces the not-stored argument given to super; among these pages only Tell
        // A Friend, at 19, is set higher.
        priority = 12;
    }
}
