/*
 * Form callback that checks the shared MIDlet.resources table: if any value is null or empty it
 * shows a required-field dialog and stops, otherwise it calls onLoad on the current panel. An
 * empty table does nothing.
 */
package com.veltenia.brochure.components;

import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.panels.BrochurePanel;
import com.veltenia.midlet.GameMidlet;
import com.veltenia.midlet.Labels;
import com.veltenia.midlet.MainCanvas;

import java.util.Enumeration;

final public class ValidateFormAction implements ValueCallback {

	public void onValue(final String param) {
		if (!MIDlet.resources.isEmpty()) {
			boolean isValid = false;
			final Enumeration enumeration = MIDlet.resources.keys();
			while (enumeration.hasMoreElements()) {
				final String key = (String) enumeration.nextElement();
				final String keyValue = (String) MIDlet.resources.get(key);
				if (keyValue == null || keyValue.length() == 0) {
					isValid = true;
				}
			}
			if (isValid) {
				MainCanvas.currentPanel.dialog(
						"Please answer all required field(*)",
						"", Labels.ok, GameMidlet.margin);
				return;
			}
			// The current panel must be a BrochurePanel, or the cast throws.
			BrochurePanel panel = (BrochurePanel)MainCanvas.currentPanel;
			panel.onLoad();	
		}	
	}

}
