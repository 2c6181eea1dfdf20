package com.veltenia.graphics;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.veltenia.midlet.GekkoMIDlet;

/**
 * Static drawing helpers: a stack of clip rectangles, and boxes and gradients drawn line by line.
 */
public final class GraphicsUtil
{
	/** the graphics capability level of the device, 1 to 4 (see init()) */
	private static int level = 1;

	/** for each pushed clip, the clip before the push: x, y, width, height */
	private static int[] clips = new int[4 * 16];

	/**
	 * Number of clips pushed; clips[0] to clips[4 * depth - 1] hold the saved rectangles.
	 */
	private static int depth = 0;

	/**
	 * Measures what the device can draw: 1 MIDP 1 drawing only, 2 MIDP 2 classes present, 3 RGB images
	 * can be created, 4 the alpha channel of RGB images is kept. Fonts drawn from glyph images need 4.
	 */
	public static void init()
	{
		level = 1;
		try
		{
			// Each step raises level only after the call before it succeeds, so the first call
			// that throws fixes the level, and the empty catch keeps it.
			Class.forName("javax.microedition.lcdui.game.GameCanvas");
			level = 2;
			// The test pixel has alpha 0x80. A device that drops alpha reads back 0 or 0xff.
			Image image = Image.createRGBImage(new int[] { 0x80ff0000 }, 1, 1, true);
			level = 3;
			int[] pixel = new int[1];
			image.getRGB(pixel, 0, 1, 0, 0, 1, 1);
			int alpha = pixel[0] >>> 24;
			if (alpha != 0 && alpha != 0xff)
			{
				level = 4;
			}
		}
		catch (Throwable t)
		{
		}
	}

	public static int getLevel()
	{
		return level;
	}

	/**
	 * Limits drawing to the given rectangle inside the current clip, until popClip().
	 */
	public static void pushClip(Graphics g, int x, int y, int width, int height)
	{
		// Doubles the array when full: the 17th push grows it from 64 to 128 ints.
		if (4 * (depth + 1) > clips.length)
		{
			int[] grown = new int[clips.length * 2];
			System.arraycopy(clips, 0, grown, 0, clips.length);
			clips = grown;
		}
		int i = 4 * depth;
		clips[i] = g.getClipX();
		clips[i + 1] = g.getClipY();
		clips[i + 2] = g.getClipWidth();
		clips[i + 3] = g.getClipHeight();
		// clipRect intersects with the current clip, so a nested push can only shrink the drawable
		// area.
		g.clipRect(x, y, width, height);
		depth++;
	}

	/**
	 * Restores the clip that was in force before the last pushClip(); with nothing pushed, the whole screen.
	 */
	public static void popClip(Graphics g)
	{
		if (depth > 0)
		{
			depth--;
			int i = 4 * depth;
			g.setClip(clips[i], clips[i + 1], clips[i + 2], clips[i + 3]);
		}
		else
		{
			// An unmatched pop falls back to the full screen instead of failing.
			g.setClip(0, 0, GekkoMIDlet.getScreenWidth(), GekkoMIDlet.getScreenHeight());
		}
	}

	/**
	 * Forgets all pushed clips; called before a new frame is painted.
	 */
	public static void resetClips()
	{
		depth = 0;
	}

	/**
	 * Fills the rectangle with a vertical gradient from topColor (first line) to bottomColor (last line).
	 */
	public static void fillGradient(Graphics g, int x, int y, int width, int height, int topColor, int bottomColor)
	{
		for (int row = 0; row < height; row++)
		{
			// whole is height - 1, so the last line gets exactly bottomColor. With height 1, blend
			// gets 0 and returns topColor.
			g.setColor(blend(topColor, bottomColor, row, height - 1));
			g.drawLine(x, y + row, x + width - 1, y + row);
		}
	}

	/**
	 * Fills a box with rounded corners with a vertical gradient, drawn in bands of step lines.
	 *
	 * @param arc
	 *            radius of the corners
	 * @param glossPercent
	 *            the top part of the box, in percent of its height, that is lightened towards glossColor
	 * @param topColor
	 *            color above fromPercent of the height
	 * @param bottomColor
	 *            color below toPercent of the height; the gradient runs in between
	 * @param borderColor
	 *            color of the border
	 * @param borderWidth
	 *            width of the border, 0 for none
	 * @param glossColor
	 *            the color the gloss tends to; no gloss when its alpha byte is 0
	 * @param step
	 *            number of lines drawn in one color
	 */
	public static void fillBackground(Graphics g, int x, int y, int width, int height, int arc,
			int glossPercent, int topColor, int bottomColor, int borderColor, int borderWidth,
			int fromPercent, int toPercent, int glossColor, int step)
	{
		// step must be at least 1, because 0 never advances the row. With height 0 the loop does
		// not run, so the division below never divides by 0.
		for (int row = 0; row < height; row += step)
		{
			// Percent at the band's first line: row 30 of a 120-line box gives 25.
			int percent = row * 100 / height;
			int color;
			if (percent <= fromPercent)
			{
				color = topColor;
			}
			else if (percent >= toPercent)
			{
				color = bottomColor;
			}
			else
			{
				color = blend(topColor, bottomColor, percent - fromPercent, toPercent - fromPercent);
			}
			if ((glossColor >>> 24) != 0 && percent < glossPercent)
			{
				color = blend(color, glossColor, 1, 2);
			}
			// The larger of the top and bottom corner insets, so a box lower than 2 * arc is
			// rounded at both ends.
			int inset = Math.max(cornerInset(arc, row), cornerInset(arc, height - 1 - row));
			g.setColor(color);
			// The last band is cut to the lines left: height 10 with step 4 fills 4, 4, then 2
			// lines.
			g.fillRect(x + inset, y + row, width - 2 * inset, Math.min(step, height - row));
		}
		if (borderWidth > 0)
		{
			g.setColor(borderColor);
			for (int i = 0; i < borderWidth; i++)
			{
				// drawRoundRect takes the corner diameter, hence 2 * arc; each further border line
				// moves one pixel inwards.
				g.drawRoundRect(x + i, y + i, width - 1 - 2 * i, height - 1 - 2 * i, 2 * arc, 2 * arc);
			}
		}
	}

	/**
	 * How far a line that is the given number of lines from the top (or bottom) edge of a box is indented
	 * by a corner of the given radius.
	 */
	private static int cornerInset(int arc, int row)
	{
		if (row >= arc)
		{
			return 0;
		}
		int d = arc - row;
		int side = 0;
		// Finds the largest side with side * side <= arc * arc - d * d. With arc 4, row 0 gives d
		// 4, side 0 and inset 4; row 2 gives d 2, side 3 and inset 1.
		while ((side + 1) * (side + 1) <= arc * arc - d * d)
		{
			side++;
		}
		return arc - side;
	}

	/**
	 * The color part / whole of the way from color1 to color2 (RGB; the alpha byte is dropped).
	 */
	private static int blend(int color1, int color2, int part, int whole)
	{
		if (whole <= 0)
		{
			return color1 & 0xffffff;
		}
		int r1 = (color1 >> 16) & 0xff, g1 = (color1 >> 8) & 0xff, b1 = color1 & 0xff;
		int r2 = (color2 >> 16) & 0xff, g2 = (color2 >> 8) & 0xff, b2 = color2 & 0xff;
		// Integer division truncates: from 0 to 255 at part 1 of whole 2 gives 127.
		int r = r1 + (r2 - r1) * part / whole;
		int gr = g1 + (g2 - g1) * part / whole;
		int b = b1 + (b2 - b1) * part / whole;
		return (r << 16) | (gr << 8) | b;
	}
}
