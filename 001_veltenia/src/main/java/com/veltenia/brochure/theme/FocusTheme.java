/*
 * Highlight panel that paints no background. It draws a gradient over whichever item is the
 * focused widget of the current panel, and draws a rounded border when the border color is not 0.
 */
package com.veltenia.brochure.theme;

import com.veltenia.components.Widget;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.graphics.Layout;
import com.veltenia.graphics.RenderContext;
import com.veltenia.midlet.MainCanvas;
import com.veltenia.panels.HighlightPanel;
import com.veltenia.panels.Panel;

import javax.microedition.lcdui.Graphics;

public final class FocusTheme extends HighlightPanel {

    public FocusTheme(Layout layout) {
        super(layout);
    }

    public final void paintBackground(
        Graphics g, int x, int y, int width, int height) {
        // Paints no background.
    }

    public final void paintItem(
        Graphics g, int x, int y, int width, int height,
        boolean highlight, RenderContext context, Widget item) {
        // The parent paints first, so the gradient is drawn over its output.
        super.paintItem(g, x, y, width, height, highlight, context, item);

        // Selection highlight.
        if (item == ((Panel) MainCanvas.currentPanel).getFocusedWidget()) {
            GraphicsUtil.fillGradient(
                g, x, y, width, height, 0x003066A5, 0x007DADED);
        }
    }

    public final void paintBorder(
        Graphics g, int x, int y, int width, int height,
        boolean highlight) {
        int color = getBorderColor(highlight);
        // A color of 0 means no border is drawn.
        if (color != 0) {
            g.setColor(color);
            g.drawRoundRect(x, y, width, height, 5, 5);
        }
    }
}
