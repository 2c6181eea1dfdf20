/*
 * Stand-in for net.rim.device.api.ui.Keypad (BlackBerry API), which no Maven package serves; only
 * the members the app calls. On the build and emulator classpath, not in the suite jar.
 *
 * A BlackBerry keycode carries the key character in its upper 16 bits and the status in the lower
 * 16. The hardware keyboard layout of the emulated device comes from the system property
 * rim.keypad.layout (an int, decimal or 0x hex; 0 = none when unset).
 */
package net.rim.device.api.ui;

public final class Keypad {
	private Keypad() {
	}

	public static char key(int keycode) {
		return (char) (keycode >>> 16);
	}

	public static int getHardwareLayout() {
		return Integer.getInteger("rim.keypad.layout", 0).intValue();
	}
}
