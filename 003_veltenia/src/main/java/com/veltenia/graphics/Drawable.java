/*
 * Abstract base for items that draw themselves and report a size, with empty show and hide hooks.
 */
package com.veltenia.graphics;

import javax.microedition.lcdui.Graphics;

public abstract class Drawable
{
	public Drawable() { }

	public abstract void draw(Graphics g, int i, int j, int k);
	public abstract int getWidth2();
	public abstract int getHeight2();

	public void onShow() { }
	public void onHide() { }
}
