/*
 * Constructs the Reggio Emilia venue page from literals given to Page's constructor, with nothing
 * computed at run time. Its seven items are a centred title, a description followed by contacts,
 * phone and web rows, and rows to the members list (12123), the previous menu (12176) and the main
 * menu (12118). It passes "12202" and "12203" as ids. "12202" is RivaDelGardaFierePage's later id,
 * and "12203" is the first id FieraTriestePage uses.
 */
package com.veltenia.brochure.pages;

/**
 * Venue page of SIPER FIERE DI REGGIO EMILIA Srl.
 */
public final class SiperReggioEmiliaPage extends com.veltenia.brochure.Page
{
    /**
     * Parameterless; every instance holds the same content.
     */
    public SiperReggioEmiliaPage()
    {
        // The title text keeps a trailing space inside its <b> tag, passed through unchanged. The
        // phone label "+39 0522.503511" becomes the action "tel: 0522503511" once "+39 " and the
        // dot are dropped. Rows pairing an image with text use the shared icon files 140449,
        // 140450, 140488, 153643 and 153636, one per row type. The members-list item is the one
        // passing true and 0x65A9DA, the same value found in the hr colour and the trailing page
        // arguments.
        super(
            false,
            null,
            null,
            "12202",
            null,
            "",
            false,
            new com.veltenia.brochure.BrochureItem[] { 
            new com.veltenia.brochure.BrochureItem(
                new String[][] {{"text", "<p center><b>SIPER FIERE DI REGGIO EMILIA Srl </b><br>Reggio Emilia</p>"}},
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
                new String[][] {{"text", "<br>Il quartiere fieristico di Reggio nell’Emilia sorge a brevissima distanza dal casello autostradale della A1 Milano-Bologna ed è ben collegato alla viabilità principale, alla stazione ferroviaria e al centro città da un efficiente sistema di mezzi pubblici. Conta su una superficie complessiva di 105 000 m2 e si compone di 4 padiglioni, 3 coperti e 1 all’aperto. Struttura moderna e accogliente, coniuga l’eleganza degli spazi con la funzionalità dei servizi e l’efficienza dell’organizzazione, qualità che la rendono sede ideale per ospitare eventi fieristici e attività congressuali.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Via Filangeri 15 <br>42100 Reggio Emilia (RE)<br>Emilia Romagna<br><c 0x1277d3>info@fierereggioemilia.it</c><br><br>"}},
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
                new String[][] {{"image", "140449.png", "15", null, "2"},{"text", "+39 0522.503511"}},
                "tel: 0522503511",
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
                new String[][] {{"image", "140450.png", "15", null, "2"},{"text", "www.fierereggioemilia.it"}},
                "http://www.fierereggioemilia.it",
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
            "12203",
            12,
            true,
            0x65A9DA,
            false
        );
        // Set after the superclass constructor returns, so priority ends at 5 like the sibling
        // pages.
        this.priority = 5;
        // Visibility is forced to true after construction.
        this.visible = true;
    }
}
