/*
 * Tracks a box by start and end coordinates; setRect sets it from a size and margins through
 * computeBounds, and include widens it to cover further regions.
 */
package com.veltenia.graphics;

public final class Bounds2
{
	private int width;
	private int height;
	private int marginLeft;
	private int marginTop;
	private int startX;
	private int startY;
	private int endX;
	private int endY;

	public Bounds2(int _width, int _height, int _left, int _top)
	{
		setRect(_width, _height, _left, _top);
	}

	public final void setRect(int _width, int height, int left, int top)
	{
		width = _width;
		this.height = height;
		marginLeft = left;
		marginTop = top;
		computeBounds();
	}

	/**
	 * End coordinates are inclusive, so a region at x 20 of width 30 ends at 49.
	 */
	public final void include(int x, int y, int width, int height)
	{
		startX = Math.min(x, startX);
		startY = Math.min(y, startY);
		endX = Math.max((x + width) - 1, endX);
		endY = Math.max((y + height) - 1, endY);
	}

	private void computeBounds()
	{
		endX = width - 1;
		endY = height - 1;
		// Starts begin beyond the ends, so the first include pulls them in; with width 100 and
		// left 10, startX is 110 and endX 99.
		startX = width + marginLeft;
		startY = height + marginTop;
	}

	public final String toString()
	{
		return (new StringBuffer()).append(super.toString()).append(" SX: ").append(startX).append(" SY: ").append(startY).append(" EX: ").append(endX).append(" EY: ").append(endY).toString();
	}
}
