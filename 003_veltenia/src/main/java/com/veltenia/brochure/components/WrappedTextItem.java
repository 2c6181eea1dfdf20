/*
 * Lays out text beside an owning item. The part that fits in a column narrowed by the owner's size
 * is drawn first, at least as tall as the owner; the overflow goes below it at full width, shifted
 * left by that size. getContentHeight makes the split once and caches the pieces and heights
 * behind needsLayout for paintContent. visiblePart and findColorTag find the formatting tags that
 * the overflow closes and reopen them in front of it, so its styling carries on.
 */
package com.veltenia.brochure.components;

import com.veltenia.components.list.ListItem;
import com.veltenia.components.list.ListRow;
import com.veltenia.components.list.TextItem;
import com.veltenia.html.HtmlCache;
import com.veltenia.midlet.GekkoMIDlet;

import javax.microedition.lcdui.Graphics;

public final class WrappedTextItem extends TextItem {

	private String overflow = null;
	
	private String visibleText = null;
	
	private String visibleMarkup = "";

	private boolean needsLayout = true;

	private int firstHeight;

	private int overflowHeight;
	
	/**
	 * The item the text flows beside; fonts come from the inherited owner instead.
	 */
	private ListItem owner2;
	
	public WrappedTextItem(String content, ListItem owner) {
		super(content);
		owner2 = owner;
	}

	protected final int getContentHeight() {
		if(getText() == null || "".equals(getText())) {
			return 0;
		} else {

			if(needsLayout) {
				int size = owner2.getSize();
				int maxWidth = GekkoMIDlet.getScreenWidth() - GekkoMIDlet.getBandHeight() - 16;
				if(overflow == null) {
					// The clipped remainder is cached and never recomputed; an empty remainder
					// means all the text fits beside the owner.
					overflow = HtmlCache.clipText(getText(), maxWidth - size, owner.getFont(), owner2.getOuterHeight());
				}
				
				if(overflow.length() == 0) {
					visibleText = this.getText();
				} else {
					// Heuristic: give us the markup bits of the visible text
					visibleText = this.getText().substring(0, this.getText().indexOf(overflow));
					visibleMarkup = "<nobr>" + visiblePart(visibleText, overflow);
				}
				
				overflowHeight = 0;
				if(overflow.length() > 0) { 
					overflowHeight = HtmlCache.measureHeight(visibleMarkup + overflow, maxWidth, owner.getFont());
				}

				firstHeight = HtmlCache.measureHeight(visibleText, maxWidth - size, owner.getFont());

				// The first block is at least as tall as the owner, so the overflow starts below
				// it.
				if(firstHeight < owner2.getOuterHeight()) {
					firstHeight = owner2.getOuterHeight();
				}
				needsLayout = false;
			}
			
			return firstHeight + overflowHeight;
		}
	}//getContentHeight

	public final void paintContent(ListRow line, Graphics g, boolean selected, int leftInset, int rightInset, int top, int totalHeight) {
		int size = owner2.getSize();
		// Empty text, or a non-positive inset or height, draws nothing.
		if(getText() == null || "".equals(getText()) || rightInset <= 0 || totalHeight <= 0) {
			return;
		}
		
		int xOffset = leftInset;
		int yOffset = top;

		int maxWidth = GekkoMIDlet.getScreenWidth() - GekkoMIDlet.getBandHeight() - 16;

		if(needsLayout) {
			// Layout here only recomputes the first block's height, and it uses the row's font.
			firstHeight = HtmlCache.measureHeight(visibleText, maxWidth - size, line.getFont());
			if(firstHeight < owner2.getOuterHeight()) {
				firstHeight = owner2.getOuterHeight();
			}
			needsLayout = false;
		}
		
		HtmlCache.draw(g, visibleText, xOffset, yOffset, maxWidth - size, totalHeight, owner.getFont(), line.isSelected());
		
		if(overflow != null && !"".equals(overflow)) {
			HtmlCache.draw(g, visibleMarkup + overflow, xOffset - size, yOffset + firstHeight, maxWidth, totalHeight, owner.getFont(), line.isSelected());	
		}

	}//paintContent

	//Collects the formatting tags that the cut-off text closes, to reopen them before it
	private static String visiblePart(String visiblePart, String crop) {
		// Scans the overflow from its start: each closing tag met before any opening tag prepends
		// its opener, so "x</i> y</b>" yields "<b><i>". The scan stops at an opening b, i or u, at
		// a paragraph opener, or at "<c " with ">" 11 characters on; && binds tighter than ||, so
		// the ">" test applies only to "<c ".
		String s = crop;
		String r = "";
		for (int i = 0; i < s.length(); i++) {
			try {
				if ("<b>".equals(s.substring(i, i + 3)) || "<i>".equals(s.substring(i, i + 3)) || "<u>".equals(s.substring(i, i + 3)) || "<c ".equals(s.substring(i, i + 3)) && ">".equals(s.substring(i + 11, i + 12))) {
					break;
				} else if ("</b>".equals(s.substring(i, i + 4))) {
					r = "<b>" + r;
				} else if ("</c>".equals(s.substring(i, i + 4))) {
					r = findColorTag(visiblePart) + r;
				} else if ("</u>".equals(s.substring(i, i + 4))) {
					r = "<u>" + r;
				} else if ("</i>".equals(s.substring(i, i + 4))) {
					r = "<i>" + r;
				} else if ("</p>".equals(s.substring(i, i + 4))) {
					// A closed paragraph is reopened with the first of left, center or right
					// alignment found anywhere in the visible text.
					if (containsText(visiblePart, "<p left>")) { r = "<p left>" + r; }
					else if (containsText(visiblePart, "<p center>")) { r = "<p center>" + r; }
					else if (containsText(visiblePart, "<p right>")) { r = "<p right>" + r; }
				}
				if ("<p left>".equals(s.substring(i, i + 8)) || "<p right>".equals(s.substring(i, i + 9)) || "<p center>".equals(s.substring(i, i + 10))) {
					break;
				}
			} catch (IndexOutOfBoundsException e) { continue; }
		}
		return r;
	}

	//Checks for a m_string in s:
	private static boolean containsText(final String s, final String m_string) {
		if (s.indexOf(m_string) >= 0) { return true; } else { return false; }
	}

	private static String findColorTag(final String f) {
		// Returns the last "<c" tag in f, taken as 12 characters, by recursing on the text after
		// each match; no match gives an empty string, and too few characters throw into
		// visiblePart's catch.
		int i = f.indexOf("<c");
		String s = "";
		if (i >= 0) {
			s = f.substring(i, i + 12);
			String b;
			if ((b = f.substring(i + 12)) != null) {
				if (b.indexOf("<c") >= 0) {
					return findColorTag(b);
				}
			}
		}
		return s;
	}
}
