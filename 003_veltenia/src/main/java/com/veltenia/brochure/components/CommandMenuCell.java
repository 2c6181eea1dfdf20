/*
 * A list row for one command of a popup panel: it holds a single marquee label, reports its id as
 * its sort order, and paints a background sized to the widest command label in the same panel, so
 * every row of the menu lines up. The selected row draws with the panel's colours and the other
 * rows with the theme's.
 */
package com.veltenia.brochure.components;

import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.panels.PopupPanel;
import com.veltenia.components.list.ListItem;
import com.veltenia.components.list.ListRow;
import com.veltenia.components.list.MarqueeItem;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.graphics.ImageStore;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;

/**
 * A menu row for a command of a popup panel.
 */
public final class CommandMenuCell extends ListRow {

	protected int itemId;
	protected String caption;
	private PopupPanel commandPanel;
	
	public final int sortedCellOrder() {
		return itemId;
	}
	public final String getCaption() {
		return caption;
	}
	
	public final void paintBackground(Graphics g, int x, int y, int w, int h) {
		// the background is as wide as the widest command label
		int width = maxLabelWidth() + 10;
		// Selection changes only the colour arguments; both branches use the same width, so
		// highlighting never changes the row size.
		if (isSelected()) {
	        GraphicsUtil.fillBackground(g, x, y, width, h, 5, 48, commandPanel.getDisabledColor(), commandPanel.getMenuTextColor(), 0x758BCD, 1, 0, 100, 0xffffffff, 1);
		} else {
	        GraphicsUtil.fillBackground(g, x, y, width, h, 5, 48, MIDlet.mainTheme.getPadding(false), MIDlet.mainTheme.getPadding(false), 0xC1C3C6, 1, 0, 100, 0, 1);
		}
	}

    /**
     * Creates a menu cell showing the given text.
     */
    public CommandMenuCell(String text, int id, String caption, PopupPanel popupPanel) {

        new ImageStore();
        itemId = id;
        this.caption = caption;
        this.commandPanel = popupPanel;

        cells = new ListItem[1];

        cells[0] = new MarqueeItem(text);
        
        cells[0].setMargins(0, 0, 5, 0);
        setPadding(3, 3, 2, 2);
        setMargin(0, 1, 4, 4);
        groupKey = 0;
    }

    /**
     * Scans the panel's command slots, skips null ones and measures each label with this row's
     * font; when no slot is filled it returns 0, which makes the background 10 pixels wide.
     */
    private int maxLabelWidth() {
    	int max = 0;
    	for (int i = 0; i < commandPanel.commands.length; i++) {
    		if (commandPanel.commands[i] != null) {
    			String label = ((Command) commandPanel.commands[i]).getLabel();
    			int width = 0;
    			if ((width = getFont().getMetricFont(false).stringWidth(label)) > max) {
    				max = width;
    			}
    		}
    	}
		return max;
    }
}
