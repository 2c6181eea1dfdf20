package com.veltenia.suite;

import static org.junit.Assert.assertEquals;

import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.components.BrochureItemComponent;
import com.veltenia.brochure.panels.LatestVersionPanel;
import com.veltenia.brochure.panels.PopupPanel;
import com.veltenia.components.BaseComponent;
import com.veltenia.components.list.ListBox;
import com.veltenia.midlet.GameView;
import com.veltenia.panels.ComponentPanel;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import stubserver.StubServer;

/**
 * Latest version: LatestVersionPanel asks the stand-in for the build after the app's own
 * (4387) and shows the download links of a newer one, or that there is none.
 */
public class LatestVersionTest {

	/**
	 * The AEFI brochure with its soft-key menu on (AppConfig.columns 2) and the menu's "Latest version"
	 * command (AppConfig.showSettings): the only way a user reaches LatestVersionPanel, and no brochure
	 * of the suite sets them.
	 */
	public static class MenuMIDlet extends MIDlet {
		protected void loadConfig() {
			super.loadConfig();
			config.columns = 2;
			config.showSettings = true;
		}
	}

	private static StubServer server;

	@BeforeClass
	public static void start() throws Exception {
		server = StubServer.start(0); // the latest build comes from -Dstubserver.latest, read per request
		Brochures.startPastHeader(MenuMIDlet.class.getName(), "ins-1256");
	}

	@AfterClass
	public static void stop() {
		server.stop();
	}

	@Before
	public void toMainMenu() {
		if (GameView.panel instanceof LatestVersionPanel) {
			Emulator.press(Emulator.SOFT_RIGHT); // Back
		}
		Brochures.awaitPage("12118");
	}

	/** Menu → Latest version, then waits for the panel's answer to replace its "Please wait" line. */
	private static void checkLatestVersion() {
		Emulator.press(Emulator.SOFT_LEFT); // Menu
		Brochures.awaitPanel(PopupPanel.class);
		Emulator.press(Emulator.FIRE); // its only command, Latest version
		Brochures.awaitPanel(LatestVersionPanel.class);
		Emulator.await("the version check's answer", 8000, new Emulator.Condition() {
			public boolean holds() {
				return !status().startsWith("Please wait") && (status().length() > 0 || links().getItemCount() > 0);
			}
		});
	}

	/** The status line of LatestVersionPanel. */
	private static String status() {
		try {
			java.lang.reflect.Field name = BaseComponent.class.getDeclaredField("name");
			name.setAccessible(true);
			return (String) name.get(((ComponentPanel) GameView.panel).getComponent(0));
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static ListBox links() {
		return (ListBox) ((ComponentPanel) GameView.panel).getComponent(1);
	}

	@Test
	public void showsTheNewerVersionsLinksOrThatThereIsNone() {
		Emulator.useProxy(server.getPort());
		System.setProperty("stubserver.latest", "4388");
		checkLatestVersion();
		assertEquals("", status());
		assertEquals(3, links().getItemCount());
		assertEquals("http://updates.example/app/o/1537-4388BB.jad", ((BrochureItemComponent) links().getItem(0)).action);
		assertEquals("http://updates.example/app/o/1537-4388.jar", ((BrochureItemComponent) links().getItem(1)).action);
		assertEquals("http://updates.example/app/o/1537-4388.jad", ((BrochureItemComponent) links().getItem(2)).action);

		Emulator.press(Emulator.SOFT_RIGHT); // Back
		Brochures.awaitPage("12118");
		System.clearProperty("stubserver.latest"); // 4387 is the latest
		checkLatestVersion();
		assertEquals("No latest version for this application", status());
		assertEquals(0, links().getItemCount());
	}

	@Test
	public void serverDownSaysSoInsteadOfWaiting() throws Exception {
		Emulator.useProxy(Emulator.closedPort());
		checkLatestVersion();
		assertEquals("Unable to check for latest version", status());
	}
}
