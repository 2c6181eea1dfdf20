/*
 * Adapts a MIDP Font to FontBase. At construction it renders a sample string off-screen to measure
 * the real vertical ink extent, storing a baseline offset and replacing the given size with the
 * measured height. draw rewrites BOTTOM and VCENTER anchors as TOP using that size. withColor
 * shares the font and measurements under a new color.
 */
package com.veltenia.font;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Wraps a MIDP <code>Font</code> behind the {@link FontBase} API. The
 * size and baseline offset are measured by rendering a sample string.
 */
public final class SystemFont extends FontBase {

	private Font font;

	private int baseline;

	protected SystemFont(Font font, int size, int color, int style) {
		super(size, color, style);
		this.font = font;
		computeBaseline();
	}
	
	private SystemFont(SystemFont parent, int color) {
		super(parent.getSize(), color, parent.getStyle());
		this.font = parent.font;
		this.baseline = parent.baseline;
	}

	public final void draw(Graphics g, String s, int x, int y, int anchor) {

		g.setFont(font);

		// With size 12, BOTTOM at y=100 becomes TOP at y=88, and the baseline shift then applies
		// on top of that.
		if ((anchor & Graphics.BOTTOM) == Graphics.BOTTOM) {
			y -= getSize();
			anchor = anchor - Graphics.BOTTOM + Graphics.TOP;
		}

		if ((anchor & Graphics.VCENTER) == Graphics.VCENTER) {
			y -= (getSize() / 2);
			anchor = anchor - Graphics.VCENTER + Graphics.TOP;
		}

		g.setColor(getColor());

		g.drawString(s, x, y - baseline, anchor);
	}

	private void computeBaseline() {

		String baselineString = "@p\u00c3\u0192\u00ef\u00bf\u00bd";

		Image baselineImage = Image.createImage(font.stringWidth(baselineString), font.getHeight() * 3);
		Graphics g = baselineImage.getGraphics();
		int[] line = new int[baselineImage.getWidth()];

		g.setFont(font);
		g.setColor(0xffffff);
		g.fillRect(0, 0, baselineImage.getWidth(), baselineImage.getHeight());
		// The background colour is read back from the image, so comparisons use the value the
		// image actually stores.
		baselineImage.getRGB(line, 0, baselineImage.getWidth(), 0, 0, baselineImage.getWidth(), 1);

		int upperLeftColour = line[0];

		g.setColor(0x000000);
		// The text is drawn one font height down in an image three heights tall, leaving room
		// above and below for ink outside the nominal box.
		g.drawString(baselineString, 0, font.getHeight(), Graphics.TOP | Graphics.LEFT);

		boolean foundGlyphPixel = false;
		int i = 0;
		int baselineY = 0;
		while (!foundGlyphPixel && i < baselineImage.getHeight()) {

			baselineImage.getRGB(line, 0, baselineImage.getWidth(), 0, i, baselineImage.getWidth(), 1);

			for (int j = 0; j < line.length; j++) {

				if (line[j] != upperLeftColour) {
					foundGlyphPixel = true;
					break;
				}
			}

			i++;
		}

		baselineY = i - font.getHeight();

		foundGlyphPixel = false;
		int descenderY = 0;
		i = 0;
		while (!foundGlyphPixel && i < baselineImage.getHeight()) {

			baselineImage.getRGB(line, 0, baselineImage.getWidth(), 0, baselineImage.getHeight() - (i + 1), baselineImage
					.getWidth(), 1);

			for (int j = 0; j < line.length; j++) {

				if (line[j] != upperLeftColour) {
					foundGlyphPixel = true;
					break;
				}
			}

			i++;
		}

		// i counts rows scanned from the bottom, one past the lowest inked row. With height 10 (30
		// rows) and row 21 inked lowest, i is 9 and descenderY is 11, relative to the draw y.
		descenderY = (font.getHeight() * 2) - i;

		int emulatedSize = descenderY - baselineY;

		// Pad the measured glyph extent by a tenth of its height on each side.
		int bottom = descenderY + Math.max(emulatedSize / 10, 1);
		// With baselineY 3 and descenderY 11, emulatedSize is 8, so the pads are max(0,1)=1 and
		// max(0,2)=2. The baseline becomes 1 and the size becomes 12 - 1 = 11.
		int baselineOffset = baselineY - Math.max(emulatedSize / 10, 2);
		this.baseline = baselineOffset;
		setSize(bottom - baselineOffset);
	}

	public final int stringWidth(String string) {
		return font.stringWidth(string);
	}

	protected final SystemFont withColor(int color) {
		return new SystemFont(this, color);
	}
}
