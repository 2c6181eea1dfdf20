package com.veltenia.brochure;

/**
 * Class to help map icons to support alpha channel
 *
 */
final public class AlphaMapper {
	/**
	 * Sets every pixel to transparentColor, with an alpha chosen by comparing
	 * the pixel's alpha bits against transparentColor and opaqueColor
	 */
	public static void applyColorAlpha(int[] argb, int alpha, int transparentColor, int opaqueColor){

		int len = argb.length;
		for(int i=0;i<len;i++){

			// Stays 0 when nothing matches and alpha is 0 or less.
			int pixel_alpha = 0;
			// Only the top byte is compared, so the colors match only when their low 24 bits are
			// zero.
			int pixel_alpha_bits = argb[i] & 0xFF000000;
			if(transparentColor == pixel_alpha_bits){
				//fully transparent
				pixel_alpha = 0;
			}
			else if(opaqueColor  == pixel_alpha_bits){
				//fully opaque
				pixel_alpha = 255;
			}
			else if(alpha > 0)
			 pixel_alpha = alpha;

			argb[i] = transparentColor + (pixel_alpha << 24);
		}
	}
}
