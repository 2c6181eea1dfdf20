/*
 * A checkbox-like list item whose on/off state is stored as the string "true" or "false" under its
 * key in MIDlet.resources. The state is written once when the item is created and again on every
 * activate. It draws a glyph chosen by the state, sized to the focused font height, or 29 px on
 * Android.
 */
package com.veltenia.brochure.components;

import com.veltenia.brochure.MIDlet;
import com.veltenia.components.list.ListCell;
import com.veltenia.components.list.SelectableItem;
import com.veltenia.graphics.Glyphs;
import com.veltenia.midlet.GameMidlet;

import javax.microedition.lcdui.Graphics;

public final class PersistentToggleItem extends SelectableItem {
    private boolean toggled;
    private int height = 0;
    private String key;

    public final void paintItem(ListCell cell, Graphics g, boolean focused, int x, int width, int y, int height) {
        int xOffLeftMargin = x;
        int cy = y;
        // The glyph's centre sits half a side in from x.
        int cx = xOffLeftMargin + this.height / 2;
        Glyphs.draw(g, cell.getStyle().getColor(focused), cx, cy, this.height, toggled ? 1 : 4);
    }

    public PersistentToggleItem(boolean enabled, String key, boolean defaultState) {
        super(enabled);
        this.key = key;
        this.toggled = defaultState;
        MIDlet.resources.put(this.key, String.valueOf(toggled));
    }

    /**
     * Computes and caches the side length; getItemHeight only returns this cache, so the width
     * must be asked first or the height is 0.
     */
    public final int getItemWidth() {
        height = owner.getStyle().getFont(true).getHeight();

        if (GameMidlet.isAndroid()) {
            height = 29;
        }
        return height;
    }

    protected final int getItemHeight() {
        return height;
    }

    public final void activate() {
        toggled = !toggled;
        MIDlet.resources.put(key, String.valueOf(toggled));
    }
}
