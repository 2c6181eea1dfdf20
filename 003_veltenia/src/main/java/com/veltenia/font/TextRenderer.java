/*
 * Draws and measures strings with an outline glyph set, scaled so one em spans contentWidth
 * pixels: advances are in 2048 units and are shifted right by 11 after multiplying by
 * contentWidth. Each glyph is rasterized on first use and its image is cached by glyph index.
 * Characters absent from the set are drawn through reporter's system-font path. Once setFallback
 * installs another font, draw and stringWidth pass everything to it and the glyph tables are
 * released.
 */
package com.veltenia.font;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.veltenia.util.ArraySearch;

public final class TextRenderer extends FontBase {
    private int spacing;

    private int trailingMargin;

    private int leadingMargin;

    /**
     * Em size in pixels for glyph rendering and metrics, which is size minus both margins; size 20
     * gives 20-2-2=16 and size 12 gives 12-1-2=9.
     */
    private int contentWidth;

    private FontData glyphSpec;

    private Image[] glyphImages;

    private int[] advances;

    private int[] charIndex;

    /**
     * Line height of the glyph set in 2048 units; draw uses it to place glyph tops below the y it
     * is given.
     */
    private int baseline2;

    FontSet reporter;

    private FontBase fallback;

    protected TextRenderer(final FontSet reporter, final FontData font, final int size, final int color, final int style) {
        super(size, color, style);
        this.glyphSpec = font;
        this.reporter = reporter;
        this.setTables(font.sizes, font.codes);
        this.leadingMargin = Math.max(size / 10, 1);
        this.trailingMargin = Math.max(size / 10, 2);
        this.contentWidth = size - this.leadingMargin - this.trailingMargin;
        final int charCount = this.glyphSpec.getGlyphs().length;
        this.glyphImages = new Image[charCount];
        try {
            this.baseline2 = font.lineHeight;
        }
        catch (OutOfMemoryError e) {
            this.reporter.reportOutOfMemory();
            throw e;
        }
    }

    private void setTables(final int[] advances, final int[] charIndex) {
        this.spacing = 1;
        this.advances = advances;
        this.charIndex = charIndex;
    }

    /**
     * Aligns once for the whole string using the anchor bits, then draws character by character.
     * If rendering a glyph runs out of memory, it reports this and draws the rest of the text from
     * the character that failed, starting at the pen position reached so far.
     */
    public final void draw(final Graphics g, final String text, final int x, final int y, final int a) {
        if (this.fallback != null) {
            this.fallback.draw(g, text, x, y, a);
            return;
        }
        final String str = text;
        final char[] c = str.toCharArray();
        final int x2 = x;
        final int y2 = y;
        final int a2 = a;
        final int x3 = alignX(x2, a, this.stringWidth(str));
        final int y3 = this.alignY(y2, a);
        // Example: lineHeight 1536 and contentWidth 16 give 1536*16>>11=12, so yAdjust is -12
        // minus trailingMargin and glyphs are drawn that far below y3.
        final int baselinePos = -(this.baseline2 * this.contentWidth >> 11);
        final int y4 = baselinePos - this.trailingMargin;
        int x4 = x3;
        int i = 0;
        try {
            while (i < c.length) {
                x4 = this.drawChar(g, y3, x4, y4, c[i]);
                ++i;
            }
        }
        catch (OutOfMemoryError e) {
            this.reporter.reportOutOfMemory();
            this.draw(g, text.substring(i), x4, y2, a2);
        }
    }

    /**
     * Returns the pen x after the character plus spacing; spacing is added for space characters
     * too.
     */
    private int drawChar(final Graphics g, final int y, final int x, final int yAdjust, final int c) throws OutOfMemoryError {
        int x2;
        if (isSpaceChar(c)) {
            x2 = x + spaceWidth(c, this.contentWidth);
        }
        else {
            int index = this.indexOf(c);
            // Glyphs are rendered lazily at contentWidth and cached, so each costs one
            // rasterization per renderer.
            if (index != -1 && this.glyphImages[index] == null && this.glyphSpec != null) {
                this.glyphImages[index] = this.glyphSpec.getGlyphs()[index].renderGlyph(this.getColor(), this.contentWidth);
            }
            if (index != -1 && this.glyphImages[index] != null) {
                g.drawImage(this.glyphImages[index], x, y - yAdjust, 20);
                x2 = x + (this.advanceOf(index) * this.contentWidth >> 11);
            }
            else {
                // Missing from the glyph set: render it with a system font instead.
                this.reporter.reportMissingGlyph(c);
                // System-font glyphs are placed at y without the baseline shift and advance by
                // their image width.
                final Image glyphImg = this.reporter.renderGlyph(this.getSize(), this.getColor(), this.getStyle(), c);
                g.drawImage(glyphImg, x, y, 20);
                x2 = x + glyphImg.getWidth();
            }
        }
        return x2 + this.spacing;
    }

    private int advanceOf(final int glyphIndex) {
        return this.advances[glyphIndex];
    }

    /**
     * Mirrors drawChar's advances for characters in the set. A code point outside the set is
     * measured with glyph 0's advance, and space characters add no spacing here.
     */
    public final int stringWidth(final String str) {
        if (this.fallback != null) {
            return this.fallback.stringWidth(str);
        }
        final char[] c = str.toCharArray();
        int width = 0;
        final int contentWidth = this.contentWidth;
        for (int i = 0; i < c.length; ++i) {
            final char a = c[i];
            if (isSpaceChar(a)) {
                width += spaceWidth(a, this.contentWidth);
            }
            else {
                int index = this.indexOf(a);
                if (index >= this.glyphCount()) {
                    index = 0;
                }
                if (index < 0) {
                    index = 0;
                }
                width += this.advanceOf(index) * contentWidth >> 11;
                width += this.spacing;
            }
        }
        return width;
    }

    private int glyphCount() {
        return this.glyphImages.length;
    }

    /**
     * drawChar treats -1 as absent from the set.
     */
    private int indexOf(final int unicode) {
        return ArraySearch.search(this.charIndex, unicode);
    }

    /**
     * Uses MIDP Graphics anchor bits: 2 (VCENTER) moves y up by half the size and 32 (BOTTOM) by
     * the full size; any other anchor leaves y unchanged.
     */
    private int alignY(final int y, final int a) {
        if ((0x2 & a) == 0x2) {
            return y - this.getSize() / 2;
        }
        if ((0x20 & a) == 0x20) {
            return y - this.getSize();
        }
        return y;
    }

    /**
     * 8 (RIGHT) moves x left by the whole width and 1 (HCENTER) by half; otherwise x is already
     * the left edge.
     */
    private static int alignX(final int x, final int a, final int width) {
        if ((0x8 & a) == 0x8) {
            return x - width;
        }
        if ((0x1 & a) == 0x1) {
            return x - (width >> 1);
        }
        return x;
    }

    // Unicode space characters U+2000 to U+200D.
    private static boolean isSpaceChar(final int a) {
        return a >= 8192 && a <= 8205;
    }

    /**
     * Widths are fractions of the em. Example with contentWidth 16: code 8192 gives 8, 8196 gives
     * 5, 8198 gives 2, and 8203 to 8205 give 0. Other codes return -1, but callers only pass
     * characters that isSpaceChar accepts.
     */
    private static int spaceWidth(final int ch, final int contentWidth) {
        switch (ch) {
            case 8192:
            case 8194:
            case 8199: {
                return contentWidth >> 1;
            }
            case 8193:
            case 8195: {
                return contentWidth;
            }
            case 8196: {
                return contentWidth / 3;
            }
            case 8197:
            case 8200: {
                return contentWidth >> 2;
            }
            case 8198:
            case 8201: {
                return contentWidth / 6;
            }
            case 8202: {
                return contentWidth >> 3;
            }
            case 8203:
            case 8204:
            case 8205: {
                return 0;
            }
            default: {
                return -1;
            }
        }
    }

    /**
     * After this only the fallback is used; glyph images and tables are dropped, so this renderer
     * no longer holds them.
     */
    protected final void setFallback(final FontBase fallback) {
        this.fallback = fallback;
        this.glyphImages = null;
        this.clearTables();
    }

    private void clearTables() {
        this.glyphSpec = null;
        this.charIndex = null;
        this.advances = null;
    }
}
