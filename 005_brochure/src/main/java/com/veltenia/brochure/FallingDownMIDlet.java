package com.veltenia.brochure;

/**
 * Starts the JOGAMO Falling Down brochure with the framework's MIDlet.
 */
public class FallingDownMIDlet extends MIDlet {

   /**
    * Replaces the framework hook so this build uses FallingDownBrochure.createFallingDown().
    */
   protected void loadConfig() {
      config = FallingDownBrochure.createFallingDown();
   }
}
