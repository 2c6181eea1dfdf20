/*
 * A labelled form field that holds a list of ComboBoxItem choices and opens a panel named
 * "comboBoxListPanel" to pick from them. Navigation keys go to the inherited form handling. Other
 * keys and pointer presses open that panel and may pass the key on to it. A chosen index is
 * checked against the item array, and the field text follows the chosen item's text unless
 * ComboBoxItem.isTextFixed() is true.
 */
package com.veltenia.components;

import com.veltenia.components.list.ListCell;
import com.veltenia.components.list.ListItem;
import com.veltenia.components.list.ListText;
import com.veltenia.graphics.Layout;
import com.veltenia.midlet.GameMidlet;
import com.veltenia.midlet.MainCanvas;

public final class ComboBoxWidget extends LabelledWidget {

    /**
     * Index into items; -1 means nothing is chosen.
     */
    private int selectedIndex;

    private Layout customStyle;

    private ComboBoxItem[] items;

    public ComboBoxWidget() {
        selectedIndex = -1;
        customStyle = null;
        items = new ComboBoxItem[0];
    }

    public final void reset() {
        super.reset();
        // Only the items are cleared and selectedIndex is kept, but while the array is empty
        // getSelectedItem's bounds check returns null.
        this.items = new ComboBoxItem[0];
    }

    public final int getItemCount() {
        return items.length;
    }

    /**
     * Builds one cell per item, each with one text entry, so three items give three cells; with no
     * items it returns a single empty-text cell, so the result is never empty.
     */
    public final ListCell[] moveCursorRight() {
        ListCell[] cells = new ListCell[items.length];

        if (items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                cells[i] = new ListCell(new ListItem[]{new ListText(items[i].getText())});
            }
        }
        else {
            cells = new ListCell[]{new ListCell(new ListItem[]{new ListText("")})};
        }
        
        return cells;
    }

    private ComboBoxItem getSelectedItem() {
        ComboBoxItem item = null;
        
        if (this.selectedIndex < this.items.length && this.selectedIndex >= 0) {
            item = this.items[this.selectedIndex];
        }
        
        return item;
    }

    private void registerListPanel() {
        GameMidlet.getCanvas().midlet.getPanelManager().showPanel("comboBoxListPanel", this);
    }

    public static void deleteChar() {
        GameMidlet.getCanvas().midlet.getPanelManager().showPanel("comboBoxListPanel");
    }

    public final void setSelectedIndex(int selectedIndex) {
        
        // Indexes outside 0..items.length-1, including -1, are ignored, so this cannot clear a
        // selection.
        if (selectedIndex < this.items.length && selectedIndex >= 0) {
            this.selectedIndex = selectedIndex;
            
            final ComboBoxItem item;           
            if ((item = getSelectedItem()) != null && !ComboBoxItem.isTextFixed()) {
                setText(item.getText());
            }
        }
    }

    /**
     * Acts as fire with keyCode 8, which opens the list panel without forwarding the key.
     */
    public final void onPointer(int clickedX, int clickedY) {
        handleKey(8, 8);
    }

    public final void handleKey(int keyCode, int action) {

        // soft keys, or up/down not coming from keys 2 and 8, move through the form
        if (action == -7 || action == -6 || 
           (action == 1 && keyCode != 50) ||
           (action == 6 && keyCode != 56)) {

            super.handleKey(keyCode, action);
        } 
        else {
            
            // Every other key opens the list panel first. Fire from a key other than 5 only opens
            // it, while key 5 and up/down from keys 2 and 8 are also passed to
            // MainCanvas.currentPanel.
            this.registerListPanel();

            if (action != 8 || keyCode == 53) {
                MainCanvas.currentPanel.handleKey(keyCode, action);
            }
        }
    }

    public final Layout getActiveStyle() {
        return customStyle != null ? customStyle : getStyle();
    }

    public static String getSubtitle() {
        return "";
    }

    public static String toggleCase() {
        return "";
    }
}
