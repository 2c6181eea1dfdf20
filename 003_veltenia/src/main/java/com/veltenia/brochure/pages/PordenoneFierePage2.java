/*
 * Supplies the Pordenone Fiere contact card as fixed data passed to Page's constructor. The six
 * items hold the name, address and email block, phone, website, a "Quartiere Fieristico" link to
 * page 12200, and links to the previous menu (12126) and the main menu (12118). Its first id
 * string "12156" is the later id that PiacenzaExpoPage2 passes, and its own later id is "12157".
 */
package com.veltenia.brochure.pages;

/**
 * Contact page of PORDENONE FIERE Spa.
 */
public final class PordenoneFierePage2 extends com.veltenia.brochure.Page
{
    /**
     * Takes nothing in; editing the page means changing these constants.
     */
    public PordenoneFierePage2()
    {
        // Phone label "+39 0434.232111" maps to the action "tel: 0434232111" by dropping the
        // country prefix and the dot. The "Quartiere Fieristico" entry is the only one given true
        // and 0x65A9DA in its ninth and tenth arguments; the rest pass false and 0.
        super(
            false,
            null,
            null,
            "12156",
            null,
            "",
            false,
            new com.veltenia.brochure.BrochureItem[] { 
            new com.veltenia.brochure.BrochureItem(
                new String[][] {{"text", "<b>PORDENONE FIERE Spa</b><br>Viale Treviso, 1 <br>33170 PORDENONE <br><c 0x1277d3>infofiere@fierapordenone.it</c><br><br>"}},
                null,
                null,
                -1,
                false,
                false,
                12,
                false,
                false,
                0,
                null
            ),
            new com.veltenia.brochure.BrochureItem(
                new String[][] {{"image", "140449.png", "15", null, "2"},{"text", "+39 0434.232111"}},
                "tel: 0434232111",
                null,
                -1,
                false,
                false,
                12,
                false,
                false,
                0,
                null
            ),
            new com.veltenia.brochure.BrochureItem(
                new String[][] {{"image", "140450.png", "15", null, "2"},{"text", "www.fierapordenone.it"}},
                "http://www.fierapordenone.it",
                null,
                -1,
                false,
                false,
                12,
                false,
                false,
                0,
                null
            ),
            new com.veltenia.brochure.BrochureItem(
                new String[][] {{"image", "140454.png", "15", null, "2"},{"text", "Quartiere Fieristico"}},
                "page:12200",
                null,
                -1,
                false,
                false,
                12,
                false,
                true,
                0x65A9DA,
                null
            ),
            new com.veltenia.brochure.BrochureItem(
                new String[][] {{"image", "153643.png", "15", null, "2"},{"text", "Torna al menù precedente"}},
                "page:12126",
                null,
                -1,
                false,
                false,
                12,
                false,
                false,
                0,
                null
            ),
            new com.veltenia.brochure.BrochureItem(
                new String[][] {{"image", "153636.png", "15", null, "2"},{"text", "Torna al menù principale"}},
                "page:12118",
                null,
                -1,
                false,
                false,
                12,
                false,
                false,
                0,
                null
            )},
            null,
            "12157",
            12,
            true,
            0x65A9DA,
            false
        );
        // Assigned once super has returned, so this 5 replaces any priority the base class set.
        this.priority = 5;
        // Also assigned after construction, guaranteeing the card is visible.
        this.visible = true;
    }
}
