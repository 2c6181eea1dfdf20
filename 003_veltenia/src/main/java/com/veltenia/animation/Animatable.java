package com.veltenia.animation;

/**
 * A low-frequency ticker. 
 */
public interface Animatable {

    /**
     * Should be called at regular intervals. Will return the earliest time at
     * which it is desireable to tick again. There is no guarantee that nextUpdateTime
     * will be called at that exact moment.
     * 
     * @return the time in milliseconds at which nextUpdateTime() should be called
     *         again
     */
    long nextUpdateTime();

}
