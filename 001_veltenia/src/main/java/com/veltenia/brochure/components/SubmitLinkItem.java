/*
 * A list row showing its label as bold underlined markup that calls the listener's onValue with
 * null when activated.
 */
package com.veltenia.brochure.components;

import com.veltenia.components.list.ListCell;
import com.veltenia.components.list.ListItem;
import com.veltenia.html.TextLayout;

import javax.microedition.lcdui.Graphics;

public final class SubmitLinkItem extends ListItem {
    private String label = "";
    private ValueCallback listener;

    public SubmitLinkItem(String label, ValueCallback listener) {
        this.label = label;
        this.listener = listener;
    }

    public final void paintItem(ListCell cell, Graphics g, boolean focused, int x, int width, int y, int height) {
        getItemStyle().getFont(focused);

        // Spaces pad the label, and the text is drawn 5 px above the cell's top.
        TextLayout.drawText(g, (" <b><u>" + label + "</u></b> "), x, y - 5, width, height, getItemStyle(), focused);
    }

    public final void activate() {
        if (listener != null) {
            listener.onValue(null);
        }
    }

    protected final int getItemHeight() {
        return getItemStyle().getFont(true).getHeight();
    }

    /**
     * Width comes from the fixed text " Submit " in the focused font, whatever the label.
     */
    protected final int getItemWidth() {
        return getItemStyle().getFont(true).stringWidth(" Submit ");
    }
}
