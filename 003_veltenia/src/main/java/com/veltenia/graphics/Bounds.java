package com.veltenia.graphics;

/**
 * A rectangle on the screen, as painted by a layout
 */
public final class Bounds
{
	private int x;
	private int y;
	private int width;
	private int height;

	/**
	 * Stores the values as given; nothing checks that width or height is positive.
	 */
	public Bounds(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public final int getX()
	{
		return x;
	}

	public final int getY()
	{
		return y;
	}

	public final int getWidth()
	{
		return width;
	}
}
