/*
 * Drop-down selector that holds a RecordKey array and a selected index, exposes the array as
 * single-cell marquee rows, and shows them through the panel manager's "comboBoxListPanel". Up and
 * down (except from keys 2 and 8) and the soft actions -6 and -7 go to the base navigation. Other
 * keys open the list panel and are then forwarded to GameView.panel, unless they are action 8 from
 * a key other than 5. Choosing an index copies the item's label into name while
 * RecordKey.isModified() is false.
 */
package com.veltenia.components;

import com.veltenia.components.list.ListItem;
import com.veltenia.components.list.ListRow;
import com.veltenia.components.list.MarqueeItem;
import com.veltenia.graphics.BoxStyle;
import com.veltenia.midlet.GameView;
import com.veltenia.midlet.GekkoMIDlet;
import javax.microedition.lcdui.Canvas;

public final class ComboBoxComponent extends ValueComponent {
	private int selectedIndex = -1;
	private BoxStyle dropdownTheme = null;
	private RecordKey[] items = new RecordKey[0];

	public final void reset() {
		super.reset();
		// selectedIndex is not reset; getSelectedItem's bounds check makes a stale index yield
		// null.
		this.items = new RecordKey[0];
	}

	public final int getRowCount() {
		return this.items.length;
	}

	/**
	 * An empty list still yields one blank row, so the list panel always has a row to show.
	 */
	public final ListRow[] getRows() {
		ListRow[] rows = new ListRow[this.items.length];
		if (this.items.length > 0) {
			for (int i = 0; i < this.items.length; ++i) {
				rows[i] = new ListRow(new ListItem[]{new MarqueeItem(this.items[i].getLabel())});
			}
		} else {
			rows = new ListRow[]{new ListRow(new ListItem[]{new MarqueeItem("")})};
		}

		return rows;
	}

	private RecordKey getSelectedItem() {
		RecordKey result = null;
		if (this.selectedIndex < this.items.length && this.selectedIndex >= 0) {
			result = this.items[this.selectedIndex];
		}

		return result;
	}

	private void registerPanel() {
		GameView view = GekkoMIDlet.getCurrentCanvas();
		GekkoMIDlet midlet = view.midlet;
		midlet.getPanelManager().showPanel("comboBoxListPanel", this);
	}

	public static void deleteChar() {
		GameView view = GekkoMIDlet.getCurrentCanvas();
		GekkoMIDlet midlet = view.midlet;
		midlet.getPanelManager().hidePanel("comboBoxListPanel");
	}

	/**
	 * An out-of-range index is ignored and leaves the selection unchanged.
	 */
	public final void setSelectedIndex(int index) {
		if (index < this.items.length && index >= 0) {
			this.selectedIndex = index;
			RecordKey curItem;
			if ((curItem = this.getSelectedItem()) != null && !RecordKey.isModified()) {
				this.setName(curItem.getLabel());
			}
		}

	}

	/**
	 * Replays the action as key 8 with game action 8: this opens the list panel and returns before
	 * forwarding, because 8 is not KEY_NUM5.
	 */
	public final void onKeyAction(int keyCode, int gameAction) {
		this.handleKeyEvent(8, 8);
	}

	public final void handleKeyEvent(int keyCode, int gameAction) {
		// Up from key 2 and down from key 8 are not treated as navigation here, so those keys open
		// the list.
		if (gameAction == -7 || gameAction == -6 || gameAction == Canvas.UP && keyCode != Canvas.KEY_NUM2 || gameAction == Canvas.DOWN && keyCode != Canvas.KEY_NUM8) {
			super.handleKeyEvent(keyCode, gameAction);
		} else {
			this.registerPanel();
			if (gameAction == 8 && keyCode != Canvas.KEY_NUM5) {
				return;
			}

			GameView.panel.onKeyPressed(keyCode, gameAction);
		}

	}

	public static String toggleShift() {
		return "";
	}

	public static String getDefaultText() {
		return "";
	}

	public final BoxStyle getRenderTheme() {
		return this.dropdownTheme == null ? this.getTheme() : this.dropdownTheme;
	}
}
