package com.veltenia.suite;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.panels.PagePanel;
import com.veltenia.midlet.GameView;
import com.veltenia.panels.ContentPanel;

/** Reads the running brochure's own state for the tests: the panel on screen and its page. */
final class Brochures {

	private Brochures() {
	}

	static ContentPanel panel() {
		return GameView.panel;
	}

	/** The id (Page.name) of the page on screen, or null when no page panel is shown. */
	static String pageId() {
		ContentPanel p = GameView.panel;
		if (!(p instanceof PagePanel)) {
			return null;
		}
		Page page = ((PagePanel) p).getCurrentPage();
		return page == null ? null : page.name;
	}

	/** Waits until the page with this id is on screen and takes keys. */
	static void awaitPage(final String id) {
		Emulator.await("page " + id + " (on screen: " + pageId() + ")", 8000, new Emulator.Condition() {
			public boolean holds() {
				return id.equals(pageId()) && GameView.inputEnabled;
			}
		});
		Emulator.pause(500);
	}

	/** Moves the selection down n rows, then fires. */
	static void choose(int rowsDown) {
		for (int i = 0; i < rowsDown; i++) {
			Emulator.press(Emulator.DOWN);
		}
		Emulator.press(Emulator.FIRE);
	}
}
