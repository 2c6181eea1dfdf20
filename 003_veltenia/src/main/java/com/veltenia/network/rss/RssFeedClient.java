/*
 * Fetches RSS feeds and feed images through a network client that exchanges named tag trees,
 * caches what comes back and refreshes the panels that asked while data was missing. getFeed and
 * getImage first look in feedsById or in the image store under "rss:" plus the image id. On a miss
 * they queue the panel and object pair in pendingCallbacks and send a "feedget" or "imageget"
 * request, unless that id is already in pendingKeys. handleReply stores the feed or the image
 * bytes, removes the id from pendingKeys and refreshes every queued panel, so a caller gets null
 * first and the cached value on a later call. Feed ids and image ids share the one pendingKeys
 * table.
 */
package com.veltenia.network.rss;

import com.veltenia.brochure.panels.PagePanel;
import com.veltenia.cxml.CxmlField;
import com.veltenia.cxml.CxmlNode;
import com.veltenia.cxml.CxmlTag;
import com.veltenia.cxml.TagRegistry;
import com.veltenia.graphics.ImageStore;
import com.veltenia.graphics.TiledImage;
import com.veltenia.midlet.GekkoMIDlet;
import com.veltenia.network.NetworkClient;

import java.util.Hashtable;
import java.util.Vector;

public final class RssFeedClient extends NetworkClient
{

    public RssFeedClient(ImageStore imagestore, String s, GekkoMIDlet gekkomidlet)
    {
        super(s, s, gekkomidlet);
        imageCache = imagestore;
        pendingKeys = new Hashtable();
        feedsById = new Hashtable();
        pendingCallbacks = new Vector();
        // Each tag name gets a numeric code and a type byte. Requests built below use feedget,
        // imageget, id, feedid, width and height, and replies are read through feedreply,
        // imagereply, item, imagedata and id.
        TagRegistry tagregistry = new TagRegistry();
        tagregistry.read(new CxmlTag("feedget", 0, (byte)0));
        tagregistry.read(new CxmlTag("feedreply", 1, (byte)0));
        tagregistry.read(new CxmlTag("imageget", 2, (byte)0));
        tagregistry.read(new CxmlTag("imagereply", 3, (byte)0));
        tagregistry.read(new CxmlTag("item", 4, (byte)0));
        tagregistry.read(new CxmlTag("link", 5, (byte)1));
        tagregistry.read(new CxmlTag("title", 6, (byte)1));
        tagregistry.read(new CxmlTag("desc", 7, (byte)1));
        tagregistry.read(new CxmlTag("image", 8, (byte)1));
        tagregistry.read(new CxmlTag("id", 9, (byte)1));
        tagregistry.read(new CxmlTag("stats", 10, (byte)0));
        CxmlField acxmlfield[] = {
            new CxmlField("viewname", 1), new CxmlField("viewtime", 3), new CxmlField("viewcount", 2)
        };
        tagregistry.read(new CxmlTag("page", 11, (byte)4, acxmlfield));
        tagregistry.read(new CxmlTag("imagedata", 12, (byte)5));
        tagregistry.read(new CxmlTag("width", 13, (byte)2));
        tagregistry.read(new CxmlTag("height", 14, (byte)2));
        tagregistry.read(new CxmlTag("user", 15, (byte)1));
        tagregistry.read(new CxmlTag("feedid", 16, (byte)1));
        tagregistry.read(new CxmlTag("timestamp", 17, (byte)1));
        setTagRegistry(tagregistry);
    }

    /**
     * Only "feedreply" and "imagereply" nodes are acted on; any other reply is ignored, and every
     * path returns false. Storing comes before dispatching so the cache already holds the data
     * when the waiting panels are refreshed.
     */
    protected final boolean handleReply(CxmlNode cxmlnode)
    {
        String s = cxmlnode.getName();
        if("feedreply".equals(s))
        {
            storeFeed(cxmlnode);
            dispatchPending();
        } else
        if("imagereply".equals(s))
        {
            storeImage(cxmlnode);
            dispatchPending();
        }
        return false;
    }

    /**
     * The bytes are stored under the same "rss:" plus id key that fetchImage looks up with
     * getSprite. Clearing the pending id lets a later miss for that id send a new request.
     */
    private void storeImage(CxmlNode cxmlnode)
    {
        byte abyte0[] = (byte[])(byte[])cxmlnode.getChild("imagedata").getValue();
        String s = (String)cxmlnode.getChild("id").getValue();
        imageCache.putBytes((new StringBuffer()).append("rss:").append(s).toString(), abyte0);
        clearPending(s);
    }

    /**
     * A fresh vector is swapped in before the loop, so a panel that queues itself again during
     * refresh() lands in the new list, not in the one being walked. Every queued panel is
     * refreshed on any reply, not only the panels waiting for this id. The second element of each
     * pair is not used here.
     */
    private void dispatchPending()
    {
        Vector vector = pendingCallbacks;
        pendingCallbacks = new Vector();
        for(int i = 0; i < vector.size(); i++)
        {
            Object aobj[] = (Object[])(Object[])vector.elementAt(i);
            PagePanel pagepanel = (PagePanel)aobj[0];
            pagepanel.refresh();
        }

    }

    /**
     * Children other than "item" (such as "id") are skipped. The first array is sized for all
     * children and then trimmed to the item count: with 5 children of which 3 are items, i ends at
     * 3 and a 3-element array is kept. A later reply for the same id replaces the stored list.
     */
    private void storeFeed(CxmlNode cxmlnode)
    {
        CxmlNode acxmlnode[] = cxmlnode.getChildren();
        RssItem aobj[] = new RssItem[acxmlnode.length];
        int i = 0;
        for(int j = 0; j < acxmlnode.length; j++)
            if("item".equals(acxmlnode[j].getName()))
                aobj[i++] = new RssItem(acxmlnode[j]);

        RssItem aobj1[] = new RssItem[i];
        System.arraycopy(aobj, 0, aobj1, 0, i);
        String s = (String)cxmlnode.getChild("id").getValue();
        RssItemList rssitemlist = new RssItemList(s, aobj1);
        feedsById.put(s, rssitemlist);
        clearPending(s);
    }

    private void clearPending(String s)
    {
        pendingKeys.remove(s);
    }

    /**
     * With flag true the cache is skipped and a new request goes out, unless one for this id is
     * still outstanding. The return value is null while the feed is being fetched. The id is sent
     * both as "id" and as "feedid".
     */
    public final RssItemList getFeed(String s, boolean flag, PagePanel pagepanel, Object obj)
    {
        RssItemList rssitemlist = null;
        if(!flag)
            rssitemlist = lookupFeed(s);
        if(rssitemlist == null)
        {
            addPending(pagepanel, obj);
            if(!isRequested(s))
            {
                markPending(s);
                CxmlNode cxmlnode = new CxmlNode("feedget");
                cxmlnode.addChild((new CxmlNode("id")).setValue(s));
                cxmlnode.addChild((new CxmlNode("feedid")).setValue(s));
                sendRequest(null, null, cxmlnode, 60000L, 0);
            }
        }
        return rssitemlist;
    }

    /**
     * Pairs are compared by identity, so the same panel with an equal but distinct object is
     * queued twice.
     */
    private void addPending(PagePanel pagepanel, Object obj)
    {
        if(!isPending(pagepanel, obj))
            pendingCallbacks.addElement(((Object) (new Object[] {
                pagepanel, obj
            })));
    }

    private boolean isPending(PagePanel pagepanel, Object obj)
    {
        for(int i = 0; i < pendingCallbacks.size(); i++)
        {
            Object aobj[] = (Object[])(Object[])pendingCallbacks.elementAt(i);
            PagePanel pagepanel1 = (PagePanel)aobj[0];
            if(pagepanel1 == pagepanel && obj == aobj[1])
                return true;
        }

        return false;
    }

    /**
     * The id is stored as both key and value, which is why isRequested can check values with
     * Hashtable.contains.
     */
    private void markPending(String s)
    {
        pendingKeys.put(s, s);
    }

    private boolean isRequested(String s)
    {
        return pendingKeys.contains(s);
    }

    private RssItemList lookupFeed(String s)
    {
        return (RssItemList)feedsById.get(s);
    }

    /**
     * Always asks for a fetch on a miss, because fetchImage is called with flag true.
     */
    public final TiledImage getImage(String s, String s1, int i, int j, PagePanel pagepanel, Object obj)
    {
        return fetchImage(s, s1, i, j, pagepanel, obj, true);
    }

    /**
     * s is the feed id, s1 the image id, and i and j the width and height sent in the request.
     * With flag false this is only a cache lookup and nothing is sent.
     */
    private TiledImage fetchImage(String s, String s1, int i, int j, PagePanel pagepanel, Object obj, boolean flag)
    {
        TiledImage tiledimage = imageCache.getSprite((new StringBuffer()).append("rss:").append(s1).toString());
        if(tiledimage == null && flag)
        {
            addPending(pagepanel, obj);
            if(!isRequested(s1))
            {
                markPending(s1);
                CxmlNode cxmlnode = new CxmlNode("imageget");
                cxmlnode.addChild((new CxmlNode("feedid")).setValue(s));
                cxmlnode.addChild((new CxmlNode("id")).setValue(s1));
                cxmlnode.addChild((new CxmlNode("width")).setValue(new Integer(i)));
                cxmlnode.addChild((new CxmlNode("height")).setValue(new Integer(j)));
                sendRequest(null, null, cxmlnode, 60000L, 0);
            }
        }
        return tiledimage;
    }

    private final ImageStore imageCache;
    /**
     * Ids, of feeds and images alike, whose request has been sent and whose reply has not yet
     * arrived.
     */
    private Hashtable pendingKeys;
    private Hashtable feedsById;
    /**
     * Panel and object pairs, each stored as an Object[2], to refresh on the next reply.
     */
    private Vector pendingCallbacks;
}
