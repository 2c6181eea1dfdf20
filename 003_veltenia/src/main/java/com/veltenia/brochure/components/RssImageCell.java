package com.veltenia.brochure.components;

import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.panels.PagePanel;
import com.veltenia.components.list.IconItem;
import com.veltenia.graphics.Drawable;
import com.veltenia.midlet.GekkoMIDlet;
import com.veltenia.network.rss.RssItem;
import com.veltenia.network.rss.RssItemList;

/**
 * A brochure component that displays an icon from an RSS feed.
 */
public final class RssImageCell extends IconItem {

    /**
     * The panel that the component happens to be on.
     */
    private PagePanel panel;

    /**
     * The feed that the RSS item belongs to.
     */
    private String feedName;

    /**
     * The index of the RSS item within its feed.
     */
    private int itemIndex;

    /**
     * Targets the cell to the given RSS item index in a feed.
     */
    public RssImageCell(PagePanel panel, String feedName, int itemIndex) {
        super(null);
        this.panel = panel;
        this.feedName = feedName;
        this.itemIndex = itemIndex;
    }

    /**
     * Gets the icon of the current RSS item.
     * @return the icon, or null if there is none or it could not be loaded.
     */
    public final Drawable getIcon() {
        // Runs on every call, so the icon follows whatever the feed currently holds for this
        // index.
        RssItemList list = panel.getRssItems(feedName);
        if (list != null) {
        	RssItem item = list.getItem(itemIndex);
        	// An image is only loaded while the panel is highlighted and the item's image string
        	// is longer than two characters. Otherwise no icon is shown.
        	if (item != null && item.image  != null && item.image.length() > 2 && panel.isHighlighted()) {
        		MIDlet.emulated = true;
        		try {
        			return panel.getRssImage(feedName, item.image, 40);
        		} catch (Throwable t) {
        			GekkoMIDlet.log("RssImageCell.getImage : " + feedName);
        		}
            }
        }

        return null;
    }
}
