/*
 * Builds a static venue contact page entirely through the Page constructor. Six items are passed
 * in display order. The first is a formatted address block without a target. The remaining five
 * pair an icon image with a text label and point to a tel: number, a web link or page: references
 * for the grounds and the menus.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Final, with no members beyond the constructor.
 */
public final class FieraDelMediterraneoPage extends Page {

    /**
    * Default constructor.
    */
    public FieraDelMediterraneoPage() {
        // Every shown page uses the same icon files for matching rows: 140449 for phone, 140450
        // for web, 140454 for grounds, 153643 and 153636 for the menus. The trailing 12147 is
        // FieraMessinaPage's leading id.
        super(false, null, null, "12146", null, "", false, new BrochureItem[] {
            new BrochureItem(new String[][] {
                {"text", "<b>E.A. FIERA DEL MEDITERRANEO Srl</b><br>Via Anwar Sadat 13 <br>90142 " +
                "PALERMO <br><c 0x1277d3>info@fieramediterraneo.it </c><br><br>"}
            }, null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140449.png", "15", null, "2"},
                {"text", "+39 091.6209111"}
            }, "tel: 0916209111", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140450.png", "15", null, "2"},
                {"text", "www.fieramediterraneo.it"}
            }, "http://www.fieramediterraneo.it", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140454.png", "15", null, "2"},
                {"text", "Quartiere Fieristico"}
            }, "page:12218", null, -1, false, false, 12, false, true, 6662618, null),
            new BrochureItem(new String[][] {
                {"image", "153643.png", "15", null, "2"},
                {"text", "Torna al menù precedente"}
            }, "page:12126", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "153636.png", "15", null, "2"},
                {"text", "Torna al menù principale"},
            }, "page:12118", null, -1, false, false, 12, false, false, 0, null)
        }, null, "12147", 12, true, 6662618, false);
        // Placed after super so that the value 5 replaces the one Page assigned.
        this.priority = 5;
        // Same override for visibility.
        this.visible = true;
    }

}
