/*
 * A picture item that flips through a list of PictureItems, showing each for its own delay in
 * milliseconds. It drives itself as a Ticker, registered with the canvas on construction and on
 * onShow and removed on onHide. Each nextTick advances the index and repaints, while painting and
 * sizing go to the current child's drawable, clipped to the cell.
 */
package com.veltenia.brochure.components;

import com.veltenia.animation.Ticker;
import com.veltenia.components.list.ListCell;
import com.veltenia.components.list.PictureItem;
import com.veltenia.graphics.ClipStack;
import com.veltenia.graphics.Drawable;
import com.veltenia.midlet.GameMidlet;

import javax.microedition.lcdui.Graphics;

public final class CyclingItem extends PictureItem implements Ticker {
    private PictureItem[] items;
    private int index = 0;
    private int[] delays;

    /**
     * items and delays are paired by index, so delays needs at least as many entries as items.
     */
    public CyclingItem(PictureItem[] items, int[] delays) {
        this.index = 0;
        this.items = items;
        this.delays = delays;

        GameMidlet.getCanvas().addAnimation(this);
    }

    public CyclingItem() {
    }

    public final void paintItem(ListCell cell, Graphics g, boolean focused, int x, int width, int y, int height) {
        if (getCurrentItem() == null) {
            return;
        }
        ClipStack.push(g, x, y, width, height);
        getCurrentItem().paint(g, x, y, Graphics.TOP | Graphics.LEFT);
        ClipStack.pop(g);
    }

    /**
     * Asks the child for its own current drawable rather than drawing the child itself.
     */
    public final Drawable getCurrentItem() {
        return items[index].getCurrentItem();
    }

    public final int getItemWidth() {
        if (getCurrentItem() != null) {
            return getCurrentItem().getWidth();
        }
        return 0;
    }

    protected final int getItemHeight() {
        if (getCurrentItem() != null) {
            return getCurrentItem().getHeight();
        }
        return 0;
    }

    public final long nextTick() {
        long time = System.currentTimeMillis();

        // Advances with wrap-around (with three items, index 2 becomes 0) and returns the delay of
        // the item now shown.
        index = ++index % items.length;
        GameMidlet.repaintCanvas();

        return time + delays[index];
    }

    public final void onShow() {
        super.onShow();

        GameMidlet.getCanvas().addAnimation(this);
    }

    public final void onHide() {
        super.onHide();

        GameMidlet.getCanvas().removeAnimation(this);
    }
}
