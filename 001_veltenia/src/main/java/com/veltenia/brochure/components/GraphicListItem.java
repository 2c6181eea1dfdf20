/*
 * A list item that draws one ScaledImage at the cell's top left and takes its size from it; with
 * no image set it paints nothing and reports 0 by 0.
 */
package com.veltenia.brochure.components;

import com.veltenia.components.list.ListCell;
import com.veltenia.components.list.ListItem;
import com.veltenia.graphics.ScaledImage;

import javax.microedition.lcdui.Graphics;

public final class GraphicListItem extends ListItem {
    protected ScaledImage content;

    public final void paintItem(ListCell cell, Graphics g, boolean focused, int x, int width, int y, int height) {
        if (content == null) {
            return;
        }
        content.paint(g, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * The image may be replaced or set to null at any time; the reported size follows on the next
     * query.
     */
    public final void setContent(ScaledImage content) {
        this.content = content;
    }

    public final int getItemWidth() {
        if (content != null) {
            return content.getWidth();
        }
        return 0;
    }

    protected final int getItemHeight() {
        if (content != null) {
            return content.getHeight();
        }
        return 0;
    }
}
