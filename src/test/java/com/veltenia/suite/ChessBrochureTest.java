package com.veltenia.suite;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import com.veltenia.brochure.components.RotatingCell;
import com.veltenia.graphics.Drawable;

import org.junit.Test;

/**
 * The PLAYDUEL Chess brochure (004, suite MIDlet-2), the game-brochure template's path: its menu, the
 * featured game's entry (a link to the header page), the About page's animation, the Download link.
 */
public class ChessBrochureTest {

	@Test
	public void menuOpensTheGameAboutAndDownload() {
		Brochures.startPastHeader("com.veltenia.brochure.ChessMIDlet", "16244"); // ChessPage, the header page
		Brochures.awaitPage("16318"); // How to play, the first content page
		Emulator.press(Emulator.RIGHT); // next page
		Brochures.awaitPage("16245"); // Menu
		Emulator.press(Emulator.FIRE); // "Chess": page:16244, the header page, not the first content page
		Brochures.awaitPage("16244");

		Emulator.press(Emulator.SOFT_LEFT);
		Brochures.awaitPage("16318");
		Emulator.press(Emulator.RIGHT);
		Brochures.awaitPage("16245");
		Brochures.open(2); // About PLAYDUEL
		Brochures.awaitPage("16246");
		final RotatingCell animation = (RotatingCell) Brochures.rows().getItem(1).getCells()[0];
		final Drawable frame = animation.getIcon();
		Emulator.await("the next frame of animation 171532", 2000, new Emulator.Condition() {
			public boolean holds() {
				return animation.getIcon() != frame;
			}
		});

		Emulator.press(Emulator.SOFT_RIGHT); // Back
		Brochures.awaitPage("16245");
		Brochures.open(7); // Download
		Emulator.await("platformRequest", 2000, new Emulator.Condition() {
			public boolean holds() {
				return !Emulator.platformRequests.isEmpty();
			}
		});
		assertEquals(Arrays.asList("http://m.playduel.example/wap/download.htm"), Emulator.platformRequests);
	}
}
