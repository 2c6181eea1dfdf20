/*
 * Builds one fixed brochure page for a second exhibition venue, using the same argument layout as
 * ModenaFierePage2. All content is passed as literals to the Page base constructor, followed by
 * two field assignments. A heading and a description with contact details come first, then five
 * image-plus-label rows whose target strings are a tel: number, an http address or page:
 * references. Its fourth argument "12196" is the string ModenaFierePage2 passes after its items,
 * and it passes "12197" in that same place.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Final, with no fields or methods of its own; behavior lies in Page and in the data below.
 */
public final class PadovaFierePage2 extends Page {

    /**
     * No parameters, so every instance carries the same content.
     */
    public PadovaFierePage2() {
        // Items display in array order. The last three rows use the same page: targets as
        // ModenaFierePage2, "12123", "12176" and "12118", so both pages lead to the same
        // destinations. Only the "Elenco Associati" row passes true and 6662618 as its third- and
        // second-to-last arguments, and 6662618 matches the value the page passes after "12197".
        // The tel: target "tel: 049840111   " keeps trailing spaces and drops the +39 shown in its
        // label.
        super(false,
            null,
            null,
            "12196",
            null,
            "",
            false,
            new BrochureItem[] {
                new BrochureItem(new String[][] { {
                    "text",
                    ""+
                        "<p center><b>PADOVA FIERE Spa</b><br>Padova</p>" } },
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
                        "Dal 1921 sino a oggi il quartiere di Padova Fiere ha sempre avuto il suo "+
                        "fortino nell’area di via Niccolò Tommaseo, nel cuore della città, a 400 m "+
                        "dalla stazione ferroviaria. "+
                        "Dal dopoguerra il quartiere è stato oggetto di ampliamenti e riqualificazioni. "+
                        "Gli interventi più recenti ne hanno raddoppiato la superficie espositiva, "+
                        "rinnovando tecnologicamente tutti gli immobili e predisponendo vaste aree "+
                        "di parcheggio esterne e sotterranee."+
                        "<br><hr color=\"#65A9DA\" size=\"1\" /> "+
                        "<br><b>Contatti:</b><br>"+
                        "Via N.Tommaseo 59<br>"+
                        "35131 Padova (PD) Veneto<br>"+
                        "<c 0x1277d3>mail@padovafiere.it</c>"+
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
                    "text", "+39 049.840111",
                }},
                    "tel: 049840111   ",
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
                    "text", "www.padovafiere.it",
                }},
                    "http://www.padovafiere.it",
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
            "12197",
            12,
            true,
            6662618,
            false
        );
        // Set after super returns, because Java requires the base constructor to run first, so 5
        // overrides anything Page assigned.
        priority = 5;
        // Assigned after the base constructor as well, so construction always ends with visible
        // true.
        visible = true;
    }
}
