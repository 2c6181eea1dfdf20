/*
 * Sets up the Riva del Garda venue page entirely through constant arguments to the Page
 * constructor. The seven items follow the same venue layout as the other fair pages: heading,
 * description with a contact block, phone, web and three navigation rows. The navigation rows go
 * to the members list (12123), the previous menu (12176) and the main menu (12118). The id strings
 * "12201" and "12202" tie it to its neighbours, since "12202" is the first id
 * SiperReggioEmiliaPage passes.
 */
package com.veltenia.brochure.pages;

/**
 * Venue page of the Riva del Garda fair and congress centre.
 */
public final class RivaDelGardaFierePage extends com.veltenia.brochure.Page
{
    /**
     * A no-argument constructor; the resulting page is the same every time.
     */
    public RivaDelGardaFierePage()
    {
        super(
            false,
            null,
            null,
            "12201",
            null,
            "",
            false,
            new com.veltenia.brochure.BrochureItem[] { 
            new com.veltenia.brochure.BrochureItem(
                new String[][] {{"text", "<p center><b>RIVE DEL GARDA - FIERE CONGRESSI Spa</b><br>Riva del Garda<br></p>"}},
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
                new String[][] {{"text", "<br>Posizionato scenograficamente sul lago di Garda, a pochi minuti dal centro storico e dal centro congressi, il quartiere fieristico sorge a 20 minuti dalla ferrovia e dall’autostrada del Brennero, e a un’ora dai principali collegamenti aerei internazionali.<br>Il polo dispone attualmente di 44000 m2 e si articola in 12 padiglioni espositivi disposti in 4 strutture integrate tra loro. Flessibilità e modularità caratterizzano tutti gli ambienti che, dotati dei principali servizi, si prestano a ospitare le più diverse tipologie di esposizioni.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Loc.tà Parco Lido<br>38066 Riva del Garda (TN) Trentino Alto Adige<br><c 0x1277d3>info@rivafc.it</c><br><br>"}},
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
                new String[][] {{"image", "140449.png", "15", null, "2"},{"text", "+39 0464.520000"}},
                "tel: 0464520000",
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
                new String[][] {{"image", "140450.png", "15", null, "2"},{"text", "www.rivadelgardafierecongressi.it"}},
                "http://www.rivadelgardafierecongressi.it",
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
            "12202",
            12,
            true,
            0x65A9DA,
            false
        );
        // Overrides the inherited priority with 5 once the base constructor is done.
        this.priority = 5;
        // Guarantees visibility after construction instead of depending on Page's defaults.
        this.visible = true;
    }
}
