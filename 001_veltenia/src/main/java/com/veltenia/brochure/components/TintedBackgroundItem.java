/*
 * A text box field whose background is a rectangle in the theme's text colour, with an opacity
 * taken from MIDlet.config's focused or unfocused percentage depending on focus; its content hook
 * draws nothing.
 */
package com.veltenia.brochure.components;

import com.veltenia.brochure.MIDlet;
import com.veltenia.components.TextBoxField;
import com.veltenia.graphics.RenderContext;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TintedBackgroundItem extends TextBoxField {
    public final void paintBackground(Graphics g, int x, int y, int width, int height, RenderContext cx) {
        Image image = null;

        // A new image is built on every paint.
        if (!isFocused()) {
            image = createTintedImage(MIDlet.config.unfocusedAlpha, MIDlet.defaultTheme.getTextColor(false), width, height);
        } else {
            image = createTintedImage(MIDlet.config.focusedAlpha, MIDlet.defaultTheme.getTextColor(true), width, height);
        }
        g.drawImage(image, x, y, 0x14);
    }

    public final void paintContent(Graphics g, int x, int y, int width, int height, RenderContext cx) {
    }

    /**
     * Builds a fresh width by height ARGB buffer on each call and converts the percentage to
     * 0-255: 40 percent gives 102, and a negative percentage counts as positive.
     * TransparencyKeyer.applyColorKey then fills the buffer, and an image is created from it with
     * alpha enabled.
     */
    private static Image createTintedImage(int percentAlpha, int color, int width, int height) {
        int[] rgbData = new int[width * height];
        int alpha = Math.abs(percentAlpha * 255 / 100);

        com.veltenia.brochure.TransparencyKeyer.applyColorKey(rgbData, alpha, color, 0xffffffff);

        return Image.createRGBImage(rgbData, width, height, true);
    }
}
