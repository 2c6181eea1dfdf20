package com.veltenia.components;

import com.veltenia.graphics.Drawable;

import javax.microedition.lcdui.Graphics;

/**
 * {@code Widget} subclass that decorates itself with a {@code Drawable} object.
 */
public class ContentComponent extends Widget {

    /**
     * The content.
     */
    protected Drawable drawable;

    /**
     * Returns the content height.
     *
     * @return Content height
     */
    public final int getContentHeight() {
        // Without a drawable the content has no height.
        if (drawable != null) {
            return drawable.getHeight();
        }
        return 0;
    }

    /**
     * Returns the width of the drawable.
     *
     * @return Drawable width, or 0 without a drawable
     */
    public final int getAvailableWidth() {
        if (drawable != null) {
            return drawable.getWidth();
        }
        return 0;
    }

    /**
     * Sets the {@code Drawable} object.
     *
     * @param drawable The {@code Drawable} to draw on the widget.
     */
    public final void setDrawable(Drawable drawable) {
        // The previous drawable is not disposed or paused here. The caller owns its cleanup.
        this.drawable = drawable;
    }

    /**
     * Returns the {@code Drawable}.
     *
     * @return {@code Drawable} object.
     */
    public final Drawable getDrawable() {
        return drawable;
    }

    // Draws the drawable at the top left of the content area.
    public void paintOverlay(Graphics g, int x, int y, int width, int height) {
        if (drawable != null) {
            drawable.paint(g, x, y,
                Graphics.TOP | Graphics.LEFT);
        }
    }

    public final void onDestroy() {
        // The widget is torn down first and the drawable released afterwards.
        super.onDestroy();

        if (drawable != null) {
            drawable.dispose();
        }
    }

    public final void onFocusLost() {
        super.onFocusLost();

        if (drawable != null) {
            // Losing focus only pauses the drawable; it is not disposed, so it can resume when
            // focus returns.
            drawable.pause();
        }
    }
}
