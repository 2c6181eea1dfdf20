/*
 * Mutable record of a caption string with its position and a count that starts at 0.
 */
package com.veltenia.brochure;

public final class Caption {

    public int position = 0;

    public int count = 0;

    public String caption = "";

    public Caption(final int currentPosition, final String caption) {
        this.position = currentPosition;
        this.caption = caption;
    }
}
