/*
 * Splits its text into a first part beside the preceding item, narrowed by that item's indent, and
 * a remainder below it at full width. getContentHeight makes the split and measures both parts
 * once. paintItem then draws them, using the text0 and remainder that getContentHeight set.
 */
package com.veltenia.brochure.components;

import com.veltenia.components.list.ListCell;
import com.veltenia.components.list.ListItem;
import com.veltenia.components.list.ListValue;
import com.veltenia.html.TextLayout;
import com.veltenia.midlet.GameMidlet;

import javax.microedition.lcdui.Graphics;

public final class WrappedLabel extends ListValue {
	private ListItem preceeding;
	private String remainder = null;
	// heights of the first and second text parts
	private int width0;
	private int width1;
	private String prefix = "";
	private String text0;
	private boolean layout = true;

	
	public WrappedLabel(String text, ListItem preceeding) {
		super(text);
		this.preceeding = preceeding;
	}

	protected final int getContentHeight() {
		
		if(getText() == null || (getText() != null && "".equals(getText()))){
			return 0;
		}
		
		
		
		if (layout) {
			// The usable width is the screen width less the scaled spacing and 16 pixels; the
			// first part gets that width less the preceding item's indent.
			int c1 = ((GameMidlet.getWidth()
					- (GameMidlet.getScaledSpacing() + 16)));
			
			int c3 = preceeding.getIndent();

			if (remainder == null) {
				remainder = TextLayout.getOverflow(getText(), c1
						- c3, parent.getItemTheme(),
						preceeding.getMinHeight());
			}

			// An empty remainder means all the text stays in the first part.
			if (remainder.length() == 0) {
				text0 = getText();
			} else {
				// The first part is the text before the first occurrence of remainder.
				text0 = getText().substring(0,
						getText().indexOf(remainder));
				prefix = "<nobr>" + wrapTags(text0, remainder);
			}

			// measure the second text part
			width1 = 0;

			if (remainder.length() > 0) {
				width1 = TextLayout.getTextHeight(prefix
						+ remainder, c1, parent.getItemTheme());
			}

			// Takes the first part's height less one line and raises it to at least the preceding
			// item's minimum height; the return adds the line back. For example, 48 with a
			// 16-pixel font and minimum 40 gives 32, raised to 40, for a total of 40 + width1 +
			// 16.
			width0 = (TextLayout.getTextHeight(text0, c1 - c3,
					parent.getItemTheme()))
					- getStyle().getFont(true).getHeight();
			if (width0 < preceeding.getMinHeight()) {
				width0 = preceeding.getMinHeight();
			}
			layout = false;
		}

		return width0 + width1 + getStyle().getFont(true).getHeight();
	}

	public final void paintItem(ListCell cell, Graphics g, boolean focus,
			int x, int width, int y, int height) {

		int c2 = preceeding.getIndent();
		
		if(getText() == null || (getText() != null && "".equals(getText()))){
			return;
		}

		if (width > 0 && height > 0) {

			int c0 = x;
			int c1 = y;

			int c = (GameMidlet.getWidth()
					- (GameMidlet.getScaledSpacing() + 16));

			if (layout) {
				width0 = TextLayout.getTextHeight(text0, c
						- c2, cell.getItemTheme());
				if (width0 < preceeding.getMinHeight()) {
					width0 = preceeding.getMinHeight();
				}
				layout = false;
			}

			// render first text part
			TextLayout.drawText(g, text0, c0, c1, c - c2,
					height, parent.getItemTheme(), cell.isFocused());

			// render second text part
			if (remainder != null && !"".equals(remainder)) {
				// The second part starts back at x less the indent, width0 below the first part.
				TextLayout.drawText(g, prefix + remainder,
						c0 - c2, c1 + width0, c,
						height, parent.getItemTheme(), cell.isFocused());
			}
		}
	}

	/**
	 * Scans the remainder from its start until it meets an opening b, c, i, u or p tag or comes
	 * within four characters of the end. For each closing b, c, u or p tag on the way, it adds a
	 * tag that reopens it, taking the colour and alignment from the first part. An
	 * IndexOutOfBoundsException ends the scan, keeping the tags already gathered.
	 */
	private static String wrapTags(String text, String remainder) {
		String rest = remainder;
		String tags = ""; // tags to reopen before the remainder

		try {
			int i = 0;
			while (i < rest.length() - 4
					&& (!rest.startsWith("<b>", i))
					&& (!rest.startsWith("<c>", i))
					&& (!rest.startsWith("<i>", i))
					&& (!rest.startsWith("<u>", i))
					&& (!rest.startsWith("<p center>", i)
							&& !rest.startsWith("<p left>", i))
					&& !rest.startsWith("<p right>", i)) {

				if (rest.startsWith("</b>", i)) {
					tags += "<b>";
				} else if (rest.startsWith("</c>", i)) {
					tags += extractColorTag(text);
				} else if (rest.startsWith("</u>", i)) {
					tags += "<u>";
				} else if (rest.startsWith("</p>", i)) {
					// alignment
					if (containsText(text, "<p left>")) {
						tags += "<p left>";
					} else if (containsText(text, "<p center>")) {
						tags += "<p center>";
					} else if (containsText(text, "<p right>")) {
						tags += "<p right>";
					}
				}
				i++;
			}
		} catch (java.lang.IndexOutOfBoundsException iobe) {
			// ran past the end of the text
		}

		return tags + rest;
	}

	private static boolean containsText(String text, String p) {
		if (text.indexOf(p) >= 0) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the 12 characters starting at a "<c" found after position 0, such as "<c 0xff0000>".
	 * If another "<c" follows those 12 characters, it moves on to that one. Fewer than 12
	 * characters after the match make substring throw.
	 */
	private static String extractColorTag(String text) {
		int i0 = text.indexOf("<c");
		String b = "";
		if (i0 > 0) {
			b = text.substring(i0, i0 + 12);
			String s = text.substring(i0 + 12);
			if (s != null && s.indexOf("<c") > 0) {
				return extractColorTag(s);
			}
		}
		return b;
	}

}
