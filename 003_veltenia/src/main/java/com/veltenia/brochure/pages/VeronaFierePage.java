/*
 * Defines a static brochure page for the trade-fair body in Verona. The constructor passes
 * hard-coded values to Page and then sets two inherited fields. The page's seven BrochureItem
 * entries are a centred heading, a description with contact block, a phone row, a website row, a
 * row pointing to page:12123, and two rows navigating to page:12176 and page:12118. No input,
 * state or computation affects the content.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * E. A. FIERA DI VERONA
 * Verona
 */
public final class VeronaFierePage extends Page
{
    /**
     * Argument-free, so any content change means editing the literals passed to super.
     */
    public VeronaFierePage()
    {
        super
        (
            false,
            null,
            null,
            "12206",
            null,
            "",
            false,
            new BrochureItem[] {
                new BrochureItem(
                    new String[][] {
                        {"text", "<p center><b>E. A. FIERA DI VERONA </b><br>Verona<br></p>"}
                    },
                    null, null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"text", "<br>Fiera di Verona ha scelto il rinomato gruppo di Amburgo GMP, leader nell’architettura fieristica internazionale (già autore della Fiera di Rimini, di Hannover e di Lipsia) per ridisegnare e riqualificare il volto storico dell’ente, trasformandolo in breve in uno dei poli più moderni d’Europa. Il progetto, nella sua globalità, prevede un aumento di superficie coperta fino a 185000 m2 contro i 125000 m2 attuali e rientra nell’operazione di potenziamento delle infrastrutture che razionalizzeranno gli spazi, rinnovandone contemporaneamente l’immagine. <br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Via Cotonificio 96<br>33030 Torreano di Martignacco (Ud) Friuli Venezia Giulia<br><c 0x1277d3>info@veronafiere.it</c><br><br>"}
                    },
                    null, null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"image", "140449.png", "15", null, "2"},
                        {"text", "+39 045.8298111"}
                    },
                    "tel: 0458298111", null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"image", "140450.png", "15", null, "2"},
                        {"text", "www.veronafiere.it"}
                    },
                    "http://www.veronafiere.it", null, -1, false, false, 12, false, false, 0, null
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
            "12207",
            12,
            true,
            6662618,
            false
        );

        // Assigned after super, so 5 remains in the inherited field once construction ends.
        priority = 5;
        // Likewise leaves visible true after the Page constructor has finished.
        visible = true;
    }
}
