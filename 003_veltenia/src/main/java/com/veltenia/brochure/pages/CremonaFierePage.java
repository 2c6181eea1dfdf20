package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * generated Page sub-class 
 * 
**/
public final class CremonaFierePage extends Page {
    
    /**
     * generated constructor 
    **/
    public CremonaFierePage() { 

        // Page's constructor receives these values by position. The slot comments are the only
        // labels, so a value added, removed or reordered shifts all later ones into the wrong
        // parameter.
        super( /*isHomePage*/ false
             , /*pictureUrl*/ null
             , /*nodeName*/ null
             , /*id*/ "12185"
             , /*teaserMediaUrl*/ null
             , /*backgroundImageUrl*/  ""
             , /*hasHeading*/ false
             , /*items*/ new BrochureItem []
        { 
             new BrochureItem 
             ( new String[][]{
                new String[]{"text", "<p center><b>CREMONA FIERE Spa</b><br>Cremona</p>"},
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
                new String[]{"text", "<br>La nascita dell’Ente Manifestazioni Fieristiche di Cremona Fiere risale al 1965. Già nel dopoguerra esisteva una consolidata attività fieristica storicamente legata alla tradizione agrozootecnica che ha reso il polo un punto di riferimento per l’agricoltura e la zootecnia italiana ed europea. A Cremona Fiere va il merito di aver saputo promuovere l’eccellenza territoriale, offrendo opportunità di crescita alla città attraverso una proposta economico-culturale di qualità.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>P.zza Zelioli Lanzini 1<br>Località Cà Dé Somenzi - 26100 Cremona (CR) Lombardia<br><c 0x1277d3>info@cremonafiere.it</c><br><br>"},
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
                new String[]{"text", "+39 0372.598011"},
             },
             /*click*/ "tel: 0372598011    "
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
                new String[]{"text", "www.cremonafiere.it"},
             },
             /*click*/ "http://www.cremonafiere.it"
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
        , /*items sort*/ "12186"
        , /*pictureHeight*/ 12
        , /*hasDetailedView*/ true
        , /*foregroundColor*/ 6662618
        , /*foregroundColorInvert*/ false            );
        
        // This is assigned after super, so it overrides whatever Page's constructor stored. Venue
        // pages use 5, and the list page uses 7.
        this.priority = 5;
        // This is also set after super, so the constructor's value does not decide visibility.
        this.visible = true;
    } // constructor

} // class
