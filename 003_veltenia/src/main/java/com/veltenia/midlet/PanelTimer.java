/*
 * Times visits per panel title: enterPanel looks up the title for a class name, closes the
 * previous visit and starts timing the new one. Totals are kept per title as a visit count and
 * elapsed milliseconds.
 */
package com.veltenia.midlet;

import com.veltenia.panels.ContentPanel;

import java.util.Hashtable;

public final class PanelTimer {

	protected PanelTimer() { timings = new Hashtable(); }

	protected final void enterPanel(ContentPanel panel, String className) {
		String menuTitle = null;
		// An unknown class name leaves the title null, and a null or empty title is never
		// recorded.
		for (int i = 0; i < panel.getPanelNames().length; i++) {
			if (panel.getPanelNames()[i].equals(className)) {
				menuTitle = panel.getPanelTitles()[i];
				break;
			}
		}
		this.recordPanel(menuTitle);
	} // enterPanel()

	// 	Private Methods

	private void recordPanel(String menuTitle) {
		if (currentPanel != null && !currentPanel.equals("")) {
			accumulate(currentPanel, new int[] { 1, (int)(System.currentTimeMillis() - panelStartTime) });
		}
		currentPanel = menuTitle;
		panelStartTime = System.currentTimeMillis();
	}

	/**
	 * Adds the stored pair into the new one and stores it; for example, {2, 3000} plus {1, 500}
	 * becomes {3, 3500}.
	 */
	private void accumulate(String s, int[] count) {
		if (timings.containsKey(s)) {
			int[] counter = (int[])timings.get(s);
			count[0] += counter[0];
			count[1] += counter[1];
		}
		timings.put(s, count);
	}

	// variables
	private String currentPanel = null;
	private long panelStartTime = 0;
	private Hashtable timings;

} // end of PanelTimer
