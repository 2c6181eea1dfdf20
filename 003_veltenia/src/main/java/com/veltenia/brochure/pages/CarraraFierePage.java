/*
 * Builds a brochure page from constant data: the constructor hands the Page superclass an id,
 * display flags and a seven-item BrochureItem array, then sets two inherited fields. The items run
 * from a centred heading and a descriptive text block, through a tel: phone row and an http
 * website row, to three rows whose clicks name other pages by page:<id>. No methods are added and
 * no state is shared beyond what Page holds, so the only order that matters is the superclass call
 * followed by the two assignments.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * generated Page sub-class 
 * 
**/
public final class CarraraFierePage extends Page {
    
    /**
     * generated constructor 
    **/
    public CarraraFierePage() { 

        // Each literal's meaning comes only from its position, as the inline comments show.
        // Swapping two adjacent booleans or null Strings would still compile but change behaviour.
        // The id "12184" is the items-sort value of FieraBresciaPage. The items-sort value passed
        // here, "12185", equals CremonaFierePage's id, so the shown pages refer to one another
        // through this slot, and changing an id means updating its referrer. The phone row's click
        // literal "tel: 0585787963    " includes trailing spaces exactly as written. The row's
        // text "+39 0585.787963" is a separate display string, so editing one does not change the
        // other. Every item passes sort -1 and layout 12. Only the "Elenco Associati" row differs
        // in style, with isSubtitle true and foregroundColor 6662618, matching the page-level
        // foregroundColor.
        super( /*isHomePage*/ false
             , /*pictureUrl*/ null
             , /*nodeName*/ null
             , /*id*/ "12184"
             , /*teaserMediaUrl*/ null
             , /*backgroundImageUrl*/  ""
             , /*hasHeading*/ false
             , /*items*/ new BrochureItem []
        { 
             new BrochureItem 
             ( new String[][]{
                new String[]{"text", "<p center><b>CARRARA FIERE</b><br>Marina di Carrara</p>"},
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
                new String[]{"text", "<br>Costruito a pochi passi dal mar Tirreno, a 500 m dall’autostrada A12, il polo fieristico di Carrara è un’architettura elegante e moderna, perfettamente integrata con il contesto ambientale in cui sorge e curata in ogni dettaglio. <br>Il polo espositivo si estende su un’area di 95000 m2 di cui 34000 m2 di superfici coperte, ripartiti su 4 padiglioni, l’ultimo dei quali è entrato in funzione nel 2006. Costruiti secondo i più moderni standard fieristici, gli spazi si presentano senza pilastri e ingombri per facilitare l’allestimento e l’adattamento alle diverse esigenze espositive. L’intera struttura è stata progettata adottando un sistema modulare all’insegna della flessibilità e adattabilità degli ambienti.<br><hr color=\"#65A9DA\" size=\"1\" /> <br><b>Contatti:</b><br>Viale Galileo Galilei 133<br>Marina di Carrara - 54033<br>(MS) Toscana<br><c 0x1277d3>info@carrarafiere.com</c><br><br>"},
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
                new String[]{"text", "+39 0585.787963"},
             },
             /*click*/ "tel: 0585787963    "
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
                new String[]{"text", "www.carrarafiere.com"},
             },
             /*click*/ "http://www.carrarafiere.com"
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
        , /*items sort*/ "12185"
        , /*pictureHeight*/ 12
        , /*hasDetailedView*/ true
        , /*foregroundColor*/ 6662618
        , /*foregroundColorInvert*/ false            );
        
        // The value 5 matches the other fair-detail pages and differs from AssociatedFairsPage's
        // 7. The field is assigned after super(...) because Java permits no statement before the
        // superclass constructor call, so any value Page's constructor set for it is replaced.
        this.priority = 5;
        // Set unconditionally, so this page is always constructed visible, whatever default Page's
        // constructor may apply.
        this.visible = true;
    } // constructor

} // class
