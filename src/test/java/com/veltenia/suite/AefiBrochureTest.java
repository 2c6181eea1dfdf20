package com.veltenia.suite;

import static org.junit.Assert.assertEquals;

import com.veltenia.brochure.panels.SplashPanel;
import com.veltenia.midlet.GameView;

import org.junit.Test;

/** The AEFI brochure (003) as the suite's first MIDlet starts it: splash, header page, menu, pages, back. */
public class AefiBrochureTest {

	@Test
	public void startsAndNavigatesThePages() {
		Emulator.start("com.veltenia.brochure.MIDlet");
		Emulator.await("splash", 8000, new Emulator.Condition() {
			public boolean holds() {
				return GameView.panel instanceof SplashPanel;
			}
		});
		Brochures.awaitPage("ins-1256"); // AppThanksPage, the header page
		Emulator.press(Emulator.SOFT_LEFT); // OK
		Brochures.awaitPage("12118"); // main menu
		Brochures.choose(3); // Quartieri Fieristici
		Brochures.awaitPage("12175");
		Emulator.press(Emulator.FIRE); // Nord
		Brochures.awaitPage("12176");
		Emulator.press(Emulator.SOFT_RIGHT); // Back
		Brochures.awaitPage("12175");
		Emulator.press(Emulator.SOFT_RIGHT);
		Brochures.awaitPage("12118");
		assertEquals("12118", Brochures.pageId());
	}
}
