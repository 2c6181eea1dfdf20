/*
 * Builds the page "12194" describing one fair organiser: a centred heading item, a longer text
 * item, then five linked items. The strings use inline tags such as <p center>, <b>, <br>, <hr
 * .../> and <c ...>, split over many literals joined with +. Because every part is a literal, Java
 * concatenates them into one constant at compile time. The linked items run in a fixed order: a
 * "tel:" target, an http site, the associate list at page 12123, then a link back to the previous
 * menu and one to the main menu.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * ModenaFierePage2 and PadovaFierePage2 repeat this item layout and order, so a change to one fair
 * page's structure usually needs the same change in the other two.
 */
public final class GonzagaFairPage extends Page {

    public GonzagaFairPage() {
        // The fifth argument is null here, where the menu and overview pages pass an image name;
        // only the three fair pages in this document do this.
        super(false,
            null,
            null,
            "12194",
            null,
            "",
            false,
            new BrochureItem[] {
                new BrochureItem(new String[][] { {
                    "text",
                    ""+
                        "<p center><b>FIERA MILLENARIA DI GONZAGA Srl</b><br>Gonzaga</p>" } },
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
                        "La Fiera Millenaria di Gonzaga Srl nasce ufficialmente nel 1997. <br>"+
                        "Per ricostruire le origini della fiera, storicamente gestita dal Comune "+
                        "di Gonzaga, bisogna tornare al 1448, anno in cui venne attribuita a Francesco II di "+
                        "Gonzaga l’istituzione della Fiera Millenaria. Da allora a oggi la fiera ha continuato "+
                        "a crescere, sviluppando e ampliando quelle che sin dalle origini hanno rappresentato "+
                        "le aree vocazionali del territorio, tutte incentrate sul mondo agricolo. Si svolge sempre "+
                        "i primi giorni di settembre, rappresentando un motore di sviluppo e di promozione commerciale "+
                        "e turistica per tutto il territorio."+
                        "<br><hr color=\"#65A9DA\" size=\"1\" /> "+
                        "<br><b>Contatti:</b><br>"+
                        "Via Fiera Millenaria 13<br>"+
                        "Gonzaga (MN) Lombardia<br>"+
                        "<c 0x1277d3>info@fieramillenaria.it</c>"+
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
                    "text", "+39 0376.58098",
                }},
                    "tel: 037658098   ",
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
                    "text", "www.fieramillenaria.it",
                }},
                    "http://www.fieramillenaria.it",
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
            "12195",
            12,
            true,
            6662618,
            false
        );
        // 5 is shared with the other two fair pages; the text-only heading and body items carry no
        // target and pass false and 0 like the other unstyled items.
        priority = 5;
        // The "Elenco Associati" item is the only linked one on this page passing true and
        // 6662618; the phone, site and return items pass false and 0. The "Torna al menù
        // precedente" item goes to 12176 rather than 12119, and "12195" after the item array is
        // this identifier plus one, which is also ModenaFierePage2's identifier.
        visible = true;
    }
}
