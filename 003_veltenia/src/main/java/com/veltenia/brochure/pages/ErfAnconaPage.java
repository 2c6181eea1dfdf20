/*
 * Defines a fixed contact page for one exhibition venue, and constructing it does all the work.
 * Six BrochureItem entries go to Page: a marked-up address block with a null target, then icon
 * rows for phone, website, exhibition grounds, the previous menu and the main menu, each with its
 * own tel:, http or page: target.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Final class, and its content lives only in the constructor.
 */
public final class ErfAnconaPage extends Page {

    /**
    * Default constructor.
    */
    public ErfAnconaPage() {
        // The id 12145 is the value LongaroneFierePage2 passes after its item array. This page's
        // own trailing 12146 is, in turn, FieraDelMediterraneoPage's leading id, so the shown
        // pages form a chain. The previous-menu row goes to page:12126.
        super(false, null, null, "12145", null, "", false, new BrochureItem[] {
            new BrochureItem(new String[][] {
                {"text", "<b>ENTE REGIONALE PER LE MANIFESTAZIONI FIERISTICHE</b><br>" +
                "Largo Fiera della Pesca, 11<br>60125 Ancona Italy" +
                 "<br><c 0x1277d3>info@erf.it</c><br><br>"}
            }, null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140449.png", "15", null, "2"},
                {"text", "+39 071.58971"}
            }, "tel: 07158971", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140450.png", "15", null, "2"},
                {"text", "www.erf.it"}
            }, "http://www.erf.it", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140454.png", "15", null, "2"},
                {"text", "Quartiere Fieristico"}
            }, "page:12212", null, -1, false, false, 12, false, true, 6662618, null),
            new BrochureItem(new String[][] {
                {"image", "153643.png", "15", null, "2"},
                {"text", "Torna al menù precedente"}
            }, "page:12126", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "153636.png", "15", null, "2"},
                {"text", "Torna al menù principale"},
            }, "page:12118", null, -1, false, false, 12, false, false, 0, null)
        }, null, "12146", 12, true, 6662618, false);
        // Set after the super call, so it overrides any value Page assigned.
        this.priority = 5;
        // Same ordering rule as the line above.
        this.visible = true;
    }

}
