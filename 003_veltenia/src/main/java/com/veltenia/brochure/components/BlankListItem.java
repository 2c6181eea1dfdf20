/*
 * An inert list component: it reports itself as never active, draws neither content nor frame, has
 * zero line height, and resets only through the base component.
 */
package com.veltenia.brochure.components;

import com.veltenia.components.BaseComponent;
import com.veltenia.graphics.Bounds2;

import javax.microedition.lcdui.Graphics;

public class BlankListItem extends BaseComponent
{
	public BlankListItem()
	{
	}

	public final void reset()
	{
		super.reset();
	}

	public final boolean isActive()
	{
		return false;
	}

	public final void renderContent(Graphics g, int x, int y, int w, int h, Bounds2 dirty)
	{
	}

	public final void renderFrame(Graphics g, int x, int y, int w, int h, Bounds2 dirty)
	{
	}

	public final int getLineHeight()
	{
		return 0;
	}
}
