/*
 * Reads pixels from images, choosing once at class load between the platform getRGB and a path
 * that rebuilds transparency by drawing the image over black and over white. That path is taken on
 * platforms matched by name, or when getRGB gives a nonzero alpha for the probe's transparent
 * pixel. When a buffer has been allocated, it holds a window of one image's pixels, refilled
 * whenever a request falls outside it or names another image; clearCache drops it.
 */
package com.veltenia.graphics;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.veltenia.midlet.GekkoMIDlet;

public final class RgbImageCache
{
	/**
	 * Runs when the class loads, so the platform checks and the probe happen once.
	 */
	private static boolean useCache = isProblemDevice() || !probeRgbSupport(); 
	private static int[] cacheBuffer = null;
	/**
	 * The 9999 origins and -1 sizes mark that no window is held; clearCache restores them.
	 */
	private static int cacheTop = 9999;
	private static int cacheHeight = -1;
	private static int cacheLeft = 9999;
	private static int cacheWidth = -1;
	private static Image cacheImage = null;

	public static void allocateCache(int width, int height)
	{
		// Holds width times height pixels, stored in rows of width.
		cacheBuffer = new int[width * height];
		cacheHeight = height;
		cacheWidth = width;
	}

	public static void clearCache()
	{
		cacheBuffer = null;
		cacheTop = 9999;
		cacheHeight = -1;
		cacheLeft = 9999;
		cacheWidth = -1;
		cacheImage = null;
	}
	
	public static void getRgb(int rgb[], Image image, int offset, int scanlength, int x, int y, int width, int height)
	{
		if(useCache)
			getCachedRgb(rgb, image, offset, scanlength, x, y, width, height);
		else
			image.getRGB(rgb, offset, scanlength, x, y, width, height);
	}

	private static boolean isProblemDevice()
	{
		// The upper-cased platform string must contain the maker name and the unchanged string a
		// model substring; otherwise the next maker is tried.
		if((GekkoMIDlet.getPlatform().toUpperCase().indexOf("NOKIA") > -1) && 
		   ((GekkoMIDlet.getPlatform().indexOf("3230") > -1) ||
			(GekkoMIDlet.getPlatform().indexOf("6670") > -1) ||
			(GekkoMIDlet.getPlatform().indexOf("7610") > -1) ||
			(GekkoMIDlet.getPlatform().indexOf("6620") > -1) ||
			(GekkoMIDlet.getPlatform().indexOf("6260") > -1) ||
			(GekkoMIDlet.getPlatform().indexOf("6600") > -1) ||
			(GekkoMIDlet.getPlatform().indexOf("7710") > -1)))
			return true;
		
		if((GekkoMIDlet.getPlatform().toUpperCase().indexOf("PANASONIC") > -1) &&
		   ((GekkoMIDlet.getPlatform().indexOf("X700") > -1) ||
			(GekkoMIDlet.getPlatform().indexOf("X800") > -1)))
			return true;

		if((GekkoMIDlet.getPlatform().toUpperCase().indexOf("SAMSUNG") > -1) &&
		   ((GekkoMIDlet.getPlatform().indexOf("SDH-D720") > -1)))
			return true;
		
		return false;
	}

	private static boolean probeRgbSupport()
	{
		// 1x1 paletted PNG whose single pixel is fully transparent
		byte rgbProbeSupp[] = {
			-119, 80, 78, 71, 13, 10, 26, 10, 0, 0, 0, 13, 73, 72, 68, 82,
			0, 0, 0, 1, 0, 0, 0, 1, 1, 3, 0, 0, 0, 37, -37, 86,
			-54, 0, 0, 0, 3, 80, 76, 84, 69, -1, 0, 0, 25, -30, 9, 55,
			0, 0, 0, 1, 116, 82, 78, 83, 0, 64, -26, -40, 102, 0, 0, 0,
			10, 73, 68, 65, 84, 8, -103, 99, 96, 0, 0, 0, 2, 0, 1, -12, 113, 100, -90, 0, 0, 0, 0, 73, 69, 78, 68,
			-82, 66, 96, -126
		};
		int rgb[] = new int[1];
		Image img = Image.createImage(rgbProbeSupp, 0, rgbProbeSupp.length);
		img.getRGB(rgb, 0, 1, 0, 0, 1, 1);
		// Only the alpha bits are tested: zero alpha means getRGB reports transparency itself.
		if((rgb[0] & 0xff000000) == 0)
			return true;
		else
			return false;
	}

	private static void getCachedRgb(int rgb[], Image image, int offset, int scanlength, int x, int y, int width, int height)
        throws OutOfMemoryError
    {
		// Requests bigger than the window, or made with no buffer, skip the cache and are
		// extracted straight into the caller's array.
		if(cacheBuffer == null || height > cacheHeight || width > cacheWidth)
		{
			extractMask(rgb, image, offset, x, y, width, height);
			return;
		}
		if(image != cacheImage || y < cacheTop || y + height > cacheTop + cacheHeight || cacheLeft > x || cacheLeft + cacheWidth < x + width)
		{
			// The window is refilled at full cache size, anchored at this request's top-left
			// corner.
			cacheImage = image;
			cacheTop = y;
			cacheLeft = x;
			extractMask(cacheBuffer, image, 0, cacheLeft, cacheTop, cacheWidth, cacheHeight);
		}
		int firstRow = y - cacheTop;
		int dest = offset;
		for(int i = firstRow; i < firstRow + height; i++)
		{
			// With cacheLeft 10, cacheTop 0 and cacheWidth 64, a request at x 20, y 5 reads rows 5
			// onward, row 5 starting at index 5 times 64 plus 10, which is 330.
			int rowStart = i * cacheWidth + (x - cacheLeft);
			for(int j = 0; j < width; j++)
				rgb[dest++] = cacheBuffer[rowStart + j];
		}
	}

	// Draws the region over black and over white; pixels that take the background colour both times are transparent.
	private static void extractMask(int rgb1[], Image image, int offset, int x, int y, int width, int height)
	    throws OutOfMemoryError
	{
		int rgb2[] = new int[width * height];
		int rgb3[] = new int[width * height];
		Image image1 = Image.createImage(width, height);
		Graphics graphics = image1.getGraphics();
		graphics.setColor(0);
		graphics.fillRect(0, 0, width, height);
		// Anchor 20 is TOP|LEFT and transform 0 is none, so the region lands unchanged at the
		// origin of the scratch image.
		graphics.drawRegion(image, x, y, width, height, 0, 0, 0, 20);
		image1.getRGB(rgb2, offset, width, 0, 0, width, height);
		graphics.setColor(0xffffff);
		graphics.fillRect(0, 0, width, height);
		graphics.drawRegion(image, x, y, width, height, 0, 0, 0, 20);
		image1.getRGB(rgb3, offset, width, 0, 0, width, height);
		for(int i = 0; i < rgb2.length; i++)
			if((rgb2[i] & 0xffffff) == 0 && (rgb3[i] & 0xffffff) == 0xffffff)
				rgb1[i] = 0;
			else
				rgb1[i] = rgb2[i];
	}
}
