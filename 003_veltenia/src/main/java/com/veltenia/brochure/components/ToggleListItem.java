/*
 * Checkbox row that draws glyph 1 when checked and 4 when unchecked; on selection it flips its own
 * flag and stores "true" or "false" in the registry under its key.
 */
package com.veltenia.brochure.components;

import com.veltenia.brochure.MIDlet;
import com.veltenia.components.list.ListRow;
import com.veltenia.graphics.GlyphRenderer;
import com.veltenia.midlet.GekkoMIDlet;

import javax.microedition.lcdui.Graphics;

public final class ToggleListItem extends com.veltenia.components.list.CheckItem {
    private boolean checked;
    private int size2 = 0;
    private String key;

    public final void paintContent(ListRow row, Graphics g, boolean focused, int x, int width, int y, int height) {
        // size2 is set only in getContentWidth, so the glyph stays zero-sized until layout has
        // asked for the width.
        int ex = x + size2 / 2;
        GlyphRenderer.draw(g, row.getFont().getStart(focused), ex, y, size2, checked ? 1 : 4);
    }

    public ToggleListItem(boolean checked, String key, boolean option) {
        super(checked);

        this.key = key;

        this.checked = checked;
    }

    public final int getContentWidth() {
        // The size follows the focused font height but is fixed at 29 pixels on Android;
        // getContentHeight returns the same value.
        size2 = owner.getFont().getMetricFont(true).getSize();
        if (GekkoMIDlet.isAndroid()) {
            size2 = 29;
        }
        return size2;
    }

    protected final int getContentHeight() {
        return size2;
    }

    public final void onSelect() {
        checked = !checked;

        MIDlet.registry.put(key, String.valueOf(checked));
    }
}
