/*
 * Defines one venue's contact page as a constant constructor call to Page, with no other behavior.
 * The items appear in order: a bold heading with address and mail markup and no target, then five
 * rows joining an icon with a label. Those rows target tel:, http and page: references.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Final, so the items cannot be replaced by subclassing.
 */
public final class LingottoFierePage2 extends Page {

    /**
    * Default constructor.
    */
    public LingottoFierePage2() {
        // The trailing 12144 is LongaroneFierePage2's leading id, and 12143 follows
        // FieraDelLevantePage's items. The previous-menu row uses page:12125, like the other two
        // pages of that group, and the main menu uses page:12118.
        super(false, null, null, "12143", null, "", false, new BrochureItem[] {
            new BrochureItem(new String[][] {
                {"text", "<b>PROMOTOR INTERNATIONAL S.p.A. c/o LINGOTTO FIERE</b><br>" +
                "Via Nizza, 294 <br>10126 TORINO" +
                 "<br><c 0x1277d3>info@lingottofiere.it </c><br><br>"}
            }, null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140449.png", "15", null, "2"},
                {"text", "+39 011.6644208"}
            }, "tel: 0116644208", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140450.png", "15", null, "2"},
                {"text", "www.lingottofiere.it"}
            }, "http://www.lingottofiere.it", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140454.png", "15", null, "2"},
                {"text", "Quartiere Fieristico"}
            }, "page:12190", null, -1, false, false, 12, false, true, 6662618, null),
            new BrochureItem(new String[][] {
                {"image", "153643.png", "15", null, "2"},
                {"text", "Torna al menù precedente"}
            }, "page:12125", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "153636.png", "15", null, "2"},
                {"text", "Torna al menù principale"},
            }, "page:12118", null, -1, false, false, 12, false, false, 0, null)
        }, null, "12144", 12, true, 6662618, false);
        // After super by necessity, so the value 5 overrides Page's value.
        this.priority = 5;
        // Visibility is overridden the same way.
        this.visible = true;
    }

}
