/*
 * Builds the Piacenza Expo contact card as one Page constructor call filled with constants. Six
 * items give the name, address and email, a phone row and a web row. They also give a "Quartiere
 * Fieristico" row to page 12199, the later id FierePesaroPage passes, and rows back to the
 * previous (12126) and main (12118) menus. The id strings "12155" and "12156" link it into the
 * chain of sibling pages. "12155" is FierePesaroContactPage's later id, and "12156" is
 * PordenoneFierePage2's first.
 */
package com.veltenia.brochure.pages;

/**
 * Contact page of PIACENZA EXPO Spa.
 */
public final class PiacenzaExpoPage2 extends com.veltenia.brochure.Page
{
    /**
     * No arguments are taken; the whole card is defined by the literals in the super call.
     */
    public PiacenzaExpoPage2()
    {
        // The tel action drops "+39 " and the dot from the visible number: "+39 0523.602711"
        // becomes "tel: 0523602711". Only the "Quartiere Fieristico" item passes true and
        // 0x65A9DA, matching the contact-page pattern of FierePesaroContactPage. The header text
        // omits the centring <p center> wrapper used on the venue pages.
        super(
            false,
            null,
            null,
            "12155",
            null,
            "",
            false,
            new com.veltenia.brochure.BrochureItem[] { 
            new com.veltenia.brochure.BrochureItem(
                new String[][] {{"text", "<b>PIACENZA EXPO Spa</b><br>SS. 10 Loc.Le Mose <br>29100 PIACENZA <br><c 0x1277d3>info@piacenzaexpo.it</c><br><br>"}},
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
                new String[][] {{"image", "140449.png", "15", null, "2"},{"text", "+39 0523.602711"}},
                "tel: 0523602711",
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
                new String[][] {{"image", "140450.png", "15", null, "2"},{"text", "www.piacenzaexpo.it"}},
                "http://www.piacenzaexpo.it",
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
                "page:12199",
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
            "12156",
            12,
            true,
            0x65A9DA,
            false
        );
        // Set post-construction so that priority is 5 regardless of what the superclass assigned.
        this.priority = 5;
        // Visibility is forced on in the same way.
        this.visible = true;
    }
}
