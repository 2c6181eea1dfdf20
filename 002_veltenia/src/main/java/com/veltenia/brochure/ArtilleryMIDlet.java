package com.veltenia.brochure;

/**
 * Starts the JOGAMO Artillery brochure with the framework's MIDlet.
 */
public class ArtilleryMIDlet extends MIDlet {

   /**
    * Overrides the framework hook so config holds a newly built Artillery page set.
    */
   protected void loadConfig() {
      config = ArtilleryBrochure.createArtillery();
   }
}
