/*
 * Form callback that opens the "tellafella" panel with a value taken from the shared
 * MIDlet.resources table, ignoring its own argument.
 */
package com.veltenia.brochure.components;

import com.veltenia.brochure.MIDlet;
import com.veltenia.midlet.GameMidlet;

import java.util.Enumeration;

final public class SendFormAction implements ValueCallback {

	public void onValue(final String userName) {
		String message = "";
		final Enumeration enumeration = MIDlet.resources.keys();
		while (enumeration.hasMoreElements()) {
			final String key = (String) enumeration.nextElement();
			// Overwritten each pass, so only the last enumerated key's value is sent.
			message = (String) MIDlet.resources.get(key);
		}
		((GameMidlet) MIDlet.instance).getPanelManager()
				.openPanel("tellafella", message);
	}

}
