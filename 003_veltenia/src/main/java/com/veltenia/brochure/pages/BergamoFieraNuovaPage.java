package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * generated Page sub-class 
 * 
**/
public final class BergamoFieraNuovaPage extends Page {
    
    /**
     * generated constructor 
    **/
    public BergamoFieraNuovaPage() { 

        // Arguments match Page's constructor by position only. A value added, removed or moved
        // shifts every later one into the wrong parameter, so keep the slot comments in step.
        super( /*isHomePage*/ false
             , /*pictureUrl*/ null
             , /*nodeName*/ null
             , /*id*/ "12180"
             , /*teaserMediaUrl*/ null
             , /*backgroundImageUrl*/  ""
             , /*hasHeading*/ false
             , /*items*/ new BrochureItem []
        { 
             new BrochureItem 
             ( new String[][]{
                new String[]{"text", "<p center><b>BERGAMO FIERA NUOVA Spa</b><br>Bergamo</p>"},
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
                new String[]{"text", "<br>La Fiera di Bergamo ha origini millenarie.<br>La sua storia “moderna” inizia il 30 marzo del 1984, quando, su iniziativa dell’Associazione dei Commercianti, nasce l’Ente Fiera Promoberg, statutariamente creato per rispondere alle esigenze di gestione e allestimento delle varie attività fieristiche.<br>Il nuovo polo fieristico, circondato da un’ampia area verde, gode di un’incantevole vista sulla storica parte alta di Bergamo e sorge in una posizione strategica.<br>Il progetto architettonico avviato nel 2002 è stato curato dallo studio tecnico Essetitre di Ponteranica, in provincia di Bergamo.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Via Lunga<br>24125 Bergamo (BG) Lombardia<br><c 0x1277d3>info@bergamofieranuova.it</c><br><br>"},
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
                new String[]{"text", "+39 035.3230902"},
             },
             /*click*/ "tel: 0353230902    "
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
                new String[]{"text", "www.bergamofieranuova.it"},
             },
             /*click*/ "http://www.bergamofieranuova.it"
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
        , /*items sort*/ "12181"
        , /*pictureHeight*/ 12
        , /*hasDetailedView*/ true
        , /*foregroundColor*/ 6662618
        , /*foregroundColorInvert*/ false            );
        
        // This is assigned after super, so it overrides any value Page's constructor set. Venue
        // pages use 5, and the list page uses 7.
        this.priority = 5;
        // This is likewise set after super, so the page ends up visible regardless of the
        // constructor's default.
        this.visible = true;
    } // constructor

} // class
