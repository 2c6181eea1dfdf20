/*
 * Editable field, extending TextEditor, that can show a label from getText beside the edited
 * display text. Alignment 4 draws the label at the left and starts the value box getIndent()
 * pixels in. Alignment 1 shows the label only while the display text is empty, and other
 * alignments keep the box at x, narrowed by the indent. paintText computes a horizontal scroll
 * that keeps the caret in view, then draws the clipped display text and the caret; renderContent
 * and renderFrame place the background and border to match.
 */
package com.veltenia.components;

import com.veltenia.font.FontBase;
import com.veltenia.graphics.Bounds2;
import com.veltenia.graphics.GraphicsUtil;
import javax.microedition.lcdui.Graphics;

public abstract class ValueComponent extends TextEditor {
	public final void paintText(Graphics g, int x, int y, int width, int height) {
		int offset = x;
		int inlineWith = width;
		if (this.hasText()) {
			FontBase text = this.getAltFont();
			String value = this.getText();
			int indent = this.getIndent();
			int alignment;
			if ((alignment = this.getAlignment()) == 4) {
				text.draw(g, value, x, y + height / 2, 6);
				offset = x + indent;
				inlineWith = width - indent;
			} else if (alignment == 1) {
				// The label acts as a placeholder, drawn only while nothing has been entered.
				if (this.getDisplayText().length() == 0) {
					text.draw(g, text.truncate(value, width, "..."), x, y + height / 2, 6);
				}
			} else {
				// The label starts getWidth() minus the indent to the right, and the offset then
				// returns to x. Example: x 10, width 100, indent 30 puts the label at 80 and
				// starts the box at 10, 30 pixels narrower.
				int offsetX = x + (this.getWidth() - indent);
				text.draw(g, value, offsetX, y + height / 2, 6);
				offset = offsetX - (this.getWidth() - indent);
				inlineWith = width - indent;
			}
		}

		// The same shift is used for the text and the caret, so they stay aligned.
		int caretOffset = this.measureCaretOffset(inlineWith);
		this.drawValueText(g, offset, y, inlineWith, height, caretOffset);
		this.drawCaret(g, offset, y, height, caretOffset);
	}

	public void renderFrame(Graphics g, int x, int y, int width, int height, Bounds2 target) {
		int indent = 0;
		// Widths here start from getWidth() rather than the inset-reduced width passed in.
		// Alignment 4 with a label moves the border right by the indent, other alignments except 1
		// keep x, and alignment 1 or no label uses the box as given.
		if ((indent = this.getAlignment()) != 1 && this.hasText()) {
			if (indent == 4) {
				super.renderFrame(g, x + this.getIndent(), y, this.getWidth() - this.getIndent(), height, target);
			} else {
				super.renderFrame(g, x, y, this.getWidth() - this.getIndent(), height, target);
			}
		} else {
			super.renderFrame(g, x, y, width, height, target);
		}

	}

	/**
	 * Mirrors renderFrame so the background and the border cover the same box.
	 */
	public void renderContent(Graphics g, int x, int y, int width, int height, Bounds2 target) {
		int indent = 0;
		if ((indent = this.getAlignment()) != 1 && this.hasText()) {
			if (indent == 4) {
				super.renderContent(g, x + this.getIndent(), y, this.getWidth() - this.getIndent(), height, target);
			} else {
				super.renderContent(g, x, y, this.getWidth() - this.getIndent(), height, target);
			}
		} else {
			super.renderContent(g, x, y, width, height, target);
		}

	}

	/**
	 * The clip keeps the left-shifted text inside the value box, and each pushClip is paired with
	 * a popClip.
	 */
	private void drawValueText(Graphics g, int x, int y, int width, int height, int offset) {
		GraphicsUtil.pushClip(g, x, y, width, height);
		FontBase font = this.getTheme().getMetricFont(this.isCurrent());
		font.draw(g, this.getDisplayText(), x - offset, y + height / 2, 6);
		GraphicsUtil.popClip(g);
	}

	private void drawCaret(Graphics g, int x, int y, int height, int offset) {
		// Drawn only when isActive2() holds. The x position is the width of the display text
		// before the cursor minus the scroll offset, and the line spans one line height centred
		// vertically.
		if (this.isActive2()) {
			int advance = this.getTheme().getMetricFont(this.isCurrent()).stringWidth(this.getDisplayText().substring(0, this.getCursorPosition()));
			g.drawLine(x + advance - offset, y + height / 2 - this.getLineHeight() / 2, x + advance - offset, y + height / 2 + this.getLineHeight() / 2);
		}

	}

	/**
	 * Returns how many pixels the display text must be shifted left so that
	 * the cursor stays within the given width.
	 */
	protected final int measureCaretOffset(int availableDisplayWidth) {
		// Example: text before the cursor 130 px wide in a 100 px box gives 30; at 80 px wide it
		// gives 0, so short text is not shifted.
		return Math.max(0, this.getTheme().getMetricFont(this.isCurrent()).stringWidth(this.getDisplayText().substring(0, this.getCursorPosition())) - availableDisplayWidth);
	}

	public final int getLineHeight() {
		return this.getTheme().getMetricFont(this.isCurrent()).getSize();
	}

	/**
	 * Fills the panel's inner width whatever the text, unlike TextComponent.
	 */
	public final int getAvailableWidth() {
		return this.panel.getInnerWidth() - (this.getHorizontalPadding() + this.getAltHorizontalPadding());
	}

	/**
	 * The label width plus margins only, leaving out the insets.
	 */
	public int getPreferredWidth() {
		return this.getAltFont().stringWidth(this.getText()) + this.getAltHorizontalPadding();
	}
}
