package com.veltenia.suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.panels.ContactSharePanel;
import com.veltenia.brochure.panels.OptInPanel;
import com.veltenia.midlet.GameView;
import com.veltenia.panels.MessagePanel;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubserver.StubServer;

/**
 * Opt-in: OptInPanel posts the report parameters of the app and the typed phone number to the stand-in
 * (OptInPanel.postOptIn, its left soft key once a phone number is typed). A user reaches OptInPanel
 * only in a demo build (AppConfig.demo, which no brochure of the suite sets), from tell-a-friend's Send.
 */
public class OptInPostTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static StubServer server;
	private static File posts;

	@BeforeClass
	public static void start() throws Exception {
		posts = tmp.newFile("posts.txt");
		server = StubServer.start(0, "posts=" + posts);
		Brochures.startPastHeader("com.veltenia.brochure.MIDlet", "ins-1256");
		MIDlet.config.demo = true; // a demo build: tell-a-friend's Send asks the opt-in question first
		Brochures.awaitPage("12118");
		Brochures.open(5); // Invia ad un amico
		Brochures.awaitPanel(ContactSharePanel.class);
		Emulator.press(Emulator.FIRE); // the friend's number
		Emulator.enterText("3331234567");
		Brochures.focusNext();
		Emulator.press(Emulator.FIRE); // Send
	}

	@AfterClass
	public static void stop() {
		server.stop();
	}

	@Before
	public void onTheOptInQuestion() {
		if (Brochures.message() != null) {
			Brochures.awaitPanel(MessagePanel.class);
			Emulator.press(Emulator.FIRE); // close the message
		}
		Brochures.awaitPanel(OptInPanel.class);
		Emulator.press(Emulator.FIRE); // the user's own number (the question is asked anew after a message)
		Emulator.enterText("3339876543");
	}

	@Test
	public void postsTheOptIn() throws Exception {
		Emulator.useProxy(server.getPort());
		Emulator.press(Emulator.SOFT_LEFT); // opt in
		Emulator.await("the stand-in records the opt-in", 8000, new Emulator.Condition() {
			public boolean holds() {
				return posts.length() > 0;
			}
		});
		String recorded = new String(Files.readAllBytes(posts.toPath()), StandardCharsets.UTF_8);
		assertTrue(recorded, recorded.indexOf("POST http://updates.example/app/optmessage.do") >= 0);
		assertTrue(recorded, recorded.indexOf("appName=AEFI&") >= 0);
		assertTrue(recorded, recorded.indexOf("&userId=134&buildId=4387&") >= 0);
		assertTrue(recorded, recorded.indexOf("&phoneNumber=3339876543") >= 0);
		Emulator.pause(500);
		assertTrue("success shows nothing: the question stays", GameView.panel instanceof OptInPanel);
	}

	@Test
	public void serverDownShowsSendingFailed() throws Exception {
		Emulator.useProxy(Emulator.closedPort());
		Emulator.press(Emulator.SOFT_LEFT); // opt in
		Emulator.await("the error message", 8000, new Emulator.Condition() {
			public boolean holds() {
				return Brochures.message() != null;
			}
		});
		assertEquals("sending failed, please try again...", Brochures.message());
	}
}
