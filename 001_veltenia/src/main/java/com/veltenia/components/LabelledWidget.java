/*
 * Draws a text input field with a label beside it, splitting the widget width between label and
 * value by alignment. With left alignment the label sits at the left, and the background, content
 * and value move right by the indent. With right alignment the value keeps its x and the label
 * takes the last indent pixels. A centered label only shows as a placeholder while the value is
 * empty. The value is clipped and shifted left so the caret stays inside its box.
 */
package com.veltenia.components;

import javax.microedition.lcdui.Graphics;
import com.veltenia.font.Font;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.graphics.RenderContext;

public abstract class LabelledWidget extends TextInputField {

    public final void paintOverlay(Graphics g, int x, int y, int width, int height) {
        
        if (hasLabel()) {
            final Font font = getSecondaryFont();
            final String label = getLabel();
            final int indent = getIndent();

            final int alignment;
            if ((alignment = getAlignment()) == Graphics.LEFT) {
                // The label goes at the left edge, and the value box starts after the indent.
                font.drawString(g, label, x, y + height / 2, Graphics.VCENTER | Graphics.LEFT);
                x += indent;
                width -= indent;
            }
            else if (alignment == Graphics.HCENTER) {
                // Centered: the label is a truncated placeholder drawn only while there is no
                // value text, and the value area is not narrowed.
                if (getDisplayText().length() == 0) {
                    font.drawString(g, font.truncate(label, width, "..."), x, y + height / 2, Graphics.VCENTER | Graphics.LEFT);
                }
            }
            else {
                // The label starts indent pixels before the widget's right edge; x ends at its
                // starting value and only the width shrinks.
                int labelX = x + (getWidth2() - indent);
                font.drawString(g, label, labelX, y + height / 2, Graphics.VCENTER | Graphics.LEFT);
                x = labelX - (getWidth2() - indent);
                width -= indent;
            }
        }

        // Value and caret are both shifted left by this amount, so the text up to the caret fits
        // in the box.
        final int truncatedWidth = getTruncatedWidth(width);
        paintValue(g, x, y, width, height, truncatedWidth);
        paintCursor(g, x, y, height, truncatedWidth);
    }

    public void paintContent(Graphics g, int x, int y, int width, int height, RenderContext context) {

        final int alignment;
        if ((alignment = getAlignment()) == Graphics.HCENTER || !this.hasLabel()) {
            super.paintContent(g, x, y, width, height, context);
        }
        else if (alignment == Graphics.LEFT) {
            // With a label, background and content use the whole widget width minus the indent
            // rather than the width passed in.
            super.paintContent(g, x + getIndent(), y, getWidth2() - getIndent(), height, context);
        }
        else {
            super.paintContent(g, x, y, getWidth2() - getIndent(), height, context);
        }
    }

    public void paintBackground(Graphics g, int x, int y, int width, int height, RenderContext context) {

        final int alignment;
        if ((alignment = getAlignment()) == Graphics.HCENTER || !this.hasLabel()) {
            super.paintBackground(g, x, y, width, height, context);
        }
        else if (alignment == Graphics.LEFT) {
            super.paintBackground(g, x + getIndent(), y, getWidth2() - getIndent(), height, context);
        }
        else {
            super.paintBackground(g, x, y, getWidth2() - getIndent(), height, context);
        }
    }

    private void paintValue(Graphics g, int x, int y, int width, int height, int offset) {

        // The clip stops text shifted past the box edges from spilling out; popClip must follow to
        // restore the previous clip.
        GraphicsUtil.pushClip(g, new int[]{x, y, width, height});

        final Font font = getStyle().getPrimaryFont(isFocused());

        font.drawString(g, this.getDisplayText(), x - offset, y + height / 2, Graphics.VCENTER | Graphics.LEFT);

        GraphicsUtil.popClip(g);
    }

    private void paintCursor(Graphics g, int x, int y, int height, int offset) {

        if (isCaretVisible()) {
            // The caret x is the pixel width of the text before the cursor. The line is
            // getContentHeight() tall and centered vertically.
            int cursorX = x + getStyle().getPrimaryFont(isFocused()).stringWidth(getDisplayText().substring(0, getCursorPosition()));
            g.drawLine(cursorX - offset, y + height / 2 - getContentHeight() / 2, cursorX - offset, y + height / 2 + getContentHeight() / 2);
        }
    }

    /**
     * Example: text before the cursor that is 130 px wide in a 100 px box gives 30, so the text is
     * drawn 30 px to the left; when it fits the result is 0.
     */
    protected final int getTruncatedWidth(int width) {
        final int truncatedWidth = getStyle().getPrimaryFont(isFocused()).stringWidth(getDisplayText().substring(0, getCursorPosition())) - width;
        return Math.max(0, truncatedWidth);
    }

    public final int getContentHeight() {
        return getStyle().getPrimaryFont(isFocused()).getHeight();
    }

    public final int getAvailableWidth() {
        return panel.getContentWidth() - (getLeftSpacing() + getRightSpacing());
    }

    public int getOffset() {
        // Label width in the secondary font plus the left and right spacing.
        return getSecondaryFont().stringWidth(getLabel()) + getRightSpacing();
    }
}
