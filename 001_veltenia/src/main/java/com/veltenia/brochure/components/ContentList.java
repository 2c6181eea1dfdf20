/*
 * Builds and paints one block of brochure content as a list of child items. populate reads a
 * ContentItem's rows and turns each into a text, image, animation, RSS or form item, scaling
 * images to a column width derived from the screen and keeping the last image in currentImage for
 * column-offset margins. Images come through a lookup that tries the local ImageCache, then the
 * session store, then the resource jar. paint draws a translucent background cached per selection
 * state plus bottom dividers, choosing its path from the global MIDlet.appName, which the text
 * builders set to "text". populate must run before paint, since painting reads panel and content.
 */
package com.veltenia.brochure.components;

import com.veltenia.brochure.ContentItem;
import com.veltenia.brochure.FrameTable;
import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.PageUtils;
import com.veltenia.brochure.TransparencyKeyer;
import com.veltenia.brochure.panels.BrochurePanel;
import com.veltenia.components.list.ImageItem;
import com.veltenia.components.list.ListContainer;
import com.veltenia.components.list.ListItem;
import com.veltenia.graphics.Drawable;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.graphics.ImageCache;
import com.veltenia.graphics.ScaledImage;
import com.veltenia.midlet.GameMidlet;
import com.veltenia.midlet.Labels;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final public class ContentList extends ListContainer {

	/**
	 * Copied from the item's title in populate; a "play:" prefix marks the list as playing, and a
	 * non-empty value makes hasText true.
	 */
	public String link;

	/**
	 * Copied from the item's caption in populate.
	 */
	public String title;

	/**
	 * Taken from the item's italic flag; when set, createScaledImage limits image height instead
	 * of applying the row's width percentage.
	 */
	public boolean fitHeight = false;

	/** Used to cache loaded images. */
	private ImageCache imageCache = new ImageCache();

	/**
	 * Owning panel, set in populate; null until then, which paint checks before drawing the
	 * divider.
	 */
	private BrochurePanel panel;

	/**
	 * Last image built by an image factory; populate reads its width to compute a column offset.
	 */
	private Drawable currentImage = null;

	/**
	 * Source item whose wrap and layout values drive both dividers; set only in populate.
	 */
	private ContentItem content;

	/**
	 * Set by createItem when link starts with "play:", and passed to the panel on each background
	 * paint.
	 */
	private boolean playing = false;

	public boolean selected = false;

	public ContentList() {

	}

	/**
	 * Uses the given items directly; populate later replaces the array.
	 */
	public ContentList(final ListItem[] items) {
		super();
		this.items = items;
	}

	/**
	 * Looks in the local cache, then the session image store, then loads from the resource path;
	 * only the last source adds to the local cache, so session images are fetched from the store
	 * again on each call.
	 */
	private Image loadImage(final String resource) {
		Image image = imageCache.get(resource);
		if (image == null) {
			image = MIDlet.instance.updateSessionStats().getImage(resource);
		}
		if (image == null) {
			loadResource(resource);
			image = imageCache.get(resource);
		}
		return image;
	}

	private void loadResource(final String resource) {
		Image image = null;
		// Names without a leading slash get one, but the cache key stays the name as passed.
		if (resource.startsWith("/")) {
			image = GameMidlet.loadImage(resource);
		} else {
			image = GameMidlet.loadImage("/" + resource);
		}
		// A failed load caches nothing, so loadImage returns null and later calls try again.
		if (image != null) {
			imageCache.put(resource, image);
		}
	}

	public boolean populate(final BrochurePanel panel,
			final ContentItem item, final int indent) {
		super.indent = indent;
		link = item.title;
		title = item.caption;
		fitHeight = item.italic;
		content = item;
		this.panel = panel;
		// Half the scale is the margin on every side for ordinary and RSS items.
		int padding = MIDlet.instance.getScale() / 2;
		// Building content after the "loadingRss" state clears the shared RSS loading flag, which
		// lets both divider methods draw again.
		if (MIDlet.appName != null && MIDlet.appName.equals("loadingRss")) {
			BrochurePanel.rssLoading = false;
		}
		// Only the first cell of the first row decides between the row-by-row layout and the RSS
		// layout, so the item must hold at least one row.
		if (!item.rows[0][0].startsWith("rss")) {
			items = new ListItem[item.rows.length];
			for (int i = 0; i < item.rows.length; i++) {
				// items[0] is passed as the item a linked label wraps; it is null while the first
				// row is built.
				items[i] = createItem(panel, item, item.rows[i], indent, items[0]);
				// With a column width, row[4] goes to computeOffset as its align code and the last
				// built image's width sets the third margin; e.g. code 2 on a 240 px screen with a
				// 100 px image and scale 4 gives 120 - 50 - 2 = 68.
				if (PageUtils.hasColumnWidth(item)) {
					int width = Integer.parseInt(item.rows[i][4]);
					int offset = computeOffset(width, currentImage.getWidth());
					int scaledOffset = MIDlet.instance.getScale() / 2;
					items[i]
							.setMargins(padding, padding, offset, scaledOffset);
				} else {
					items[i].setMargins(padding, padding, padding, padding);
				}
			}
		} else {
			
			if (panel.hasRssImage()) {
				items = new ListItem[2];
				// Position "2" puts the RSS text before the image; any other value puts the image
				// first, and the alignments swap with the order.
				if (panel.getRssImagePosition().equals("2")) {
					items[0] = createRss(panel, item.rows[1]);
					items[1] = createRssImage(panel, item.rows[0]);
					items[0].setAlignment(0);
					items[1].setAlignment(1);
				} else {
					items[0] = createRssImage(panel, item.rows[0]);
					items[1] = createRss(panel, item.rows[1]);
					items[0].setAlignment(1);
					items[1].setAlignment(0);
				}
				items[0].setMargins(padding, padding, padding, padding);
				items[1].setMargins(padding, padding, padding, padding);
				
			} else {
				// Without an RSS image only the first row is used.
				items = new ListItem[1];
				items[0] = createRss(panel, item.rows[0]);
				items[0].setMargins(padding, padding, padding, padding);
			}
			
		}
		return true;
	}

	private ListItem createItem(final BrochurePanel panel,
			final ContentItem item, final String[] row, int indent,
			final ListItem wrappedItem) {
		// Checked on each row, so one "play:" link marks the whole list as playing.
		if (link != null && link.startsWith("play:")) {
			playing = true;
		}
		// Dispatch on the row's type cell; row[1] holds the text or resource name, and an unknown
		// type yields null.
		if (row[0].equals("text")) {
			if (item.underline) {
				return createLinkedText(row, wrappedItem);
			} else if (row[1].equals("noRssContent_rss123")) {
				return createHtmlText("<p align=center><b>" + Labels.noContentText
						+ "</b></p>");
			} else {
				return createText(row);
			}
		} else if (row[0].equals("image")) {
			// An image row needs at least four cells; a non-null fourth cell selects a
			// GraphicListItem, otherwise a plain ImageItem.
			if (row[3] != null) {
				return createImage(row);
			} else {
				return createScaledImage(row);
			}
		} else if (row[0].equals("imageAnimation")) {
			return createImageAnimation(panel, row);
		} else if (row[0].equals("rss")) {
			return createRss(panel, row);
		} else if (row[0].equals("rssimage")) {
			return createRssImage(panel, row);
		} else if (row[0].equals("textbox")) {
			return createTextBox(panel, item, indent);
		} else if (row[0].equals("checkbox")) {
			return createCheckbox(item);
		} else if (row[0].equals("button")) {
			return createButton(panel, row);
		}
		return null;
	}

	/**
	 * Button component is a SubmitLinkItem component.
	 * 
	 * @param row
	 * @return ListItem
	 */
	private ListItem createButton(final BrochurePanel panel,
			final String[] row) {
		// Forms that send directly go straight to SendFormAction; the others validate first.
		ListItem settingItem = null;
		if (!panel.getSettings().sendDirectly) {
			settingItem = new SubmitLinkItem(row[1], new ValidateFormAction());
		} else {
			settingItem = new SubmitLinkItem(row[1], new SendFormAction());
		}
		settingItem.setParent(this);
		return settingItem;
	}

	/**
	 * Checkbox component is a PersistentToggleItem component.
	 * 
	 * @param item
	 * @return PersistentToggleItem
	 */
	private ListItem createCheckbox(final ContentItem item) {
		ListItem toggleItem = null;
		// Starts unchecked, with the item's columnCount passed as a string, and uses alignment
		// code 2 like the image items.
		toggleItem = new PersistentToggleItem(false, String.valueOf(item.columnCount), item.bold);
		toggleItem.setParent(this);
		toggleItem.setAlignment(2);
		return toggleItem;
	}

	/**
	 * TextBox component is a SettingItem component.
	 * 
	 * @param panel
	 * @param item
	 * @param indent 
	 * @return SettingItem
	 */
	private ListItem createTextBox(final BrochurePanel panel,
			final ContentItem item, final int indent) {
		ListItem settingItem = null;
		settingItem = new SettingItem(panel, String.valueOf(item.columnCount),
				item.bold, indent);
		settingItem.setParent(this);
		return settingItem;
	}

	private ListItem createRssImage(final BrochurePanel panel, final String[] row) {
		ListItem rssImage = new RssImageCell(panel, row[1], Integer
				.parseInt(row[2]));
		rssImage.setParent(this);
		return rssImage;
	}

	private ListItem createRss(final BrochurePanel panel, final String[] row) {
		
		ListItem rss = new RssItemLabel(panel, this, row[1], Integer
				.parseInt(row[2]));
		rss.setParent(this);
		return rss;
	}

	private ListItem createText(final String[] row) {
		// Wrapped in nobr and capped at 200 px wide; it is the only text builder here that sets a
		// maximum width.
		String content = "<nobr>" + row[1] + "</nobr>";
		ListItem label = new com.veltenia.components.list.HtmlLabel(content);
		label.setMaxWidth(200);
		
		// Writes the shared app name, which paint reads to choose between RSS and normal painting.
		MIDlet.appName = "text";
		label.setParent(this);
		label.setAlignment(1);
		return label;
	}

	private ListItem createHtmlText(final String content) {
		String body = "<nobr>" + content + "</nobr>";
		ListItem label = new com.veltenia.components.list.HtmlLabel(body);
		
		MIDlet.appName = "text";
		label.setParent(this);
		label.setAlignment(1);
		return label;
	}

	private ListItem createLinkedText(final String[] row,
			final ListItem wrappedItem) {
		String content = "<nobr>" + row[1] + "</nobr>";
		ListItem label = new WrappedLabel(content, wrappedItem);
		
		MIDlet.appName = "text";
		label.setParent(this);
		label.setAlignment(1);
		return label;
	}

	/**
	 * Create an image item, used as an animation frame.
	 * 
	 * @param resource
	 * @param row
	 * @return ImageItem
	 */
	private ImageItem createImageItem(final String resource,
			final String[] row) {
		ImageItem imageItem = new ImageItem();
		imageItem.setParent(this);

		// Column width is the screen width less the scaled spacing and this list's margins and
		// padding; e.g. 240 - 10 with no margins or padding gives 230.
		final int CYCLE_IMAGE_COLUMN_WIDTH = GameMidlet
				.getWidth()
				- GameMidlet.getScaledSpacing()
				- marginLeft - marginRight
				- paddingLeft - paddingRight;
		int columnWidth = CYCLE_IMAGE_COLUMN_WIDTH;
		Image image = loadImage(resource);
		if (image != null) {
			ScaledImage scaledImage = new ScaledImage(image);
			// A third cell is a percentage of the column; e.g. 50 turns 230 into 115.
			if (row.length > 2) {		
				imageItem.setMargins(4, 4, 4, 4);
				int width = Integer.parseInt(row[2]);
				columnWidth = columnWidth * width / 100;
			}
			// Only wider images shrink; the last argument is 1 when the column is over 40 percent
			// of the screen, e.g. 115 * 100 / 240 = 47 gives 1.
			if (image.getWidth() > columnWidth) {
				int scaledPercent = columnWidth * 100 / GameMidlet.getWidth();
				scaledImage = scaledImage.scale(columnWidth, 0, scaledPercent > 40 ? 1 : 0);
			}
			currentImage = scaledImage;
			imageItem.setImage(scaledImage);
		}
		imageItem.setAlignment(2);
		return imageItem;
	}

	/**
	 * Image animation.
	 * 
	 * @param panel
	 * @param row
	 * @return CyclingItem
	 */
	private ListItem createImageAnimation(
			final BrochurePanel panel, final String[] row) {
		// row[1] names a frame table; each frame row holds a resource name and a duration, parsed
		// as an int.
		FrameTable frameTable = (FrameTable) panel.getBrochure().animations
				.get(row[1]);
		if (frameTable != null) {
			int[] speed = new int[frameTable.frames.length];
			ImageItem[] frame = new ImageItem[frameTable.frames.length];
			for (int i = 0; i < frame.length; i++) {
				frame[i] = createImageItem(frameTable.frames[i][0], row);
				speed[i] = Integer.parseInt(frameTable.frames[i][1]);
			}
			CyclingItem cyclingItem = new CyclingItem(frame, speed);
			cyclingItem.setParent(this);
			cyclingItem.setAlignment(2);
			// Replaces the image each createImageItem call stored with the cycling item's current
			// frame.
			currentImage = cyclingItem.getCurrentImage();
			return cyclingItem;
		} else {
			// Without a frame table, row[1] is treated as a PNG name and shown as a single image.
			String resource = row[1] + ".png";
			return createImageItem(resource, row);
		}
	}

	private ListItem createImage(final String[] row) {
		GraphicListItem listItem = new GraphicListItem();
		listItem.setParent(this);
		final int IMAGE_COLUMN_WIDTH = GameMidlet
				.getWidth()
				- GameMidlet.getScaledSpacing()
				- marginLeft - marginRight
				- paddingLeft - paddingRight;
		int columnWidth = IMAGE_COLUMN_WIDTH;
		int containerWidth = 0;
		Image image = loadImage(row[1].toString());
		int scalePixel = MIDlet.instance.getScale();
		if (image != null) {
			ScaledImage scaledImage = new ScaledImage(image);
			if (row.length > 2) {
				listItem.setMargins(scalePixel, scalePixel, scalePixel, scalePixel);
				// A row with a third cell that is null defaults to 15 percent.
				int width = 15;
				if (row[2] != null) {
					width = Integer.parseInt(row[2]);
				}
				columnWidth = columnWidth * width / 100;
				if (width == 100) {
					containerWidth = 1;
				}
			}
			// Wider images shrink to the column; at width 100, images at least 240 px wide are
			// also scaled to the column width.
			if (image.getWidth() > columnWidth) {
				scaledImage = scaledImage.scale(columnWidth, 0, 1);
			} else if (image.getWidth() >= 240) {
				if (containerWidth == 1) { /** Enable for width=100 only */
					scaledImage = scaledImage.scale(columnWidth, 0, 1);
				}
			}
			listItem.setImage(scaledImage);
			currentImage = scaledImage;
		}
		listItem.setAlignment(2);
		return listItem;
	}

	private ListItem createScaledImage(final String[] row) {
		ImageItem listItem = new ImageItem();
		listItem.setParent(this);
		final int IMAGE_COLUMN_WIDTH = GameMidlet
				.getWidth()
				- GameMidlet.getScaledSpacing()
				- marginLeft - marginRight
				- paddingLeft - paddingRight;
		int columnWidth = IMAGE_COLUMN_WIDTH;
		int containerWidth = 0;
		String resource = row[1].toString();
		Image image = loadImage(resource);
		if (image != null) {
			ScaledImage scaledImage = new ScaledImage(image);
			// fitHeight skips the row's width percentage, keeping the full column width.
			if (fitHeight) {
				containerWidth = 1;
			} else if (row.length > 2) {
				listItem.setMargins(4, 4, 4, 4);
				int width = Integer.parseInt(row[2]);
				columnWidth = columnWidth * width / 100;
				if (width == 100) {
					containerWidth = 1;
				}
			}
			if (fitHeight) {
				// Height limit is half of screen height less MIDlet.frameCount; e.g. 320 and 40
				// give 140, so a 200 by 280 image is scaled to width 200 * 140 / 280 = 100.
				int imageHeight = (GameMidlet.getHeight() - MIDlet.frameCount) * 50 / 100;
				if (image.getHeight() > imageHeight) {
					int newWidth = scaledImage.getWidth() * imageHeight / scaledImage.getHeight();
					scaledImage = scaledImage.scale(newWidth, 0, 1);
				} else if (image.getWidth() > columnWidth) {
					scaledImage = scaledImage.scale(columnWidth, 0, 1);
				}
			} else if (image.getWidth() > columnWidth) {
				scaledImage = scaledImage.scale(columnWidth, 0, 1);
			} else if (image.getWidth() >= 240) {
				if (containerWidth == 1) { /** Enable for width=100 only */
					scaledImage = scaledImage.scale(columnWidth, 0, 1);
				}
			}
			listItem.setImage(scaledImage);
			currentImage = scaledImage;
		}
		listItem.setAlignment(2);
		return listItem;
	}
	
	/**
	 * Check whether ContentList holds a form item or has a link.
	 * @return true if content list holds a form item or has a link, otherwise false.
	 */
	public boolean hasText() {
		boolean hasText = false;
		// Stops at the first form item, or at the first other item when link is non-empty; an
		// empty items array returns false.
		for (int i = 0; i < items.length; i++) {
			if (!(items[i] instanceof PersistentToggleItem || items[i] instanceof SettingItem || items[i] instanceof SubmitLinkItem)) {
				hasText = (link != null && link.length() > 0);
			} else {
				hasText = true;
			}
			if (hasText) {
				break;
			}
		}
		return hasText;
	}

	/**
	 * @see com.veltenia.components.list.ListContainer#paint(javax.microedition.lcdui.Graphics,
	 *      int, int, int, int)
	 */
	public void paint(final Graphics graphics, final int offsetX,
			final int offsetY, final int itemIndex,
			final int itemCount) {
		// Both branches match except for unselected RSS items outside debug mode, which get a grey
		// box from the panel padding only when no background image is set.
		if (MIDlet.config.backgroundImage != null
				&& MIDlet.config.backgroundImage != "") {
			if (MIDlet.appName != null && MIDlet.appName.equals("rss")) {
				if (isSelected()) {
					paintBackground(graphics, offsetX, offsetY, itemIndex,
							itemCount);
				} else if (MIDlet.debugMode) {
					// The debug outline uses the MIDlet's default padding rather than the panel's.
					int padding = MIDlet.defaultPaddingX; 
					int paddingTop = MIDlet.defaultPaddingY;
					GraphicsUtil.drawBox(graphics, offsetX, offsetY, itemIndex,
							itemCount, 2, 48, padding, paddingTop, 0xB4B4B4,
							0, 0, 100, -1, 1);
				}
				paintSelectedDivider(graphics, offsetX, offsetY, itemIndex,
						itemCount);
			} else {
				paintBackground(graphics, offsetX, offsetY, itemIndex,
						itemCount);
			}
			if (panel != null) {
				paintDivider(graphics, offsetX, offsetY, itemIndex, itemCount);
			}
		} else {
			if (MIDlet.appName != null && MIDlet.appName.equals("rss")) {
				if (isSelected()) {
					paintBackground(graphics, offsetX, offsetY, itemIndex,
							itemCount);
				} else if (MIDlet.debugMode) {
					int padding = MIDlet.defaultPaddingX; 
					int paddingTop = MIDlet.defaultPaddingY;
					GraphicsUtil.drawBox(graphics, offsetX, offsetY, itemIndex,
							itemCount, 2, 48, padding, paddingTop, 0xB4B4B4,
							0, 0, 100, -1, 1);
				} else {
					// Needs a non-null panel, so populate must have run.
					GraphicsUtil.drawBox(graphics, offsetX, offsetY, itemIndex,
							itemCount, 2, 48, panel.getPaddingX(), panel.getPaddingY(),
							0xB4B4B4, 0, 0, 100, -1, 1);
				}
				paintSelectedDivider(graphics, offsetX, offsetY, itemIndex,
						itemCount);
			} else {
				paintBackground(graphics, offsetX, offsetY, itemIndex,
						itemCount);
			}
			if (panel != null) {
				paintDivider(graphics, offsetX, offsetY, itemIndex, itemCount);
			}
		}
	}

	/**
	 * Draw the bottom divider of an RSS item, if the panel enables it.
	 * 
	 * @param graphics
	 * @param offsetX
	 * @param offsetY
	 * @param itemIndex
	 * @param itemCount
	 */
	private void paintSelectedDivider(final Graphics graphics,
			final int offsetX, final int offsetY, final int itemIndex,
			final int itemCount) {
		// Draws only if the panel enables dividers, no RSS feed is loading, the content wraps and
		// its layout value is non-zero; layout is then used as the line colour.
		if (panel.isDividerEnabled() && !BrochurePanel.rssLoading) {
			if (content.wrap) {
				if (content.layout != 0) {
					graphics.setColor(content.layout);
					// The line runs along the bottom row, y = offsetY + itemCount - 1, from
					// offsetX to x = itemIndex.
					graphics.drawLine(offsetX, offsetY + itemCount - 1,
							itemIndex, offsetY + itemCount - 1);
				}
			}
		}
	}

	/**
	 * Draw the bottom divider of the content while no RSS is loading.
	 * 
	 * @param graphics
	 * @param offsetX
	 * @param offsetY
	 * @param itemIndex
	 * @param itemCount
	 */
	private void paintDivider(final Graphics graphics, final int offsetX,
			final int offsetY, final int itemIndex,
			final int itemCount) {
		// Unlike the RSS divider this needs no panel setting and draws even when the layout colour
		// is zero.
		if (content.wrap && !BrochurePanel.rssLoading) {
			graphics.setColor(content.layout);
			graphics.drawLine(offsetX, offsetY + itemCount - 1, itemIndex,
					offsetY + itemCount - 1);
		}
	}

	/**
	 * align 1 gives half the scale, 2 centres the image on the screen, 3 right-aligns it within
	 * the panel's content width less twice the scale (and less the scaled spacing when the panel
	 * is not full width); any other value gives 0.
	 */
	private int computeOffset(final int align, final int width) {
		int offset = 0;
		switch (align) {
		case 1:
			return MIDlet.instance.getScale() / 2;
		case 2:
			offset = GameMidlet.getWidth() / 2 - width / 2 - MIDlet.instance.getScale() / 2;
			break;
		case 3:
			offset = panel.getContentWidth() - width - MIDlet.instance.getScale() * 2;
			if (!panel.isFullWidth()) {
				offset = offset - GameMidlet.getScaledSpacing();
			}
			break;
		default:
			break;
		}
		return offset;
	}

	/**
	 * Paint the translucent background, creating and caching it on first use.
	 * 
	 * @param graphics
	 * @param offsetX
	 * @param offsetY
	 * @param itemIndex
	 * @param itemCount
	 */
	private void paintBackground(final Graphics graphics,
			final int offsetX, final int offsetY, final int itemIndex,
			final int itemCount) {
		Image image = null;
		Image bgSelected;
		// Each selection state has one cached background, built on first paint at that call's
		// size; later paints reuse it at any size.
		if (isSelected()) {
			if (MIDlet.config.selectedTransparency > 0) {
				if ((bgSelected = imageCache.get("imgContentBGSelectedTran")) != null) {
					image = bgSelected;
				} else {
					image = createBackground(MIDlet.config.selectedTransparency, MIDlet.defaultTheme.getBackgroundColor(true), itemIndex, itemCount);
					imageCache.put("imgContentBGSelectedTran", image);
				}
			}
		} else if (MIDlet.config.selectedTransparency > 0) {
			if ((bgSelected = imageCache.get("imgContentBGTran")) != null) {
				image = bgSelected;
			} else {
				image = createBackground(MIDlet.config.transparency, MIDlet.defaultTheme.getBackgroundColor(false), itemIndex, itemCount);
				imageCache.put("imgContentBGTran", image);
			}
		}
		if (image != null) {
			// Anchor 20 is TOP | LEFT, so the image's top-left corner sits at the offset.
			graphics.drawImage(image, offsetX, offsetY, 20);
		}
		if (panel != null) {
			// Tells the panel on each background paint whether this list plays and whether it is
			// selected.
			panel.onMenuVisibility(playing, isSelected());
		}
	}

	/**
	 * Create image with transparency.
	 * 
	 * @param offsetY
	 * @param imageHeightX
	 * @param itemIndex
	 * @param itemCount
	 * @return image
	 */
	private static Image createBackground(final int offsetY,
			final int imageHeightX, final int itemIndex,
			final int itemCount) {
		int colorKey = -1;
		// offsetY is read as a percentage; e.g. 40 gives alpha 40 * 255 / 100 = 102, and negative
		// results are made positive.
		int alpha = offsetY * 255 / 100;
		if (alpha < 0) {
			alpha = -alpha;
		}
		// One pixel per cell of an itemIndex-wide, itemCount-high image, filled by the keyer with
		// imageHeightX and the alpha, then turned into an image with alpha processing on.
		int bgRGBData[] = new int[itemIndex * itemCount];
		TransparencyKeyer.applyColorKey(bgRGBData, alpha, imageHeightX,
				colorKey);
		return Image.createRGBImage(bgRGBData, itemIndex, itemCount, true);
	}
}
