/*
 * Creates a fixed contact page for an exhibition venue, with all content supplied in one Page
 * constructor call. It has an address block in inline markup with no target, then five icon rows.
 * Their targets are a tel: number, an http site and page: ids for the grounds, the previous menu
 * and the main menu.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Final, and stateless apart from what Page stores.
 */
public final class FieraMessinaPage extends Page {

    /**
    * Default constructor.
    */
    public FieraMessinaPage() {
        // The comma after the last row of the final item is legal in a Java array initializer and
        // adds no extra row. The trailing 12148 matches the leading id of FieraMilanoPage2, and
        // the previous-menu row goes to page:12126.
        super(false, null, null, "12147", null, "", false, new BrochureItem[] {
            new BrochureItem(new String[][] {
                {"text", "<b>E.A. FIERA DI MESSINA</b><br>Viale della Libertà<br>98100 Messina" +
                "<br><c 0x1277d3>info@fieramessina.it</c><br><br>"}
            }, null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140449.png", "15", null, "2"},
                {"text", "+39 090.364011"}
            }, "tel: 090364011", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140450.png", "15", null, "2"},
                {"text", "www.fieramessina.it"}
            }, "http://www.fieramessina.it ", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140454.png", "15", null, "2"},
                {"text", "Quartiere Fieristico"}
            }, "page:12219", null, -1, false, false, 12, false, true, 6662618, null),
            new BrochureItem(new String[][] {
                {"image", "153643.png", "15", null, "2"},
                {"text", "Torna al menù precedente"}
            }, "page:12126", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "153636.png", "15", null, "2"},
                {"text", "Torna al menù principale"},
            }, "page:12118", null, -1, false, false, 12, false, false, 0, null)
        }, null, "12148", 12, true, 6662618, false);
        // Assigned after super, overriding Page's value.
        this.priority = 5;
        // Overrides the visibility Page set.
        this.visible = true;
    }
}
