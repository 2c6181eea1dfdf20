/*
 * Builds one fixed brochure page about a trade-fair venue in Trieste by passing literal values
 * straight to the Page constructor; there is no logic and no input. The item array runs top to
 * bottom: a centred title, a long description ending in a contact block, a phone row, a web row,
 * and three rows that jump to other pages by "page:" id. The two id strings passed here, "12203"
 * and "12204", also appear in sibling pages. SiperReggioEmiliaPage passes "12203" as its later id,
 * and UdineGoriziaFierePage passes "12204" as its first.
 */
package com.veltenia.brochure.pages;

/**
 * Venue page of FIERA TRIESTE Spa.
 */
public final class FieraTriestePage extends com.veltenia.brochure.Page
{
    /**
     * Takes no arguments, so every instance carries identical content; changing the page means
     * editing the literals below.
     */
    public FieraTriestePage()
    {
        // Each BrochureItem's first argument is a list of rows tagged "text" or "image". The
        // phone, web and navigation items each pair an image row (a png name plus the strings
        // "15", null, "2") with a text label. The second argument is the action: null for plain
        // text, a "tel: " string, an http URL, or "page:" plus an id. The tel string is the shown
        // number without "+39 " and the dot, so "+39 040.9494111" becomes "0409494111". Text uses
        // HTML-like markup with custom tags such as <p center> and <c 0x1277d3>, handed over
        // unchanged. Only "Elenco Associati" passes true and 0x65A9DA in its ninth and tenth
        // slots, the same hex as the description's hr colour.
        super(
            false,
            null,
            null,
            "12203",
            null,
            "",
            false,
            new com.veltenia.brochure.BrochureItem[] { 
            new com.veltenia.brochure.BrochureItem(
                new String[][] {{"text", "<p center><b>FIERA TRIESTE Spa</b><br>Trieste<br></p>"}},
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
                new String[][] {{"text", "<br>La Fiera di Trieste sorge in un quartiere cittadino semiresidenziale, ben collegato da efficienti trasporti urbani al centro storico, da cui dista 10 minuti, e alla stazione ferroviaria. La zona è facilmente raggiungibile dalle grandi arterie di penetrazione alla città: dall’altopiano carsico, da Muggia e dalla vicina Slovenia e dalla zona portuale attraverso la circonvallazione autostradale.<br>Il polo espositivo si articola in 21000 m2 complessivi di cui 11000 coperti e 3500 di area espositiva scoperta. La fiera dispone di 10 padiglioni e di un centro congressi di 3500 m2 dotato di salette con tutti i servizi e una capienza di 260 posti, nonché della Sala Europa, di nuova ideazione. Area multifunzionale in grado di ospitare più di 1000 persone, è la sede ideale per accogliere convegni, workshop, mostre e meeting aziendali.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>P.le De Gasperi 1<br>34139 Trieste (TS) <br>Friuli Venezia Giulia<br><c 0x1277d3>info@fiera.trieste.it</c><br><br>"}},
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
                new String[][] {{"image", "140449.png", "15", null, "2"},{"text", "+39 040.9494111"}},
                "tel: 0409494111 ",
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
                new String[][] {{"image", "140450.png", "15", null, "2"},{"text", "www.fiera.trieste.it"}},
                "http://www.fiera.trieste.it",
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
            "12204",
            12,
            true,
            0x65A9DA,
            false
        );
        // Assigned after super returns, so this value replaces whatever the Page constructor
        // stored in the inherited priority field; every page in this group sets 5.
        this.priority = 5;
        // Set after construction as well, so the page ends up visible whatever default the base
        // constructor applied.
        this.visible = true;
    }
}
