package com.veltenia.util;

/**
 * Fixed-point trigonometry: results are scaled by 1000, so that integer
 * animation code can multiply by them and divide by 1000.
 */
public final class FixedMath {

    /**
     * Sine of an angle given in whole degrees.
     * 
     * @param deg
     *            the angle in degrees
     * @return sin(deg) * 1000, rounded to the nearest integer
     */
    public static int sin(int deg) {
        // Adding 0.5 before floor rounds to the nearest value: sin(30) gives 500, sin(90) gives
        // 1000 and sin(-30) gives -500.
        return (int) Math.floor(Math.sin(Math.toRadians(deg)) * 1000 + 0.5);
    }

}
