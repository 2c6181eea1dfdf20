/*
 * Constructs a fixed brochure page for one venue: a contact block, then phone, web and "Quartiere
 * Fieristico" entries, then return links to "page:12125" and "page:12118". All of it is literal
 * data given to Page.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class LarioFierePage2
extends Page
{
    public LarioFierePage2()
    {
        // "12141" is the id FieraForliPage passes later, so this page continues that chain and
        // passes "12142" on. The tel link is the number without "+39 " and the dot: "+39 031.6371"
        // becomes "tel: 0316371". The "Quartiere Fieristico" entry targets "page:12189" and passes
        // true and 6662618, unlike the other entries.
        super(false, null, null, "12141", null, "", false, new BrochureItem[] {
            new BrochureItem(new String[][] {
                { "text", "<b>LARIO FIERE </b><br>Viale Resegone, 20 <br>22036 ERBA (CO) <br><c 0x1277d3>info@lariofiere.com</c><br><br>" }
            }, null, null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                { "image", "140449.png", "15", null, "2" },
                { "text", "+39 031.6371" }
            }, "tel: 0316371", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                { "image", "140450.png", "15", null, "2" },
                { "text", "www.lariofiere.com" }
            }, "http://www.lariofiere.com", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                { "image", "140454.png", "15", null, "2" },
                { "text", "Quartiere Fieristico" }
            }, "page:12189", null, -1, false, false, 12, false, true, 6662618, null),
            new BrochureItem(new String[][] {
                { "image", "153643.png", "15", null, "2" },
                { "text", "Torna al menù precedente" }
            }, "page:12125", null, -1, false, false, 12, false, false, 0, null),
            new BrochureItem(new String[][] {
                { "image", "153636.png", "15", null, "2" },
                { "text", "Torna al menù principale" }
            }, "page:12118", null, -1, false, false, 12, false, false, 0, null)
        }, null, "12142", 12, true, 6662618, false);
        // The unqualified names resolve to the inherited fields, the same as this.priority and
        // this.visible in the sibling pages.
        priority = 5;
        visible = true;
    }
}
