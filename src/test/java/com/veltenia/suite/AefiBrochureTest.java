package com.veltenia.suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltenia.brochure.panels.SplashPanel;
import com.veltenia.panels.MessagePanel;

import org.junit.Test;

/** The AEFI brochure (003), the suite's first MIDlet: splash, header page, menus, pages, back, exit. */
public class AefiBrochureTest {

	@Test
	public void startsNavigatesAndExits() {
		Emulator.start("com.veltenia.brochure.MIDlet");
		Brochures.awaitPanel(SplashPanel.class);
		Brochures.awaitPage("ins-1256"); // AppThanksPage, the header page
		Emulator.press(Emulator.SOFT_LEFT); // OK
		Brochures.awaitPage("12118"); // main menu

		Brochures.choose(3); // Quartieri Fieristici: the region list
		Brochures.awaitPage("12175");
		Emulator.press(Emulator.FIRE); // Nord
		Brochures.awaitPage("12176");
		Brochures.open(15); // Modena Fiere: a venue page
		Brochures.awaitPage("12195");
		Brochures.open(2); // its phone number: Modena's, as on Modena's contact page
		assertEquals("tel: 059848899", Emulator.platformRequests.get(0).trim());
		Emulator.press(Emulator.SOFT_LEFT); // Main Menu
		Brochures.awaitPage("12118");

		Brochures.choose(0); // Associazione
		Brochures.awaitPage("12119");
		Brochures.choose(3); // Elenco Associati
		Brochures.awaitPage("12123");
		Brochures.choose(0); // A-E
		Brochures.awaitPage("12124");
		Brochures.choose(0); // Bergamo Fiera Nuova: a contact page
		Brochures.awaitPage("12128");
		Brochures.choose(1); // its phone number
		assertEquals("tel: 0353230902", Emulator.platformRequests.get(1));
		Brochures.open(3); // Quartiere Fieristico: the venue page
		Brochures.awaitPage("12180");
		Emulator.press(Emulator.SOFT_RIGHT); // Back
		Brochures.awaitPage("12128");
		Emulator.press(Emulator.SOFT_LEFT); // Main Menu
		Brochures.awaitPage("12118");

		Emulator.press(Emulator.SOFT_RIGHT); // Quit
		Brochures.awaitPanel(MessagePanel.class); // the quit question
		assertTrue(Emulator.midlet() instanceof com.veltenia.brochure.MIDlet);
		Emulator.press(Emulator.SOFT_LEFT); // Yes
		Emulator.await("the MIDlet ends", 5000, new Emulator.Condition() {
			public boolean holds() {
				return !(Emulator.midlet() instanceof com.veltenia.brochure.MIDlet);
			}
		});
		assertFalse(Emulator.midlet() instanceof com.veltenia.brochure.MIDlet);
	}
}
