package com.veltenia.suite;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.veltenia.components.list.IconItem;
import com.veltenia.components.list.TextItem;

import org.junit.Test;

/**
 * The Big Button BB brochure (001, suite MIDlet-6): it starts on the button page, its links open the
 * pages, which show their texts, and Back returns.
 */
public class BigButtonBrochureTest {

	/**
	 * Reads the text of a row's first cell. The cast fails if that cell is not a TextItem.
	 */
	private static String text(int row) {
		return ((TextItem) Brochures.rows().getItem(row).getCells()[0]).getText();
	}

	@Test
	public void showsTheButtonAndThePages() {
		Emulator.start("com.veltenia.brochure.BigButtonMIDlet");
		Brochures.awaitPage("20320"); // Really Big Button, the first page (no header page)
		assertTrue(text(0).contains("Push the Button!"));
		// Row 1 holds an icon cell, so text(1) would fail here.
		assertNotNull(((IconItem) Brochures.rows().getItem(1).getCells()[0]).getIcon()); // the button
		Brochures.open(3); // Find out how it works
		Brochures.awaitPage("20321");
		assertTrue(text(0).contains("the really big button that doesn't do anything"));
		Brochures.open(3); // What others are saying
		Brochures.awaitPage("20322");
		assertTrue(text(0).contains("pondered the puzzling problem"));
		Emulator.press(Emulator.SOFT_RIGHT); // Back
		Brochures.awaitPage("20321");
		Emulator.press(Emulator.SOFT_RIGHT);
		Brochures.awaitPage("20320");
	}
}
