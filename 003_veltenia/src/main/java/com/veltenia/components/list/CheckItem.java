/*
 * Shows a check box glyph sized to the row font as a list cell, and flips its checked state each
 * time the row is selected.
 */
package com.veltenia.components.list;

import com.veltenia.graphics.GlyphRenderer;

import javax.microedition.lcdui.Graphics;

public class CheckItem extends ListItem {
	private boolean checked;

	private int boxSize = 0;

	public CheckItem(boolean checked) {
		super();
		this.checked = checked;
	}

	public int getContentWidth() {
		// boxSize is set only here, so paintContent and getContentHeight use 0 until the width has
		// been measured.
		boxSize = owner.getFont().getMetricFont(true).getSize();
		return boxSize;
	}

	public void onSelect() {
		// Toggle
		this.checked = !checked;
	}

	public void paintContent(ListRow row, Graphics g, boolean selected,
			int left, int width, int top, int height) {
		int x = left, y = top;
		x += (boxSize / 2);

		GlyphRenderer.draw(g, row.getFont().getStart(selected), x, y, boxSize,
				checked ? 1 : 4);

	}

	protected int getContentHeight() {
		return boxSize;
	}
}
