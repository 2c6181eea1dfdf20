/*
 * Base for fonts that keeps size, color and style. Subclasses supply drawing and width
 * measurement, and truncation is built on stringWidth.
 */
package com.veltenia.font;

import javax.microedition.lcdui.Graphics;

public abstract class FontBase {

	private int size;

	private int color;

	private int style;

	protected FontBase(int size, int color, int style) {
		this.size = size;
		this.color = color;
		this.style = style;
	}

	public final int getSize() {

		return size;
	}

	protected final void setSize(int size) {

		this.size = size;

	}

	public final int getColor() {

		return color;

	}

	public final int getStyle() {

		return style;

	}

	public abstract void draw(Graphics g, String s, int x, int y, int anchor);

	public abstract int stringWidth(String s);

	/**
	 * Drops trailing characters one at a time until a prefix is strictly narrower than width minus
	 * the delimiter's width, then appends the delimiter. If even the one-character prefix fails, s
	 * is returned whole.
	 */
	public final String truncate(String s, int width, String delimiter) {
		if (stringWidth(s) <= width)
			return s;

		int truncatedSize = width - stringWidth(delimiter);
		int length = s.length();
		for (int i = 0; i < length; i++) {

			if (stringWidth(s.substring(0, length - i)) < truncatedSize) {
				return s.substring(0, length - i) + delimiter;
			}
		}

		return s;
	}
}
