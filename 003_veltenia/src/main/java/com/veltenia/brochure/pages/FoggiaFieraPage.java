/*
 * Defines a fixed brochure page for the trade-fair venue in Foggia. The constructor passes one
 * hard-coded set of values to the Page constructor, then sets two inherited fields. The content is
 * seven BrochureItem entries: a centred heading, a description with contact details, phone and
 * website rows, a row pointing to page:12123, and rows returning to page:12178 and page:12118.
 * Nothing is computed, and each construction builds fresh arrays with the same contents.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * E. A. FIERA DI FOGGIA
 * Foggia
 */
public final class FoggiaFieraPage extends Page
{
    /**
     * Takes no arguments, so changing any text, link or target means editing the literals below.
     */
    public FoggiaFieraPage()
    {
        super
        (
            false,
            null,
            null,
            "12215",
            null,
            "",
            false,
            new BrochureItem[] {
                new BrochureItem(
                    new String[][] {
                        {"text", "<p center><b>E. A. FIERA DI FOGGIA</b><br>Foggia<br></p>"}
                    },
                    null, null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"text", "<br>La storia degli spazi espositivi della nuova fiera di Foggia è legata alla ristrutturazione condotta nel periodo fascista. In questo periodo, dopo la decisione del suo spostamento al Campo Fiera in contrada Pila e Croce, venne dotata di tutta una serie di infrastrutture necessarie per lo svolgimento di una manifestazione a carattere nazionale. Alla costruzione delle nuove opere parteciparono tutte le istituzioni economiche più attive della città: il Consorzio Agrario, l’Unione Industriali, il Banco di Napoli.<br>La crescita dei flussi economici della fiera ha fatto sì che negli anni successivi si procedesse a una ristrutturazione degli spazi esistenti e alla costruzione di nuove aree, come l’imponente Foro Boario.<br><br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Corso del Mezzogiorno <br>71100 Foggia(FG) Puglia<br><c 0x1277d3>info@fieradifoggia.it</c><br><br>"}
                    },
                    null, null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"image", "140449.png", "15", null, "2"},
                        {"text", "+39 0881.3051"}
                    },
                    "tel: 08813051  ", null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"image", "140450.png", "15", null, "2"},
                        {"text", "www.fieradifoggia.it"}
                    },
                    "http://www.fieradifoggia.it", null, -1, false, false, 12, false, false, 0, null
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
                    "page:12178", null, -1, false, false, 12, false, false, 0, null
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
            "12216",
            12,
            true,
            6662618,
            false
        );

        // Runs after super returns, so 5 stays in this inherited field whatever Page's constructor
        // set.
        priority = 5;
        // Likewise leaves the page marked visible once construction finishes.
        visible = true;
    }
}
