/*
 * Builds one fixed menu page, identified by the string "12123", that splits a list into four
 * letter ranges. All of its content goes to the Page constructor as literals, and two inherited
 * fields are set afterwards. Each of the six items pairs an image row with a text row and carries
 * a "page:" target. That target names the identifier of another page, the way
 * AssociationMenuPage's entry "page:12123" names this one.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class AlphabeticalIndexPage extends Page {

    public AlphabeticalIndexPage() {
        // The four range items point to 12124 through 12127 in order. The last two return to
        // 12119, AssociationMenuPage's identifier, and to 12118, MainMenuPage's identifier. The
        // string after the item array, "12124", is this page's identifier plus one. Every page
        // here with a numeric identifier keeps that relation; for example 12119 is followed by
        // "12120". The trailing comma inside each {"text", ...} row is legal Java and adds no
        // element.
        super(false,
            null,
            null,
            "12123",
            "140473.png",
            "",
            true,
            new BrochureItem[] {
                new BrochureItem(new String[][] { {
                "image","140486.png","15",null,"2"},{
                "text", "A-E",
            }},
            "page:12124",
            null,
            -1,
            false,
            false,
            12,
            false,
            true,
            6662618,
            null),
                new BrochureItem(new String[][] { {
                    "image","140486.png","15",null,"2"},{
                    "text", "F-L",
                }},
                    "page:12125",
                    null,
                    -1,
                    false,
                    false,
                    12,
                    false,
                    true,
                    6662618,
                    null),
                new BrochureItem(new String[][] { {
                    "image","140486.png","15",null,"2"},{
                    "text", "M-R",
                }},
                    "page:12126",
                    null,
                    -1,
                    false,
                    false,
                    12,
                    false,
                    true,
                    6662618,
                    null),
                new BrochureItem(new String[][] { {
                    "image","140486.png","15",null,"2"},{
                    "text", "S-V",
                }},
                    "page:12127",
                    null,
                    -1,
                    false,
                    false,
                    12,
                    false,
                    true,
                    6662618,
                    null),
                new BrochureItem(new String[][] {{
                    "image","153643.png","15",null,"2"},{
                    "text", "Torna al menù precedente",
                }},
                    "page:12119",
                    null,
                    -1,
                    false,
                    false,
                    12,
                    false,
                    false,
                    0,
                    null),
                new BrochureItem(new String[][] {{
                    "image","153636.png","15",null,"2"},{
                    "text", "Torna al menù principale",
                }},
                    "page:12118",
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
            "12124",
            12,
            true,
            6662618,
            false
        );
        // Assigned after super returns, so 7 replaces whatever the Page constructor left in this
        // inherited field; the other two menu pages in this document also use 7.
        priority = 7;
        // Each page in this document sets this to true after construction.
        visible = true;
    }
}
