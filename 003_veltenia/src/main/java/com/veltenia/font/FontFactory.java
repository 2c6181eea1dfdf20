/*
 * Abstract source of FontBase instances chosen by height, color and style, with helpers that
 * subclasses share. While no delegate is set, out-of-memory and missing-glyph events go to
 * standard error, and each missing code point is reported once per factory. renderGlyph draws one
 * character with the manager's system font and turns it into a tinted image with alpha.
 */
package com.veltenia.font;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import com.veltenia.util.Waiter;

public abstract class FontFactory {
    private FontDelegate delegate;

    protected FontManager manager;

    /**
     * Code points already reported, so a repeated missing glyph neither prints nor waits again.
     */
    private Vector missingGlyphs;

    public FontFactory(final FontManager manager) {
        this.missingGlyphs = new Vector();
        this.manager = manager;
    }

    public abstract FontBase getFont(final int height, final int color, final int style);

    protected void reportOutOfMemory() {
        if (this.delegate != null) {
            return;
        }
        System.err.println("Out of memory!");
    }

    protected void reportMissingGlyph(final int c) {
        if (this.delegate != null) {
            return;
        }
        if (!this.missingGlyphs.contains(new Integer(c))) {
            this.missingGlyphs.addElement(new Integer(c));
            System.err.println("Missing glyph: " + c + " (" + (char)c + ")");
            Waiter.await();
        }
    }

    /**
     * A requested color of 0 matches any font, so a caller can ask for a style without caring
     * about color.
     */
    protected static boolean matchesColor(final int color, final FontBase font) {
        if (color == 0) {
            return true;
        }
        if (font.getColor() == color) {
            return true;
        }
        return false;
    }

    protected final Image renderGlyph(final int size, final int color, final int style, final int c) {
        final FontBase font = this.manager.getFont(size, -16777216, style);
        final String str = "" + (char)c;
        final int imh = font.getSize();
        final int imw = font.stringWidth(str);
        final Image img = Image.createImage(imw, imh);
        font.draw(img.getGraphics(), str, 0, 0, 20);
        final int[] rgb = new int[imw * imh];
        img.getRGB(rgb, 0, imw, 0, 0, imw, imh);
        for (int i = 0; i < rgb.length; ++i) {
            // A mutable MIDP image starts white, so inverting the low byte gives alpha: white
            // becomes fully transparent, and a pixel whose low byte is 0x40 gets alpha 0xBF,
            // tinted with color's RGB.
            final int a = 255 - (rgb[i] & 0xFF);
            rgb[i] = (a << 24 | (color & 0xFFFFFF));
        }
        return Image.createRGBImage(rgb, imw, imh, true);
    }
}
