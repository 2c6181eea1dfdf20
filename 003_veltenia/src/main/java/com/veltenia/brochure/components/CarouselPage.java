/*
 * Holds one carousel entry: a title, which toString returns, two images (focusedImage for the
 * selected page and image for the others), and pivot and anchor coordinates with plain getters and
 * setters.
 */
package com.veltenia.brochure.components;

import com.veltenia.graphics.TiledImage;

public final class CarouselPage {
    public String title;
    public TiledImage focusedImage;
    public TiledImage image;

    private int pivotX;
    private int pivotY;

    private int anchorX;
    private int anchorY;

    public final int getPivotX() {
        return pivotX;
    }

    public final void setPivotX(int x) {
        pivotX = x;
    }

    public final int getPivotY() {
        return pivotY;
    }

    public final void setPivotY(int y) {
        pivotY = y;
    }

    public final int getAnchorX() {
        return anchorX;
    }

    public final void setAnchorX(int x) {
        anchorX = x;
    }

    public final int getAnchorY() {
        return anchorY;
    }

    public final void setAnchorY(int y) {
        anchorY = y;
    }

    public final String toString() {
        return this.title;
    }

    /**
     * The carousel reads focusedImage sizes without a null check, so it must be set; a null image
     * is simply skipped when painting.
     */
    public CarouselPage(String title, TiledImage focusedImage, TiledImage image) {
        this.title = title;
        this.focusedImage = focusedImage;
        this.image = image;
    }
}
