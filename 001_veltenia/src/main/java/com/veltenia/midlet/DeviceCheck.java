/*
 * Adjusts rendering and screen settings at startup by reading platform strings and probing for
 * classes. applyPlatformFixes first probes the Java platform, which may turn on full repaints. It
 * then turns on full repaints for any platform string that contains neither SONYERICSSON nor
 * NOKIA. Last, it switches GameMidlet into small screen mode when the platform string contains one
 * of the listed model codes.
 */
package com.veltenia.midlet;

/**
 * Handler for managing various platform peculiarities
 */
public final class DeviceCheck {
    /**
     * Model substrings matched against the upper-cased platform string by containment, so an entry
     * also matches any longer model name that contains it.
     */
    public static String[] phoneModels = new String[]{
        "E70",
        "E66",
        "N82",
        "N95",
        "5730",
        "E90",
        "6210",
        "E52",
        "E55",
        "E75",
        "N79",
        "N85",
        "N86",
        "N96",
    };

    /**
     * Applies platform-specific fixes: enables full repaints on platforms that need them and
     * switches to small screen mode for known models.
     */

    public static void applyPlatformFixes(GameMidlet midlet, MainCanvas canvas) {
        checkJavaPlatform(midlet, canvas);

        // full repaints on phones other than nokia and sonyericsson
        if (GameMidlet.getPlatform().toUpperCase().indexOf("SONYERICSSON") < 0
            && GameMidlet.getPlatform().toUpperCase().indexOf("NOKIA") < 0) {
            canvas.setNeedsFullRepaint();
        }
        applyKnownModelFixes();

    }

    private static void checkJavaPlatform(GameMidlet midlet, MainCanvas canvas) {
        String microedition = System.getProperty("microedition.platform");
        // The probe runs only when microedition.platform is exactly "j2me" and the Samsung
        // vibration class loads. In that case a failure to load the M3G Loader class forces full
        // repaints. A ClassNotFoundException for the vibration class leaves the canvas unchanged.
        if ("j2me".equals(microedition)) {
            try {
                if (Class.forName("com.samsung.util.Vibration") != null) {
                    try {
                        final Class loaderClass = Class.forName("javax.microedition.m3g.Loader");

                        if (loaderClass == null) {
                            canvas.setNeedsFullRepaint();
                        }
                    } catch (Throwable e) {
                        canvas.setNeedsFullRepaint();
                    }
                }
            } catch (ClassNotFoundException e) {
                // Do nothing
            }
        }
        "JP-8.3.2".equals(System.getProperty("com.sonyericsson.java.platform"));
    }

    private static void applyKnownModelFixes() {
        if (isKnownModel()) {
            GameMidlet.setSmallScreenMode();
        }
    }

    /**
     * Returns true on the first listed model found anywhere in the platform string, and false when
     * none matches.
     */
    private static boolean isKnownModel() {
        for (int i = 0; i < phoneModels.length; i++) {
            String preferredPlatforms = GameMidlet.getPlatform().toUpperCase();

            if (preferredPlatforms.indexOf(phoneModels[i]) > -1) {
                return true;
            }
        }
        return false;
    }
}
