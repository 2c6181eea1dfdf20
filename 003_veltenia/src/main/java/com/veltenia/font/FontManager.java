/*
 * Serves MIDP system fonts in three size classes coded -1, -2 and -3, which createFont maps to
 * Font sizes 8, 0 and 16 with face 64. The constructor creates one font per class to learn its
 * pixel height. getFont snaps any nonnegative pixel height to the nearest class, then findFont
 * reuses or recolors a cached font before createFont makes a new one. Each class keeps its own
 * vector, and every font created or recolored here is appended to it, so later requests hit the
 * cache.
 */
package com.veltenia.font;

import java.util.Vector;

import javax.microedition.lcdui.Font;

import com.veltenia.midlet.GekkoMIDlet;
import com.veltenia.util.Waiter;

public final class FontManager extends FontFactory {
    private Vector normalFonts;

    private Vector mediumFonts;

    private Vector largeFonts;

    /**
     * Pixel heights of the three classes, measured once in the constructor and used for snapping
     * and by heightOf.
     */
    private int normalHeight;

    private int mediumHeight;

    private int largeHeight;

    public FontManager() {
        super(null);
        this.normalFonts = new Vector();
        this.mediumFonts = new Vector();
        this.largeFonts = new Vector();
        // These three fonts, with color 0 and style 0, also become the first cache entries.
        this.normalHeight = this.createFont(-1, 0, 0).getSize();
        this.mediumHeight = this.createFont(-2, 0, 0).getSize();
        this.largeHeight = this.createFont(-3, 0, 0).getSize();
    }

    /**
     * Starts from class -1 on screens up to 250 pixels tall and -2 otherwise, then steps up while
     * more than 12 lines would fit; narrow screens and GekkoMIDlet.isBlackBerry() always get -1.
     * Example with a 15-pixel normal and an 18-pixel medium height: a 240 by 240 screen starts at
     * -1, 240/15=16 picks -2, then 240/18=13 with 240<300 picks -3.
     */
    public final int chooseHeight(final int deviceWidth, final int deviceHeight) {
        int result = -2;
        if (deviceHeight <= 250) {
            result = -1;
        }
        if (deviceHeight / this.heightOf(result) > 12) {
            result = -2;
            if (deviceHeight / this.heightOf(result) > 12 && deviceHeight < 300) {
                result = -3;
            }
        }
        if (deviceWidth < 135 || GekkoMIDlet.isBlackBerry()) {
            result = -1;
        }
        return result;
    }

    /**
     * Negative values are class codes and pass through unchanged, and a tie between two classes
     * goes to the smaller one. Example with heights 12, 16 and 20: 15 gives -2 since 3>1, 13 gives
     * -1, 18 gives -2 since 2>2 fails, and 19 gives -3.
     */
    public final FontBase getFont(int height, final int color, final int style) {
        if (height >= 0) {
            if (height <= this.normalHeight) {
                height = -1;
            }
            else if (height <= this.mediumHeight) {
                if (height - this.normalHeight > this.mediumHeight - height) {
                    height = -2;
                }
                else {
                    height = -1;
                }
            }
            else if (height >= this.largeHeight || height - this.mediumHeight > this.largeHeight - height) {
                height = -3;
            }
            else {
                height = -2;
            }
        }
        SystemFont result = this.findFont(height, color, style);
        if (result == null) {
            result = this.createFont(height, color, style);
        }
        return result;
    }

    /**
     * Returns null after printing for any code other than -1, -2 or -3; otherwise appends the new
     * font to that class's cache.
     */
    private SystemFont createFont(final int height, final int color, final int style) {
        Vector equivFonts = null;
        int fontSize = 0;
        switch (height) {
            case -3: {
                equivFonts = this.largeFonts;
                fontSize = 16;
                break;
            }
            case -2: {
                equivFonts = this.mediumFonts;
                fontSize = 0;
                break;
            }
            case -1: {
                equivFonts = this.normalFonts;
                fontSize = 8;
                break;
            }
            default: {
                System.err.println("Incorrect height!: " + height);
                return null;
            }
        }
        final Font f = Font.getFont(64, style, fontSize);
        final SystemFont result = new SystemFont(f, height, color, style);
        equivFonts.addElement(result);
        return result;
    }

    /**
     * Returns the first font of the same style that matches the color. Failing that, it recolors
     * the last same-style font seen, caches the copy and returns it, so each style is built from
     * the system only once per class. Returns null when the class holds no font of that style.
     */
    private SystemFont findFont(final int height, final int color, final int style) {
        Vector equivFonts = null;
        switch (height) {
            case -3: {
                equivFonts = this.largeFonts;
                break;
            }
            case -2: {
                equivFonts = this.mediumFonts;
                break;
            }
            case -1: {
                equivFonts = this.normalFonts;
                break;
            }
            default: {
                System.err.println("Incorrect height!: " + height);
                Waiter.await();
                return null;
            }
        }
        SystemFont result = null;
        for (int i = 0; i < equivFonts.size(); ++i) {
            final SystemFont font = (SystemFont) equivFonts.elementAt(i);
            if (FontFactory.matchesColor(color, font) && font.getStyle() == style) {
                return font;
            }
            if (font.getStyle() == style) {
                result = font;
            }
        }
        if (result != null) {
            final SystemFont temp = result.withColor(color);
            equivFonts.addElement(temp);
            return temp;
        }
        return null;
    }

    /**
     * Turns a class code into its measured pixel height; any other value, such as a pixel height,
     * is returned unchanged.
     */
    public final int heightOf(final int currentHeight) {
        switch (currentHeight) {
            case -3: {
                return this.largeHeight;
            }
            case -2: {
                return this.mediumHeight;
            }
            case -1: {
                return this.normalHeight;
            }
            default: {
                return currentHeight;
            }
        }
    }
}
