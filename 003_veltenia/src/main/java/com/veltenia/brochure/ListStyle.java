package com.veltenia.brochure;

/**
 * The style of a page whose rows show RSS items
 */
public final class ListStyle
{
	/** item titles are drawn in italics */
	public boolean visible;

	/** item titles are drawn in bold */
	public boolean bold;

	/** item titles are underlined */
	public boolean italic;

	/** the color of item titles, as hex digits, or null */
	public String text;

	/** item descriptions are drawn in italics */
	public boolean wrapTop;

	/** item descriptions are drawn in bold */
	public boolean wrapBottom;

	/** item descriptions are underlined */
	public boolean centered;

	/** the color of item descriptions, as hex digits, or null */
	public String title;

	/** the rows are drawn with a gradient of their own two colors */
	public boolean scrolling;

	/** the top color of the row gradient */
	public int scrollStep;

	/** the bottom color of the row gradient */
	public int scrollSpeed;

	/** separator lines are drawn under the rows */
	public boolean autoPlay;

	/** rows show a "more" label instead of the item description */
	public boolean looping;

	/** rows show the item time stamp */
	public boolean wrapped;

	/** rows show the item image next to the text */
	public boolean highlighted;

	/** the side of the item image: "1" left, "2" right */
	public String fontName;

	/** the color of the "more" label, as hex digits with or without 0x */
	public String subtitle;

	/** what a row shows while its item is missing: 0 a loading label (first row only), 1 a load-failed label */
	public int lineSpacing;

	/**
	 * @param color
	 *            not read by the framework
	 */
	public ListStyle(boolean visible, boolean bold, boolean italic, String text,
			boolean wrapTop, boolean wrapBottom, boolean centered, String title,
			boolean scrolling, int scrollStep, int scrollSpeed, boolean autoPlay,
			boolean looping, boolean wrapped, boolean highlighted, String fontName,
			String subtitle, int color, int lineSpacing)
	{
		// There are nineteen arguments in field order, except color, second to last, which is not
		// stored; lineSpacing after it is stored. Swapping two neighbouring arguments of the same
		// type still compiles, so check the order by position.
		this.visible = visible;
		this.bold = bold;
		this.italic = italic;
		this.text = text;
		this.wrapTop = wrapTop;
		this.wrapBottom = wrapBottom;
		this.centered = centered;
		this.title = title;
		this.scrolling = scrolling;
		this.scrollStep = scrollStep;
		this.scrollSpeed = scrollSpeed;
		this.autoPlay = autoPlay;
		this.looping = looping;
		this.wrapped = wrapped;
		this.highlighted = highlighted;
		this.fontName = fontName;
		this.subtitle = subtitle;
		this.lineSpacing = lineSpacing;
	}
}
