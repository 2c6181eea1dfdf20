package com.veltenia.midp;

import com.veltenia.midlet.GameMidlet;

/**
 * Creates platform-specific helpers by looking up and instantiating their classes by name,
 * so that they are only loaded where the platform supports them.
 */
public abstract class PlatformFactory {
	static {
		String phonePatchList[] = { "E51", "E65", "6630", "E50", "E60", "E61", "E61i", "E75", "E70", "6120", "6290", "5500", "N70", "N73", "N76", "N80" };
	}

	/**
	 * Registers the BlackBerry key listener, if running on a BlackBerry.
	 */
	public static void startKeyHandler() {
		// Every failure is swallowed, including the RIM classes being absent off BlackBerry, so
		// startup continues without the listener.
		try {
			if (GameMidlet.isBlackBerry() && Class.forName("net.rim.device.api.system.KeyListener") != null) {
				a rimInstance = (a) Class.forName("com.veltenia.midp.a").newInstance();
				if (rimInstance != null) { rimInstance.register(); }
			}
			
		} catch (Exception e) {}
	}
	
	/**
	 * Creates an SMS sender if the wireless messaging API is available, otherwise returns null.
	 */
	public static SMSInterface createSmsSender() {
		SMSInterface sender = null;
		try {
			// Class.forName throws rather than returning null when the class is absent, so this
			// catch is what yields null on devices without wireless messaging.
			if (Class.forName("javax.wireless.messaging.Message") == null) { return null; }
		} catch (Exception e) { return null; }
		try {
			// f is loaded by name, so its messaging imports are only resolved after the check
			// above. If instantiation fails, the trace is printed and null is returned.
			sender = (SMSInterface) Class.forName("com.veltenia.midp.f").newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sender;
	}
		
	
	/**
	 * Creates the canvas handler if the RIM Keypad class is available, otherwise returns null.
	 */
	public static b createCanvasHandler() {
		b handler = null;
		try {
			// Returns null when the Keypad class cannot be loaded or instantiation fails.
			if (Class.forName("net.rim.device.api.ui.Keypad") != null) {
				handler = (b) Class.forName("com.veltenia.midp.b").newInstance();
			}
		} catch (Exception e) {}
		return handler;
	}
	
}
