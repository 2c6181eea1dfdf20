package com.veltenia.brochure;

/**
 * One item (a list row) of a page: its cells and the link it follows
 */
public final class BrochureItem
{
	/**
	 * The cells of the item, each {kind, ...}: {"text", html},
	 * {"image", file, width percent, scale, alignment},
	 * {"imageAnimation", animation id, width percent, link, alignment},
	 * {"rss", feed id, index}, {"rssimage", feed id, index}, {"textbox", ""},
	 * {"checkbox", ""}, {"button", label}
	 */
	public String[][] attributes;

	/** The link followed when the item is chosen (page:, http:, tel:, sms:, image:, play:, video:, ...) */
	public String link;

	/** The text sent with an sms: link */
	public String caption;

	/** The id of the form question the item belongs to */
	public int id;

	/** The form field of the item must be filled in */
	public boolean label;

	/** The image of the item is limited to half the screen height */
	public boolean compact;

	/** The text size, in twelfths of the default font size */
	public int textSize;

	/** The text flows around the first cell */
	public boolean centered;

	/** A separator line is drawn under the item */
	public boolean showSeparator;

	/** The color of the separator line */
	public int separatorColor;

	/**
	 * @param attributes
	 * @param link
	 * @param caption
	 * @param id
	 * @param label
	 * @param compact
	 * @param textSize
	 * @param centered
	 * @param showSeparator
	 * @param separatorColor
	 * @param extra
	 *            not read by the framework
	 */
	public BrochureItem(String[][] attributes, String link, String caption, int id,
			boolean label, boolean compact, int textSize, boolean centered,
			boolean showSeparator, int separatorColor, String extra)
	{
		// The arrays are stored, not copied, so later edits to the caller's array change this
		// item.
		this.attributes = attributes;
		this.link = link;
		this.caption = caption;
		this.id = id;
		this.label = label;
		this.compact = compact;
		// The pages pass 12, which in twelfths is the default font size.
		this.textSize = textSize;
		this.centered = centered;
		this.showSeparator = showSeparator;
		this.separatorColor = separatorColor;
	}
}
