package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * generated Page sub-class 
 * 
**/
public final class AssociatedFairsPage extends Page {
    
    /**
     * generated constructor 
    **/
    public AssociatedFairsPage() { 

        // Page's constructor takes these arguments by position only, and the slot comments are the
        // only guide to which is which. Adding, removing or moving one shifts every later value
        // into the wrong parameter.
        super( /*isHomePage*/ false
             , /*pictureUrl*/ null
             , /*nodeName*/ null
             , /*id*/ "12179"
             , /*teaserMediaUrl*/ "153635.png"
             , /*backgroundImageUrl*/  ""
             , /*hasHeading*/ true
             , /*items*/ new BrochureItem []
        { 
             new BrochureItem 
             ( new String[][]{
                new String[]{"image", "140486.png", /*width*/ "15", /*maxWidth*/ (String)null, /*alignment*/ "2"},
                new String[]{"text", "E.A. Fiera del Mediterraneo"},
             },
             /*click*/ "page:12218"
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
                new String[]{"image", "140486.png", /*width*/ "15", /*maxWidth*/ (String)null, /*alignment*/ "2"},
                new String[]{"text", "E.A. Fiera di Messina"},
             },
             /*click*/ "page:12219"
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
                new String[]{"image", "140486.png", /*width*/ "15", /*maxWidth*/ (String)null, /*alignment*/ "2"},
                new String[]{"text", "Fiera Int. della Sardegna"},
             },
             /*click*/ "page:12220"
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
             /*click*/ "page:12175"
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
        , /*items sort*/ "12180"
        , /*pictureHeight*/ 12
        , /*hasDetailedView*/ true
        , /*foregroundColor*/ 6662618
        , /*foregroundColorInvert*/ false            );
        
        // This is assigned after super returns, so it overrides anything Page's constructor
        // stored. This page uses 7, and the venue pages use 5.
        this.priority = 7;
        // This is also set after super, so the page is visible whatever Page's constructor left
        // here.
        this.visible = true;
    } // constructor

} // class
