/*
 * Fills rectangles with colors read from the object MIDlet.resumeGame() returns, and supplies
 * fonts for this layout. For styles 1 to 3, when the base font is a FontLoader, getFont builds one
 * FontLoader per style on its first request and loads that style's resource into it. Each loader
 * is kept in a static MIDlet field, so every BrochureTheme instance shares it and the resource is
 * loaded once.
 */
package com.veltenia.brochure.theme;

import com.veltenia.brochure.MIDlet;
import com.veltenia.font.Font;
import com.veltenia.font.FontLoader;
import com.veltenia.font.FontSource;
import com.veltenia.graphics.Layout;
import com.veltenia.graphics.Rect;
import com.veltenia.panels.Panel;

import javax.microedition.lcdui.Graphics;

public final class BrochureTheme extends Layout {

    public BrochureTheme(Layout parent) {
        super(parent);
    }

    /**
     * Returns the filled area as a new Rect so the caller gets the painted bounds.
     */
    public final Rect fillRegion(
        Graphics g, int x, int y, int width, int height) {
        g.setColor(MIDlet.resumeGame().resources);
        g.fillRect(x, y, width, height);
        return new Rect(x, y, width, height);
    }

    public final void fillHighlight(
        Graphics g, int x, int y, int width, int height) {
        // The fill color is the value of debugMode as it stands at call time.
        g.setColor(MIDlet.resumeGame().debugMode);
        g.fillRect(x, y, width, height);
    }

    public final Font getFont(int face, int style) {
        // Without a FontLoader base font, every style falls back to the parent's font.
        if (!(getBaseFont() instanceof FontLoader)) {
            return super.getFont(face, style);
        }

        // Loaded fonts for bold (1), italic (2) and bold italic (3).
        switch (style) {
            // Covers style 0 and any value other than 1, 2 or 3.
            default:
                return super.getFont(face, style);
            case 1:
                // The loader is created only while the field is null. It is built from the root
                // layout's base font, not this layout's, so that font must be a FontSource.
                if (MIDlet.smallFont == null) {
                    MIDlet.smallFont = new FontLoader(
                        (FontSource) Panel.rootLayout.getBaseFont());
                    MIDlet.smallFont.load(
                        getClass().getResourceAsStream("/HelveticaLTStd-Bold.res"),
                        1);
                }
                // The color is passed on each call, so one cached loader serves any text color.
                return MIDlet.smallFont.createFont(getTextColor(), face, style);
            case 2:
                if (MIDlet.mediumFont == null) {
                    MIDlet.mediumFont = new FontLoader(
                        (FontSource) Panel.rootLayout.getBaseFont());
                    MIDlet.mediumFont.load(
                        getClass().getResourceAsStream("/HelveticaLTStd-Italic.res"),
                        2);
                }
                return MIDlet.mediumFont.createFont(getTextColor(), face, style);
            case 3:
                if (MIDlet.largeFont == null) {
                    MIDlet.largeFont = new FontLoader(
                        (FontSource) Panel.rootLayout.getBaseFont());
                    MIDlet.largeFont.load(
                        getClass().getResourceAsStream("/HelveticaLTStd-BoldItalic.res"),
                        3);
                }
                return MIDlet.largeFont.createFont(getTextColor(), face, style);
        }
    }
}
