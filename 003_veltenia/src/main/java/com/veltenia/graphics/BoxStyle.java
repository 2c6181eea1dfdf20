/*
 * Holds the layout and look settings for a component box: margins, insets, two pairs of fill and
 * outline colours chosen by a selected flag, and the numeric values from which five fonts are
 * built. Fonts are made lazily through the FontFactory by refreshFonts and cached. Each setter
 * that changes a font value nulls only the cached fonts built from it, so the next getter rebuilds
 * them. A FontFactory must be set before any font getter runs. paintBackground and paintBorder
 * draw with the stored colour values and treat zero as nothing to draw.
 */
package com.veltenia.graphics;

import com.veltenia.components.BaseComponent;
import com.veltenia.font.FontBase;
import com.veltenia.font.FontFactory;
import com.veltenia.midlet.GekkoMIDlet;
import javax.microedition.lcdui.Graphics;

public class BoxStyle
{
	public BoxStyle()
	{
	}

	/**
	 * Copies every setting, including the FontFactory reference, but not the cached fonts, so the
	 * copy builds its own fonts on first use.
	 */
	public BoxStyle(final BoxStyle other)
	{
		minStart = other.minStart;
		maxStart = other.maxStart;
		minEnd = other.minEnd;
		maxEnd = other.maxEnd;
		minX = other.minX;
		maxX = other.maxX;
		minY = other.minY;
		maxY = other.maxY;
		startPadding = other.startPadding;
		endPadding = other.endPadding;
		lowEndPadding = other.lowEndPadding;
		highEndPadding = other.highEndPadding;
		extraSpacing = other.extraSpacing;
		glyphSpacing = other.glyphSpacing;
		fontSize = other.fontSize;
		fontFactory = other.fontFactory;
		topMargin = other.topMargin;
		bottomMargin = other.bottomMargin;
		leftMargin = other.leftMargin;
		rightMargin = other.rightMargin;
		topPadding = other.topPadding;
		bottomPadding = other.bottomPadding;
		leftPadding = other.leftPadding;
		rightPadding = other.rightPadding;
		contentWidth = other.contentWidth;
		contentHeight = other.contentHeight;
		maxWidth = other.maxWidth;
		maxHeight = other.maxHeight;
	}

	public final FontFactory getFontFactory()
	{
		return fontFactory;
	}

	public final void setFontFactory(FontFactory fontFactory)
	{
		this.fontFactory = fontFactory;
	}

	/**
	 * Builds any missing fonts first, then reports the size of the font made from minStart and
	 * minEnd.
	 */
	public final int getFontHeight()
	{
		refreshFonts();
		return lowFont.getSize();
	}

	public final int getFontSize()
	{
		return fontSize;
	}

	/**
	 * Only a real change drops the caches, because all five fonts were built with the old size;
	 * setting the same size keeps them.
	 */
	public final void setFontSize(int size)
	{
		if (size != fontSize)
		{
			leftFont = null;
			rightFont = null;
			lowFont = null;
			highFont = null;
			gapFont = null;
			fontSize = size;
		}
	}

	/**
	 * Each cache slot is filled only if null, from fontSize and its own pair of values: left from
	 * minX/minY, right from maxX/maxY, low from minStart/minEnd, high from maxStart/maxEnd, gap
	 * from glyphSpacing/maxEnd. Throws NullPointerException if a slot is empty and no FontFactory
	 * is set.
	 */
	public final void refreshFonts()
	{
		if (leftFont == null)
			leftFont = fontFactory.getFont(fontSize, minX, minY);
		if (rightFont == null)
			rightFont = fontFactory.getFont(fontSize, maxX, maxY);
		if (lowFont == null)
			lowFont = fontFactory.getFont(fontSize, minStart, minEnd);
		if (highFont == null)
			highFont = fontFactory.getFont(fontSize, maxStart, maxEnd);
		if (gapFont == null)
			gapFont = fontFactory.getFont(fontSize, glyphSpacing, maxEnd);
	}

	/**
	 * Arguments come max pair first, then min pair; only the low and high fonts depend on these,
	 * so only they are dropped.
	 */
	public final void setBorder(int maxStart, int maxEnd, int minStart, int minEnd)
	{
		this.minStart = minStart;
		this.maxStart = maxStart;
		this.maxEnd = maxEnd;
		this.minEnd = minEnd;
		lowFont = null;
		highFont = null;
	}

	public final int getStart(final boolean max)
	{
		if (max)
			return maxStart;
		else
			return minStart;
	}

	/**
	 * The first argument is the colour used when selected and the second the one used when not, as
	 * read back through getPadding(true) and getPadding(false).
	 */
	public final void setColors(int endGap, int startGap)
	{
		this.startPadding = startGap;
		this.endPadding = endGap;
	}

	public final int getPadding(final boolean end)
	{
		if (end)
			return endPadding;
		else
			return startPadding;
	}

	/**
	 * highEndGap is returned by getEndPadding(true) and becomes the selected outline colour in
	 * paintBorder; lowEndGap is the unselected one.
	 */
	public final void setFocusColors(int highEndGap, int lowEndGap)
	{
		lowEndPadding = lowEndGap;
		this.highEndPadding = highEndGap;
	}

	public final int getEndPadding(final boolean end)
	{
		if (end)
			return highEndPadding;
		else
			return lowEndPadding;
	}

	/**
	 * These four values feed only the left and right fonts, so only those two caches are dropped.
	 */
	public final void setFocusBorder(int maxX, int maxY, int minX, int minY)
	{
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
		leftFont = null;
		rightFont = null;
	}

	public final void setExtraSpacing(int spacing)
	{
		this.extraSpacing = spacing;
	}

	/**
	 * The gap font is the only font built from glyphSpacing, so it is the only cache dropped.
	 */
	public final void setGlyphSpacing(int spacing)
	{
		gapFont = null;
		this.glyphSpacing = spacing;
	}

	public final FontBase getGapFont()
	{
		refreshFonts();
		return gapFont;
	}

	public final FontBase getMetricFont(final boolean max)
	{
		refreshFonts();
		if (max)
			return highFont;
		else
			return lowFont;
	}

	public final FontBase getEdgeFont(final boolean end)
	{
		refreshFonts();
		if (end)
			return rightFont;
		else
			return leftFont;
	}

	/**
	 * Builds a new font on every call with the current size; the result is not cached.
	 */
	public final FontBase createFont(int x, int y)
	{
		return fontFactory.getFont(fontSize, x, y);
	}

	public final void setMargins(int top, int right, int bottom, int left)
	{
		this.bottomMargin = bottom;
		this.rightMargin = right;
		this.topMargin = top;
		this.leftMargin = left;
	}

	public final void setPaddings(int top, int right, int bottom, int left)
	{
		this.bottomPadding = bottom;
		this.rightPadding = right;
		this.topPadding = top;
		this.leftPadding = left;
	}

	/**
	 * Takes exactly one of Graphics.LEFT, RIGHT, TOP or BOTTOM; a combination such as LEFT | TOP
	 * falls to the default and throws.
	 */
	public final int getMargin(final int direction)
	{
		switch (direction)
		{
		case Graphics.LEFT:
			return leftMargin;

		case Graphics.RIGHT:
			return rightMargin;

		case Graphics.TOP:
			return topMargin;

		case Graphics.BOTTOM:
			return bottomMargin;

		default:
			throw new IllegalArgumentException("Must be one of Graphics.TOP, RIGHT, BOTTOM, LEFT");
		}
	}

	/**
	 * Same rules as getMargin, reading the values set by setPaddings or setPaddingFor.
	 */
	public final int getInset(final int direction)
	{
		switch (direction)
		{
		case Graphics.LEFT:
			return leftPadding;

		case Graphics.RIGHT:
			return rightPadding;

		case Graphics.TOP:
			return topPadding;

		case Graphics.BOTTOM:
			return bottomPadding;

		default:
			throw new IllegalArgumentException("Must be one of Graphics.TOP, RIGHT, BOTTOM, LEFT");
		}
	}

	/**
	 * Unlike getMargin, direction is tested bit by bit, so one call can set several sides:
	 * Graphics.TOP | Graphics.BOTTOM sets both vertical margins. Bits outside the four sides are
	 * ignored; the exception is thrown only when none of the four is present, for example
	 * direction 0, and in that case nothing has changed.
	 */
	public final void setMarginFor(final int direction, final int value)
	{
		boolean set = false;
		if ((direction & Graphics.BOTTOM) == Graphics.BOTTOM)
		{
			set = true;
			this.bottomMargin = value;
		}
		if ((direction & Graphics.TOP) == Graphics.TOP)
		{
			set = true;
			topMargin = value;
		}
		if ((direction & Graphics.LEFT) == Graphics.LEFT)
		{
			set = true;
			leftMargin = value;
		}
		if ((direction & Graphics.RIGHT) == Graphics.RIGHT)
		{
			set = true;
			rightMargin = value;
		}

		if (!set)
			throw new IllegalArgumentException(
					"Direction must a combination of Graphics.TOP, RIGHT, BOTTOM, LEFT");
	}

	/**
	 * Same bitmask rules as setMarginFor, applied to the padding values.
	 */
	public final void setPaddingFor(final int direction, final int value)
	{
		boolean set = false;
		if ((direction & Graphics.BOTTOM) == Graphics.BOTTOM)
		{
			set = true;
			bottomPadding = value;
		}
		if ((direction & Graphics.TOP) == Graphics.TOP)
		{
			set = true;
			topPadding = value;
		}
		if ((direction & Graphics.LEFT) == Graphics.LEFT)
		{
			set = true;
			leftPadding = value;
		}
		if ((direction & Graphics.RIGHT) == Graphics.RIGHT)
		{
			set = true;
			rightPadding = value;
		}

		if (!set)
			throw new IllegalArgumentException(
					"Direction must a combination of Graphics.TOP, RIGHT, BOTTOM, LEFT");
	}

	public void paintBackground(final Graphics g, int x, int y, int width, int height,
			final boolean selected, Bounds2 parentBounds, BaseComponent owner)
	{
		// A zero colour means no background is painted
		int bg = getPadding(selected);
		if (bg != 0)
		{
			g.setColor(bg);
			g.fillRect(x, y, width, height);
		}
	}

	/**
	 * Zero again means no outline. drawRect covers width + 1 by height + 1 pixels, so passing
	 * width - 1 and height - 1 keeps the outline inside the given area.
	 */
	public void paintBorder(Graphics g, int x, int y, int width, int height, final boolean selected)
	{
		int bg = getEndPadding(selected);
		if (bg != 0)
		{
			g.setColor(bg);
			g.drawRect(x, y, width - 1, height - 1);
		}
	}

	/**
	 * Fills with a fixed colour and returns the filled rectangle as a new Bounds.
	 */
	public Bounds fillArea(Graphics g, int x, int y, int width, int height)
	{
		g.setColor(0xee7722);
		g.fillRect(x, y, width, height);
		return new Bounds(x, y, width, height);
	}

	public void fillBlackRect(Graphics g, int x, int y, int width, int height)
	{
		// Graphics.setColor keeps only the low 24 bits, so the top byte is dropped and this fills
		// with black.
		g.setColor(0xff000000);
		g.fillRect(x, y, width, height);
	}

	public static int getScreenWidth()
	{
		return GekkoMIDlet.getBandHeight();
	}

	public static int getScreenHeight()
	{
		return GekkoMIDlet.getBandHeight();
	}

	public final int getContentWidth()
	{
		return contentWidth;
	}

	public final int getContentHeight()
	{
		return contentHeight;
	}

	/**
	 * A negative limit, such as the default -1, means no limit and is reported as
	 * Integer.MAX_VALUE; zero counts as a real limit.
	 */
	public final int getMaxHeight()
	{
		return maxHeight > -1 ? maxHeight : Integer.MAX_VALUE;
	}

	public final int getMaxWidth()
	{
		return maxWidth > -1 ? maxWidth : Integer.MAX_VALUE;
	}

	private int minStart;
	private int maxStart;
	private int minEnd;
	private int maxEnd;
	private int minX;
	private int maxX;
	private int minY;
	private int maxY;
	/**
	 * Background colours for the unselected and selected state; zero means none.
	 */
	private int startPadding;
	private int endPadding;
	/**
	 * Outline colours for the unselected and selected state; zero means none.
	 */
	private int lowEndPadding;
	private int highEndPadding;
	private int extraSpacing;
	private int glyphSpacing;
	private int fontSize;
	private FontFactory fontFactory;
	/**
	 * Font caches, null until refreshFonts builds them and reset to null whenever a value they
	 * were built from changes.
	 */
	private FontBase lowFont;
	private FontBase highFont;
	private FontBase gapFont;
	private FontBase leftFont;
	private FontBase rightFont;
	private int contentWidth = 0;
	private int contentHeight = 0;
	/**
	 * -1 means unbounded, as read by getMaxWidth and getMaxHeight.
	 */
	private int maxWidth = -1;
	private int maxHeight = -1;
	/**
	 * Default spacing is a margin of 2 on every side and padding of 2 below only.
	 */
	private int topMargin = 2;
	private int rightMargin = 2;
	private int leftMargin = 2;
	private int bottomMargin = 2;
	private int leftPadding = 0;
	private int rightPadding = 0;
	private int bottomPadding = 2;
	private int topPadding = 0;
}
