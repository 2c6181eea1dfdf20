/*
 * Builds the page identified by "12120", reached from the first entry of AssociationMenuPage,
 * showing a block of descriptive text followed by three linked items. The text item has a null
 * target. The next item's target is an http address rather than a "page:" identifier, and the last
 * two return to 12119 and 12118. The long description is split into two literals joined with +,
 * which Java folds into one constant at compile time.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class AssociationOverviewPage extends Page {

    public AssociationOverviewPage() {
        // The seventh argument is false here, as on every non-menu page, while the three menu
        // pages pass true. The page-level pair near the end follows the same split: true with
        // 6662618 on menus, false with 0 elsewhere. Within the items, only the external link
        // passes true and 6662618.
        super(false,
            null,
            null,
            "12120",
            "140432.png",
            "",
            false,
            new BrochureItem[] {
                new BrochureItem(new String[][] { {
                    "text",
                    ""+
                        "<b>CNEX</b> - Consorzio Nazionale Expo - rappresenta gli interessi del sistema fieristico nazionale: 40 enti fieristici Associati, per i quali CNEX svolge azioni nei confronti di Parlamento e Governo collaborando con il Ministero degli Esteri, il Ministero delle Attività Produttive e l ICE, al fine di consentire al sistema fieristico italiano, di affrontare al meglio la competizione internazionale attraverso informazione e stimolo agli scambi." +
                        "<br><br>" } },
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
                    "image","147983.png","15",null,"2"},{
                    "text", "Elenco cariche",
                }},
                    "http://www.cnex.example/Cnex/site/it/associazione/organizzazione",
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
                    "page:12119",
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
            "12121",
            12,
            true,
            6662618,
            false
        );
        // 18 is the largest priority set in this document; the menus use 7 and the three fair
        // pages use 5.
        priority = 18;
        visible = true;
    }
}
