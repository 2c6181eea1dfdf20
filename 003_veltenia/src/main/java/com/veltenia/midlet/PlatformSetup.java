/*
 * Reads system properties and probes for optional classes at startup, to decide whether GameView
 * repaints the full screen on every redraw request and whether the MIDlet is marked as exiting.
 */
package com.veltenia.midlet;

public final class PlatformSetup {

	public static void configure(GekkoMIDlet midlet, GameView gameCanvas) {
		PlatformSetup.checkPlatform(midlet, gameCanvas);
		// Full redraw is forced unless the platform string names either of two listed vendors.
		if (GekkoMIDlet.getPlatform().toUpperCase().indexOf("SONYERICSSON") < 0 &&
			GekkoMIDlet.getPlatform().toUpperCase().indexOf("NOKIA") < 0)

				gameCanvas.markFullRedraw();
	}

	private static void checkPlatform(GekkoMIDlet midlet, GameView gameCanvas) {
		String platformName = System.getProperty("microedition.platform");
		// Under this generic platform name, full redraw is forced when the vendor class loads but
		// the 3D Loader class lookup fails.
		if ("j2me".equals(platformName)) {
			try {
				if (Class.forName("com.samsung.util.Vibration") != null) {
					try {
						if (Class.forName("javax.microedition.m3g.Loader") == null) {
							(gameCanvas).markFullRedraw();
						}
					}
					catch (Throwable t) {
						(gameCanvas).markFullRedraw();
					}
				}
			}
			catch (ClassNotFoundException cnfe) { /* do nothing */ }
		}
		platformName = System.getProperty("com.sonyericsson.java.platform");
		// One exact value of this vendor property marks the MIDlet as exiting.
		if ("JP-8.3.2".equals(platformName))
			GekkoMIDlet.markExiting();
	}

} // PlatformSetup
