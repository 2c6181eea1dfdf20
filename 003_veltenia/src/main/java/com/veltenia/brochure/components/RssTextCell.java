package com.veltenia.brochure.components;

import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.panels.PagePanel;
import com.veltenia.components.list.TextItem;
import com.veltenia.midlet.Messages;
import com.veltenia.network.rss.RssItem;
import com.veltenia.network.rss.RssItemList;

/**
 * A brochure component that displays a text item from an RSS feed.
 * The text may include the item's timestamp, and the item's link is passed to the target component.
 */
public final class RssTextCell extends TextItem {

    /**
     * The panel that the component happens to be on.
     */
    private final PagePanel panel;

    /**
     * The feed that the RSS item belongs to.
     */
    private final String feedName;

    /**
     * The index of the RSS item within its feed.
     */
    private final int itemIndex;

    /**
     * The component that receives the hyperlink.
     */
    private final BrochureItemComponent target;

    /**
     * Targets the cell to the given RSS item index in a feed.
     */
    public RssTextCell(PagePanel panel, BrochureItemComponent target, String feedName, int itemIndex) {
        super(null);
        this.panel = panel;
        this.target = target;
        this.feedName = feedName;
        this.itemIndex = itemIndex;
    }

    /**
     * Gets the formatted markup text of the current RSS item.
     * @return a string of markup text describing the current RSS item.
     */
    public final String getText() {
        RssItemList list = panel.getRssItems(feedName);
        RssItem item = null;
        if (list != null) {
        	item = list.getItem(itemIndex);
        }
        if (item != null) {
            	String content = "";
            	if (item.title != null && item.title != "") {
            		content += styleText(item.title, panel.isVisible(), panel.isBold(), panel.isItalic(), panel.getText());
            	}
            	// The description is left out when the panel loops. The [more...] label takes its
            	// place.
            	if (item.desc != null && item.desc != "" && !panel.isLooping()) {
            		content += styleText(item.desc, panel.findPreviousFocusable(), panel.findNextFocusable(), panel.isCentered(), panel.getTitle());
            	}

            	if (panel.isLooping()) { // add loop label if rss item has to loop
            		int scrollPosition = 0;
            		int scrollSpeed = 0;
            		String subtitle = "";

            		// Position and speed come from the panel margins. Which margins are used
            		// depends on whether the panel scrolls.
            		if (panel.isScrolling()) {
            			scrollPosition = panel.getLeftMargin();
			            scrollSpeed = panel.getScrollSpeed();
            		} else {
            			scrollPosition = panel.getTopMargin();
			            scrollSpeed = panel.getLeftMargin();
            		}

            		// The colour is prefixed with "0x" unless it already has it. An empty subtitle
            		// leaves the colour empty.
            		if (panel.getSubtitle() != "") {
            			if ((panel.getSubtitle()).startsWith("0x")) {
			                subtitle = panel.getSubtitle();
			        	} else {
			                subtitle += "0x" + panel.getSubtitle();
			        	}
            		}
            		content += "<c " + scrollPosition + "," + scrollSpeed + ">" + "<b><c " + subtitle + ">[" + Messages.more + "...]" + "</c></b></c><br>";
            	}

            	if (panel.isWrapped()) { // add timestamp label
     		        // The bottom margin is used as a hex colour. For example, 255 gives "0xff".
     		        String timeColour = "0x" + Integer.toHexString(panel.getBottomMargin());
            		content += ("<c " + timeColour + ">" + "<b>" + item.timestamp + "</b></c><br>");
            	}

                target.action = item.link;
                MIDlet.platform = "rss";
                PagePanel.loadingRss = false;
    	        return content;
        }
        // Only item 0 shows the loading label, and only when line spacing is 0. Other indexes
        // return null until data arrives.
        if (itemIndex == 0 && panel.getLineSpacing() == 0) { // add loading label while the first item is not there yet
     			PagePanel.loadingRss = true;
                MIDlet.platform = "loadingRss";
    	        return "<b>" + Messages.loading + "...</b>";
        }
        // A line spacing of 1 shows the load-failed text instead.
        if (panel.getLineSpacing() == 1) {
    	        return "<b>" + Messages.loadFailed + "</b>";
        }

        return null;
    }

	/**
     * Formats the text string.
     */
	private static String styleText(String text, boolean visible, boolean bold, boolean italic, String subtitle) {
		// Always empty, so it adds nothing to any branch.
		String colour = "";
        String content = "";

		if (visible && !bold && !italic && subtitle == null) {
			content += colour + "<i>" + text + "</i>";
		} else if (visible && !bold && !italic && subtitle != null) {
			content += colour + "<c 0x" + subtitle + "><i>" + text + "</i></c>";
		} else if (visible && bold && !italic && subtitle == null) {
			content += colour + "<i><b>" + text + "</i></b>";
		} else if (visible && bold && !italic && subtitle != null) {
			content += colour + "<c 0x" + subtitle + "><i><b>" + text + "</i></b></c>";
		} else if (visible && bold && italic && subtitle == null) {
			content += colour + "<i><b><u>" + text + "</u></i></b>";
		} else if (visible && bold && italic && subtitle != null) {
			content += colour + "<c 0x" + subtitle + "><i><b><u>" + text + "</u></i></b></c>";
		} else if (bold && !visible && !italic && subtitle == null) {
			content += colour + "<b>" + text + "</b>";
		} else if (bold && !visible && !italic && subtitle != null) {
			content += colour + "<c 0x" + subtitle + "><b>" + text + "</b></c>";
		} else if (italic && !visible && !bold && subtitle == null) {
			content += colour + "<u>" + text + "</u>";
		} else if (italic && !visible && !bold && subtitle != null) {
			content += colour + "<c 0x" + subtitle + "><u>" + text + "</u></c>";
		} else if (italic && visible && !bold && subtitle == null) {
			content += colour + "<u><i>" + text + "</u></i>";
		} else if (italic && visible && !bold && subtitle != null) {
			content += colour + "<c 0x" + subtitle + "><u><i>" + text + "</u></i></c>";
		} else if (bold && italic && !visible && subtitle == null) {
			content += colour + "<b><u>" + text + "</b></u>";
		} else if (bold && italic && !visible && subtitle != null) {
			content += colour + "<c 0x" + subtitle + "><b><u>" + text + "</b></u></c>";
		} else if (subtitle != null && !italic && !bold && !visible) {
			content += colour + "<c 0x" + subtitle + ">" + text + "</c>";
		} else {
			content += colour + text;
		}

		return content;
	}
}
