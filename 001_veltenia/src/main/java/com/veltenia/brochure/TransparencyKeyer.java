/*
 * Overwrites every pixel in place with color plus an alpha byte. The byte is 0 when the pixel's
 * alpha bits equal color, 255 when they equal focusColor, and otherwise alpha if it is positive,
 * else 0.
 */
package com.veltenia.brochure;

public final class TransparencyKeyer {
	public static void applyColorKey(final int[] map, final int alpha, final int color, final int focusColor) {
		final int length;

		length = map.length;

		for (int i = 0; i < length; i++) {
			int pixel;
			int alphaChannel;

			alphaChannel = 0;

			pixel = map[i] & 0xFF000000;

			if (color == pixel) {
				alphaChannel = 0;
			} else if (focusColor == pixel) {
				alphaChannel = 255;
			}
			else if (alpha > 0) {
				alphaChannel = alpha;
			}

			map[i] = color + (alphaChannel << 24);
		}
	}

}
