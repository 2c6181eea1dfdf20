/*
 * Holds a text with its index; the constructor leaves count at zero.
 */
package com.veltenia.brochure;

public final class IndexedText
{
	public int index = 0;

	public int count = 0;

	public String text = "";

	public IndexedText(int index, String text)
	{
		this.index = index;
		this.text = text;
	}
}
