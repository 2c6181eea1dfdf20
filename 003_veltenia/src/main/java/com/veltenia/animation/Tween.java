package com.veltenia.animation;

import com.veltenia.util.FixedMath;

/**
 * A simple integer tween. This class can be used to animate an integer in a
 * number of ways, based on the current system time.
 */
public final class Tween {

    /**
     * Linear easing mode.
     */
    public static final int LINEAR = 0;

    /**
     * Sinusoidal easing mode.
     */
    public static final int SINUSOIDAL = 1;

    /**
     * Constant mode: the value stays at the start value.
     */
    public static final int SAMPLE = 2;

    /**
     * Quadratic easing mode.
     */
    public static final int QUADRATIC = 3;

    private int easing;

    private int duration;

    private int startValue;

    private int endValue;

    private long startTime;

    /**
     * Constructor.
     * 
     * @param easing
     *            the easing mode
     * @param duration
     *            the duration in milliseconds
     * @param startValue
     *            the value the animation starts at
     * @param endValue
     *            the value the animation ends at
     */
    public Tween(int easing, int duration, int startValue, int endValue) {
        super();
        this.easing = easing;
        this.duration = duration;
        this.startValue = startValue;
        this.endValue = endValue;

        start();
    }

    /**
     * Constructor.
     * 
     * @param easing
     *            the easing mode
     * @param duration
     *            the duration in milliseconds
     */
    public Tween(int easing, int duration) {
        // The default range of 0 to 100 makes the value a percentage.
        this(easing, duration, 0, 100);
    }

    /**
     * Re-init.
     * 
     * @param easing
     *            the easing mode
     * @param duration
     *            the duration in milliseconds
     * @param startValue
     *            the value the animation starts at
     * @param endValue
     *            the value the animation ends at
     */
    public final void reset(int easing, int duration, int startValue, int endValue) {
        this.easing = easing;
        this.duration = duration;
        this.startValue = startValue;
        this.endValue = endValue;

        start();
    }

    /**
     * Restart the animation from the beginning.
     */
    public final void start() {
        setStartTime(System.currentTimeMillis());
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    private int valueAt(long time) {
        int value = 0;
        // Capping at duration stops the value changing once the duration has passed. A time before
        // startTime gives a negative elapsed. duration must be above 0, or the easing divisions
        // throw ArithmeticException.
        int elapsed = (int)Math.min(time - startTime, duration);

        switch (easing) {
        case LINEAR:
            // With 0 to 100 over 500 ms, 250 ms gives 50.
            value = startValue + ((endValue - startValue) * elapsed / duration);
            break;

        case SINUSOIDAL:
            value = startValue + ((endValue - startValue) * FixedMath.sin(90 * elapsed / duration) / 1000);
            break;

        case SAMPLE:
            value = startValue;
            break;

        case QUADRATIC:
            // With 0 to 100 over 500 ms, 250 ms gives 25. In int, range times elapsed squared, and
            // duration squared, must stay below 2^31; a range of 100 over 5000 ms already reaches
            // 2.5 billion.
            value = startValue + ((endValue - startValue) * elapsed * elapsed / (duration * duration));
            break;

        // Unknown modes return 0.
        default:
            // no easing mode. Do nothing.
            break;
        }

        return value;
    }

    /**
     * Get the current value of the tween.
     * 
     * @return the current value of the tween
     */
    public final int getValue() {
        return valueAt(System.currentTimeMillis());
    }

    /**
     * Check whether the animation is done.
     * 
     * @return true if the animation is done
     */
    public final boolean isFinished() {
        // A start time in the future, as TweenSequence sets, keeps this false.
        if (System.currentTimeMillis() >= startTime + duration) {
            return true;
        }

        return false;
    }

    /**
     * Get duration in milliseconds.
     * 
     * @return duration in milliseconds
     */
    public final int getDuration() {
        return duration;
    }

}
