/*
 * Builds one fixed brochure page for an exhibition venue entirely in its constructor. It hands
 * every setting and the item list to the Page base constructor, then assigns two inherited fields.
 * The items run from top to bottom: a centered heading, then a description with contact details,
 * then five rows that each pair a small image with a label and carry a target string. Those
 * targets are a tel: number, an http address or a page: reference. The string passed after the
 * item array, "12196", is the same one PadovaFierePage2 passes as its fourth argument, which
 * chains the two pages.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Final and holding no state of its own, so everything it does comes from Page and the literals
 * given here.
 */
public final class ModenaFierePage2 extends Page {

    /**
     * Takes no arguments, so every instance is identical; content changes only by editing the
     * literals below.
     */
    public ModenaFierePage2() {
        // The array order is the top-to-bottom order of the items. In each item the third- and
        // second-to-last arguments are false and 0, except on the "Elenco Associati" row, which
        // passes true and 6662618. That is the same number the page itself passes after "12196".
        // The three page: rows point to "12123", "12176" and "12118", written in the same numeric
        // form as this page's own "12195".
        super(false,
            null,
            null,
            "12195",
            null,
            "",
            false,
            new BrochureItem[] {
                new BrochureItem(new String[][] { {
                    "text",
                    ""+
                        "<p center><b>MODENAFIERE Srl</b><br>Modena<br></p>" } },
                    null,
                    null,
                    -1,
                    false,
                    false,
                    12,
                    false,
                    false,
                    0,
                    null),
                new BrochureItem(new String[][] { {
                    "text",
                    ""+
                        "<br>"+
                        "Il quartiere fieristico è stato realizzato dagli architetti "+
                        "Marco Bellandi e Paolo Serafini e trova nella sua felice posizione "+
                        "uno dei suoi maggiori punti di forza. Collegati tra loro da una "+
                        "funzionale galleria in cui si affacciano i più importanti servizi "+
                        "logistici del quartiere, possono essereutilizzati anche autonomamente. "+
                        "Gli spazi, per flessibilità e modularità, si prestano ad accogliere "+
                        "tutte le diverse esigenze espositive."+
                        "<br><hr color=\"#65A9DA\" size=\"1\" /> "+
                        "<br><b>Contatti:</b><br>"+
                        "Viale Virgilio 58/B <br>" +
                        "41123 Modena (MO) <br>" +
                        "Emilia Romagna<br>" +
                        "<c 0x1277d3>info@modenafiere.it</c>"+
                        "<br><br>"
                        } },
                    null,
                    null,
                    -1,
                    false,
                    false,
                    12,
                    false,
                    false,
                    0,
                    null),
                new BrochureItem(new String[][] {{
                    "image","140449.png","15",null,"2"},{
                    "text", "+39 059.848899",
                }},
                    "tel: 059848899   ",
                    null,
                    -1,
                    false,
                    false,
                    12,
                    false,
                    false,
                    0,
                    null),
                new BrochureItem(new String[][] {{
                    "image","140450.png","15",null,"2"},{
                    "text", "www.modenafiere.it",
                }},
                    "http://www.modenafiere.it",
                    null,
                    -1,
                    false,
                    false,
                    12,
                    false,
                    false,
                    0,
                    null),
                new BrochureItem(new String[][] {{
                    "image","140488.png","15",null,"2"},{
                    "text", "Elenco Associati",
                }},
                    "page:12123",
                    null,
                    -1,
                    false,
                    false,
                    12,
                    false,
                    true,
                    6662618,
                    null),
                new BrochureItem(new String[][] {{
                    "image","153643.png","15",null,"2"},{
                    "text", "Torna al menù precedente",
                }},
                    "page:12176",
                    null,
                    -1,
                    false,
                    false,
                    12,
                    false,
                    false,
                    0,
                    null),
                new BrochureItem(new String[][] {{
                    "image","153636.png","15",null,"2"},{
                    "text", "Torna al menù principale",
                }},
                    "page:12118",
                    null,
                    -1,
                    false,
                    false,
                    12,
                    false,
                    false,
                    0,
                    null),
            },
            null,
            "12196",
            12,
            true,
            6662618,
            false
        );
        // Java runs the base constructor first, so this assignment happens after super returns,
        // and 5 is the value held once construction ends, whatever Page set.
        priority = 5;
        // Also assigned after the base constructor, so each instance finishes construction with
        // visible set to true.
        visible = true;
    }
}
