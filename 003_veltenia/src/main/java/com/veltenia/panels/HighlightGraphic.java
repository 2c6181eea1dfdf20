/*
 * Box style that copies an existing style and adds a solid red rectangle fill; getBaseline always
 * returns zero.
 */
package com.veltenia.panels;

import com.veltenia.graphics.BoxStyle;

import javax.microedition.lcdui.Graphics;

public class HighlightGraphic extends BoxStyle
{
    public HighlightGraphic(final BoxStyle style)
    {
        super(style);
    }

    public void fillRed(final Graphics g, final int x, final int y, final int w, final int h)
    {
        g.setColor(0xffff0000);
        g.fillRect(x, y, w, h);
    }

    public static int getBaseline()
    {
        return 0;
    }
}
