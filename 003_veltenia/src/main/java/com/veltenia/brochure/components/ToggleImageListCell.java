/*
 * Draws the same translucent background as ToggleImageCell, but on a plain text component;
 * renderFrame is not overridden here.
 */
package com.veltenia.brochure.components;

import com.veltenia.brochure.AlphaMapper;
import com.veltenia.brochure.MIDlet;
import com.veltenia.components.TextComponent;
import com.veltenia.graphics.Bounds2;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A text component drawn over a translucent theme-coloured background that changes when it is current.
 */
public class ToggleImageListCell extends TextComponent {
	
    /**
     * Each paint allocates a fresh w by h pixel buffer and image; the current cell uses opacity
     * and getPadding(true), otherwise backgroundAlpha and getPadding(false).
     */
    public final void renderContent(Graphics g, int x, int y, int w, int h, Bounds2 clip) {
    	Image img = null;
    	if (!isCurrent()) {
    		img = createToggleImage(MIDlet.config.backgroundAlpha, MIDlet.mainTheme.getPadding(false), w, h);
    	} else {
    		img = createToggleImage(MIDlet.config.opacity, MIDlet.mainTheme.getPadding(true), w, h);
    	}
        g.drawImage(img, x, y, Graphics.TOP | Graphics.LEFT);
    }

	/**
	 * A percentage of 100 maps to alpha 255 and 0 maps to 0; the alpha, the colour and the zeroed
	 * buffer go to AlphaMapper.applyColorAlpha.
	 */
	private static Image createToggleImage(int r, int col, int w, int h) {
		int[] pixels = new int[w * h];
		AlphaMapper.applyColorAlpha(pixels, Math.abs(r * 255 / 100), col, 0xffffffff);
		return Image.createRGBImage(pixels, w, h, true);
	}
}
