package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * generated Page sub-class 
 * 
**/
public final class FerraraFiereCongressiPage extends Page {
    
    /**
     * generated constructor 
    **/
    public FerraraFiereCongressiPage() { 

        // Arguments map onto Page's constructor by position only. An extra, missing or reordered
        // value pushes every later one into the wrong parameter, so keep the slot comments
        // aligned.
        super( /*isHomePage*/ false
             , /*pictureUrl*/ null
             , /*nodeName*/ null
             , /*id*/ "12186"
             , /*teaserMediaUrl*/ null
             , /*backgroundImageUrl*/  ""
             , /*hasHeading*/ false
             , /*items*/ new BrochureItem []
        { 
             new BrochureItem 
             ( new String[][]{
                new String[]{"text", "<p center><b>FERRARA FIERE CONGRESSI </b><br>Ferrara</p>"},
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
                new String[]{"text", "<br>Ferrara Fiere Congressi sorge a 3 km dal centro storico della città e a 2 km dal casello autostradale di Ferrara Sud. Una posizione geografica ideale la collega ai poli fieristici di Bologna e Modena, dando vita a una sinergia senza uguali nel panorama internazionale: ben 200 000 m2 espositivi racchiusi in un raggio di 30 km. Realizzata nel 1984 dall’architetto Vittorio Gregotti, è una struttura di grande pregio, perfettamente inserita nel contesto ambientale e dotata di tutti i più innovativi standard fieristici. <br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Via della Fiera 11 <br>44100 Ferrara (FE) <br>Emilia Romagna<br><c 0x1277d3>info@ferrarafiere.it</c><br><br>"},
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
                new String[]{"text", "+39 0532.900713"},
             },
             /*click*/ "tel: 0532900713"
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
                new String[]{"text", "www.ferrarafiere.it"},
             },
             /*click*/ "http://www.ferrarafiere.it"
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
        , /*items sort*/ "12187"
        , /*pictureHeight*/ 12
        , /*hasDetailedView*/ true
        , /*foregroundColor*/ 6662618
        , /*foregroundColorInvert*/ false            );
        
        // This runs after super returns, so it replaces any priority Page's constructor stored.
        // Venue pages use 5, and the list page uses 7.
        this.priority = 5;
        // This is likewise assigned after super, so the page is visible regardless of the
        // constructor's default.
        this.visible = true;
    } // constructor

} // class
