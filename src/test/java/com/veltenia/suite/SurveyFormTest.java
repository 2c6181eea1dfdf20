package com.veltenia.suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.veltenia.brochure.components.LabelledItem;
import com.veltenia.brochure.components.LinkListItem;
import com.veltenia.components.list.ListItem;
import com.veltenia.midlet.GameView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubserver.StubServer;

/**
 * Survey: the AEFI form "Valuta una fiera" (FairSurveyPage, 12221) posts what was typed
 * through QuizFormSubmitter to the stand-in and shows its answer.
 */
public class SurveyFormTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static StubServer server;
	private static File posts;

	@BeforeClass
	public static void start() throws Exception {
		posts = tmp.newFile("posts.txt");
		server = StubServer.start(0, "posts=" + posts);
		Brochures.startPastHeader("com.veltenia.brochure.MIDlet", "ins-1256");
	}

	@AfterClass
	public static void stop() {
		server.stop();
	}

	@Before
	public void toMainMenu() {
		if (Brochures.message() != null) {
			Emulator.press(Emulator.SOFT_RIGHT); // OK
			Brochures.awaitPage("12221");
		}
		if (!"12118".equals(Brochures.pageId())) {
			Emulator.press(Emulator.SOFT_LEFT); // Main Menu
		}
		Brochures.awaitPage("12118");
	}

	/** Opens the form, types each answer into its text box in turn (native TextBox), then chooses Submit. */
	private static void fillInAndSubmit(String[] answers) {
		Brochures.open(4); // Valuta una fiera
		Brochures.awaitPage("12221");
		int typed = 0;
		int last = -1;
		for (int i = 0; i < 80; i++) {
			Emulator.press(Emulator.DOWN); // a row below the screen scrolls into view first
			if (Brochures.rows().getSelectedIndex() == last) {
				continue;
			}
			last = Brochures.rows().getSelectedIndex();
			ListItem cell = Brochures.rows().getSelectedItem().getCells()[0];
			if (cell instanceof LabelledItem) {
				Emulator.press(Emulator.FIRE);
				Emulator.enterText(answers[typed++]);
			} else if (cell instanceof LinkListItem) {
				Emulator.press(Emulator.FIRE); // Submit
				assertEquals("every text box was filled in", answers.length, typed);
				return;
			}
		}
		throw new AssertionError("no Submit row reached");
	}

	private static void awaitMessage(final String text) {
		Emulator.await("message \"" + text + "\" (shown: " + Brochures.message() + ")", 8000, new Emulator.Condition() {
			public boolean holds() {
				return text.equals(Brochures.message()) && GameView.inputEnabled;
			}
		});
	}

	@Test
	public void postsTheAnswersAndShowsTheReply() throws Exception {
		Emulator.useProxy(server.getPort());
		fillInAndSubmit(new String[] { "Fiera di prova", "a", "e", "b", "v" });
		awaitMessage("Quiz/form was submitted"); // the stand-in answered "200"
		String recorded = new String(Files.readAllBytes(posts.toPath()), StandardCharsets.UTF_8);
		assertTrue(recorded, recorded.indexOf("POST http://forms.example/mobile/quizz.do") >= 0);
		for (String field : new String[] { "3762=Fiera%20di%20prova", "3763=a", "3764=e", "3765=b", "3766=v" }) {
			assertTrue(field + " in " + recorded, recorded.indexOf("qids=" + field.substring(0, 4) + "&" + field + "&") >= 0);
		}
	}

	@Test
	public void serverDownShowsTryAgain() throws Exception {
		Emulator.useProxy(Emulator.closedPort());
		fillInAndSubmit(new String[] { "Fiera di prova", "m", "b", "s", "g" });
		awaitMessage("Please again...");
	}
}
