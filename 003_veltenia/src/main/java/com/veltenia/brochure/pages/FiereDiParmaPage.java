/*
 * Builds a fixed brochure page of one venue's contact details, handing every value to the Page
 * constructor. There are six items in display order: a formatted contact block with no target,
 * then icon rows for a tel: number, a website and page: links to the grounds, the previous menu
 * and the main menu.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Final class that holds only this constructor.
 */
public final class FiereDiParmaPage extends Page {

    /**
    * Default constructor.
    */
    public FiereDiParmaPage() {
        // The 12153 is the value PadovaFierePage passes after its items. This page's trailing
        // 12154 is not the leading id of any page shown here. The previous-menu row goes to
        // page:12126 and the grounds row to page:12197.
        super(false, null, null, "12153", null, "", false, new BrochureItem[] {
            new BrochureItem(new String[][] {
                {"text", "<b>FIERE DI PARMA Spa</b><br>Via F. Rizzi, 67/A <br>43031 BAGANZOLA (PR)" +
                " <br><c 0x1277d3>info@fiereparma.it </c><br><br>"}
            }, null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140449.png", "15", null, "2"},
                {"text", "+39 0521.9961"}
            }, "tel: 05219961", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140450.png", "15", null, "2"},
                {"text", "www.fiereparma.it"}
            }, "http://www.fiereparma.it", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140454.png", "15", null, "2"},
                {"text", "Quartiere Fieristico"}
            }, "page:12197", null, -1, false, false, 12, false, true, 6662618, null),
            new BrochureItem(new String[][] {
                {"image", "153643.png", "15", null, "2"},
                {"text", "Torna al menù precedente"}
            }, "page:12126", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "153636.png", "15", null, "2"},
                {"text", "Torna al menù principale"},
            }, "page:12118", null, -1, false, false, 12, false, false, 0, null)
        }, null, "12154", 12, true, 6662618, false);
        // Set after super, replacing Page's value.
        this.priority = 5;
        // Replaces whatever visibility Page set.
        this.visible = true;
    }

}
