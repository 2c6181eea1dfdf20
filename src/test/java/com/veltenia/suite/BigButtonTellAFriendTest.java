package com.veltenia.suite;

import static org.junit.Assert.assertArrayEquals;

import com.veltenia.brochure.panels.ContactSharePanel;
import com.veltenia.midlet.Messages;

import org.junit.Test;
import org.microemu.cldc.sms.Connection;

/** Big Button BB's tell-a-friend page, the page after its last content page, sends through the SMS stand-in. */
public class BigButtonTellAFriendTest {

	@Test
	public void tellAFriendAfterTheLastPageSendsTheSms() {
		Emulator.start("com.veltenia.brochure.BigButtonMIDlet"); // no address book: the number is keyed in
		Brochures.awaitPage("20320");
		// Nine RIGHT presses walk pages 20321 to 20329. Each page is awaited so the next press is
		// not sent while a slide still locks the keys.
		for (int page = 20321; page <= 20329; page++) {
			Emulator.press(Emulator.RIGHT);
			Brochures.awaitPage(String.valueOf(page));
		}
		Emulator.press(Emulator.RIGHT); // past "About the application": Tell A Friend
		Brochures.awaitPanel(ContactSharePanel.class);
		Emulator.press('0');
		Emulator.press('0'); // multi-tap: "+"
		for (char digit : "393471234567".toCharArray()) {
			Emulator.press(digit);
		}
		// Send is out of view until focus moves on from the number field.
		Brochures.focusNext(); // scrolls the Send button into view
		Emulator.press(Emulator.FIRE); // Send
		// Connection.SENT records each message as number then body, and exactly one must be sent.
		Emulator.await("the SMS", 5000, () -> Connection.SENT.size() == 1);
		assertArrayEquals(new String[] { "+393471234567", "I'd like to share this app with you. Download it via the link below.\nEnjoy.\n"
				+ "http://downloads.example/mobile/o/4623/app9a6bd29aaf994fbe99a70a31b2c2c182.jad" }, Connection.SENT.get(0));
		Emulator.await("the app's confirmation", 5000, () -> Messages.smsSent.equals(Brochures.message()));
	}
}
