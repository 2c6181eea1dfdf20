/*
 * Provides the fixed brochure page for the exhibition centre near Rome. The constructor hands
 * literal values to the Page constructor and then sets two inherited fields. The seven
 * BrochureItem entries cover a centred heading, a long description with a contact block, phone and
 * website rows, a row leading to page:12123, and rows returning to page:12177 and page:12118. No
 * value depends on input, and each instance is built the same way.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * FIERA ROMA Spa
 * Roma
 */
public final class RomaFieraPage extends Page
{
    /**
     * Takes no arguments; altering this page means editing the literals it passes.
     */
    public RomaFieraPage()
    {
        super
        (
            false,
            null,
            null,
            "12214",
            null,
            "",
            false,
            new BrochureItem[] {
                new BrochureItem(
                    new String[][] {
                        {"text", "<p center><b>FIERA ROMA Spa</b><br>Roma<br></p>"}
                    },
                    null, null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"text", "<br>La Nuova Fiera di Roma, progettata dall’architetto Tommaso Valle, sorge nella direttrice Roma Fiumicino in una posizione strategica, in prossimità dei principali nodi di trasporto. La superficie coperta è di 210 000 m2 e si compone di 22 padiglioni monoplanari. La fiera conta inoltre su un Centro Direzionale di oltre 3000 m2 e su un Centro Convegni con una ricettività di 4000 posti. La proverbiale ospitalità della Città Eterna è un valore aggiunto per le potenzialità della nuova struttura, che raccoglie l’esperienza della vecchia fiera. Grazie alla capienza dei nuovi spazi espositivi, la struttura si presta a ospitare eventi complessi che richiedono un riconosciuto know how che solo pochi poli fieristici italiani possono vantare.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Via Eiffel<br>00054 Fiumicino (RM) Lazio<br><c 0x1277d3>direzione.fdr@fieradiroma.it</c><br><br>"}
                    },
                    null, null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"image", "140449.png", "15", null, "2"},
                        {"text", "+39 06.5178582"}
                    },
                    "tel: 065178582   ", null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"image", "140450.png", "15", null, "2"},
                        {"text", "www.fieradiroma.it"}
                    },
                    "http://www.fieradiroma.it", null, -1, false, false, 12, false, false, 0, null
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
                    "page:12177", null, -1, false, false, 12, false, false, 0, null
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
            "12215",
            12,
            true,
            6662618,
            false
        );

        // Set after super returns, so 5 is final for this inherited field.
        priority = 5;
        // Also assigned after super, leaving the page visible.
        visible = true;
    }
}
