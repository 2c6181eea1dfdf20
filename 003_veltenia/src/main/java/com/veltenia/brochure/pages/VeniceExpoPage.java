/*
 * Holds a fixed brochure page for the Venice exhibition organiser, passed as literals to Page,
 * after which two inherited fields are set. Its seven BrochureItem entries are a centred heading,
 * a description closing with contact details, phone and website rows, a row targeting page:12123,
 * and navigation rows back to page:12176 and page:12118. Nothing is read or derived, so every
 * instance is identical.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * EXPO VENICE Spa
 * Venezia
 */
public final class VeniceExpoPage extends Page
{
    /**
     * No parameters; each call simply allocates the same nested arrays again.
     */
    public VeniceExpoPage()
    {
        // Must precede all other statements under Java rules. Text parts hold two strings and
        // image parts five, with null fourth. The page:12123 row alone passes true and 6662618,
        // the pair also given in the outer call. The string after the item array, 12206, is the
        // fourth argument VeronaFierePage passes.
        super
        (
            false,
            null,
            null,
            "12205",
            null,
            "",
            false,
            new BrochureItem[] {
                new BrochureItem(
                    new String[][] {
                        {"text", "<p center><b>EXPO VENICE Spa</b><br>Venezia</p>"}
                    },
                    null, null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"text", "<br>Expo Venice spa nasce con l'obiettivo di promuovere la vocazione storica di Venezia quale luogo di scambio culturale e commerciale, vetrina internazionale di prodotti e servizi. A tal fine ha attivato un palinsesto di eventi fieristici ed espositivi che utilizzano e valorizzano differenti locations della città. Il calendario 2009 conta dieci manifestazioni, che saranno ulteriormente sviluppate nel triennio successivo.<br>Expo Venice si propone non come gestore di spazi, ma come organizzatore di eventi fieristici, rendendo Venezia un’area espositiva “policentrica”: Marittima, Giudecca, Arsenale, Lido, Parco di San Giuliano, Vega Parco Scientifico e tecnologico, ecc.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Via Cotonificio 96<br>33030 Torreano di Martignacco (Ud) Friuli Venezia Giulia<br><c 0x1277d3>info@expovenice.it</c><br><br>"}
                    },
                    null, null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"image", "140449.png", "15", null, "2"},
                        {"text", "+39 041.5334850"}
                    },
                    "tel: 0415334850", null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"image", "140450.png", "15", null, "2"},
                        {"text", "www.expovenice.it"}
                    },
                    "http://www.expovenice.it", null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"image", "140488.png", "15", null, "2"},
                        {"text", "Elenco Associati"}
                    },
                    "page:12123", null, -1, false, false, 12, false, true, 6662618, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"image", "153643.png", "15", null, "2"},
                        {"text", "Torna al menù precedente"}
                    },
                    "page:12176", null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"image", "153636.png", "15", null, "2"},
                        {"text", "Torna al menù principale"}
                    },
                    "page:12118", null, -1, false, false, 12, false, false, 0, null
                )
            },
            null,
            "12206",
            12,
            true,
            6662618,
            false
        );

        // Follows super, so this 5 overrides whatever Page stored in the inherited field.
        priority = 5;
        // Same ordering leaves the page marked visible.
        visible = true;
    }
}
