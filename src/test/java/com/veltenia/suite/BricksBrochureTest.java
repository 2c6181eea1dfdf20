package com.veltenia.suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.veltenia.components.list.TextItem;

import org.junit.Test;

/**
 * The PLAYARENA Bricks brochure (006, suite MIDlet-4): its start and its own menu. The menu's links,
 * About animation and Download go the way ChessBrochureTest checks.
 */
public class BricksBrochureTest {

	@Test
	public void startsAndShowsItsMenu() {
		Brochures.startPastHeader("com.veltenia.brochure.BricksMIDlet", "16296"); // BricksPage, the header page
		Brochures.awaitPage("16324"); // How to play
		Emulator.press(Emulator.RIGHT);
		Brochures.awaitPage("16290"); // Menu
		// Eight rows, as MainMenuPage lists them.
		assertEquals(8, Brochures.rows().getItemCount());
		// Cell 1 holds the label because cell 0 of each menu row is the image.
		assertTrue(((TextItem) Brochures.rows().getItem(0).getCells()[1]).getText().contains("Bricks"));
	}
}
