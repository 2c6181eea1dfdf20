/*
 * An icon item that shows the icon of one of several inner items at a time and switches on a
 * timer, as an animation registered with the current canvas. Its size and painting follow
 * whichever item is current.
 */
package com.veltenia.brochure.components;

import com.veltenia.animation.Animatable;
import com.veltenia.components.list.IconItem;
import com.veltenia.components.list.ListRow;
import com.veltenia.graphics.Drawable;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.midlet.GekkoMIDlet;

import javax.microedition.lcdui.Graphics;

/**
 * Cycles through a set of icon cells, showing each one for its own delay.
 */
public final class RotatingCell extends IconItem implements Animatable {

    private IconItem[] cells;
    private int index = 0;
    private int[] delays;

    public RotatingCell(IconItem[] items, int[] delays) {
        index = 0;
        cells = items;
        this.delays = delays;
        GekkoMIDlet.getCurrentCanvas().addAnimation(this);
    }

    public RotatingCell() {
    }

    /**
     * Draws nothing when the current item has no icon; otherwise it clips to the cell so a larger
     * icon cannot spill out.
     */
    public final void paintContent(ListRow style, Graphics g, boolean sel, int x, int width, int y, int height) {
        if (getIcon() == null) return;

        GraphicsUtil.pushClip(g,x, y, width, height);
        getIcon().draw(g, x, y, 0x14);
        GraphicsUtil.popClip(g);
    }

    /**
     * Returns the icon of the cell that is currently shown.
     *
     * @return the icon of the current cell.
     */
    public final Drawable getIcon() {
        return cells[index].getIcon();
    }

    public final int getContentWidth() {
        if (getIcon() != null) {
            return getIcon().getWidth2();
        }
        return 0;
    }

    protected final int getContentHeight() {
        if (getIcon() != null) {
            return getIcon().getHeight2();
        }
        return 0;
    }

	/**
	 * Advances to the next item, wraps at the end, asks for a repaint and returns when to switch
	 * again; delays[i] is how long item i stays shown, so with {500,1000,2000} moving from index 2
	 * to 0 schedules now+500.
	 */
	public final long nextUpdateTime() {
		long l = System.currentTimeMillis();
		index++;
		index %= cells.length;
        GekkoMIDlet.repaintCanvas();
		return l + delays[index];
	}

    public final void start() {
        super.start();
        GekkoMIDlet.getCurrentCanvas().addAnimation(this);
    }

    /**
     * Removing it from the canvas stops the timer from advancing it.
     */
    public final void stop() {
        super.stop();
        GekkoMIDlet.getCurrentCanvas().removeAnimation(this);
    }
}
