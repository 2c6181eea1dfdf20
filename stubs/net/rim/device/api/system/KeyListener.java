/*
 * Stand-in for net.rim.device.api.system.KeyListener (BlackBerry API), which no Maven package
 * serves; the five key callbacks the app implements, with RIM's signatures. On the build and
 * emulator classpath, not in the suite jar.
 */
package net.rim.device.api.system;

public interface KeyListener {
	public boolean keyChar(char key, int status, int time);

	public boolean keyDown(int keycode, int time);

	public boolean keyRepeat(int keycode, int time);

	public boolean keyStatus(int keycode, int time);

	public boolean keyUp(int keycode, int time);
}
