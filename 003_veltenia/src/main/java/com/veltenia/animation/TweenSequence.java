package com.veltenia.animation;

/**
 * A timeline holds an array of {@link Tween}s that together make up an
 * animation sequence. The timeline will automatically calculate when each
 * tween should start, based on its duration.
 * 
 */
public final class TweenSequence {

    Tween[]  frames;
    private long startTime;
    private long elapsed;

    /**
     * Constructor.
     * 
     * @param frames
     *            list of tweens that will be run sequentially when this
     *            timeline is started
     */
    public TweenSequence(Tween[] frames) {
        super();
        this.frames = frames;
    }

    /**
     * Get the current value of the current tween.
     * 
     * @return the value of the current tween
     */
    public final int getValue() {
        // An empty frames array gives index -1 and throws.
        Tween activeTween = frames[findCurrentFrame()];

        return activeTween.getValue();
    }

    /**
     * Start the timeline.
     */
    public final void restart() {
        elapsed = 0;
        startTime = System.currentTimeMillis();
        // Each tween starts where the previous one ends: durations 200 and 300 start at +0 and
        // +200, for a total of 500.
        for (int i = 0; i < frames.length; i++) {
            frames[i].setStartTime(startTime + elapsed);
            elapsed += frames[i].getDuration();
        }
    }

    /**
     * Calculate which tween is currently active.
     * 
     * @return the index of the current tween, i.e. the index of the first
     *         tween that has not finished yet, or the last index if all have
     *         finished
     */
    private int findCurrentFrame() {
        // This shadows the field and subtracts durations from now until it reaches startTime. With
        // 200 and 300, 250 ms in gives index 1, exactly 200 gives index 0, and anything past 500
        // gives the last. restart must run first.
        long elapsed = System.currentTimeMillis();
        for (int i = 0; i < frames.length; i++) {
            elapsed -= frames[i].getDuration();
            if (elapsed <= startTime) {
                return i;
            }
        }
        return frames.length - 1;
    }

}
