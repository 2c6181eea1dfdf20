package com.veltenia.suite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.panels.ContactSharePanel;
import com.veltenia.brochure.panels.OptInPanel;
import com.veltenia.midlet.Messages;
import com.veltenia.panels.MessagePanel;

import org.junit.Test;
import org.microemu.cldc.sms.Connection;

/**
 * The SMS opt-in: in a demo build (AppConfig.demo) tell-a-friend's Send goes through the
 * opt-in panel ("opt_message"), whose Send sends the tell-a-friend SMS and then returns to tell-a-friend.
 */
public class OptInSmsTest {

	@Test
	public void theOptInPanelSendsTheTellAFriendSms() {
		Brochures.startPastHeader("com.veltenia.brochure.MIDlet", "ins-1256"); // no address book: tell-a-friend asks for the number only
		MIDlet.config.demo = true;
		Brochures.awaitPage("12118");
		Brochures.open(5); // "Invia ad un amico"
		Brochures.awaitPanel(ContactSharePanel.class);
		for (char digit : "3331234567".toCharArray()) {
			Emulator.press(digit);
		}
		Brochures.focusNext();
		Emulator.press(Emulator.FIRE); // Send
		Brochures.awaitPanel(OptInPanel.class);
		assertEquals(0, Connection.SENT.size());
		Emulator.press(Emulator.SOFT_RIGHT); // Send
		Emulator.await("the SMS", 5000, () -> Connection.SENT.size() == 1);
		assertArrayEquals(new String[] { "3331234567", "I'd like to share this app with you. Download it via the link below.\nEnjoy.\n"
				+ "http://downloads.example/mobile/o/4387/app9ef0228044954ee392ee9458bfaeff8e.jar" }, Connection.SENT.get(0));
		Emulator.await("the app's confirmation", 5000, () -> Messages.smsSent.equals(Brochures.message()));
		Brochures.awaitPanel(MessagePanel.class);
		Emulator.press(Emulator.SOFT_LEFT); // OK
		Brochures.awaitPanel(ContactSharePanel.class);
		assertEquals("12117", ((ContactSharePanel) Brochures.panel()).getCurrentPage().name);
	}
}
