package com.veltenia.animation;

/**
 * A low-frequency ticker. 
 */
public interface Ticker {

    /**
     * Should be called at regular intervals. Will return the earliest time at
     * which it is desireable to tick again. There is no guarantee that nextTick
     * will be called at that exact moment.
     * 
     * @return the time in milliseconds at which nextTick() should be called
     *         again
     */
    long nextTick();

}
