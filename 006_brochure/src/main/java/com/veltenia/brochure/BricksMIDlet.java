package com.veltenia.brochure;

/**
 * Starts the PLAYARENA Bricks brochure with the framework's MIDlet.
 */
public class BricksMIDlet extends MIDlet {

   /**
    * Fills config, the page set that AnimationTest searches by name with findPageByName.
    */
   protected void loadConfig() {
      config = ProductBrochure.create();
   }
}
