/*
 * Popup menu listing the configured actions plus a final Quit entry. handleArgs rebuilds the
 * entries from the config's actions table each time the popup opens, and onShow installs them in
 * the list and focuses it. handleCommand closes the popup and then acts on the selected item: it
 * opens a named page, starts an update check, opens the send-to-friend panel, or ends the MIDlet.
 * The update check reports back through onResult, which shows a no-version message or hands a
 * download URL to the platform. A pointer tap in the menu area that leaves the selection unchanged
 * acts like selecting the item.
 */
package com.veltenia.brochure.panels;

import com.veltenia.brochure.BrochureConfig;
import com.veltenia.brochure.LabelPair;
import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.components.BrochureMenuItem;
import com.veltenia.brochure.network.ResultListener;
import com.veltenia.brochure.network.UpdateConsumer;
import com.veltenia.brochure.network.UpdateProducer;
import com.veltenia.components.Widget;
import com.veltenia.components.list.ListCell;
import com.veltenia.midlet.GameMidlet;
import com.veltenia.midlet.Labels;
import com.veltenia.panels.Panel;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;

public final class MainMenuPanel extends Panel implements ResultListener {
	private ListCell menuItems[];
	private com.veltenia.components.list.g menuList;
	private BrochureConfig data;
	private MIDlet midlet;

	public MainMenuPanel(MIDlet midlet, BrochureConfig data) {
		super(midlet);

		this.data = data;
		this.midlet = midlet;

		try {
			// Both components are created reflectively from lazily cached classes. Only the list
			// is kept, as menuList.
			addComponent((Widget) ((itemClass == null ? (itemClass = loadClass("com.veltenia.brochure.components.n"))
					: itemClass).newInstance()));
			this.menuList = ((com.veltenia.components.list.g) addComponent((Widget) ((listClass == null ? (listClass = loadClass("com.veltenia.components.list.g"))
					: listClass).newInstance()), MIDlet.defaultTheme));
		} catch (InstantiationException e) {
		} catch (IllegalAccessException e) {
		}

		this.leftLabel = Labels.ok;
		this.rightLabel = Labels.cancel;

		this.setPanelNames(new String[] { "popup" }, new String[] { "pop" });
	}

	public final void handleArgs(String id, Object previous, Object newArgs) {
		super.handleArgs(id, previous, newArgs);

		// Because the entries are rebuilt on every open, changes to data.actions show up the next
		// time the popup appears.
		menuItems = buildMenuItems();
	}

	public final void onShow() {
		super.onShow();

		addLayoutRect(0, 0, 0, 0);
		// Rows are 32 pixels high and the list starts scrolled to the top.
		setItemHeight(32);
		setScrollOffset(0);
		this.menuList.setItems(menuItems);
		setFocus(menuList);
		// The shared MIDlet.resources collection is emptied whenever this menu is shown.
		if (MIDlet.resources.size() > 0) {
			MIDlet.resources.clear();
		}
	}

	public final boolean onPointerPressed(int x, int y) {
		int width = GameMidlet.getWidth();
		// On a 240-wide screen the hit area ends at x = 120 + 40 + 5 = 165, just over two thirds
		// of the width.
		int rMargin = width / 2 + width / 6 + 5;
		// Vertically the area runs from getRightMargin minus the preferred height down to
		// getRightMargin.
		int tMargin = this.getRightMargin() - this.getPreferredHeight();
		boolean botSize = false;
		int count = this.menuList.getSelectedIndex();
		// Taps outside the area are not passed to the base panel and return false.
		if (x >= 0 && x <= rMargin && y >= tMargin && y <= getRightMargin()) {
			botSize = super.onPointerPressed(x, y);

			// a tap that did not move the selection activates the current item
			int count1 = this.menuList.getSelectedIndex();
			if (count1 == count) {
				this.handleCommand(8, 8);
			}

		}

		return botSize;
	}

	public final void handleCommand(int menuCommand, int realCommand) {
		// Dispatch is on realCommand. -7 only closes the popup, -6 and 8 close it and act on the
		// selection, and anything else goes to the base panel.
		switch (realCommand) {
		case -7:
			((GameMidlet) this.midlet).getPanelManager().closePopup();
			break;
		case -6:
		case 8:
			((GameMidlet) this.midlet).getPanelManager().closePopup();

			if (getFocus() instanceof com.veltenia.components.list.g) {
				// The list holds only BrochureMenuItem rows made by buildMenuItems, so this cast
				// matches them.
				BrochureMenuItem item = (BrochureMenuItem) this.menuList
						.getSelectedItem();

				// The page and action checks are independent, so an item that reports both does
				// both.
				if (item.isPage() == true) {
					((GameMidlet) this.midlet).getPanelManager().open(
							"page",
							this.data.findPageByName(item.getTarget()));
				}

				if (item.isAction() == true) {
					// Action targets must match exactly: checkUpdate, sendAFriend or Quit. Any
					// other target does nothing.
					if (item.getTarget().equals("checkUpdate") == true) {
						checkForUpdates();
					}
					if (item.getTarget().equals("sendAFriend") == true) {
						((GameMidlet) this.midlet).getPanelManager().open(
								"sendFriendPanel", data.findFirstFlaggedPage());
					}
					if (item.getTarget().equals("Quit")) {
						((javax.microedition.midlet.MIDlet) this.midlet)
								.notifyDestroyed();
					}
				}
			}
			break;
		default:
			super.handleCommand(menuCommand, realCommand);
		}

	}

	private ListCell[] buildMenuItems() {
		int i;

		// One extra slot holds Quit; for example, three actions give four rows, with Quit at index
		// 3. Each action entry passes its elements 1, 0 and 2, in that order, to the item
		// constructor.
		ListCell output[] = new ListCell[data.actions.length + 1];

		for (i = 0; i < data.actions.length; i++) {
			output[i] = new BrochureMenuItem(data.actions[i][1],
					data.actions[i][0], data.actions[i][2], data);
		}
		output[data.actions.length] = new BrochureMenuItem(Labels.quit,
				"action", "Quit", data);

		return output;
	}

	public final void paintBackground(Graphics g, int x, int y, int width,
			int height) {
	}

	public final void paintHeader(Graphics g, int x, int y) {
	}

	private void checkForUpdates() {
		// A waiting panel is shown first; the outcome arrives later in onResult.
		showPanel("Please wait while checking for latest version...", "", "");
		UpdateProducer up = new UpdateProducer(this.midlet.runGame(),
				data.appId, data.startPageKey);
		UpdateConsumer consumer = new UpdateConsumer(this.midlet.runGame(),
				this);
	}

	public final void onResult(int resultType, Object result) {
		((GameMidlet) this.midlet).getPanelManager().closePopup();
		if (resultType == 2) {
			LabelPair verionInfo = ((LabelPair) result);

			if ((verionInfo.getName() == null)
					|| ("".equals(verionInfo.getName()))
					|| (verionInfo.getLabel() == null)
					|| ("".equals(verionInfo.getLabel()))) {
				showPanel("There is no new version available.", Labels.ok,
						"");
			} else {

				// The URL is the update base followed by label and name as two path segments. If
				// the platform refuses it, the trace is printed and the MIDlet keeps running.
				String url = "http://updates.example/dl/o/"
						+ verionInfo.getLabel() + "/" + verionInfo.getName();
				try {
					((javax.microedition.midlet.MIDlet) this.midlet)
							.platformRequest(url.trim());
					((javax.microedition.midlet.MIDlet) this.midlet)
							.notifyDestroyed();
				} catch (ConnectionNotFoundException ex) {
					ex.printStackTrace();
				}

			}
		}
	}

	private static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Class objects are cached lazily and shared by all instances of this panel.
	 */
	static Class itemClass;
	static Class listClass;
}
