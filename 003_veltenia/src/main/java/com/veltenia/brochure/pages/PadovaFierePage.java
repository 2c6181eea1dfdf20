/*
 * Supplies one exhibition venue's contact page as constant data in a single Page constructor call.
 * A formatted address item with a null target comes first. Five icon rows follow, with targets for
 * a tel: number, an http site, the grounds page, the previous menu and the main menu.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Final, so the content cannot change after construction.
 */
public final class PadovaFierePage extends Page {

    /**
    * Default constructor.
    */
    public PadovaFierePage() {
        // The trailing 12153 is FiereDiParmaPage's leading id, and 12152 follows
        // MostraDOltremarePage's items. The grounds row targets page:12196, the previous-menu row
        // page:12126 and the main-menu row page:12118.
        super(false, null, null, "12152", null, "", false, new BrochureItem[] {
            new BrochureItem(new String[][] {
                {"text", "<b>PADOVA FIERE Spa</b><br>Via N. Tommaseo, 59 <br>35131 PADOVA " +
                        "<br><c 0x1277d3>mail@padovafiere.it </c><br><br>"}
            }, null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140449.png", "15", null, "2"},
                {"text", "+39 049.840111"}
            }, "tel: 049840111", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140450.png", "15", null, "2"},
                {"text", "www.padovafiere.it"}
            }, "http://www.padovafiere.it", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140454.png", "15", null, "2"},
                {"text", "Quartiere Fieristico"}
            }, "page:12196", null, -1, false, false, 12, false, true, 6662618, null),
            new BrochureItem(new String[][] {
                {"image", "153643.png", "15", null, "2"},
                {"text", "Torna al menù precedente"}
            }, "page:12126", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "153636.png", "15", null, "2"},
                {"text", "Torna al menù principale"},
            }, "page:12118", null, -1, false, false, 12, false, false, 0, null)
        }, null, "12153", 12, true, 6662618, false);
        // Assigned after super, so it replaces Page's value.
        this.priority = 5;
        // Likewise replaces Page's visibility value.
        this.visible = true;
    }

}
