/*
 * Builds the association submenu, identified by "12119", which MainMenuPage's first entry leads to
 * and which AlphabeticalIndexPage and AssociationOverviewPage return to. It passes five items to
 * Page: four forward entries lead to 12120 through 12123, and a final one returns to 12118, the
 * main menu. Each item is a two-row String[][]. The first row is an image row holding "image", the
 * image name, "15", null and "2"; the second is a text row holding the label.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class AssociationMenuPage extends Page {

    public AssociationMenuPage() {
        // The four forward entries pass true and then 6662618 in the two arguments before the
        // final null, while the return entry passes false and 0. Across every item and every page
        // in this document, true is always paired with 6662618 and false with 0. The entry
        // targeting 12123 leads to AlphabeticalIndexPage, and "12120" after the items is this
        // identifier plus one.
        super(false,
            null,
            null,
            "12119",
            "140431.png",
            "",
            true,
            new BrochureItem[] {
                new BrochureItem(new String[][] { {
                    "image",
                    "140457.png",
                    "15",
                    null,
                    "2" }, {
                    "text",
                    "Organizzazione" } },
                    "page:12120",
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
                    "image",
                    "140458.png",
                    "15",
                    null,
                    "2" }, {
                    "text",
                    "Sede" } },
                    "page:12121",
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
                    "image",
                    "140455.png",
                    "15",
                    null,
                    "2" }, {
                    "text",
                    "Link al sito" } },
                    "page:12122",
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
                    "image",
                    "140487.png",
                    "15",
                    null,
                    "2" }, {
                    "text",
                    "Elenco Associati" } },
                    "page:12123",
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
                    "image",
                    "153636.png",
                    "15",
                    null,
                    "2" }, {
                    "text",
                    "Torna al menù principale" } },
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
            "12120",
            12,
            true,
            6662618,
            false
        );
        // Same value as MainMenuPage and AlphabeticalIndexPage, the other menus whose seventh
        // constructor argument is true.
        priority = 7;
        visible = true;
    }
}
