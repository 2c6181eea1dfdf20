package com.veltenia.brochure.components;

import com.veltenia.components.BaseComponent;
import com.veltenia.graphics.Bounds2;

import javax.microedition.lcdui.Graphics;

/**
 * An empty cell that allows empty space in the grid.
 */
public class BlankCell extends BaseComponent {

    /**
     * Paints nothing in frame or content and reports a zero line height, so it only fills a grid
     * slot.
     */
    public final void renderFrame(Graphics g, int x, int y, int w, int h, Bounds2 clip) {
    }

    public final void renderContent(Graphics g, int x, int y, int w, int h, Bounds2 clip) {
    }

    public final int getLineHeight() {
        return 0;
    }
}
