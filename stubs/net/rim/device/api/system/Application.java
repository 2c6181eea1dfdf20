/*
 * Stand-in for net.rim.device.api.system.Application (BlackBerry API), which no Maven package
 * serves; only the members the app calls. It keeps the registered key listeners. MicroEmulator has
 * no BlackBerry key source, so nothing delivers key events to them there (the app registers its
 * listener only when the platform is a BlackBerry). On the build and emulator classpath, not in
 * the suite jar.
 */
package net.rim.device.api.system;

import java.util.Vector;

public class Application {
	private static final Application application = new Application();

	private final Vector keyListeners = new Vector();

	public static Application getApplication() {
		return application;
	}

	public void addKeyListener(KeyListener listener) {
		keyListeners.addElement(listener);
	}
}
