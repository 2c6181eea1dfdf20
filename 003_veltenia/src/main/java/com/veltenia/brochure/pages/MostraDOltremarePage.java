/*
 * Builds a fixed brochure page for one venue, with every value passed to the Page constructor at
 * once. Six items appear in order: a formatted contact block with no target, then icon-plus-label
 * rows for phone, website, grounds, the previous menu and the main menu, each with its own target.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Final, with the constructor as its only member.
 */
public final class MostraDOltremarePage extends Page {

    /**
    * Default constructor.
    */
    public MostraDOltremarePage() {
        // Among the shown pages, only this one passes an image name, 140482.png, as the fifth
        // argument where the others pass null. The trailing 12152 is PadovaFierePage's leading id,
        // and the grounds row goes to page:12217.
        super(false, null, null, "12151", "140482.png", "", false, new BrochureItem[] {
            new BrochureItem(new String[][] {
                {"text", "<b>MOSTRA D'OLTREMARE Spa</b><br>Viale Kennedy, 54<br>80125 Napoli Italy<br>" +
                "<c 0x1277d3>info@mostradoltremare.it</c><br><br>"}
            }, null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140449.png", "15", null, "2"},
                {"text", "+39 081.7258000"}
            }, "tel: 0817258000", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140450.png", "15", null, "2"},
                {"text", "www.mostradoltremare.it"}
            }, "http://www.mostradoltremare.it ", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140454.png", "15", null, "2"},
                {"text", "Quartiere Fieristico"}
            }, "page:12217", null, -1, false, false, 12, false, true, 6662618, null),
            new BrochureItem(new String[][] {
                {"image", "153643.png", "15", null, "2"},
                {"text", "Torna al menù precedente"}
            }, "page:12126", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "153636.png", "15", null, "2"},
                {"text", "Torna al menù principale"},
            }, "page:12118", null, -1, false, false, 12, false, false, 0, null)
        }, null, "12152", 12, true, 6662618, false);
        // Follows super as Java requires, so it overrides Page's value.
        this.priority = 5;
        // Overrides the visibility Page assigned.
        this.visible = true;
    }

}
