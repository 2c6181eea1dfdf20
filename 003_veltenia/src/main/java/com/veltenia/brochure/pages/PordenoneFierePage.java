/*
 * Supplies the fixed brochure page for the trade-fair quarter in Pordenone. Its constructor
 * forwards hard-coded values to Page and then assigns two inherited fields. Seven BrochureItem
 * entries make up the page: a centred heading, a description followed by contact details, phone
 * and website rows, a row for page:12123, and navigation rows for page:12176 and page:12118. No
 * input or state influences the result.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * PORDENONE FIERE Spa
 * Pordenone
 */
public final class PordenoneFierePage extends Page
{
    /**
     * Needs no arguments; each new instance rebuilds the same nested arrays from literals.
     */
    public PordenoneFierePage()
    {
        super
        (
            false,
            null,
            null,
            "12200",
            null,
            "",
            false,
            new BrochureItem[] {
                new BrochureItem(
                    new String[][] {
                        {"text", "<p center><b>PORDENONE FIERE Spa</b><br>Pordenone<br></p>"}
                    },
                    null, null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"text", "<br>La fiera di Pordenone conta su un quartiere fieristico moderno, in continua evoluzione per garantire la qualità dei servizi e rispondere adeguatamente a tutte le esigenze espositive. Il quartiere conta su una superficie espositiva coperta di 28 000 m2 a cui si aggiungono oltre 30 000 m2 all’aperto. Si compone di 9 padiglioni monoplanari articolati in 2 blocchi, il cui corpo centrale è rappresentato dal Padiglione 5, uno spazio multifunzionale per accogliere sia attività fieristiche che congressuali.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Viale Treviso 1<br>33170 Pordenone (PN) <br>Friuli Venezia Giulia<br><c 0x1277d3>infofiere@fierapordenone.it</c><br><br>"}
                    },
                    null, null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"image", "140449.png", "15", null, "2"},
                        {"text", "+39 0434.232111"}
                    },
                    "tel: 0434232111", null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"image", "140450.png", "15", null, "2"},
                        {"text", "www.fierapordenone.it"}
                    },
                    "http://www.fierapordenone.it", null, -1, false, false, 12, false, false, 0, null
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
            "12201",
            12,
            true,
            6662618,
            false
        );

        // Placed after super, so this 5 is the value the inherited field keeps.
        priority = 5;
        // Likewise fixes visible at true once the Page constructor is done.
        visible = true;
    }
}
