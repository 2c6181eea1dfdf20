/*
 * Builds the top-level menu page "12118", the target of every "Torna al menù principale" item in
 * this document. It passes six image-and-label items to Page. The first five lead to 12119, 12168,
 * 12171, 12175 and 12221 and pass true with 6662618. The last leads to 12117 and passes false with
 * 0, as the return items on other pages do. Its image name, "140430.png", is also used by
 * AppThanksPage.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Unlike the other menus, this page has no "Torna al menù" item, since it is itself the
 * destination of the main-menu links.
 */
public final class MainMenuPage extends Page {

    public MainMenuPage() {
        // The first three arguments, false, null and null, are the same on every page here. The
        // seventh, true, matches the other two menus. After the items come null and "12119", which
        // is the identifier plus one; here it also equals the target of the first entry, as
        // "12124" does on AlphabeticalIndexPage.
        super(false,
            null,
            null,
            "12118",
            "140430.png",
            "",
            true,
            new BrochureItem[] {
                new BrochureItem(new String[][] { {
                    "image",
                    "140451.png",
                    "15",
                    null,
                    "2" }, {
                    "text",
                    "Associazione" } },
                    "page:12119",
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
                    "140452.png",
                    "15",
                    null,
                    "2" }, {
                    "text",
                    "Calendario Fieristico" } },
                    "page:12168",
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
                    "140456.png",
                    "15",
                    null,
                    "2" }, {
                    "text",
                    "Cnex Informa" } },
                    "page:12171",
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
                    "140454.png",
                    "15",
                    null,
                    "2" }, {
                    "text",
                    "Quartieri Fieristici" } },
                    "page:12175",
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
                    "140801.png",
                    "15",
                    null,
                    "2" }, {
                    "text",
                    "Valuta una fiera" } },
                    "page:12221",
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
                    "149064.png",
                    "15",
                    null,
                    "2" }, {
                    "text",
                    "Invia ad un amico" } },
                    "page:12117",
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
            "12119",
            12,
            true,
            6662618,
            false
        );
        // 7, the same as the association submenu and the letter-range index.
        priority = 7;
        // Assigned after super like priority, so it replaces the value the constructor left.
        visible = true;
    }
}
