package com.veltenia.suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import com.veltenia.brochure.components.BrochureItemComponent;
import com.veltenia.components.list.TextItem;
import com.veltenia.midlet.Messages;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubserver.StubServer;

/**
 * News: the AEFI news pages (Cnex Informa, 12171 → 12172–12174) list the items of an RSS
 * file through the stand-in (RssFeedClient over RequestChannel, the cxml reply) and open one.
 */
public class NewsFeedTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static StubServer server;

	@BeforeClass
	public static void start() throws Exception {
		File rss = tmp.newFile("news.xml");
		Writer w = new OutputStreamWriter(new FileOutputStream(rss), "UTF-8");
		w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel><title>Test news</title>\n"
				+ "<item><title>Fair opens</title><link>http://brochure.example/news/1</link>"
				+ "<description>Doors at nine</description><pubDate>Mon, 07 Dec 2026 09:00:00 GMT</pubDate></item>\n"
				+ "<item><title>Città news</title><link>http://brochure.example/news/2</link>"
				+ "<description>Second item</description><pubDate>Tue, 08 Dec 2026 09:00:00 GMT</pubDate></item>\n"
				+ "</channel></rss>\n");
		w.close();
		server = StubServer.start(0, "rss=" + rss);
		Emulator.useProxy(server.getPort());
		Brochures.startPastHeader("com.veltenia.brochure.MIDlet", "ins-1256");
	}

	@AfterClass
	public static void stop() {
		server.stop();
	}

	@Before
	public void toMainMenu() {
		if (!"12118".equals(Brochures.pageId())) {
			Emulator.press(Emulator.SOFT_LEFT); // Main Menu
		}
		Brochures.awaitPage("12118");
	}

	/** The markup the RSS row shows (RssTextCell), null while its item is missing. */
	private static String row(int i) {
		return ((TextItem) Brochures.rows().getItem(i).getCells()[0]).getText();
	}

	@Test
	public void listsTheItemsOfTheRssFileAndOpensOne() {
		Emulator.useProxy(server.getPort());
		Brochures.open(2); // Cnex Informa
		Brochures.awaitPage("12171");
		Brochures.open(0); // Notizie 1
		Brochures.awaitPage("12172");
		Emulator.await("the feed's first item", 8000, new Emulator.Condition() {
			public boolean holds() {
				return row(0).indexOf("Fair opens") >= 0;
			}
		});
		assertTrue(row(0), row(0).indexOf("Doors at nine") >= 0);
		assertTrue(row(1), row(1).indexOf("Città news") >= 0);
		assertNull("the file has two items", row(2));
		assertEquals("http://brochure.example/news/2", ((BrochureItemComponent) Brochures.rows().getItem(1)).action);

		Brochures.open(0); // read the first item
		assertEquals("http://brochure.example/news/1", Emulator.platformRequests.get(Emulator.platformRequests.size() - 1));
	}

	/** RssFeedClient has no failure path: with the server down the first row keeps its loading label. */
	@Test
	public void serverDownLeavesTheLoadingLabel() throws Exception {
		Emulator.useProxy(Emulator.closedPort());
		Brochures.open(2); // Cnex Informa
		Brochures.awaitPage("12171");
		Brochures.open(1); // Notizie 2: feeds not fetched yet
		Brochures.awaitPage("12173");
		Emulator.pause(2000); // the requests fail at once (connection refused)
		assertEquals("<b>" + Messages.loading + "...</b>", row(0));
		assertNull(row(1));
	}
}
