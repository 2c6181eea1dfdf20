/*
 * Describes, as constant data, the brochure page for the exhibition quarter in Rimini. Everything
 * is passed as literals into the Page constructor, and two inherited fields are set afterwards.
 * The page consists of seven BrochureItem entries: centred heading, description with contacts,
 * phone row, website row, a link to page:12123, and navigation to page:12177 and page:12118.
 * Construction reads no input and derives no values.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * RIMINI FIERA Spa
 * Rimini
 */
public final class RiminiFieraPage extends Page
{
    /**
     * Parameterless, so every RiminiFieraPage built has identical content in freshly allocated
     * arrays.
     */
    public RiminiFieraPage()
    {
        // Must run first per Java rules. The page:12123 row is the only item passing true and
        // 6662618 rather than false and 0, the same pair the outer call passes near its end. The
        // fourth argument, 12213, matches MarcheFierePage's string after its item array. Likewise
        // 12214, passed after this item array, is RomaFieraPage's fourth argument.
        super
        (
            false,
            null,
            null,
            "12213",
            null,
            "",
            false,
            new BrochureItem[] {
                new BrochureItem(
                    new String[][] {
                        {"text", "<p center><b>RIMINI FIERA Spa</b><br>Rimini<br></p>"}
                    },
                    null, null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"text", "<br>È stato firmato dallo Studio GMP di Amburgo, leader nel settore dell’architettura fieristica, l’ambizioso progetto architettonico che nel 2001 ha portato alla costruzione del quartiere fieristico di Rimini.<br>Il progetto è la risultante di un attento studio delle tipologie architettoniche presenti nel territorio emiliano-romagnolo e coniuga in sé la tradizione classica e rinascimentale con le esigenze del luogo. <br>Il quartiere conta su un’area espositiva di 109 000 m2 e si articola in 16 padiglioni a campata unica, oscurabili e cablati, caratterizzati dall’assenza di pilastri interni per poter estendere al massimo lo spazio espositivo.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Via Emilia 155<br>47921 Rimini (RN) <br>Emilia Romagna<br><c 0x1277d3>riminifiera@riminifiera.it</c><br><br>"}
                    },
                    null, null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"image", "140449.png", "15", null, "2"},
                        {"text", "+39 0541.744111"}
                    },
                    "tel: 0541744111 ", null, -1, false, false, 12, false, false, 0, null
                ),
                new BrochureItem(
                    new String[][] {
                        {"image", "140450.png", "15", null, "2"},
                        {"text", "www.riminifiera.it"}
                    },
                    "http://www.riminifiera.it", null, -1, false, false, 12, false, false, 0, null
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
            "12214",
            12,
            true,
            6662618,
            false
        );

        // Executed after super, so 5 is what the inherited field holds when construction ends.
        priority = 5;
        // Leaves the page visible for the same reason of ordering.
        visible = true;
    }
}
