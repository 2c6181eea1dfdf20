/*
 * Holds one venue's contact page as a fixed constructor call with no logic. The items, in display
 * order: a contact block of inline markup with no target, then five image-plus-text rows. Those
 * rows target a tel: number, an http address, the grounds page and two menu pages.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Final, so the item list cannot be altered by extension.
 */
public final class FieraDelLevantePage extends Page {

    /**
     * Default constructor.
     */
    public FieraDelLevantePage() {
        // The 12143 passed after the items is LingottoFierePage2's leading id. The previous-menu
        // row targets page:12125, a value shared only with LingottoFierePage2 and
        // LongaroneFierePage2. The other shown pages use 12126, apart from CesenaFierePage, which
        // uses 12124.
        super(false, null, null, "12142", null, "", false, new BrochureItem[] {
            new BrochureItem(new String[][] {
                {"text", "<b>E.A. FIERA DEL LEVANTE</b><br>Lungomare Starita, 13" +
                "<br>70123 Bari<br><c 0x1277d3>messaggi@fieradellevante.it </c><br><br>"}
            }, null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140449.png", "15", null, "2"},
                {"text", "+39 080.5366111"}
            }, "tel: 0805366111 ", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140450.png", "15", null, "2"},
                {"text", "www.fieradellevante.it"}
            }, "http://www.fieradellevante.it", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140454.png", "15", null, "2"},
                {"text", "Quartiere Fieristico"}
            }, "page:12216", null, -1, false, false, 12, false, true, 6662618, null),
            new BrochureItem(new String[][] {
                {"image", "153643.png", "15", null, "2"},
                {"text", "Torna al menù precedente"}
            }, "page:12125", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "153636.png", "15", null, "2"},
                {"text", "Torna al menù principale"},
            }, "page:12118", null, -1, false, false, 12, false, false, 0, null)
        }, null, "12143", 12, true, 6662618, false);
        // Assigned after super because Java runs the parent constructor first.
        this.priority = 5;
        // Overrides any visibility value Page set.
        this.visible = true;
    }

}
