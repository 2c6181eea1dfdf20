/*
 * Creates a short contact card for the Pesaro fair organiser by passing literals to the Page
 * constructor. Unlike the venue pages, it has six items and no long description. It shows a bold
 * name, address and email block, a phone row, a web row and a "Quartiere Fieristico" row that
 * opens page 12198, the id FierePesaroPage passes first. It ends with previous-menu (12126) and
 * main-menu (12118) rows. Its own id strings are "12154" and "12155"; "12155" is the first id
 * PiacenzaExpoPage2 uses.
 */
package com.veltenia.brochure.pages;

/**
 * Contact page of FIERE DI PESARO Srl.
 */
public final class FierePesaroContactPage extends com.veltenia.brochure.Page
{
    /**
     * Parameterless; everything the page shows is fixed in this call.
     */
    public FierePesaroContactPage()
    {
        // The phone action is the label with "+39 " and the dot removed: "+39 0721.40681" becomes
        // "tel: 072140681". The "Quartiere Fieristico" item is the one passing true and 0x65A9DA
        // in its ninth and tenth slots, the treatment the venue pages give their members-list row.
        // Its back link targets page 12126, where venue pages use 12176.
        super(
            false,
            null,
            null,
            "12154",
            null,
            "",
            false,
            new com.veltenia.brochure.BrochureItem[] { 
            new com.veltenia.brochure.BrochureItem(
                new String[][] {{"text", "<b>FIERE DI PESARO Srl</b><br>Via delle Esposizioni, 33 <br>61100 PESARO <br><c 0x1277d3>fierapesaro@fierapesaro.com</c><br><br>"}},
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
                new String[][] {{"image", "140449.png", "15", null, "2"},{"text", "+39 0721.40681"}},
                "tel: 072140681",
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
                new String[][] {{"image", "140450.png", "15", null, "2"},{"text", "www.fierepesaro.com"}},
                "http://www.fierepesaro.com",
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
                "page:12198",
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
            "12155",
            12,
            true,
            0x65A9DA,
            false
        );
        // Applied once Page's constructor has finished, so 5 overrides any priority set there.
        this.priority = 5;
        // Visibility is likewise fixed to true after construction.
        this.visible = true;
    }
}
