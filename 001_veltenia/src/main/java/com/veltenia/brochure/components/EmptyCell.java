/*
 * Reports zero content height and paints neither content nor background, so it takes up a slot in
 * a layout without drawing anything.
 */
package com.veltenia.brochure.components;

import com.veltenia.components.Widget;
import com.veltenia.graphics.RenderContext;

import javax.microedition.lcdui.Graphics;

public class EmptyCell extends Widget {

	public final int getContentHeight() {
		return 0;
	}

	public final void paintContent(Graphics g, int x, int y, int width, int height, RenderContext context) {
	}

	public final void paintBackground(Graphics g, int x, int y, int width, int height,
			RenderContext context) {
	}
    
}
