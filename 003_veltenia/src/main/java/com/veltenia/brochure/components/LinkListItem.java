/*
 * List row that shows its label as bold, underlined rich text and, when selected, calls the
 * handler's submit with null; nothing happens without a handler.
 */
package com.veltenia.brochure.components;

import com.veltenia.components.list.ListItem;
import com.veltenia.components.list.ListRow;
import com.veltenia.html.HtmlCache;

import javax.microedition.lcdui.Graphics;

public final class LinkListItem extends ListItem {
    private String label = "";
    private FormAction handler;

    public final void paintContent(ListRow row, Graphics g, boolean focused, int x, int width, int y, int height) {
        getFont().getMetricFont(focused);

        // The label is padded with a space on each side and drawn 5 pixels above the row top.
        HtmlCache.draw(g, " <b><u>" + label + "</u></b> ", x, y - 5, width, height, getFont(), focused);
    }

    public LinkListItem(String label, FormAction handler) {
        super();
        this.label  = label;
        this.handler = handler;

    }

    public final void onSelect() {
        if (this.handler != null) {
            this.handler.submit(null);
        }
    }

    protected final int getContentHeight() {
        return getFont().getMetricFont(true).getSize();
    }

    protected final int getContentWidth() {
        // The width comes from the fixed text " Submit " in the focused font, not from the label.
        return getFont().getMetricFont(true).stringWidth(" Submit ");
    }
}
