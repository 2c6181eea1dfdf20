/*
 * Defines a fixed brochure page for the Parma exhibition centre as a single constructor call to
 * Page with literal arguments. Seven BrochureItem entries give a centred heading, an Italian
 * description with a contact block, a phone row and a web row. They also give three navigation
 * rows: the members list at page 12123, the previous menu at page 12176 and the main menu at page
 * 12118. The page passes the id strings "12197" and "12198"; the second equals the first id that
 * FierePesaroPage passes.
 */
package com.veltenia.brochure.pages;

/**
 * Venue page of FIERE DI PARMA Spa.
 */
public final class FiereParmaPage extends com.veltenia.brochure.Page
{
    /**
     * No parameters; all content is hard-coded, so each construction yields the same page.
     */
    public FiereParmaPage()
    {
        // Rows inside an item are two- or five-string arrays whose first element selects "text" or
        // "image". Icon rows reuse the same png names as the other venue pages, so the phone, web
        // and navigation icons stay consistent across the brochure. The action string for the
        // phone item strips the "+39 " prefix and the dot from the label: "+39 0521.9961" gives
        // "tel: 05219961". The "Elenco Associati" item alone passes true with 0x65A9DA. That hex
        // value is also the hr colour inside the description and appears again among the
        // page-level arguments after the array.
        super(
            false,
            null,
            null,
            "12197",
            null,
            "",
            false,
            new com.veltenia.brochure.BrochureItem[] { 
            new com.veltenia.brochure.BrochureItem(
                new String[][] {{"text", "<p center><b>FIERE DI PARMA Spa</b><br>Parma</p>"}},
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
                new String[][] {{"text", "<br>Il quartiere fieristico di Parma occupa un posto privilegiato nella scacchiera dei poli fieristici nazionali. Sorge nel cuore dell’Italia centrosettentrionale, nel territorio economicamente più forte e in prossimità dei maggiori centri produttivi. Il polo fieristico, uno dei più significativi nel panorama internazionale per qualità dell’architettura e standard qualitativi dei servizi, si estende su un’area di circa 300 000 m2, di cui 100 000 m2, di superficie espositiva coperta. Articolato in 7 padiglioni e dotato delle più moderne tecnologie multimediali, il quartiere è caratterizzato da un’architettura avanguardistica curata in ogni dettaglio ed è spesso sede di eventi a carattere internazionale.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Via F. Rizzi 67/A<br>43031 Baganzola (PR) <br>Emilia Romagna<br><c 0x1277d3>info@fiereparma.it</c><br><br>"}},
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
                new String[][] {{"image", "140449.png", "15", null, "2"},{"text", "+39 0521.9961"}},
                "tel: 05219961",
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
                new String[][] {{"image", "140450.png", "15", null, "2"},{"text", "www.fiereparma.it"}},
                "http://www.fiereparma.it",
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
            "12198",
            12,
            true,
            0x65A9DA,
            false
        );
        // Overwrites the inherited priority after the superclass constructor has run, giving this
        // page the same value, 5, as its siblings.
        this.priority = 5;
        // Forces the page visible after construction instead of relying on the base class default.
        this.visible = true;
    }
}
