/*
 * Shows, as a picture list item, an image looked up on each call from an RSS feed held by the
 * panel, by feed name and item index. getImage returns null when the feed, item or image reference
 * is missing, when the image string has two or fewer characters, or when the panel is not locked.
 * drawCell draws nothing in those cases.
 */
package com.veltenia.brochure.components;

import com.veltenia.brochure.panels.BrochurePanel;
import com.veltenia.components.list.ListCell;
import com.veltenia.components.list.PictureItem;
import com.veltenia.graphics.Drawable;
import com.veltenia.midlet.GameMidlet;
import com.veltenia.network.rss.RssFeed;
import com.veltenia.network.rss.RssItem;

import javax.microedition.lcdui.Graphics;

public final class RssImageCell extends PictureItem {

	private BrochurePanel panel;
	private String feedName;
	private int itemIndex;
	
    public RssImageCell(BrochurePanel panel, String feedName, int itemIndex) {
        super((Drawable)null);
        this.panel = panel;
        this.feedName = feedName;
        this.itemIndex = itemIndex;
    }

    public final Drawable getImage(){
    	RssFeed feed = panel.getFeed(this.feedName);
    	if (feed == null) 
    		return null;
    	RssItem item = feed.getItem(itemIndex);
    	if (item == null) 
    		return null;
    	if (item.image == null || item.image.length() <= 2) {
    		return null;
    	}
    	
    	if (panel.isLocked()) {
	    	try {
	    		// Any Throwable from the panel's image fetch is logged with the feed name and
	    		// treated as no image.
	    		return panel.getImage(this.feedName, item.image, 40);	
	    	} catch (Throwable th) {
	    		GameMidlet.logMessage("RssImageCell.getImage : " + feedName);
	    		return null;
	    	}
    	}
    	else
    		return null;
    }

    public final void drawCell(ListCell cell, Graphics g, boolean selected, int x, int y, int w, int h) {
    	if (getImage() == null) {
    		return;
    	}
        // getImage runs again here, so the feed lookup happens twice for each drawn cell.
        getImage().draw(g, x, w, 20);
        return;
    }
}
