package com.veltenia.network.rss;

public final class RssFeed {
		
	private final RssItem[] items;

	/**
	 * channelName is not kept. The array is held as given.
	 */
	public RssFeed(String channelName, RssItem[] rssItems) {
		items = rssItems;
	}

	// Returns the i-th RSS item, or null if out of range.
	public final RssItem getItem(int i) {
		// Any index outside the array, negative ones included, gives null instead of throwing.
		try {
			return items[i];
		} catch (IndexOutOfBoundsException e) {
			return null;
		}
	}

}
