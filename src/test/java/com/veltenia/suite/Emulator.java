package com.veltenia.suite;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * Test harness: starts one MIDlet of the suite inside MicroEmulator without a window (as
 * org.microemu.app.Headless does, on the test's own class path) and presses keys. platformRequest()
 * calls are recorded instead of opened.
 * Each test class runs in a fresh JVM (surefire reuseForks=false), since MicroEmulator is static.
 */
public final class Emulator implements EmulatorContext {

	/** MIDP key codes of the default device (see GekkoMIDlet's key handling). */
	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;

	/** Every URL the MIDlet handed to platformRequest(), in order. */
	public static final List<String> platformRequests = new ArrayList<String>();

	private final DisplayComponent displayComponent = new NoUiDisplayComponent();
	private final InputMethod inputMethod = new J2SEInputMethod();
	private final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
	private final FontManager fontManager = new J2SEFontManager();

	private Emulator() {
	}

	/** Starts the MIDlet class (loaded by the system class loader, so tests see its statics). */
	public static void start(String midletClass) {
		Common common = new Common(new Emulator());
		List<String> args = new ArrayList<String>();
		args.add("--usesystemclassloader");
		args.add("--rms");
		args.add("memory");
		args.add(midletClass);
		common.initParams(args, new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
		common.initMIDlet(true);
	}

	private static DisplayAccess display() {
		MIDletAccess access = MIDletBridge.getMIDletAccess();
		return access == null ? null : access.getDisplayAccess();
	}

	/** The Displayable on screen, or null before the MIDlet shows one. */
	public static Displayable current() {
		DisplayAccess d = display();
		return d == null ? null : d.getCurrent();
	}

	/** The MIDlet the emulator runs now (its launcher once the suite's MIDlet has ended). */
	public static javax.microedition.midlet.MIDlet midlet() {
		return MIDletBridge.getCurrentMIDlet();
	}

	/** Presses and releases one key, then gives the MIDlet's threads time to react. */
	public static void press(int keyCode) {
		display().keyPressed(keyCode);
		display().keyReleased(keyCode);
		pause(300);
	}

	/**
	 * Types the text into the native TextBox on screen (what the user keys in) and chooses its OK
	 * command, as the soft button showing that command would.
	 */
	public static void enterText(String text) {
		javax.microedition.lcdui.TextBox box = (javax.microedition.lcdui.TextBox) current();
		box.setString(text);
		java.util.Vector commands = display().getCurrentUI().getCommandsUI();
		for (int i = 0; i < commands.size(); i++) {
			javax.microedition.lcdui.Command c = ((org.microemu.device.ui.CommandUI) commands.elementAt(i)).getCommand();
			if (c.getCommandType() == javax.microedition.lcdui.Command.OK) {
				display().commandAction(c, box);
				pause(300);
				return;
			}
		}
		throw new AssertionError("the text box on screen has no OK command");
	}

	/**
	 * Points the MIDlet's HTTP connections (java.net, so the JVM's proxy settings) at a server on this
	 * machine, e.g. the stand-in stubserver.StubServer, or at a closed port to play a server that is down.
	 */
	public static void useProxy(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** A port on 127.0.0.1 that nothing listens on. */
	public static int closedPort() throws java.io.IOException {
		java.net.ServerSocket s = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
		int port = s.getLocalPort();
		s.close();
		return port;
	}

	public static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Waits up to timeoutMs for the condition; fails the test with the message when it stays false. */
	public static void await(String what, long timeoutMs, Condition c) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (true) {
			try {
				if (c.holds()) {
					return;
				}
			} catch (RuntimeException e) {
				// state not there yet
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for: " + what);
			}
			pause(50);
		}
	}

	public interface Condition {
		boolean holds();
	}

	public DisplayComponent getDisplayComponent() {
		return displayComponent;
	}

	public InputMethod getDeviceInputMethod() {
		return inputMethod;
	}

	public DeviceDisplay getDeviceDisplay() {
		return deviceDisplay;
	}

	public FontManager getDeviceFontManager() {
		return fontManager;
	}

	public InputStream getResourceAsStream(String name) {
		return MIDletBridge.getCurrentMIDlet().getClass().getResourceAsStream(name);
	}

	public boolean platformRequest(String url) {
		synchronized (platformRequests) {
			platformRequests.add(url);
		}
		return false;
	}
}
