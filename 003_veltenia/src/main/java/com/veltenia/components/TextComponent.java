/*
 * Read-only label sized to its text: its width comes from the edge font's string width and its
 * height from that font's size. The text is truncated with "..." to the content width and drawn
 * centred, left or right for alignment 1, 4 or 8. Select keys and key actions reinitialise the
 * panel, and up and down use the base scrolling.
 */
package com.veltenia.components;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class TextComponent extends BaseComponent {

	public final void paintText(Graphics g, int x, int y, int width, int height) {
		String output = null;
		output = this.getAltFont().truncate(this.getText(), width, "...");
		// Any alignment other than 1, 4 or 8 draws nothing.
		if (this.getAlignment() == 1) {
			this.getAltFont().draw(g, output, x + width / 2, y + height / 2, 3);
		} else if (this.getAlignment() == 4) {
			this.getAltFont().draw(g, output, x, y + height / 2, 6);
		} else if (this.getAlignment() == 8) {
			this.getAltFont().draw(g, output, x + width, y + height / 2, 10);
		}

	}

	public final void handleKeyEvent(int keyCode, int gameAction) {
		if (gameAction == -6 || gameAction == 8 && keyCode != Canvas.KEY_NUM5) {
			this.panel.init();
		} else {
			super.handleKeyEvent(keyCode, gameAction);
		}

	}

	public final void onKeyAction(int keyCode, int gameAction) {
		this.panel.init();
	}

	/**
	 * Makes getWidth shrink to the text plus paddings instead of spanning the panel.
	 */
	public final int getAvailableWidth() {
		return this.getAltFont().stringWidth(this.getText());
	}

	public final int getLineHeight() {
		return this.getAltFont().getSize();
	}
}
