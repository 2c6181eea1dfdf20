/*
 * Describes one venue's contact card as a fixed brochure page, built by a single Page constructor
 * call with no further logic. The order of the items is the display order: a contact block, then
 * phone, website, grounds, previous-menu and main-menu rows. Each of those rows has an icon row
 * followed by a text row.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Final, so the content is fixed at construction.
 */
public final class FieraMilanoPage2 extends Page {

    /**
    * Default constructor.
    */
    public FieraMilanoPage2() {
        // Each image row has the same shape: the tag, a file name, "15", null and "2". Only the
        // file name varies between rows. The trailing 12149 is FieraMillenariaGonzagaPage's
        // leading id, and the grounds row targets page:12193.
        super(false, null, null, "12148", null, "", false, new BrochureItem[] {
            new BrochureItem(new String[][] {
                {"text", "<b>FIERA MILANO</b><br>Strada Statale del Sempione, 28<br>217, Rho (MI) " +
                 "Italy<br><c 0x1277d3>fieramilano@fieramilano.it</c><br><br>"}
            }, null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140449.png", "15", null, "2"},
                {"text", "+39 0249971"}
            }, "tel: 0249971", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140450.png", "15", null, "2"},
                {"text", "www.fieramilano.com"}
            }, "http://www.fieramilano.com", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140454.png", "15", null, "2"},
                {"text", "Quartiere Fieristico"}
            }, "page:12193", null, -1, false, false, 12, false, true, 6662618, null),
            new BrochureItem(new String[][] {
                {"image", "153643.png", "15", null, "2"},
                {"text", "Torna al menù precedente"}
            }, "page:12126", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "153636.png", "15", null, "2"},
                {"text", "Torna al menù principale"},
            }, "page:12118", null, -1, false, false, 12, false, false, 0, null)
        }, null, "12149", 12, true, 6662618, false);
        // Must follow super under Java rules, so it replaces Page's value.
        this.priority = 5;
        // Likewise replaces Page's visibility value.
        this.visible = true;
    }

}
