package com.veltenia.suite;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.panels.PagePanel;
import com.veltenia.components.list.ListBox;
import com.veltenia.midlet.GameView;
import com.veltenia.panels.ComponentPanel;
import com.veltenia.panels.ContentPanel;
import com.veltenia.panels.MessagePanel;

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

	/** Starts the brochure MIDlet, waits for its header page and leaves it with OK. */
	static void startPastHeader(String midletClass, String headerPageId) {
		Emulator.start(midletClass);
		awaitPage(headerPageId);
		Emulator.press(Emulator.SOFT_LEFT); // OK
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

	/** Waits until a panel of this class is on screen and takes keys. */
	static void awaitPanel(final Class<?> type) {
		Emulator.await(type.getSimpleName() + " (on screen: " + GameView.panel + ")", 8000, new Emulator.Condition() {
			public boolean holds() {
				return type.isInstance(GameView.panel) && GameView.inputEnabled;
			}
		});
		Emulator.pause(500);
	}

	/** The text of the app's message box on screen (MessagePanel), or null when none is shown. */
	static String message() {
		if (!(GameView.panel instanceof MessagePanel)) {
			return null;
		}
		try {
			java.lang.reflect.Field title = MessagePanel.class.getDeclaredField("title");
			title.setAccessible(true);
			return (String) title.get(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Moves the selection down n rows, then fires. */
	static void choose(int rowsDown) {
		for (int i = 0; i < rowsDown; i++) {
			Emulator.press(Emulator.DOWN);
		}
		Emulator.press(Emulator.FIRE);
	}

	/** The list of rows on the page on screen (the page panel's focused component). */
	static ListBox rows() {
		return (ListBox) ((ComponentPanel) GameView.panel).getFocusedComponent();
	}

	/** Moves the focus to the next component: DOWN, pressed again while a part below the screen scrolls into view. */
	static void focusNext() {
		ComponentPanel panel = (ComponentPanel) GameView.panel;
		Object from = panel.getFocusedComponent();
		for (int i = 0; i < 10 && panel.getFocusedComponent() == from; i++) {
			Emulator.press(Emulator.DOWN);
		}
	}

	/** Presses DOWN until this row is selected (a row taller than the screen scrolls first), then fires. */
	static void open(int row) {
		for (int i = 0; i < 30 && rows().getSelectedIndex() < row; i++) {
			Emulator.press(Emulator.DOWN);
		}
		Emulator.press(Emulator.FIRE);
	}
}
