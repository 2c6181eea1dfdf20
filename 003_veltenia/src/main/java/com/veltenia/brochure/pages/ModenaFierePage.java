/*
 * Holds one venue's contact details as a fixed brochure page built in a single Page constructor
 * call. A marked-up address block with no target leads. It is followed by five image-and-text rows
 * whose targets are a tel: number, an http link and page: ids for the grounds and both menus.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Final, and everything is set in the constructor.
 */
public final class ModenaFierePage extends Page {

    /**
    * Default constructor.
    */
    public ModenaFierePage() {
        // The trailing 12151 is MostraDOltremarePage's leading id, and 12150 follows
        // FieraMillenariaGonzagaPage's items. The grounds row targets page:12195 and the
        // previous-menu row page:12126.
        super(false, null, null, "12150", null, "", false, new BrochureItem[] {
            new BrochureItem(new String[][] {
                {"text", "<b>MODENAFIERE Srl</b><br>Viale Virgilio, 58/B <br>41100 MODENA<br>" +
                "<c 0x1277d3>info@modenafiere.it </c><br><br>"}
            }, null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140449.png", "15", null, "2"},
                {"text", "+39 059.848899"}
            }, "tel: 059848899", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140450.png", "15", null, "2"},
                {"text", "www.modenafiere.it"}
            }, "http://www.modenafiere.it", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140454.png", "15", null, "2"},
                {"text", "Quartiere Fieristico"}
            }, "page:12195", null, -1, false, false, 12, false, true, 6662618, null),
            new BrochureItem(new String[][] {
                {"image", "153643.png", "15", null, "2"},
                {"text", "Torna al menù precedente"}
            }, "page:12126", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "153636.png", "15", null, "2"},
                {"text", "Torna al menù principale"},
            }, "page:12118", null, -1, false, false, 12, false, false, 0, null)
        }, null, "12151", 12, true, 6662618, false);
        // Set after super, so Page's value is replaced.
        this.priority = 5;
        // Same override for visibility.
        this.visible = true;
    }

}
