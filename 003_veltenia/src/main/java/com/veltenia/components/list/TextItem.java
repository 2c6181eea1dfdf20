/*
 * Lays out and paints a string through HtmlCache as a list cell, wrapped to the cell width and
 * placed vertically by its alignment.
 */
package com.veltenia.components.list;

import com.veltenia.html.HtmlCache;
import com.veltenia.midlet.GekkoMIDlet;

import javax.microedition.lcdui.Graphics;

public class TextItem extends ListItem {
	private String text;
	
	public TextItem(String text) {
		this.text = text;
	}
	
	protected final int getContentWidth() {
		// Reporting the screen width makes measureWidth cut the cell to the space left in the row,
		// or drop it when flex is negative.
		return GekkoMIDlet.getScreenWidth();
	}

	/**
	 * Called when the item is selected.
	 */
	public final void onSelect() {
	}
	
	public void paintContent(ListRow row, Graphics g, boolean selected, int left, int width, int top, int height) {

		if (getText() == null)
			return;
		if (width <= 0 || height <= 0)
			return;
		
		int size = HtmlCache.measureHeight(getText(), width, getFont());
		// Bit 2 is tested first, then TOP, then BOTTOM; with none of them set nothing is drawn.
		if ((this.alignment & 2) > 0) {
			HtmlCache.draw(g, getText(), left, top + ((height - (size)) / 2), width, height, row.getFont(), row.isSelected());
		} else if ((alignment & Graphics.TOP) > 0) {
			HtmlCache.draw(g, getText(), left, top, width, height, row.getFont(), row.isSelected());
		} else if ((alignment & Graphics.BOTTOM) > 0) {
			HtmlCache.draw(g, getText(), left, top + (height - size), width, height, row.getFont(), row.isSelected());
		}
	}
	
	public String getText() {
		return text;
	}

	protected int getContentHeight() {
		if (getText() == null)
			return 0;
		
		// Uses getSize from the last measureWidth call, so the height is correct only after the
		// row has been laid out.
		return HtmlCache.measureHeight(getText(), getSize() - left - right, owner.getFont());
	}
}
