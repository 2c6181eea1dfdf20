package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * generated Page sub-class 
 * 
**/
public final class FieraBolzanoPage extends Page {
    
    /**
     * generated constructor 
    **/
    public FieraBolzanoPage() { 

        super( /*isHomePage*/ false
             , /*pictureUrl*/ null
             , /*nodeName*/ null
             , /*id*/ "12182"
             , /*teaserMediaUrl*/ null
             , /*backgroundImageUrl*/  ""
             , /*hasHeading*/ false
             , /*items*/ new BrochureItem []
        { 
             new BrochureItem 
             ( new String[][]{
                new String[]{"text", "<p center><b>FIERA BOLZANO Spa</b><br>Bolzano<br></p>"},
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
                new String[]{"text", "<br>È frutto di un concorso internazionale bandito nel 1991 dall’Ente Autonomo Fiera di Bolzano il nuovo polo fieristico realizzato nel 1998 dagli architetti Claudio Lucchin e Roberto D’Ambrogio. Scelta dalla Comunità Europea come progetto pilota di un cantiere modello eseguito secondo le sue nuove normative, la fiera è stata costruita rispettando tutti gli standard di sicurezza e di salute in materia architettonica. Il quartiere fieristico sorge in un’area di 5 ettari nella zona commerciale di Bolzano Sud, facilmente raggiungibile dalla statale, dall’autostrada e dalla stazione ferroviaria.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Piazza Fiera 1 - MessePlatz 1, 39100 Bolzano (BZ)<br>Trentino Alto Adige<br><c 0x1277d3>info@fierabolzano.it</c><br><br>"},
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
                new String[]{"text", "+39 0471.516000"},
             },
             /*click*/ "tel: 0471516000"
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
                new String[]{"text", "www.fierabolzano.it"},
             },
             /*click*/ "http://www.fierabolzano.it"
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
        , /*items sort*/ "12183"
        , /*pictureHeight*/ 12
        , /*hasDetailedView*/ true
        , /*foregroundColor*/ 6662618
        , /*foregroundColorInvert*/ false            );
        
        this.priority = 5;
        this.visible = true;
    } // constructor

} // class
