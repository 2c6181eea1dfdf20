package com.veltenia.suite;

import org.junit.Test;

/**
 * The JOGAMO Artillery brochure (002, suite MIDlet-5): it starts on its header page and navigates its
 * menus and back. The menu's links and Download go the way ChessBrochureTest checks.
 */
public class ArtilleryBrochureTest {

	@Test
	public void startsAndNavigates() {
		// After the header, How to play comes first and one RIGHT reaches the menu. Back then
		// unwinds Chess, Games and Menu in order.
		Brochures.startPastHeader("com.veltenia.brochure.ArtilleryMIDlet", "16233"); // ArtilleryPage, the header page
		Brochures.awaitPage("16322"); // How to play
		Emulator.press(Emulator.RIGHT);
		Brochures.awaitPage("16224"); // Menu
		Brochures.open(3); // Games
		Brochures.awaitPage("16227");
		Emulator.press(Emulator.FIRE); // Chess
		Brochures.awaitPage("16223");
		Emulator.press(Emulator.SOFT_RIGHT); // Back
		Brochures.awaitPage("16227");
		Emulator.press(Emulator.SOFT_RIGHT);
		Brochures.awaitPage("16224");
	}
}
