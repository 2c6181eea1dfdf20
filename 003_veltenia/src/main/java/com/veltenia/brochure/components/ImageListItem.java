/*
 * List row that draws a single image at the row's top-left corner, clipped to the row area, and
 * reports the image size as its content size, or zero by zero when no image is set.
 */
package com.veltenia.brochure.components;

import com.veltenia.components.list.ListItem;
import com.veltenia.components.list.ListRow;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.graphics.TiledImage;

import javax.microedition.lcdui.Graphics;

public final class ImageListItem
        extends ListItem {

    protected TiledImage image;

    public final void paintContent(ListRow row, Graphics g, boolean focused, int x, int width, int y, int height) {
        if (this.image == null)
            return;

        GraphicsUtil.pushClip(g, x, y, width, height);

        // 20 is the MIDP Graphics TOP | LEFT anchor value (16 + 4), matching the clip origin.
        image.draw(g, x, y, 20);

        GraphicsUtil.popClip(g);
    }

    public final void setImage(TiledImage image) {
        this.image = image;
    }

    public final int getContentWidth() {
        if (this.image != null) {
            return this.image.getWidth2();
        }

        return 0;
    }

    protected final int getContentHeight() {
        if (this.image != null) {
            return this.image.getHeight2();
        }

        return 0;
    }
}
