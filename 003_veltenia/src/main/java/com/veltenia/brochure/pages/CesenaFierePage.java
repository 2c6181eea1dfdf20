/*
 * Builds one fixed brochure page of a venue's contact details, passing all of its content to a
 * single Page constructor call. The six items are shown in order: a marked-up contact block with
 * no target, then five rows that each pair an icon with a label and a target string. A target is a
 * tel: number, an http link or a page: reference.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Declared final, so no subclass can change the content.
 */
public final class CesenaFierePage extends Page {

    /**
    * Default constructor.
    */
    public CesenaFierePage() {
        // The previous-menu row targets page:12124, which no other page shown here uses. The
        // main-menu row targets page:12118, as every shown page does. Only the grounds row sets
        // its late flag to true and carries 6662618, the same number passed near the end of this
        // call.
        super(false, null, null, "12134", null, "", false, new BrochureItem[] {
            new BrochureItem(new String[][] {
                {"text", "<b>CESENA FIERA Spa</b><br>Via Dismano, 3845 <br>47020 PIEVESESTINA " +
                "DI CESENA (FC) <br><c 0x1277d3>info@cesenafiera.com </c><br><br>"}
            }, null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140449.png", "15", null, "2"},
                {"text", "+39 0547.317435"}
            }, "tel: 0547317435 ", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140450.png", "15", null, "2"},
                {"text", "www.cesenafiera.com"}
            }, "http://www.cesenafiera.com", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140454.png", "15", null, "2"},
                {"text", "Quartiere Fieristico"}
            }, "page:12210", null, -1, false, false, 12, false, true, 6662618, null),
            new BrochureItem(new String[][] {
                {"image", "153643.png", "15", null, "2"},
                {"text", "Torna al menù precedente"}
            }, "page:12124", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "153636.png", "15", null, "2"},
                {"text", "Torna al menù principale"},
            }, "page:12118", null, -1, false, false, 12, false, false, 0, null)
        }, null, "12135", 12, true, 6662618, false);
        // Assigned after super, as Java requires, so it replaces whatever value Page gave.
        this.priority = 5;
        // Likewise overrides any value Page assigned.
        this.visible = true;
    }

}
