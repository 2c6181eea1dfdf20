/*
 * Copies a clickable widget's text into MIDlet.properties under a fixed key each time the text
 * changes. Null or empty text either stores an empty string or removes the key, as chosen by the
 * constructor flag.
 */
package com.veltenia.brochure.components;

import com.veltenia.brochure.MIDlet;
import com.veltenia.components.ClickWidget;

public final class PersistentField extends ClickWidget {

	private String key;
	private boolean keepEmpty = false;
	
	private void saveValue(String text) {
		if (text == null || "".equals(text)) {
			if (keepEmpty) {
				MIDlet.properties.put(key, "");
				return;
			} else {
				MIDlet.properties.remove(key);
				return;
			}
		}
		MIDlet.properties.put(key, text);
	}
	
	public PersistentField(String attribute, boolean keepOnClose) {
		key = attribute;
		keepEmpty = keepOnClose;
	}
	
	public final void onTextChanged() {
		saveValue(getText());
	}
	
}
