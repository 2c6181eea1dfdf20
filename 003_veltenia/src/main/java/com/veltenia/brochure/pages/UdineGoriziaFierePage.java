/*
 * Builds the Udine and Gorizia venue page by passing constant content to the Page constructor;
 * there is no logic here. The items follow the venue pattern: centred heading, a long description
 * ending in contacts, phone, web, then rows to page 12123 (members list), 12176 (previous menu)
 * and 12118 (main menu). Its first id string "12204" equals the later id FieraTriestePage passes,
 * and it passes "12205" as its own later id.
 */
package com.veltenia.brochure.pages;

/**
 * Venue page of UDINE E GORIZIA FIERE Spa.
 */
public final class UdineGoriziaFierePage extends com.veltenia.brochure.Page
{
    /**
     * No parameters; all text, links and icons are literals fixed in the call below.
     */
    public UdineGoriziaFierePage()
    {
        // Rows within an item are tagged by their first string, either "text" or "image", and icon
        // rows always precede their label. The tel action removes "+39 " and the dot from the
        // shown number: "+39 0432.4951" turns into "tel: 04324951". The description wraps the
        // email in <c 0x1277d3> and separates sections with an hr whose colour #65A9DA matches the
        // 0x65A9DA given with true to the members-list item.
        super(
            false,
            null,
            null,
            "12204",
            null,
            "",
            false,
            new com.veltenia.brochure.BrochureItem[] { 
            new com.veltenia.brochure.BrochureItem(
                new String[][] {{"text", "<p center><b>UDINE E GORIZIA FIERE Spa</b><br>Udine</p>"}},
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
                new String[][] {{"text", "<br>Al centro del Friuli-Venezia Giulia, a pochi minuti dal centro storico di Udine, vicino agli sbocchi autostradali della Udine-Tarvisio e Venezia-Trieste, il polo fieristico rappresenta un unicum per bellezza architettonica e posizione naturalistica. Il quartiere sorge all’interno del Parco del Cormor, nell’area di un ex cotonificio ottocentesco, ancora attraversato dalle acque del canale Ledra, un tempo forza motrice della vecchia industria. Immersa in un polmone verde, la fiera è stato oggetto di numerosi interventi di recupero e restauro degli spazi esistenti, tesi a coniugare archeologia industriale, nuove costruzioni e paesaggio, dando vita a una suggestiva architettura in cui l’antico convive con le più moderne tecnologie.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Via Cotonificio 96<br>33030 Torreano di Martignacco (Ud) Friuli Venezia Giulia<br><c 0x1277d3>info@udinegoriziafiere.it</c><br><br>"}},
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
                new String[][] {{"image", "140449.png", "15", null, "2"},{"text", "+39 0432.4951"}},
                "tel: 04324951",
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
                new String[][] {{"image", "140450.png", "15", null, "2"},{"text", "www.udinegoriziafiere.it"}},
                "http://www.udinegoriziafiere.it",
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
            "12205",
            12,
            true,
            0x65A9DA,
            false
        );
        // Assigned after super so that 5 replaces any priority the Page constructor may have set.
        this.priority = 5;
        // Makes the page visible after construction, overriding the base class default.
        this.visible = true;
    }
}
