/*
 * Holds the fixed content of a brochure page for the trade-fair venue in Civitanova Marche. All of
 * it is supplied as literals to the Page constructor, after which two inherited fields are set.
 * The seven BrochureItem entries run: centred heading, description ending in a contact block,
 * phone row, website row, a page:12123 row, then navigation back to page:12177 and page:12118. No
 * input is read and no value is derived.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * MARCHE FIERE
 * Civitanova Marche
 */
public final class MarcheFierePage extends Page
{
    /**
     * Public and argument-free, so every instance carries identical content held in newly
     * allocated arrays.
     */
    public MarcheFierePage()
    {
        super
        (
            false,
            null,
            null,
            "12212",
            null,
            "",
            false,
            new BrochureItem[] {
                new BrochureItem(
                    new String[][] {
                        {"text", "<p center><b>MARCHE FIERE</b><br>Civitanova Marche<br></p>"}
                    },
                    null, null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"text", "<br>Non sorprende che la Fiera di Ancona, sorta nel 1933, sia stata strettamente legata sin dalle origini al settore della pesca. Una vocazione naturale, si direbbe, per una fiera situata nel porto peschereccio di Ancona, nel cuore della città storica, in stretta relazione con il mare e le sue attività.<br>È negli anni Ottanta, in coincidenza con la creazione di un nuovo palinsesto e l’apertura a nuove categorie merceologiche, che la Fiera di Ancona si rinnova, adattandosi alle mutate esigenze espositive.<br>Il nuovo progetto è firmato dall’architetto Antonio Vichi. Nel 1981, in seguito all’abbattimento dei vecchi capannoni, nasce l’attuale fiera, uno spazio altamente funzionale e ottimamente collegato. <br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Via Cavour 50<br>62012 Civitanova Marche (MC) Marche<br><c 0x1277d3>info@erf.it</c><br><br>"}
                    },
                    null, null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"image", "140449.png", "15", null, "2"},
                        {"text", "+39 0733.780811"}
                    },
                    "tel: 0733780811   ", null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"image", "140450.png", "15", null, "2"},
                        {"text", "www.erf.it"}
                    },
                    "http://www.erf.it", null, -1, false, false, 12, false, false, 0, null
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
            "12213",
            12,
            true,
            6662618,
            false
        );

        // Assigned only after the superclass constructor has run, so this 5 is what remains in the
        // inherited field.
        priority = 5;
        // Same ordering applies, so visible ends up true regardless of what Page set during super.
        visible = true;
    }
}
