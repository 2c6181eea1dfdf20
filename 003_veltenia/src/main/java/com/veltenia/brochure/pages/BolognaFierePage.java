/*
 * Defines the fixed content of one brochure page by passing a literal item list and page settings
 * to the Page constructor; nothing is computed and no outside state is read. The seven
 * BrochureItem entries come in array order: a heading text, a long descriptive text, a phone row
 * whose click is a tel: string, a website row whose click is an http URL, and three navigation
 * rows whose clicks use the page:<id> form. After the superclass call, the constructor assigns two
 * inherited fields, so every instance carries identical values.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * generated Page sub-class 
 * 
**/
public final class BolognaFierePage extends Page {
    
    /**
     * generated constructor 
    **/
    public BolognaFierePage() { 

        // Arguments are positional, so the inline comments are the only guide to which slot each
        // literal fills. Reordering values among the runs of booleans or nullable Strings would
        // still compile while shifting meaning. The id "12181" appears as the items-sort value of
        // BergamoFieraNuovaPage. This page's own items-sort value "12182" equals
        // FieraBolzanoPage's id, so renumbering a page means updating the page that refers to it.
        // Image rows are five-element arrays (kind, file, width "15", null maxWidth, alignment
        // "2"), and text rows are two-element arrays. For example, the phone row holds
        // {"image","140449.png","15",null,"2"} then {"text","+39 051.282111"}, and its click "tel:
        // 051282111" carries the digits without the dot. Only the "Elenco Associati" row sets
        // isSubtitle true and foregroundColor 6662618, the same value as the page-level colour;
        // the other rows pass 0.
        super( /*isHomePage*/ false
             , /*pictureUrl*/ null
             , /*nodeName*/ null
             , /*id*/ "12181"
             , /*teaserMediaUrl*/ null
             , /*backgroundImageUrl*/  ""
             , /*hasHeading*/ false
             , /*items*/ new BrochureItem []
        { 
             new BrochureItem 
             ( new String[][]{
                new String[]{"text", "<p center><b>BOLOGNA FIERE Spa</b><br>Bologna</p>"},
             },
             /*click*/ (String)null
             , /*description*/ null
             , /*sort*/ -1
             , /*isVideo*/ false
             , /*hasDetailedView*/ false
             , /*layout*/ 12
             , /*isArrowButton*/ false
             , /*isSubtitle*/ false
             , /*foregroundColor*/ 0
             , /*foregroundColorInvert*/ null
            )
            ,
             new BrochureItem 
             ( new String[][]{
                new String[]{"text", "<br>La posizione strategica rispetto alle infrastrutture e al territorio assicura al quartiere fieristico di Bologna collegamenti internazionali estremamente agevoli. La struttura sorge, infatti, in prossimità dell’aeroporto internazionale cittadino, della principale rete autostradale italiana e del nodo ferroviario più grande d’Europa. Il polo fieristico di Bologna si sviluppa su una superficie di 345 000 m2 ed è realizzato con innovativi criteri di funzionalità e tecnologia. L’offerta espositiva si articola in 16 grandi padiglioni polifunzionali collegati da ampie aree di servizio in quota utilizzabili anche per mostre convegni), e spazi esterni attrezzati.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Viale della Fiera 20, <br>40128 Bologna,(BO)Emilia Romagna<br><c 0x1277d3>info@bergamofieranuova.it</c><br><br>"},
             },
             /*click*/ (String)null
             , /*description*/ null
             , /*sort*/ -1
             , /*isVideo*/ false
             , /*hasDetailedView*/ false
             , /*layout*/ 12
             , /*isArrowButton*/ false
             , /*isSubtitle*/ false
             , /*foregroundColor*/ 0
             , /*foregroundColorInvert*/ null
            )
            ,
             new BrochureItem 
             ( new String[][]{
                new String[]{"image", "140449.png", /*width*/ "15", /*maxWidth*/ (String)null, /*alignment*/ "2"},
                new String[]{"text", "+39 051.282111"},
             },
             /*click*/ "tel: 051282111"
             , /*description*/ null
             , /*sort*/ -1
             , /*isVideo*/ false
             , /*hasDetailedView*/ false
             , /*layout*/ 12
             , /*isArrowButton*/ false
             , /*isSubtitle*/ false
             , /*foregroundColor*/ 0
             , /*foregroundColorInvert*/ null
            )
            ,
             new BrochureItem 
             ( new String[][]{
                new String[]{"image", "140450.png", /*width*/ "15", /*maxWidth*/ (String)null, /*alignment*/ "2"},
                new String[]{"text", "www.bolognafiere.it"},
             },
             /*click*/ "http://www.bolognafiere.it"
             , /*description*/ null
             , /*sort*/ -1
             , /*isVideo*/ false
             , /*hasDetailedView*/ false
             , /*layout*/ 12
             , /*isArrowButton*/ false
             , /*isSubtitle*/ false
             , /*foregroundColor*/ 0
             , /*foregroundColorInvert*/ null
            )
            ,
             new BrochureItem 
             ( new String[][]{
                new String[]{"image", "140488.png", /*width*/ "15", /*maxWidth*/ (String)null, /*alignment*/ "2"},
                new String[]{"text", "Elenco Associati"},
             },
             /*click*/ "page:12123"
             , /*description*/ null
             , /*sort*/ -1
             , /*isVideo*/ false
             , /*hasDetailedView*/ false
             , /*layout*/ 12
             , /*isArrowButton*/ false
             , /*isSubtitle*/ true
             , /*foregroundColor*/ 6662618
             , /*foregroundColorInvert*/ null
            )
            ,
             new BrochureItem 
             ( new String[][]{
                new String[]{"image", "153643.png", /*width*/ "15", /*maxWidth*/ (String)null, /*alignment*/ "2"},
                new String[]{"text", "Torna al menù precedente"},
             },
             /*click*/ "page:12176"
             , /*description*/ null
             , /*sort*/ -1
             , /*isVideo*/ false
             , /*hasDetailedView*/ false
             , /*layout*/ 12
             , /*isArrowButton*/ false
             , /*isSubtitle*/ false
             , /*foregroundColor*/ 0
             , /*foregroundColorInvert*/ null
            )
            ,
             new BrochureItem 
             ( new String[][]{
                new String[]{"image", "153636.png", /*width*/ "15", /*maxWidth*/ (String)null, /*alignment*/ "2"},
                new String[]{"text", "Torna al menù principale"},
             },
             /*click*/ "page:12118"
             , /*description*/ null
             , /*sort*/ -1
             , /*isVideo*/ false
             , /*hasDetailedView*/ false
             , /*layout*/ 12
             , /*isArrowButton*/ false
             , /*isSubtitle*/ false
             , /*foregroundColor*/ 0
             , /*foregroundColorInvert*/ null
            )
            ,
        } /* end items */
        , /*layout*/ null
        , /*items sort*/ "12182"
        , /*pictureHeight*/ 12
        , /*hasDetailedView*/ true
        , /*foregroundColor*/ 6662618
        , /*foregroundColorInvert*/ false            );
        
        // Every fair-detail page shown uses priority 5, while AssociatedFairsPage sets 7. The
        // write comes after super(...) because Java requires the superclass constructor call
        // first, so any value Page's constructor gives this field is replaced.
        this.priority = 5;
        // A plain field write with no condition, so every instance of this page is created
        // visible.
        this.visible = true;
    } // constructor

} // class
