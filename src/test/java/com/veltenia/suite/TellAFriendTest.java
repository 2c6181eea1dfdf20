package com.veltenia.suite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import com.veltenia.brochure.panels.ContactSharePanel;
import com.veltenia.components.list.ListBox;
import com.veltenia.midlet.Messages;
import com.veltenia.panels.ComponentPanel;
import com.veltenia.panels.MessagePanel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.cldc.sms.Connection;

/**
 * Tell-a-friend in the  AEFI brochure: the address-book search, picking a contact and the SMS
 * the app composes; a failed send.
 */
public class TellAFriendTest {

	@BeforeClass
	public static void startAefi() throws IOException {
		File contacts = File.createTempFile("contacts", ".txt");
		contacts.deleteOnExit();
		FileWriter w = new FileWriter(contacts);
		w.write("Anna Rossi;+393331234567\nMarco Bianchi;+393479876543\nAndrea Verdi;3201112223\n");
		w.close();
		System.setProperty("pim.contacts", contacts.getPath());
		System.setProperty("microedition.pim.version", "1.0"); // as a JSR-75 device reports it
		Brochures.startPastHeader("com.veltenia.brochure.MIDlet", "ins-1256");
		Brochures.awaitPage("12118");
	}

	@Before
	public void openTellAFriend() {
		Brochures.open(5); // "Invia ad un amico" (page 12117)
		Brochures.awaitPanel(ContactSharePanel.class);
		Connection.SENT.clear();
	}

	@After
	public void backToMainMenu() {
		if (Brochures.message() != null) {
			Brochures.awaitPanel(MessagePanel.class);
			Emulator.press(Emulator.SOFT_LEFT); // OK
			Brochures.awaitPanel(ContactSharePanel.class);
		}
		Emulator.press(Emulator.SOFT_LEFT); // Main Menu
		Brochures.awaitPage("12118");
	}

	@Test
	public void searchesTheAddressBookAndSendsTheDownloadLinkToTheChosenContact() {
		Emulator.press('2');
		Emulator.press('6');
		Emulator.press('6'); // multi-tap: "an"
		Brochures.focusNext();
		Emulator.press(Emulator.FIRE); // Search
		final ListBox found = component(ListBox.class);
		Emulator.await("search results", 5000, () -> found.isVisible());
		assertEquals("Anna Rossi and Andrea Verdi, not Marco Bianchi", 2, found.getItemCount());
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE); // Andrea Verdi: his number goes into the number field
		Emulator.press(Emulator.FIRE); // Send
		Emulator.await("the SMS", 5000, () -> Connection.SENT.size() == 1);
		assertArrayEquals(new String[] { "3201112223", "I'd like to share this app with you. Download it via the link below.\nEnjoy.\n"
				+ "http://downloads.example/mobile/o/4387/app9ef0228044954ee392ee9458bfaeff8e.jar" }, Connection.SENT.get(0));
		Emulator.await("the app's confirmation", 5000, () -> Messages.smsSent.equals(Brochures.message()));
	}

	@Test
	public void aFailedSendShowsTheAppsFailureMessage() {
		System.setProperty("sms.fail", "true");
		try {
			Brochures.focusNext();
			Brochures.focusNext(); // past Search to the number field
			for (char digit : "3331234567".toCharArray()) {
				Emulator.press(digit);
			}
			Brochures.focusNext();
			Emulator.press(Emulator.FIRE); // Send
			Emulator.await("the app's failure message", 5000, () -> Messages.smsFailed.equals(Brochures.message()));
			assertTrue(Connection.SENT.isEmpty());
		} finally {
			System.clearProperty("sms.fail");
		}
	}

	private static <T> T component(Class<T> type) {
		ComponentPanel panel = (ComponentPanel) Brochures.panel();
		for (int i = 0; i < panel.getComponentCount(); i++) {
			if (type.isInstance(panel.getComponent(i))) {
				return type.cast(panel.getComponent(i));
			}
		}
		throw new AssertionError("no " + type.getSimpleName() + " on " + panel);
	}
}
