/*
 * Holds a feed's items in reply order; getItem returns null for an index outside the array instead
 * of throwing.
 */
package com.veltenia.network.rss;

public final class RssItemList
{

    public RssItemList(String s, RssItem arssitem[])
    {
        items = arssitem;
    }

    public final RssItem getItem(int i)
    {
        RssItem rssitem;
        try
        {
            rssitem = items[i];
        }
        catch(IndexOutOfBoundsException indexoutofboundsexception)
        {
            return null;
        }
        return rssitem;
    }

    private final RssItem items[];
}
