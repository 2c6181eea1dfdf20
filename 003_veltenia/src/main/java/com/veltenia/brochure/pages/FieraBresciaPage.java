/*
 * Supplies one fixed brochure page: its constructor forwards a page id, layout flags and a literal
 * array of seven BrochureItem rows to Page, then assigns two inherited fields. The rows, in array
 * order, are a centred name heading, a descriptive text with contact details embedded as markup, a
 * phone row with a tel: click, a website row with an http click, and three navigation rows whose
 * clicks take the page:<id> form. Everything is constant, so each instance is identical and
 * nothing depends on call order beyond the required superclass call first.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * generated Page sub-class 
 * 
**/
public final class FieraBresciaPage extends Page {
    
    /**
     * generated constructor 
    **/
    public FieraBresciaPage() { 

        super( /*isHomePage*/ false
             , /*pictureUrl*/ null
             , /*nodeName*/ null
             , /*id*/ "12183"
             , /*teaserMediaUrl*/ null
             , /*backgroundImageUrl*/  ""
             , /*hasHeading*/ false
             , /*items*/ new BrochureItem []
        { 
             new BrochureItem 
             ( new String[][]{
                new String[]{"text", "<p center><b>FIERA DI BRESCIA Spa</b><br>Brescia</p>"},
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
                new String[]{"text", "<br>Vero e proprio centro multimediale, dotato delle attrezzature e degli apparati tecnologici che la contemporaneità presuppone, la fiera è diventata un catalizzatore di eventi, il nodo cruciale di scambio di informazioni e competenze in grado di mettere in relazione le esigenze locali con quelle globali.<br>L’inaugurazione del nuovo polo espositivo è avvenuta nel settembre 2002 grazie al lavoro congiunto dell’ingegnere Franco Garbari e dell’architetto e direttore artistico della fiera Marek Nester-Piotrowski. Il risultato è un’architettura contemporanea dalla forte personalità che, fondendo estetica e funzionalità, è diventata un modello di riferimento nel panorama internazionale dei poli fieristici.<br><hr color=\"#65A9DA\" size=\"1\" /> <b>Contatti:</b><br>Via Caprera 5<br>25125 Brescia (BS) Lombardia<br><c 0x1277d3>brixiaexpo@immobiliarefiera.it</c><br><br>"},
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
                new String[]{"text", "+39 030.3463470"},
             },
             /*click*/ "tel: 0303463470    "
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
                new String[]{"text", "www.brixiaexpo.it"},
             },
             /*click*/ "http://www.brixiaexpo.it"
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
        , /*items sort*/ "12184"
        , /*pictureHeight*/ 12
        , /*hasDetailedView*/ true
        , /*foregroundColor*/ 6662618
        , /*foregroundColorInvert*/ false            );
        
        // Like the other fair-detail pages it uses priority 5, while AssociatedFairsPage uses 7.
        // The assignment must follow super(...), which Java requires to run first, and it replaces
        // whatever Page's constructor stored.
        this.priority = 5;
        // An unconditional write, so every FieraBresciaPage instance starts out visible.
        this.visible = true;
    } // constructor

} // class
