/*
 * Builds one row of a brochure page from a BrochureItem. setItem turns each attribute array into a
 * cell (text, image, animation, RSS, text box, checkbox or button) and sets its margins and
 * alignment; RSS items become one or two cells depending on whether the panel is highlighted.
 * Images are looked up in a per-row ImageStore, then in the startup store, then loaded from
 * resources and cached. Cell creation also writes the shared static flags MIDlet.platform and
 * MIDlet.emulated, and paintBackground reads MIDlet.platform to choose how the row is drawn.
 * Painting draws a translucent background cached per selection state, then a separator line, and
 * reports the play and selection state to the panel.
 */
package com.veltenia.brochure.components;

import com.veltenia.brochure.AlphaMapper;
import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.StringTable;
import com.veltenia.brochure.panels.PagePanel;
import com.veltenia.components.list.IconItem;
import com.veltenia.components.list.ListItem;
import com.veltenia.components.list.ListRow;
import com.veltenia.components.list.TextItem;
import com.veltenia.graphics.Drawable;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.graphics.ImageStore;
import com.veltenia.graphics.TiledImage;
import com.veltenia.midlet.GameView;
import com.veltenia.midlet.GekkoMIDlet;
import com.veltenia.midlet.Messages;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BrochureItemComponent extends ListRow
{
	/**
	 * Copied from the item in setItem before any cell is built, because isInlineImage and
	 * createScaledImage both read it.
	 */
	public boolean compact = false;

	private BrochureItem item;

	private PagePanel panel;

	/**
	 * Becomes true once a cell is built while the action starts with "play:", and is passed to
	 * panel.updateLabels on each background paint.
	 */
	private boolean playing = false;

	public String caption;

	/**
	 * Holds images loaded by path and also the two translucent backgrounds under fixed keys.
	 */
	private ImageStore imageCache = new ImageStore();

	/**
	 * The image most recently built by any image factory; setItem reads its width right after
	 * creating a cell to compute inline alignment.
	 */
	private Drawable lastImage = null;

	public String action;

	public BrochureItemComponent()
	{
	}

	/**
	 * Adopts the given cell array as it is, without copying it.
	 */
	public BrochureItemComponent(ListItem[] cells)
	{
		this.cells = cells;
	}

	/**
	 * Looks in the row cache, then the startup store, and only then loads from resources into the
	 * row cache; the result is null when all three fail.
	 */
	private Image getCachedImage(String path)
	{
		Image result = imageCache.getImage(path);

		if(result == null)
		{
			result = MIDlet.instance.runStartup().getImage(path);
		}
		
		if(result == null) {
			loadImage(path);
			result = imageCache.getImage(path);
		}
		return result;
	}

	/**
	 * A leading slash is added when missing, but the image is cached under the unmodified path so
	 * that the lookup in getCachedImage matches; for example, "img/a.png" is loaded from
	 * "/img/a.png" and stored as "img/a.png".
	 */
	private void loadImage(String path)
	{
		Image img = null;
		if (path.startsWith("/"))
		{
			img = GekkoMIDlet.loadImage(path);
		}
		else
		{
			img = GekkoMIDlet.loadImage("/" + path);
		}
		if (img != null)
		{
			imageCache.putImage(path, img);
		}
	}

	/**
	 * Chooses a layout from the first attribute's type: non-RSS items get one cell per attribute,
	 * and RSS items get two cells on a highlighted panel or one otherwise. It always returns true.
	 */
	public boolean setItem(PagePanel panel, BrochureItem item, int groupKey)
	{
		this.groupKey = groupKey;
		this.action = item.link;
		this.caption = item.caption;
		this.compact = item.compact;

		this.item = item;
		this.panel = panel;
		

		if(MIDlet.platform != null && MIDlet.platform.equals("loadingRss")) {
			PagePanel.loadingRss = false;
		}
		// Includes every type not starting with "rss", so image, text and form cells all take this
		// path.
		if(!item.attributes[0][0].startsWith("rss"))
		{
			int count = 0;

			ListItem[] others = new ListItem[item.attributes.length];

			cells = new ListItem[item.attributes.length];
					
			for (int i = 0; i < item.attributes.length; i++)
			{
				// cells[0] is passed as the parent; it is still null on the first pass, so only
				// later cells get the first cell as their parent.
				cells[i] = createItem(panel, item, item.attributes[i], groupKey, cells[0]);
				
				// Checks the item's first attribute, so the result is the same on each pass; it
				// can be true only when there is a single attribute.
				if(isInlineImage(item))
				{
					// Attribute index 4 holds the alignment code, and lastImage is the image of
					// the cell just built, or 0 width when none has been built.
					int align = computeAlignment(Integer.parseInt(item.attributes[i][4]), lastImage != null ? lastImage.getWidth2() : 0);
					cells[i].setMargins(MIDlet.instance.resumeApp(), 0, align, MIDlet.instance.resumeApp() / 2);
				}
				else if(item.centered)
				{ // centred content: equal margins on both sides
					cells[i].setMargins(MIDlet.instance.resumeApp(), 0, MIDlet.instance.resumeApp() / 2, MIDlet.instance.resumeApp() / 2);
				}
				else
				{
					cells[i].setMargins(MIDlet.instance.resumeApp(), 0, MIDlet.instance.resumeApp() / 2, 0);
				}
				// Only cells that are neither RSS images nor icons are collected in others.
				if (!(cells[i] instanceof RssImageCell) && !(cells[i] instanceof IconItem))
				{
					others[count++] = cells[i];
				}
			}
		}
		else if(panel.isHighlighted())
		{
			this.cells = new ListItem[2];
			
			// Font name "2" puts the text first and the image second; otherwise the image comes
			// first.
			if(panel.getFontName().equals("2"))
			{
				this.cells[0] = createRss(panel, item.attributes[1]);
				this.cells[1] = createRssImage(panel, item.attributes[0]);
				this.cells[0].setAlignment(4);
				this.cells[1].setMargins(0, 0, 0, GekkoMIDlet.getRightSoftWidth() / 4);
				this.cells[0].setFlex(0);
				this.cells[1].setFlex(1);
				this.cells[1].setAlignment(24);
				this.cells[1].setMargins(0, 0, 0, GekkoMIDlet.getLeftSoftWidth() / 4);
								
			}
			else
			{
				this.cells[0] = createRssImage(panel, item.attributes[0]);
				this.cells[1] = createRss(panel, item.attributes[1]);
				this.cells[0].setFlex(1);
				this.cells[0].setAlignment(20);
				this.cells[0].setMargins(0, 0, 0, GekkoMIDlet.getLeftSoftWidth() / 4);
				this.cells[1].setAlignment(8);
				this.cells[1].setFlex(0);
			}
		}
		else
		{
			// With a plain panel the text comes from attribute 0, whereas the highlighted layout
			// above takes it from attribute 1.
			this.cells = new ListItem[1];
			this.cells[0] = createRss(panel, item.attributes[0]); 
		}
		return true;
	}

	/**
	 * Dispatches on cellInfo[0]; cellInfo[1] is the content or path, and cellInfo[2] is a number
	 * or percentage where used. It returns null for an unrecognised type.
	 */
	private ListItem createItem(PagePanel panel, BrochureItem item, String[] cellInfo, int groupKey, ListItem parent)
	{
		if(action != null && action.startsWith("play:"))
		{
			playing = true;
		}
		if(cellInfo[0].equals("text"))
		{
			if(item.centered)
			{
				return createTextWithParent(cellInfo, parent);
			}
			// This marker text is replaced by a centred, bold message.
			if(cellInfo[1].equals("noRssContent_rss123"))
			{
				return createHtmlText("<p align=center><b>" + Messages.noRssContentText + "</b></p>");
			}
			return createText(cellInfo);
		}
		if(cellInfo[0].equals("image"))
		{
			// A non-null fourth entry selects an ImageListItem with a default width percentage;
			// otherwise a scaled IconItem is built.
			if(cellInfo[3] != null)
			{
				return createImage(cellInfo);
			}
			return createScaledImage(cellInfo);
		}
		if(cellInfo[0].equals("imageAnimation"))
		{
			return createImageAnimation(panel, cellInfo);
		}
		if(cellInfo[0].equals("rss"))
		{
			return createRss(panel, cellInfo);
		}
		if(cellInfo[0].equals("rssimage"))
		{
			return createRssImage(panel, cellInfo);
		}
		if(cellInfo[0].equals("textbox"))
		{
			return createTextBox(panel, item, groupKey);
		}
		if(cellInfo[0].equals("checkbox"))
		{
			return createCheckBox(item);
		}
		if(cellInfo[0].equals("button"))
		{
			return createButton(panel, cellInfo);
		}
		return null;
	}

	/**
	 * On a highlighted page the button runs LastValueNotifier; otherwise it runs
	 * QuizFormSubmitter.
	 */
	private ListItem createButton(PagePanel panel, String[] cellInfo)
	{
		ListItem item = null;
		if(panel.getCurrentPage().highlighted)
		{
			item = new LinkListItem(cellInfo[1], new LastValueNotifier());	
		}
		else
		{
			item = new LinkListItem(cellInfo[1], new QuizFormSubmitter());
		}
		item.setOwner(this);
		return item;
	}

	private ListItem createCheckBox(BrochureItem item)
	{
		// Starts unchecked and is keyed by the item id as a string.
		ListItem toggle = new ToggleListItem(false, String.valueOf(item.id), item.label);
		toggle.setOwner(this);
		return toggle;
	}

	private ListItem createTextBox(PagePanel panel, BrochureItem item, int groupKey)
	{
		LabelledItem label = new LabelledItem(panel, String.valueOf(item.id), item.label, groupKey);
		label.setOwner(this);
		return label;
	}

	private ListItem createRssImage(PagePanel panel, String[] cellInfo)
	{
		// cellInfo[2] must parse as an int, otherwise Integer.parseInt throws
		// NumberFormatException.
		RssImageCell rss = new RssImageCell(panel, cellInfo[1], Integer.parseInt(cellInfo[2]));
		
		rss.setOwner(this);
		return rss;
	}

	private ListItem createRss(PagePanel panel, String[] cellInfo)
	{
		RssTextCell rss = new RssTextCell(panel, this, cellInfo[1], Integer.parseInt(cellInfo[2]));
		
		rss.setOwner(this);
		return rss;
	}

	private ListItem createText(String[] cellInfo)
	{
		ListItem item = new TextItem("<nobr>" + cellInfo[1] + "</nobr>");
		item.setMinSize(200);
		if(cellInfo[1].startsWith("Hello you are welcome"))
		{
			System.out.println("Debug");
		}
		MIDlet.platform = "text";
		item.setOwner(this);
		item.setFlex(1);
		return item;
	}

	private ListItem createHtmlText(String anchor)
	{
		ListItem item = new TextItem("<nobr>" + anchor + "</nobr>");
		MIDlet.platform = "text";
		item.setOwner(this);
		item.setFlex(1);
		return item;
	}

	private ListItem createTextWithParent(String[] cellInfo, ListItem parent)
	{
		ListItem item = new WrappedTextItem("<nobr>" + cellInfo[1] + "</nobr>", parent);
		MIDlet.platform = "text";
		item.setOwner(this);
		item.setFlex(1);
		return item;
	}

	/**
	 * The available width is the screen width minus the band height and this row's padding and
	 * margins; a percentage in cellInfo[2] then narrows it, e.g. 200 at "50" gives 100. The third
	 * rescale argument is 1 when the target exceeds 40% of the screen, e.g. 100 on a 240 screen
	 * gives 41. A missing image still yields an empty IconItem.
	 */
	private IconItem createImageItem(String custScale, String[] cellInfo)
	{
		IconItem iconItem = new IconItem();
		iconItem.setOwner(this);
			
		int width = GekkoMIDlet.getScreenWidth() - GekkoMIDlet.getBandHeight()
				- paddingLeft - paddingRight - marginLeft - marginRight;

		Image img = getCachedImage(custScale);
		if (img != null)
		{
			TiledImage icon = new TiledImage(img);
			
			if(cellInfo.length > 2) 
			{
				iconItem.setMargins(4, 4, 4, 4);
				width = width * Integer.parseInt(cellInfo[2]) / 100; 
			}
			if (img.getWidth() > width)
			{
				icon = icon.rescale(width, 0, width * 100 / GekkoMIDlet.getScreenWidth() > 40 ? 1 : 0);
			}
			
			iconItem.setIcon(icon);
			lastImage = icon;
		}

		iconItem.setFlex(2);
		MIDlet.emulated = false;
		return iconItem;		
	}

	/**
	 * When the brochure has a StringTable under cellInfo[1], each row supplies an image path and
	 * an integer score for a RotatingCell; otherwise cellInfo[1] plus ".png" is shown as a single
	 * image.
	 */
	private ListItem createImageAnimation(PagePanel panel, String[] cellInfo)
	{
		Object rows = panel.getBrochure().attributes.get(cellInfo[1]);
		if(rows != null) 
		{
			StringTable t = (StringTable)rows;
	
			IconItem items[] = null;
			int score[] = new int[t.table.length];
			items = new IconItem[t.table.length];
			for(int i = 0; i < items.length; i ++)
			{
				items[i] = createImageItem(t.table[i][0], cellInfo);
				score[i] = Integer.parseInt(t.table[i][1]);
			}
			RotatingCell rotatingItem = new RotatingCell(items, score);
			rotatingItem.setOwner(this);
	
			rotatingItem.setFlex(2);
			MIDlet.emulated = false;
			lastImage = rotatingItem.getIcon();
			return rotatingItem;
		}
		return createImageItem(cellInfo[1]+".png", cellInfo);
	}
	
	/**
	 * The width percentage defaults to 15 when cellInfo[2] is null. At 100%, an image at least 240
	 * wide is rescaled to the available width even when it is narrower, e.g. 250 becomes 300 when
	 * 300 is available.
	 */
	private ListItem createImage(String[] cellInfo)
	{
		ImageListItem listItem = new ImageListItem();
		listItem.setOwner(this);

		int width = GekkoMIDlet.getScreenWidth() - GekkoMIDlet.getBandHeight()
		    - paddingLeft - paddingRight - marginLeft - marginRight;

		Image img = getCachedImage(cellInfo[1].toString());
		if (img != null)
		{
			TiledImage icon = new TiledImage(img);

			int scale = 0;

			if(cellInfo.length > 2)
			{
				listItem.setMargins(4, 4, 4, 4);

				// with all images we have to clip to the size of the display
				int percentage = 15;
				if(cellInfo[2] != null) {
					percentage = Integer.parseInt(cellInfo[2]);
				}
				
				width = width * percentage / 100;
				if(percentage == 100) {
					scale = 1;
				}
			}
			if (img.getWidth() > width)
			{
				icon = icon.rescale(width, 0, 1);
			}
			else if(img.getWidth() >= 240 && scale == 1)
			{
				icon = icon.rescale(width, 0, 1);
			}

			listItem.setImage(icon);
			lastImage = icon;
		}

		listItem.setFlex(2);
		MIDlet.emulated = false;
		return listItem;

	}
	
	/**
	 * In compact mode the height limit is half of the screen height minus the bottom bar, and the
	 * width keeps the aspect ratio; e.g. a 320 screen with a 40 bar gives 140, so a 200x280 image
	 * becomes 100 wide. Compact mode ignores the percentage and margins.
	 */
	private ListItem createScaledImage(String[] cellInfo)
	{
		IconItem iconItem = new IconItem();
		iconItem.setOwner(this);
			
		int width = GekkoMIDlet.getScreenWidth() - GekkoMIDlet.getBandHeight()
		    - paddingLeft - paddingRight - marginLeft - marginRight;

		Image img = getCachedImage(cellInfo[1].toString());
		if (img != null)
		{
			TiledImage icon = new TiledImage(img);

			int scale = 0;

			if(this.compact)
			{
				scale = 1; 
			}
			else if(cellInfo.length > 2)
			{
				iconItem.setMargins(4, 4, 4, 4);

				// with all images we have to clip to the size of the display
				int percentage = Integer.parseInt(cellInfo[2]); 
				width = width * percentage / 100;
				if(percentage == 100) {
					scale = 1;
				}
			}
			if(this.compact)
			{
				int height = (GekkoMIDlet.getScreenHeight() - MIDlet.bottomBarHeight) * 50 / 100;

				if(img.getHeight() > height)
				{
					icon = icon.rescale(height * icon.getWidth2() / icon.getHeight2(), 0, 1);
				}
				else if(img.getWidth() > width)
				{
					icon = icon.rescale(width, 0, 1);
				}
			}
			else if(img.getWidth() > width)
			{
				icon = icon.rescale(width, 0, 1);
			}
			else if(img.getWidth() >= 240 && scale == 1)
			{
				icon = icon.rescale(width, 0, 1);
			}

			iconItem.setIcon(icon);
			lastImage = icon;
		}

		iconItem.setFlex(2);
		MIDlet.emulated = false;
		return iconItem;
	}

	/**
	 * Stops at the first toggle, labelled or link cell; every other cell sets the result from
	 * whether the action is non-empty. An empty cell array gives false.
	 */
	public boolean isFocusable()
	{
		boolean focusable = false;

		for(int i = 0; i < cells.length && !focusable; i ++)
		{
			if(cells[i] instanceof ToggleListItem || cells[i] instanceof LabelledItem || cells[i] instanceof LinkListItem)
			{
				focusable = true;
			}
			else
			{
				focusable = ((this.action != null) && (this.action.length() > 0));
			}
		}
		return focusable;
	}

	/**
	 * The two banner branches differ only for unselected RSS rows: without a banner they are
	 * always filled grey, using panel margins when MIDlet.initialized2 is false, while with a
	 * banner they are filled only when it is true.
	 */
	public void paintBackground(Graphics g, int x, int y, int w, int h)
	{

		if(MIDlet.config.bannerImage == null || MIDlet.config.bannerImage == "")
		{
			if(MIDlet.platform != null && MIDlet.platform.equals("rss"))
			{
				if(isSelected()) {
					paintBackground2(g, x, y, w, h);
				}
				else
				{
					if(MIDlet.initialized2)
					{
						GraphicsUtil.fillBackground(g, x, y, w, h, 2,
								48, MIDlet.counterY, MIDlet.counterZ, 0xB4B4B4, 0, 0, 100, -1, 1);
					}
					else
					{
						GraphicsUtil.fillBackground(g, x, y, w, h, 2,
								48, panel.getLeftMargin(), panel.getTopMargin(), 0xB4B4B4, 0, 0, 100, -1, 1);
					}
				}
				paintCells(g, x, y, w, h);
			}
			else
			{
				paintBackground2(g, x, y, w, h);
			}
			if(panel != null)
			{
				paintDivider(g, x, y, w, h);			
			}
		}
		else
		{
			if(MIDlet.platform != null && MIDlet.platform.equals("rss"))
			{
				if(isSelected()) {
					paintBackground2(g, x, y, w, h);
				}
				else if(MIDlet.initialized2)
				{
					GraphicsUtil.fillBackground(g, x, y, w, h, 2,
							48, MIDlet.counterY, MIDlet.counterZ, 0xB4B4B4, 0, 0, 100, -1, 1);
				}
				paintCells(g, x, y, w, h);
			}
			else
			{
				paintBackground2(g, x, y, w, h);
			}
			if(panel != null)
			{
				paintDivider(g, x, y, w, h);			
				
			}
		}
	}

	/**
	 * Reads panel and item, so setItem must have run first. The line is drawn only on auto-play
	 * panels when RSS is not loading, separators are on, and the colour is non-zero.
	 */
	private void paintCells(Graphics g, int x, int y, int w, int h)
	{
		if(panel.isAutoPlay())
		{
			if(!PagePanel.loadingRss) 
			{
				if(item.showSeparator && item.separatorColor != 0) 
				{
					g.setColor(item.separatorColor);
					g.drawLine(x, y + h - 1, w, y + h - 1); //draw separator line
				}
			}
		}
	}

	private void paintDivider(Graphics g, int x, int y, int w, int h)
	{
		if(item.showSeparator && !PagePanel.loadingRss) 
		{
			g.setColor(item.separatorColor);
			g.drawLine(x, y + h - 1, w, y + h - 1); //draw separator line
		}
	}

	/**
	 * True only for a single image or animation attribute with an alignment entry at index 4 in a
	 * non-compact row; a link starting with "play:" or "video:" turns it off.
	 */
	private boolean isInlineImage(BrochureItem item)
	{
		boolean isInlineImage = false;
		
		isInlineImage = (item.attributes[0][0].equalsIgnoreCase("image") ||  
				item.attributes[0][0].equalsIgnoreCase("imageAnimation")) &&
   	        item.attributes.length == 1 &&
			!compact &&
			item.attributes[0][4] != null;
		if(item.link != null && (action.startsWith("play:") || action.startsWith("video:")))
		{
			isInlineImage = false;
		}
		return isInlineImage;
	}

	/**
	 * Code 1 gives half of resumeApp; code 2 centres, e.g. screen 240, image 100 and resumeApp 10
	 * give 120-50-5=65; code 3 right-aligns within the panel's inner width; any other code gives
	 * 0.
	 */
	private static int computeAlignment(int alignment, int imageWidth)
	{
		int align = 0;
		switch(alignment)
		{
			case 1:
				align = (MIDlet.instance.resumeApp() / 2);
				break;
			case 2:
				align = GekkoMIDlet.getScreenWidth() / 2 - imageWidth / 2 - (MIDlet.instance.resumeApp() / 2);
				break;
			case 3:
				align = GameView.panel.getInnerWidth() - imageWidth - (MIDlet.instance.resumeApp() * 3 / 2);
				break;
			default:
				break;
		}
		return align;
	}

	/**
	 * Draws only when config.opacity is positive. The selected background uses opacity and the
	 * unselected one uses backgroundAlpha; each is created once at the size of the first paint and
	 * then taken from the cache.
	 */
	private void paintBackground2(Graphics g, int x, int y, int w, int h)
	{
		Image img = null;
		if(isSelected())
		{
			if (MIDlet.config.opacity > 0)
			{
				Object o = imageCache.getImage("imgContentBGSelectedTran");
				if (o != null)
				{
					img = (Image)o;
				}
				else
				{
					img = createTranslucentImage(MIDlet.config.opacity, MIDlet.mainTheme.getPadding(true), w, h);
					imageCache.putImage("imgContentBGSelectedTran", img);
				}
			}
		}
		else
		{
			if (MIDlet.config.opacity > 0)
			{
				// translucent
				Object o = imageCache.getImage("imgContentBGTran");
				if (o != null)
				{
					img = (Image)o;
				}
				else
				{
					img = createTranslucentImage(MIDlet.config.backgroundAlpha, MIDlet.mainTheme.getPadding(false), w, h);
					imageCache.putImage("imgContentBGTran", img);
				}
			}
		}
		if(img != null) {
			g.drawImage(img, x, y, Graphics.TOP | Graphics.LEFT);
		}
		if(panel != null)
		{
			panel.updateLabels(playing, isSelected());
		}
		
	}

	/**
	 * The alpha is percent scaled to 0..255, e.g. 40 gives 102; AlphaMapper fills the w*h pixel
	 * buffer, and the image keeps its alpha channel.
	 */
	private static Image createTranslucentImage(int percent, int color, int w, int h)
	{
		int[] rgb = new int[w * h];
		AlphaMapper.applyColorAlpha(rgb, Math.abs(percent * 255 / 100), color, 0xFFFFFFFF);
		return Image.createRGBImage(rgb, w, h, true);
	}
}
