/*
 * Builds one fixed brochure page for a trade-fair venue entirely from literals, with no logic of
 * its own. The constructor passes the base Page a set of flags, the strings "12198" and "12199",
 * and an array of seven BrochureItem entries, and then sets two inherited fields. The first two
 * items are text only: a centred title and a description ending in a contact address. The other
 * five items each pair a small icon image with a label and carry a target string: a tel: number, a
 * web address, or a page: reference to another page.
 */
package com.veltenia.brochure.pages;

/**
 * Venue page of FIERE DI PESARO Srl.
 */
public final class FierePesaroPage extends com.veltenia.brochure.Page
{
    /**
     * Takes no arguments, so every instance of this page holds the same values.
     */
    public FierePesaroPage()
    {
        // The fifth item, the associates list that links to page:12123, is the only one that
        // passes true and 0x65A9DA in its ninth and tenth slots where the others pass false and 0.
        // This is the same colour that the description writes as #65A9DA for its horizontal rule.
        // The last two items point to page:12176 and page:12118, labelled as going back to the
        // previous and the main menu.
        super(
            false,
            null,
            null,
            "12198",
            null,
            "",
            false,
            new com.veltenia.brochure.BrochureItem[] { 
            new com.veltenia.brochure.BrochureItem(
                new String[][] {{"text", "<p center><b>FIERE DI PESARO Srl</b><br>Pesaro<br></p>"}},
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
                new String[][] {{"text", "<br>Il quartiere fieristico di Pesaro sorge nelle immediate vicinanze della città e della stazione ferroviaria (4 km), a 500 m dall’uscita Pesaro dell’autostrada A14, ed è servito da 3 aeroporti nazionali: Rimini, Bologna e Falconara. L’area fieristica si estende su una superficie complessiva di 110 000 m2 di cui 36 000 m2 sono coperti. Lo spazio è suddiviso in 6 padiglioni complementari, collegati tra loro da corridoi e gallerie coperte con ingressi autonomi.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Via delle Esposizioni 33<br>61100 Pesaro (PE) Marche<br><c 0x1277d3>fierapesaro@fierepesaro.com</c><br><br>"}},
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
                new String[][] {{"image", "140450.png", "15", null, "2"},{"text", "www.fierapesaro.com"}},
                "http://www.fierapesaro.com",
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
                new String[][] {{"image", "140488.png", "15", null, "2"},{"text", "Elenco Associati"}},
                "page:12123",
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
                "page:12176",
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
            "12199",
            12,
            true,
            0x65A9DA,
            false
        );
        // These run after super returns, so they overwrite whatever the Page constructor stored in
        // these inherited fields.
        this.priority = 5;
        this.visible = true;
    }
}
