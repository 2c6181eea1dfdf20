package com.veltenia.html;

import com.veltenia.graphics.BoxStyle;

import javax.microedition.lcdui.Graphics;

/**
 * A class inspired by Cascading Style Sheets, but only to the
 * extent required to satisfy this parser.
 */
public final class Style
{
    // the bold, italic, underline decorations
    int decoration;

    // the color this style represents
    int color;
    int altColor;

    // text alignment
    int alignment;
    boolean noBreak;

    // the base font
    BoxStyle font;

    /**
     * Creates and returns a default style using the color, size, and color
     * information provided in font.
     */
    public Style(BoxStyle font)
    {
        this.decoration = 0;

        // Both colours start from the non-alternate value, then altColor takes the alternate one,
        // which rows use when nozebra is set.
        this.altColor = this.color = font.getStart(false);
        this.altColor = font.getStart(true);

        this.alignment = Graphics.LEFT;
        this.font = font;
        this.noBreak = false;
    }

    public final BoxStyle getFont()
    {
        return font;
    }
}
