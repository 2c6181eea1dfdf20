/*
 * Builds the markup text for one feed item in a list row, and looks the feed up on the panel by
 * name on every getText call. When the item is there, the text is its styled title and description
 * plus optional video and timestamp lines. That path also stores the item's link on the target
 * list and clears the static loading flags. When the item is missing, index 0 of a layout 0 panel
 * shows a loading or offline line, layout 1 shows a no-content line, and any other case returns
 * null.
 */
package com.veltenia.brochure.components;

import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.Messages;
import com.veltenia.brochure.panels.BrochurePanel;
import com.veltenia.components.list.ListValue;
import com.veltenia.midlet.Labels;
import com.veltenia.network.rss.RssFeed;
import com.veltenia.network.rss.RssItem;

public final class RssItemLabel extends ListValue {
	private final BrochurePanel panel;
	private final String feedName;
	private final int itemIndex;
	private final ContentList target;
	/**
	 * Reassigned on every getText call.
	 */
	private RssFeed feed;

	public RssItemLabel(BrochurePanel panel, ContentList target, String feedName, int itemIndex) {
		super(null);

		this.panel = panel;
		this.target = target;
		this.feedName = feedName;
		this.itemIndex = itemIndex;
	}

	public final String getText() {
		RssItem item; 
		String text;

		// get hold of rss feed
		feed = panel.getFeed(this.feedName);

		// check for feed/item that is available at this point
		if (feed != null && (item = feed.getItem(itemIndex)) != null) {

			text = "";

			// add title
			if (item.title != null && item.title != "") {
				// The three panel flags become the italic, bold and underline arguments of
				// formatStyled, and getDescription becomes the colour; the description uses a
				// second set of flags and getHint.
				text += formatStyled(item.title, panel.isTitleVisible(), panel.isFooterVisible(), panel.isHeaderVisible(), panel.getDescription());
			}

			// add description
			if (item.description != null
					&& item.description != ""
					&& !panel.isVideoEnabled()) {
				// Left out when video is enabled, where the video line takes its place.
				text += formatStyled(item.description, panel.isNavigationVisible(), panel.isShareVisible(), panel.isSearchVisible(), panel.getHint());
			}

			if (panel.isVideoEnabled()) {
				String fontSize = "";

				String boxLength = "";
				String boxWidth = "";

				// With isLogoVisible the box values are the page width and getSoundLevel,
				// otherwise the page height and width; they go into the outer c tag as a comma
				// pair.
				if (panel.isLogoVisible()) {
					boxLength = Integer.toString(panel.getPageWidth());
					boxWidth = Integer.toString (panel.getSoundLevel());
				} else {
					boxLength = Integer.toString (panel.getPageHeight());
					boxWidth = Integer.toString (panel.getPageWidth());
				}

				// A non-empty footer text becomes the inner c tag value, with "0x" added unless it
				// already starts with it, so "ff00ff" becomes "0xff00ff".
				if (panel.getFooterText() != "") {

					if (panel.getFooterText().startsWith("0x")) {
						fontSize = panel.getFooterText();
					} else { 
						fontSize = "0x" + panel.getFooterText();
					}					
				}

				text += "<c " + boxLength + "," + boxWidth + "><b><c " + fontSize + ">[" + Labels.videoLabel + "...]</c></b></c><br>";
			}

			if (panel.isAnimated()) {
				// getPadding is written in hex after "0x", so 255 gives "0xff", and the bold
				// timestamp sits inside that c tag.
				String color = "0x" + Integer.toHexString(panel.getPadding());

				text += "<c " + color + "><b>" + item.timestamp + "</b></c><br>";
			}

			// keep the link for user selection
			target.link = item.link;

			// remove flag that indicates still initializing/loading feeds
			MIDlet.appName = "rss";
			// Both flags are static, so any label that finds its item clears the loading state
			// shared by all labels.
			BrochurePanel.rssLoading = false;
		} else {
			// first item of a layout 0 panel shows the loading state
			if (itemIndex == 0 && panel.getLayout() == 0) {

				// set state to loading
				BrochurePanel.rssLoading = true;
				MIDlet.appName = "loadingRss";

				text = "<b>" + Labels.loadingLabel + "...</b>";

				// Offline replaces the loading text when the panel is not online.
				if(!panel.online){
					text = "<b>" + Messages.offlineText + "</b>";
				}

			} else if (panel.getLayout() == 1) {
				text = "<b>" + Labels.noContentLabel + "</b>";
			} else {
				text = null;
			}
		}
		return text;
	}

	/**
	 * Wraps text in i, b and u tags for the flags that are set. When fontColour is not null, it
	 * also wraps the text in a c tag holding "0x" plus that colour. Each combination of the three
	 * flags has its own branch, so plain text comes back only when all three are false and
	 * fontColour is null. For example, italics alone with colour "ff0000" give "<c
	 * 0xff0000><i>text</i></c>".
	 */
	private static String formatStyled
	(String description, boolean fontItalics,  boolean fontBold, boolean fontUnderline, String fontColour) {  

		String fontSel = "";
		String descriptionMarkup = "";


		if (fontItalics == true && fontBold == false && fontUnderline == false && fontColour == null) {
			descriptionMarkup = fontSel + "<i>" + description + "</i>";
		} 

		else if (fontItalics == true && fontBold == false && fontUnderline == false && fontColour != null) {
			descriptionMarkup = fontSel + "<c " + "0x" + fontColour + ">" + "<i" + ">" + description + "</i></c>";	
		}

		else if (fontItalics == true && fontBold == true && fontUnderline == false && fontColour == null) {
			descriptionMarkup = fontSel + "<i><b>" + description + "</i></b>";
		} 

		else if (fontItalics == true && fontBold == true && fontUnderline == false && fontColour != null) {
			descriptionMarkup = fontSel + "<c " + "0x" + fontColour + ">" + "<i><b>" + description + "</i></b></c>";	
		}

		else if (fontItalics == true && fontBold == true && fontUnderline == true && fontColour == null) {
			descriptionMarkup = fontSel + "<i><b><u>" + description + "</u></i></b>";
		} 

		else if (fontItalics == true && fontBold == true && fontUnderline == true && fontColour != null) {
			descriptionMarkup = fontSel + "<c " + "0x" + fontColour + ">" + "<i><b><u>" + description + "</u></i></b></c>";	
		}

		else if (fontBold == true && fontItalics == false && fontUnderline == false && fontColour == null) {
			descriptionMarkup = fontSel + "<b>" + description + "</b>";
		} 

		else if (fontBold == true && fontItalics == false && fontUnderline == false && fontColour != null) {
			descriptionMarkup = fontSel + "<c " + "0x" + fontColour + ">" + "<b" + ">" + description + "</b></c>";	
		}

		else if (fontUnderline == true && fontItalics == false && fontBold == false && fontColour == null) {
			descriptionMarkup = fontSel + "<u>" + description + "</u>";
		} 

		else if (fontUnderline == true && fontItalics == false && fontBold == false && fontColour != null) {
			descriptionMarkup = fontSel + "<c " + "0x" + fontColour + ">" + "<u" + ">" + description + "</u></c>";	
		}

		else if (fontUnderline == true && fontItalics == true && fontBold == false && fontColour == null) {
			descriptionMarkup = fontSel + "<u><i>" + description + "</u></i>";	
		}

		else if (fontUnderline == true && fontItalics == true && fontBold == false && fontColour != null) {
			descriptionMarkup = fontSel + "<c " + "0x" + fontColour + ">" + "<u><i>" + description + "</u></i></c>";	
		}
		else if (fontBold == true && fontUnderline == true && fontItalics == false && fontColour == null) {
			descriptionMarkup = fontSel + "<b><u>" + description + "</b></u>";	
		}
		else if (fontBold == true && fontUnderline == true && fontItalics == false && fontColour != null) {
			descriptionMarkup = fontSel + "<c " + "0x" + fontColour + ">" + "<b><u>" + description + "</b></u></c>";	
		}
		else if (fontColour != null && fontUnderline == false  && fontItalics == false && fontBold == false) {
			descriptionMarkup = fontSel + "<c " + "0x" + fontColour + ">" + description + "</c>";	
		}

		else {

			descriptionMarkup = fontSel + description;
		}


		return descriptionMarkup;

	}}
