/*
 * Holds a feed's parsed items in the array passed in, not a copy, and hands them out by index.
 */
package com.veltenia.network.rss;

// cached list of rss feed items
public final class ItemList {
    private final FeedItem[] items;

    public ItemList(final String feedId, final FeedItem[] items) {
        this.items = items;
    }

    /**
     * Any index outside the array, negative ones included, yields null instead of an exception.
     */
    public final FeedItem itemAt(final int index) {
        try {
            return this.items[index];
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

}
