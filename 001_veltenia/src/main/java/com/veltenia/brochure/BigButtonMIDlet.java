package com.veltenia.brochure;

/**
 * Starts the Big Button BB brochure with the framework's MIDlet.
 */
public class BigButtonMIDlet extends MIDlet {

   protected void loadConfig() {
      // Overrides the framework hook so config holds the default brochure configuration.
      config = DefaultBrochureConfig.createDefault();
   }
}
