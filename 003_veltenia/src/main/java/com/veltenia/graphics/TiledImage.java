/*
 * Keeps an image as a grid of tiles, each at most 32 by 32 pixels, in tiles[row][column]. Building
 * a grid takes a source, either one Image or an existing grid, works out the target size with
 * computeScale, and lets fillTiles cut the target into 32-pixel cells, each filled by createTile
 * with nearest-pixel, area-averaging or unscaled copying. New tiles go into a separate array that
 * is installed only after every cell is built, so an OutOfMemoryError leaves the old grid in
 * place. RgbImageCache is a shared static cache that fillTiles allocates before each cell and
 * clears after it. draw places the finished grid against a Graphics anchor point.
 */
package com.veltenia.graphics;

import com.veltenia.midlet.GekkoMIDlet;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TiledImage extends Drawable
{
	/**
	 * Mutable width and height pair that computeScale fills in.
	 */
	private static final class ScaleSize
	{
		ScaleSize(int width, int height)
		{
			this.width = width;
			this.height = height;
		}

		int width;
		int height;
	}

	/**
	 * Indexed [row][column] and null when there is no image; widths are read from row 0 and
	 * heights from the first tile of each row.
	 */
	public Image tiles[][];

	/**
	 * Leaves tiles null, because setImage ignores null.
	 */
	public TiledImage()
	{
		setImage((Image) null);
	}

	public TiledImage(Image img)
	{
		setImage(img);
	}

	/**
	 * Builds a scaled grid straight away; the size arguments follow computeScale's sign rules.
	 */
	public TiledImage(Image img, int width, int height, int quality)
	{
		buildTiles(false, img, width, height, quality);
	}

	/**
	 * Nulls each tile reference and then each row before dropping the outer array.
	 */
	private void clearTiles()
	{
		if (tiles != null)
		{
			for (int k = 0; k < tiles.length; k++)
			{
				if (tiles[k] != null)
					for (int l = 0; l < tiles[k].length; l++)
						tiles[k][l] = null;

				tiles[k] = null;
			}

			tiles = (Image[][]) null;
		}
	}

	// Returns x * h / y using 13-bit fixed point arithmetic
	private static int scaleValue(int h, int y, int x)
	{
		// Example h = 100, y = 50, x = 30: (100 << 13) / 50 = 16384, times 30 is 491520, and
		// shifting right by 13 gives 60. The ratio keeps only 13 fractional bits, so results round
		// down, and x times the ratio can overflow int for large inputs.
		int scale = x * ((h << 13) / y);
		int out = scale >> 13;
		return out;
	}

	/**
	 * Uses the current grid as the source. Does nothing when there is no image, and returns this
	 * either way.
	 */
	public final TiledImage rescale(int width, int height, int quality) throws OutOfMemoryError
	{
		if (tiles != null)
			buildTiles(true, tiles, width, height, quality);

		return this;
	}

	/**
	 * Produces one Image rather than a grid, sized by computeScale and filled by createTile from
	 * the whole source; quality picks the method as in createTile.
	 */
	public static Image scaleImage(Image img, int mwidth, int mheight, int quality)
			throws OutOfMemoryError
	{
		int width = img.getWidth();
		int height = img.getHeight();
		ScaleSize new2 = computeScale(width, height, mwidth, mheight);
		return createTile(false, img, 0, 0, img.getWidth(), img.getHeight(), new2.width, new2.height,
				quality);
	}

	/**
	 * A positive request is an exact size, zero means derive that side from the other keeping the
	 * aspect ratio, and a negative value is an upper bound whose magnitude is the limit. Example:
	 * a 200 by 100 source with mwidth -150 and mheight 100 first derives width 100 * 200 / 100 =
	 * 200, which is over 150, so width becomes 150 and height 150 * 100 / 200 = 75.
	 */
	private static ScaleSize computeScale(int width, int height, int mwidth, int mheight)
	{
		ScaleSize new2 = new ScaleSize(mwidth, mheight);

		if (new2.width < 0 && new2.height == 0)
			new2.width = -new2.width;

		if (new2.height < 0 && new2.width == 0)
			new2.height = -new2.height;

		// Height fixed, width bounded: newHeight here holds the width that keeps the aspect at the
		// given height; if it passes the bound, the width takes the bound and the height is
		// derived from it instead.
		if (new2.width < 0 && new2.height > 0)
		{
			int newHeight = scaleValue(width, height, new2.height);
			if (newHeight > -new2.width)
			{
				new2.width = -new2.width;
				new2.height = scaleValue(height, width, new2.width);
			}
			else
			{
				new2.width = newHeight;
			}
		}

		// Mirror of the case above, with width fixed and height bounded.
		if (new2.height < 0 && new2.width > 0)
		{
			int newWidth = scaleValue(height, width, new2.width);
			if (newWidth > -new2.height)
			{
				new2.height = -new2.height;
				new2.width = scaleValue(width, height, new2.height);
			}
			else
			{
				new2.height = newWidth;
			}
		}

		// Both bounded: the result fits inside the box keeping the aspect, limited by whichever
		// side reaches its bound first.
		if (new2.height < 0 && new2.width < 0)
		{
			int newHeight = scaleValue(width, height, -new2.height);
			if (newHeight > -new2.width)
			{
				int newWidth = scaleValue(height, width, -new2.width);
				new2.width = -new2.width;
				new2.height = newWidth;
			}
			else
			{
				new2.height = -new2.height;
				new2.width = newHeight;
			}
		}

		// Fills any remaining zero side from the other; both zero leaves a 0 by 0 result.
		new2.width = new2.width == 0 ? scaleValue(width, height, new2.height) : new2.width;
		new2.height = new2.height == 0 ? scaleValue(height, width, new2.width) : new2.height;
		return new2;
	}

	/**
	 * Total width is the sum of the row-0 tile widths, and getHeight2 sums the first tile of each
	 * row.
	 */
	public final int getWidth2()
	{
		if (tiles != null)
			return sumWidths(tiles);
		else
			return 0;
	}

	public final int getHeight2()
	{
		if (tiles != null)
			return sumHeights(tiles);
		else
			return 0;
	}

	private static int sumHeights(Image[][] nn)
	{
		if (nn != null)
		{
			int sum = 0;
			for (int i = 0; i < nn.length; i++)
				sum += nn[i][0].getHeight();

			return sum;
		}
		else
		{
			return 0;
		}
	}

	private static int sumWidths(Image[][] nn)
	{
		if (nn != null)
		{
			int sum = 0;
			for (int i = 0; i < nn[0].length; i++)
				sum += nn[0][i].getWidth();

			return sum;
		}
		else
		{
			return 0;
		}
	}

	public final void draw(Graphics g, int x, int y, int align)
	{
		if (tiles != null)
		{
			// Anchors follow Graphics: BOTTOM and RIGHT shift by the full grid size, VCENTER and
			// HCENTER by half, while TOP and LEFT need no shift. Example: a 70 by 40 grid drawn
			// with HCENTER | VCENTER at (100, 100) starts at (65, 80).
			if ((align & Graphics.BOTTOM) == Graphics.BOTTOM)
				y -= sumHeights(tiles);
			else if ((align & Graphics.VCENTER) == Graphics.VCENTER)
				y -= sumHeights(tiles) / 2;
			if ((align & Graphics.RIGHT) == Graphics.RIGHT)
				x -= sumWidths(tiles);
			else if ((align & Graphics.HCENTER) == Graphics.HCENTER)
				x -= sumWidths(tiles) / 2;
			// The first tile's size is the step for every row and column; fillTiles makes every
			// tile 32 pixels except those in the last row and column, so offsets come out right
			// for grids it builds.
			int width = tiles[0][0].getWidth();
			int height = tiles[0][0].getHeight();

			for (int k = 0; k < tiles.length; k++)
				for (int l = 0; l < tiles[k].length; l++)
					g.drawImage(tiles[k][l], x + width * l, y + height * k,
							Graphics.LEFT | Graphics.TOP);
		}
	}

	/**
	 * img is an Image[][] when is_img_array is true, otherwise an Image.
	 */
	private void buildTiles(boolean is_img_array, Object img, int mwidth, int mheight, int quality)
			throws OutOfMemoryError
	{
		// An oversized single tile is rebuilt from that image alone
		if (is_img_array && (((Image[][]) img).length == 1 && ((Image[][]) img)[0].length == 1
				&& ((Image[][]) img)[0][0].getWidth() > 32 || ((Image[][]) img)[0][0].getHeight() > 32))
		{
			buildTiles(false, ((Image[][]) img)[0][0], mwidth, mheight, quality);
			return;
		}

		// Measures the whole source, turns the request into an exact size and tiles from the
		// source origin.
		int total_width = is_img_array ? sumWidths((Image[][]) img) : ((Image) img).getWidth();
		int total_height = is_img_array ? sumHeights((Image[][]) img) : ((Image) img).getHeight();
		ScaleSize new2 = computeScale(total_width, total_height, mwidth, mheight);
		fillTiles(is_img_array, img, 0, 0, total_width, total_height, new2.width, new2.height,
				quality);
	}

	private void fillTiles(boolean is_img_array, Object img, int x_offset, int y_offset, int width,
			int height, int mwidth, int mheight, int quality)
	{
		// On one platform, detected from its platform string, building is skipped when the current
		// grid is wider than 252 or taller than 80, leaving tiles as they were.
		if (GekkoMIDlet.getPlatform().toUpperCase().indexOf("NOKIA") > -1
				&& GekkoMIDlet.getPlatform().indexOf("6630") > -1 && (getWidth2() > 252 || getHeight2() > 80))
			return;

		// Column and row counts round up to whole 32-pixel cells, and the last cell holds the
		// remainder. Example mwidth 70: cols = 2 + 1 = 3 and last_cw = 70 - 64 = 6; mwidth 64
		// gives 2 columns with last_cw 32; mwidth 20 gives one column of 20.
		int cols = mwidth > 32 ? (mwidth >> 5) + (mwidth % 32 != 0 ? 1 : 0) : 1;
		int rows = mheight > 32 ? (mheight >> 5) + (mheight % 32 != 0 ? 1 : 0) : 1;
		int last_cw = mwidth > 32 ? mwidth - (cols - 1 << 5) : mwidth;
		int last_ch = mheight > 32 ? mheight - (rows - 1 << 5) : mheight;
		// Source pixels covered by one full 32-pixel cell. Example width 140, mwidth 70: 4480 / 70
		// = 64.
		int obtain_cw = (width << 5) / mwidth;
		int obtain_ch = (height << 5) / mheight;
		int total_width = 0;
		int total_height = 0;
		int temp_width1 = 0;
		int dx = 0;
		int dy = 0;
		Image tile_tmp[][] = new Image[rows][cols];

		for (int i = 0; i < rows; i++)
		{
			int height2 = i == rows - 1 ? last_ch : 32;
			// Source y where this row of cells starts, scaled back from the destination start i *
			// 32.
			int dest_obtain_ch = (i * height << 5) / mheight;

			for (int j = 0; j < cols; j++)
			{
				int width2 = j == cols - 1 ? last_cw : 32;
				int dest_obtain_cw = (j * width << 5) / mwidth;
				// Cells in the last column or row take all source pixels up to the edge instead of
				// the fixed span, so rounding never drops a strip. Example width 140, mwidth 70, j
				// = 2: start is 2 * 140 * 32 / 70 = 128, so dx = 12 source pixels make the last 6
				// destination pixels.
				if (j == cols - 1 && i == rows - 1)
				{
					dx = width - dest_obtain_cw;
					dy = height - dest_obtain_ch;
				}
				else if (j == cols - 1)
				{
					dx = width - dest_obtain_cw;
					dy = obtain_ch;
				}
				else if (i == rows - 1)
				{
					dx = obtain_cw;
					dy = height - dest_obtain_ch;
				}
				else
				{
					dx = obtain_cw;
					dy = obtain_ch;
				}

				try
				{
					// The cache is sized for one source cell and cleared after it, also on
					// OutOfMemoryError, which is rethrown before tiles is touched.
					RgbImageCache.allocateCache(dx, dy);
					tile_tmp[i][j] = createTile(is_img_array, img, x_offset + dest_obtain_cw,
							y_offset + dest_obtain_ch, dx, dy, width2, height2, quality);
					RgbImageCache.clearCache();
				}
				catch (OutOfMemoryError e)
				{
					RgbImageCache.clearCache();
					throw e;
				}
			}
		}

		// Only now are the old tiles released and the new grid installed.
		clearTiles();
		tiles = (Image[][]) null;
		tiles = tile_tmp;
	}

	/**
	 * quality 0 picks nearest-pixel, -1 copies width by height source pixels unscaled with rows
	 * width apart in output, and any other value area-averages. The tile is an RGB image with
	 * alpha kept. An Error triggers System.gc() and is rethrown; any other exception is printed
	 * and null is returned, so that cell of the grid holds null.
	 */
	private static Image createTile(boolean is_img_array, Object img, int x_offset, int y_offset,
			int width, int height, int mwidth, int mheight, int quality) throws OutOfMemoryError
	{
		try
		{
			int output[] = new int[mwidth * mheight];

			if (quality == 0)
				resampleNearest(output, is_img_array, img, x_offset, y_offset, width, height, mwidth,
						mheight);
			else if (quality == -1)
				fetchRow(output, is_img_array, img, 0, width, x_offset, y_offset, width, height);
			else
				resampleArea(output, is_img_array, img, x_offset, y_offset, width, height, mwidth,
						mheight);

			Image tile = Image.createRGBImage(output, mwidth, mheight, true);
			return tile;
		}
		catch (Error oe)
		{
			System.gc();
			throw oe;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Separable box filter: the first pass shrinks each source row to mwidth samples held in four
	 * byte planes of mwidth by height, and the second pass shrinks each of those columns to
	 * mheight. Source spans include both ends, so neighbouring outputs share a border pixel.
	 * Example width 100, mwidth 50: ratio 2.0 gives span 0..2 for j = 0 and 2..4 for j = 1.
	 */
	private static void resampleArea(int output[], boolean is_img_array, Object img, int x_offset,
			int y_offset, int width, int height, int mwidth, int mheight)
	{
		int row[] = new int[width];
		final int f3 = 13;
		int ratio_width = (width << f3) / mwidth;
		int ratio_height = (height << f3) / mheight;
		byte r[] = new byte[mwidth * height];
		byte g[] = new byte[r.length];
		byte b[] = new byte[r.length];
		byte a[] = new byte[r.length];
		int dest_offset = 0;

		for (int i = 0; i < height; i++)
		{
			fetchRow(row, is_img_array, img, 0, width, x_offset, y_offset + i, width, 1);

			for (int j = 0; j < mwidth; j++)
			{
				int sx1 = j * ratio_width >> f3;
				int sx2 = (j + 1) * ratio_width >> f3;

				if (sx2 >= width)
					sx2 = width - 1;

				int div = sx2 - sx1 + 1;
				int tr = 0;
				int tg = 0;
				int tb = 0;
				int ta = 0;
				int r_cnt = 0;

				while (sx1 <= sx2)
				{
					int pixel = row[sx1];
					ta += pixel >> 24 & 0xff;
					if ((pixel >> 24 & 0xff) != 0)
					{
						tr += pixel >> 16 & 0xff;
						tg += pixel >> 8 & 0xff;
						tb += pixel & 0xff;
						r_cnt++;
					}
					sx1++;
				}

				// Alpha is averaged over every pixel in the span and colour only over pixels with
				// nonzero alpha, so transparent pixels do not pull edge colours toward black.
				// Example: one opaque red pixel and one transparent pixel give alpha 255 / 2 = 127
				// and red 255.
				if (r_cnt > 0)
				{
					a[dest_offset] = (byte) (ta / div);
					r[dest_offset] = (byte) (tr / r_cnt);
					g[dest_offset] = (byte) (tg / r_cnt);
					b[dest_offset] = (byte) (tb / r_cnt);
				}
				else
				{
					a[dest_offset] = (byte) 0;
					r[dest_offset] = (byte) 0;
					g[dest_offset] = (byte) 0;
					b[dest_offset] = (byte) 0;
				}

				dest_offset++;
			}
		}

		for (int x2 = 0; x2 < mwidth; x2++)
		{
			for (int y2 = 0; y2 < mheight; y2++)
			{
				int sy1 = y2 * ratio_height >> f3;
				int sy2 = (y2 + 1) * ratio_height >> f3;

				if (sy2 >= height)
					sy2 = height - 1;

				int div = sy2 - sy1 + 1;
				int tr = 0;
				int tg = 0;
				int tb = 0;
				int ta = 0;
				int r_cnt = 0;
				int r_offs = x2 + sy1 * mwidth;

				while (sy1 <= sy2)
				{
					// Planes are bytes, so each value is masked with 0xff to read it back as 0 to
					// 255.
					ta += a[r_offs] & 0xff;
					if ((a[r_offs] & 0xff) != 0)
					{
						tr += r[r_offs] & 0xff;
						tg += g[r_offs] & 0xff;
						tb += b[r_offs] & 0xff;
						r_cnt++;
					}
					sy1++;
					r_offs += mwidth;
				}

				if (r_cnt > 0)
				{
					output[x2 + y2 * mwidth] = ta / div << 24 | tr / r_cnt << 16 | tg / r_cnt << 8
							| tb / r_cnt;
				}
				else
				{
					output[x2 + y2 * mwidth] = 0;
				}
			}
		}
	}

	/**
	 * Each output pixel copies the source pixel at floor(j * width / mwidth), floor(i * height /
	 * mheight), with one source row fetched per output row.
	 */
	private static void resampleNearest(int output[], boolean is_img_array, Object img, int x_offset,
			int y_offset, int width, int height, int mwidth, int mheight)
	{
		int row[] = new int[width];
		final int f3 = 13;
		int ratio_width = (width << f3) / mwidth;
		int ratio_height = (height << f3) / mheight;
		int dest_offset = 0;

		for (int i = 0; i < mheight; i++)
		{
			int sy = i * ratio_height >> f3;
			fetchRow(row, is_img_array, img, 0, width, x_offset, y_offset + sy, width, 1);

			for (int j = 0; j < mwidth; j++)
			{
				int sx = j * ratio_width >> f3;
				int pixel = row[sx];
				output[dest_offset++] = pixel;
			}
		}
	}

	/**
	 * Reads a block of pixels from either kind of source into dest.
	 */
	private static void fetchRow(int dest[], boolean is_img_array, Object img, int offset,
			int row_len, int x_offset, int y_offset, int width, int height)
	{
		if (!is_img_array)
			RgbImageCache.getRgb(dest, (Image) img, offset, row_len, x_offset, y_offset, width, height);
		else
			copyFromGrid(dest, (Image[][]) img, offset, row_len, x_offset, y_offset, width, height);
	}

	// Reads pixels from the row of tiles containing y_offset, starting at the tile containing x_offset
	private static void copyFromGrid(int row[], Image grid[][], int dest_offset, int row_len,
			int x_offset, int y_offset, int width, int height)
	{
		// A single tile is read directly, with no position lookup.
		if (grid.length == 1 && grid[0].length == 1)
		{
			RgbImageCache.getRgb(row, grid[0][0], dest_offset, row_len, x_offset, y_offset, width, height);
			return;
		}

		int tmpWidth = width;
		int b = y_offset;
		int ll = y_offset;

		// Finds the tile row b holding y_offset by subtracting row heights, and ll ends as y
		// within that row. Example with rows of 32 and y_offset 40: after row 0, b = 8 and ll = 8;
		// row 1 goes negative, so b = 1 with local y 8.
		for (int i = 0; i < grid.length; i++)
			if ((b -= grid[i][0].getHeight()) < 0)
			{
				b = i;
				i = grid.length;
			}
			else
				ll = b;

		int x = x_offset;
		int tile_x = x_offset;

		// Same search across row b: x becomes the column index and tile_x the offset inside that
		// tile.
		for (int i = 0; i < grid[b].length; i++)
			if ((x -= grid[b][i].getWidth()) < 0)
			{
				x = i;
				i = grid[b].length;
			}
			else
				tile_x = x;

		int dd = grid[b][x].getWidth() - tile_x;
		int src_x = tile_x;

		// Copies tile by tile to the right: the rest of the first tile, then whole tiles, with the
		// last piece cut to the width still wanted. Example with 32-wide tiles, x_offset 20 and
		// width 30: 12 pixels from the first tile, then 18 from the next, then stop at 30.
		for (int i = x; i < grid[b].length; i++)
		{
			if (dd > width)
				dd = width;
			else
				width -= dd;

			// A failed read is printed and skipped, and dest_offset still advances.
			try
			{
				RgbImageCache.getRgb(row, grid[b][i], dest_offset, row_len, src_x, ll, dd, height);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			dest_offset += dd;

			if (dest_offset >= tmpWidth)
				return;

			src_x = 0;

			if (i + 1 < grid[b].length)
				dd = grid[b][i + 1].getWidth();
		}
	}

	/**
	 * Wraps one image as a 1 by 1 grid; null leaves tiles unchanged.
	 */
	private void setImage(Image img)
	{
		if (img != null)
			tiles = new Image[][] { { img } };
	}

}
