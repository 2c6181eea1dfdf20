package com.veltenia.panels;

import com.veltenia.graphics.Layout;

import javax.microedition.lcdui.Graphics;

/**
 * Layout that paints highlighted items with a red background.
 */
public class HighlightPanel extends Layout {
	
	public HighlightPanel(Layout parent) {
		super(parent);
	}

	public void paintFrame(Graphics g, int left, int top, int width, int height) {
		// MIDP setColor ignores the top byte, so this paints plain red.
		g.setColor(0xffff0000);
		g.fillRect(left, top, width, height);
	}
	
	/**
	 * MenuPanel returns this as its top bar height, so the menu has no title bar.
	 */
	public static int getPadding() {
		return 0;
	}
}
