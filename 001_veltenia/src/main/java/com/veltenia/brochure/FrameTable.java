/*
 * Holds animation frames as rows of {image name, delay} strings, which MIDlet.paintHeader reads.
 */
package com.veltenia.brochure;

public final class FrameTable {
	public String[][] frames;
}
