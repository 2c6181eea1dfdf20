package com.veltenia.brochure;

/**
 * Starts the PLAYDUEL Chess brochure with the framework's MIDlet.
 */
public class ChessMIDlet extends MIDlet {

   /**
    * config is filled from BrochureFactory.createBrochure().
    */
   protected void loadConfig() {
      config = BrochureFactory.createBrochure();
   }
}
