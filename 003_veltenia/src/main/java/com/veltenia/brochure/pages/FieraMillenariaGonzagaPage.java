/*
 * Supplies one exhibition venue's contact page as constant data passed to Page in one constructor
 * call. A marked-up address item with a null target comes first. Five icon-and-label rows follow,
 * whose targets are a tel: number, an http link and page: ids for the grounds, the previous menu
 * and the main menu.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Final, and nothing is computed at run time.
 */
public final class FieraMillenariaGonzagaPage extends Page {

    /**
    * Default constructor.
    */
    public FieraMillenariaGonzagaPage() {
        // The trailing 12150 equals ModenaFierePage's leading id, and this page's own 12149
        // appears after FieraMilanoPage2's items. The grounds row is the only one with the late
        // flag set to true and 6662618, the same number that appears near the end of this call.
        super(false, null, null, "12149", null, "", false, new BrochureItem[] {
            new BrochureItem(new String[][] {
                {"text", "<b>FIERA MILLENARIA DI GONZAGA Srl</b><br>Via Fiera Millenaria, 13 <br>" +
                "46023 GONZAGA (MN) <br><c 0x1277d3>info@fieramillenaria.it</c><br><br>"}
            }, null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140449.png", "15", null, "2"},
                {"text", "+39 0376.58098"}
            }, "tel: 037658098", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140450.png", "15", null, "2"},
                {"text", "www.fieramillenaria.it"}
            }, "http://www.fieramillenaria.it", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "140454.png", "15", null, "2"},
                {"text", "Quartiere Fieristico"}
            }, "page:12194", null, -1, false, false, 12, false, true, 6662618, null),
            new BrochureItem(new String[][] {
                {"image", "153643.png", "15", null, "2"},
                {"text", "Torna al menù precedente"}
            }, "page:12126", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                {"image", "153636.png", "15", null, "2"},
                {"text", "Torna al menù principale"},
            }, "page:12118", null, -1, false, false, 12, false, false, 0, null)
        }, null, "12150", 12, true, 6662618, false);
        // Written after super, so Page's value for priority is replaced.
        this.priority = 5;
        // Visibility is overridden the same way.
        this.visible = true;
    }

}
