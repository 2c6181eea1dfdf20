package com.veltenia.suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.veltenia.components.list.TextItem;

import org.junit.Test;

/**
 * The JOGAMO Falling Down brochure (005, suite MIDlet-3): its start and its own menu. The menu's links,
 * About animation and Download go the way ChessBrochureTest checks.
 */
public class FallingDownBrochureTest {

	@Test
	public void startsAndShowsItsMenu() {
		Brochures.startPastHeader("com.veltenia.brochure.FallingDownMIDlet", "16277"); // FallingDownPage, the header page
		Brochures.awaitPage("16323"); // How to play
		Emulator.press(Emulator.RIGHT);
		Brochures.awaitPage("16266"); // Menu
		assertEquals(8, Brochures.rows().getItemCount());
		assertTrue(((TextItem) Brochures.rows().getItem(0).getCells()[1]).getText().contains("Falling Down"));
	}
}
