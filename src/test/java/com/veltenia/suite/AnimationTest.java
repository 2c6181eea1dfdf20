package com.veltenia.suite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;

import com.veltenia.brochure.MIDlet;
import com.veltenia.components.list.ListBox;
import com.veltenia.components.list.MarqueeItem;
import com.veltenia.midlet.GameView;
import com.veltenia.midlet.Messages;
import com.veltenia.panels.ComponentPanel;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The animations of the AEFI brochure: every page change runs the MIDlet's Transition (entering phase, page shown,
 * exiting phase, input back), panels shown meanwhile follow in turn, and a long contact name scrolls as a marquee
 * (a TweenSequence of Tweens). The tests share the one running MIDlet and run in name order, each from the main menu.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AnimationTest {

	/**
	 * Runs once for all tests. The contact file and both properties are set before Emulator.start,
	 * so the address book exists when the MIDlet starts. The name is long enough to need a
	 * marquee.
	 */
	@BeforeClass
	public static void start() throws Exception {
		File contacts = File.createTempFile("contacts", ".txt");
		contacts.deleteOnExit();
		FileWriter w = new FileWriter(contacts);
		w.write("Alessandra Benedetta Costanza di Montefeltro;+393331234567\n");
		w.close();
		System.setProperty("pim.contacts", contacts.getPath());
		System.setProperty("microedition.pim.version", "1.0");
		Emulator.start("com.veltenia.brochure.MIDlet");
		Brochures.awaitPage("ins-1256"); // the header page
	}

	@Test
	public void aPageChangeSlidesIn() {
		long pressed = System.currentTimeMillis();
		Emulator.press(Emulator.SOFT_LEFT); // OK
		// Checked at once after the press, before any waiting, so the lock must already be on.
		assertFalse("keys are locked while the slide runs", GameView.inputEnabled);
		final boolean[] lockedWhenShown = new boolean[1];
		Emulator.await("main menu shown after the entering phase", 5000, new Emulator.Condition() {
			public boolean holds() {
				// Overwritten on every check. The value kept comes from the check that saw the
				// main menu's label.
				lockedWhenShown[0] = !GameView.inputEnabled;
				return Messages.home.equals(GameView.panel.leftLabel);
			}
		});
		assertTrue("the exiting phase still holds the keys", lockedWhenShown[0]);
		Brochures.awaitPage("12118");
		// Two phases of 500 ms each give the 1000 ms lower bound, counted from the press.
		assertTrue("both 500 ms phases ran", System.currentTimeMillis() - pressed >= 1000);
		Brochures.choose(3); // keys work after the slide: Quartieri Fieristici
		Brochures.awaitPage("12175");
		Emulator.press(Emulator.SOFT_RIGHT); // Back
		Brochures.awaitPage("12118");
	}

	@Test
	public void bPanelsShownDuringASlideFollowInTurn() {
		Brochures.choose(3); // slides to 12175; meanwhile a background thread shows two more pages
		// Called from the test thread while the slide to 12175 runs. Both pages must follow it in
		// call order, 12176 then 12177.
		MIDlet.instance.getPanelManager().showPanel("page", MIDlet.config.findPageByName("12176"));
		MIDlet.instance.getPanelManager().showPanel("page", MIDlet.config.findPageByName("12177"));
		Emulator.await("12176 after the slide to 12175", 5000, new Emulator.Condition() {
			public boolean holds() {
				return "12176".equals(Brochures.pageId());
			}
		});
		Brochures.awaitPage("12177");
		Emulator.press(Emulator.SOFT_LEFT); // Main Menu
		Brochures.awaitPage("12118");
	}

	@Test
	public void cLongContactNameScrolls() throws Exception {
		Brochures.choose(6); // tell a friend
		Emulator.await("tell a friend", 8000, new Emulator.Condition() {
			public boolean holds() {
				return GameView.panel.getClass().getSimpleName().equals("ContactSharePanel") && GameView.inputEnabled;
			}
		});
		Emulator.press('2'); // "a"
		Emulator.pause(1000);
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE); // Search
		ComponentPanel panel = (ComponentPanel) GameView.panel;
		ListBox found = null;
		// Keeps the last ListBox among the panel's components.
		for (int i = 0; i < panel.getComponentCount(); i++) {
			if (panel.getComponent(i) instanceof ListBox) {
				found = (ListBox) panel.getComponent(i);
			}
		}
		final ListBox list = found;
		Emulator.await("search results", 8000, new Emulator.Condition() {
			public boolean holds() {
				return list.isVisible() && list.getItemCount() == 1;
			}
		});
		Emulator.press(Emulator.DOWN); // selects the contact: its marquee starts after 800 ms
		// Cell 0 of the selected row is the contact's name.
		final MarqueeItem name = (MarqueeItem) list.getSelectedItem().getCells()[0];
		final Field offset = MarqueeItem.class.getDeclaredField("scrollOffset");
		offset.setAccessible(true);
		Emulator.await("the name scrolls", 3000, new Emulator.Condition() {
			public boolean holds() {
				return offset(name, offset) > 0;
			}
		});
		// 600 ms later the offset must have grown by at least 10, so a single step is not enough.
		int first = offset(name, offset);
		Emulator.pause(600);
		assertTrue("the name keeps scrolling", offset(name, offset) >= first + 10);
	}

	/**
	 * Turns the checked reflection failure into an AssertionError, so it can be used inside
	 * Condition.holds.
	 */
	private static int offset(MarqueeItem item, Field offset) {
		try {
			return offset.getInt(item);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}
}
