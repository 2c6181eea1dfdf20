/*
 * Builds a static brochure page for the exhibition centre in Piacenza by handing a literal list of
 * arguments to Page and then fixing two inherited fields. Its seven BrochureItem entries are a
 * centred heading, a descriptive block with contacts, a phone row, a website row, a row targeting
 * page:12123, and two navigation rows targeting page:12176 and page:12118. Every instance holds
 * the same values, and nothing is computed at run time.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * PIACENZA EXPO Spa
 * Piacenza
 */
public final class PiacenzaExpoPage extends Page
{
    /**
     * The only constructor, with no parameters; content changes are made by editing the literals
     * it passes.
     */
    public PiacenzaExpoPage()
    {
        // Inside each item, the String[][] lists parts whose first string is text or image. Each
        // image row reuses one of the same few png names as the other venue pages. The value 12
        // recurs in every item and in the outer call. The string after the item array, 12200, is
        // also what PordenoneFierePage passes fourth.
        super
        (
            false,
            null,
            null,
            "12199",
            null,
            "",
            false,
            new BrochureItem[] {
                new BrochureItem(
                    new String[][] {
                        {"text", "<p center><b>PIACENZA EXPO Spa</b><br>Piacenza</p>"}
                    },
                    null, null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"text", "<br>Piacenza Expo è una struttura moderna architettonicamente allineata con i più innovativi poli fieristici italiani, di cui rispetta tutti gli standard qualitativi.<br>Particolare attenzione è riservata al comfort, alla luminosità e alla flessibilità degli interni, nonché all’agibilità di strutture e servizi. Dispone di 80 000 m2 complessivi di cui 15 000 m2 di area coperta, occupati da due padiglioni espositivi monoplanari cablati e dotati di tutte le più moderne tecnologie, a cui si aggiungono 8000 m2 di area esterna.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>SS. 10 Loc. Le Mose <br>29100 Piacenza (PC) <br>Emilia Romagna<br><c 0x1277d3>info@piacenzaexpo.it</c><br><br>"}
                    },
                    null, null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"image", "140449.png", "15", null, "2"},
                        {"text", "+39 0523.602711"}
                    },
                    "tel: 0523602711", null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"image", "140450.png", "15", null, "2"},
                        {"text", "www.piacenzaexpo.it"}
                    },
                    "http://www.piacenzaexpo.it", null, -1, false, false, 12, false, false, 0, null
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
            "12200",
            12,
            true,
            6662618,
            false
        );

        // Set once super has returned, so 5 is the final value of this inherited field for each
        // instance.
        priority = 5;
        // Also written after super, so the page is left visible.
        visible = true;
    }
}
