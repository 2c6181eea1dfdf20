/*
 * A Canvas that paints its background as a solid fill of the fixed color value -65536 and reports
 * a minimum height of 0.
 */
package com.veltenia.panels;

import com.veltenia.graphics.Canvas;

import javax.microedition.lcdui.Graphics;

public class RedFillPanel extends Canvas {
    public RedFillPanel(Canvas parent) {
        super(parent);
    }

    public void paintBackground(Graphics g, int x, int y, int width, int height) {
        g.setColor(-65536);
        g.fillRect(x, y, width, height);
    }

    public static int getMinimumHeight() {
        return 0;
    }
}
