/*
 * Tracks visits and milliseconds spent per panel id. navigateToPanel maps a panel name to its id,
 * switchPage closes the running interval and starts the next, and accumulateTime adds that
 * interval into a Hashtable of {visits, ms} arrays.
 */
package com.veltenia.midlet;

import com.veltenia.panels.ContentPanel;

import java.util.Hashtable;

/**
 * Keeps visit counts and time spent per panel id.
 */
public final class PageTimer {
	private String currentPage = null;
	private long pageStartTime = 0;
	private Hashtable timings;
	
	protected PageTimer() {
		timings = new Hashtable();
	}
	
	protected final void navigateToPanel(ContentPanel panel, String panelName) {
		String pageId = null;
		
		for (int i = 0; i < panel.getPanelNames().length; i++) {
			// A name with no match leaves pageId null, so the time spent there is never recorded.
			if (panel.getPanelNames()[i].equals(panelName)) {
				pageId = panel.getPanelIds()[i];
				break;
			}
		}
		
		switchPage(pageId);
	}
	
	
	private void switchPage(String pageId) {
		if (currentPage != null && !currentPage.equals("")) {
			accumulateTime(currentPage, new int[] { 1, (int) (System.currentTimeMillis() - pageStartTime) });
		}
		
		currentPage = pageId;
		pageStartTime = System.currentTimeMillis();
	}
	
	// count[0] is the number of visits, count[1] the time spent in milliseconds
	private void accumulateTime(String pageId, int[] count) {
		// Merges with the stored totals; for example, stored {2, 3000} plus {1, 500} gives {3,
		// 3500}, which replaces the old entry.
		if (timings.containsKey(pageId)) {
			int[] prev = (int[]) timings.get(pageId);
			count[0] += prev[0];
			count[1] += prev[1];
		}
		
		timings.put(pageId, count);
	}
}
