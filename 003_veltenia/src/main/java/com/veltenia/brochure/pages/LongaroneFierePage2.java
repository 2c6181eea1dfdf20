/*
 * Creates a fixed contact page for a single venue, with all content sent to Page in one
 * constructor call. The first item is an address block in inline markup with no target. Five icon
 * rows follow, pointing to a tel: number, a web link, the grounds page, the previous menu and the
 * main menu.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Final, and it carries no fields of its own.
 */
public final class LongaroneFierePage2 extends Page {

    /**
    * Default constructor.
    */
    public LongaroneFierePage2() {
        // The trailing 12145 is ErfAnconaPage's leading id, while 12144 appears after
        // LingottoFierePage2's items. The previous-menu row targets page:12125 and the grounds row
        // page:12191.
        super(false, null, null, "12144", null, "", false, new BrochureItem[] {
            new BrochureItem(new String[][] {
                {"text", "<b>LONGARONE FIERE Srl</b><br>Via del Parco, 3 <br>32013 LONGARONE" +
                " (BL) <br><c 0x1277d3>fiera@longaronefiere.it </c><br><br>"}
            }, null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140449.png", "15", null, "2"},
                {"text", "+39 0437.577577"}
            }, "tel: 0437577577", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140450.png", "15", null, "2"},
                {"text", "www.longaronefiere.it"}
            }, "http://www.longaronefiere.it", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140454.png", "15", null, "2"},
                {"text", "Quartiere Fieristico"}
            }, "page:12191", null, -1, false, false, 12, false, true, 6662618, null),
            new BrochureItem(new String[][] {
                {"image", "153643.png", "15", null, "2"},
                {"text", "Torna al menù precedente"}
            }, "page:12125", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "153636.png", "15", null, "2"},
                {"text", "Torna al menù principale"},
            }, "page:12118", null, -1, false, false, 12, false, false, 0, null)
        }, null, "12145", 12, true, 6662618, false);
        // Assigned after super, so it overrides Page's value.
        this.priority = 5;
        // Likewise for visibility.
        this.visible = true;
    }

}
