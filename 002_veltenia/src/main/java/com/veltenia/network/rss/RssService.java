/*
 * Fetches RSS feeds and feed images from one server and caches them for content panels. loadFeed
 * and loadImage answer from the caches when they can. On a miss they register the calling panel as
 * a waiter and queue one request per id, and the requested table stops duplicate requests.
 * handleResponse stores each reply, clears its pending mark and calls onUpdate on every waiting
 * panel, which can then ask again and hit the cache. Each element name built into the queries or
 * read from the replies is registered with the codec in the constructor.
 */
package com.veltenia.network.rss;

import com.veltenia.panels.ContentPanel;
import com.veltenia.cxml.XmlAttribute;
import com.veltenia.cxml.XmlCodec;
import com.veltenia.cxml.XmlDocument;
import com.veltenia.cxml.XmlElement;
import com.veltenia.graphics.ImageCache;
import com.veltenia.graphics.ImageScaler;
import com.veltenia.midlet.Device;
import com.veltenia.network.RequestHandler;

import java.util.Hashtable;
import java.util.Vector;

// to communicate with RSS server

public final class RssService extends RequestHandler {
    /**
     * Ids with a request in flight, each mapped to itself. An id is marked before its query is
     * queued and cleared when its reply is stored. Feed ids and image names share this table.
     */
    private Hashtable requested;

    // cached rss feed items
    private Hashtable feedCache;
    private final ImageCache imageCache;
    /**
     * Pending callers as Object[]{panel, arg} pairs; notifyWaiters swaps in a new list each time.
     */
    private Vector waiters;

    public RssService(final ImageCache imageCache,
                      final String serverName, final Device device) {
        super(serverName, serverName, device);
        this.imageCache = imageCache;
        this.requested = new Hashtable();
        this.feedCache = new Hashtable();
        this.waiters = new Vector();
        // Each element name gets its own number, 0 to 17 with no repeats, and a value type byte.
        XmlCodec codec = new XmlCodec();
        codec.addElement(new XmlElement("feedget", 0, (byte) 0));
        codec.addElement(new XmlElement("feedreply", 1, (byte) 0));
        codec.addElement(new XmlElement("imageget", 2, (byte) 0));
        codec.addElement(new XmlElement("imagereply", 3, (byte) 0));
        codec.addElement(new XmlElement("item", 4, (byte) 0));
        codec.addElement(new XmlElement("link", 5, (byte) 1));
        codec.addElement(new XmlElement("title", 6, (byte) 1));
        codec.addElement(new XmlElement("desc", 7, (byte) 1));
        codec.addElement(new XmlElement("image", 8, (byte) 1));
        codec.addElement(new XmlElement("id", 9, (byte) 1));
        codec.addElement(new XmlElement("stats", 10, (byte) 0));
        String[] argnames = new String[3];
        byte[] argtypes = new byte[3];
        argnames[0] = "viewname";
        argtypes[0] = 1;
        argnames[1] = "viewtime";
        argtypes[1] = 3;
        argnames[2] = "viewcount";
        argtypes[2] = 2;
        XmlAttribute[] args = new XmlAttribute[3];
        args[0] = new XmlAttribute(argnames[0], argtypes[0]);
        args[1] = new XmlAttribute(argnames[1], argtypes[1]);
        args[2] = new XmlAttribute(argnames[2], argtypes[2]);
        codec.addElement(new XmlElement("page", 11, (byte) 4,
                args));
        codec.addElement(new XmlElement("imagedata", 12,
                (byte) 5));
        codec.addElement(new XmlElement("width", 13, (byte) 2));
        codec.addElement(new XmlElement("height", 14, (byte) 2));
        codec.addElement(new XmlElement("user", 15, (byte) 1));
        codec.addElement(new XmlElement("feedid", 16, (byte) 1));
        codec.addElement(new XmlElement("timestamp", 17, (byte) 1));
        setCodec(codec);
    }

    /**
     * The reply is stored before waiters are woken, so a panel that queries again inside onUpdate
     * finds it. Other document names are ignored, and every path returns false.
     */
    protected final boolean handleResponse(XmlDocument response) {
        String name = response.getName();
        if ("feedreply".equals(name)) {
            storeFeed(response);
            notifyWaiters();
            return false;
        } else if ("imagereply".equals(name)) {
            storeImage(response);
            notifyWaiters();
            return false;
        } else {
            return false;
        }
    }

    private void storeImage(XmlDocument response) {
        byte[] data = (byte[]) response.getChild("imagedata")
                .getValue();
        String imageId = (String) response.getChild("id")
                .getValue();
        // The key matches requestImage's lookup of "rss:" plus the name, so the reply's id must
        // carry that name.
        this.imageCache.put("rss:" + imageId, data);
        clearRequest(imageId);
    }

    private void notifyWaiters() {
        // Swapping the list first means a panel that registers again from inside onUpdate lands in
        // the new list and waits for the next reply, instead of being called twice now. Every
        // waiter wakes on any reply, whatever it asked for, and its stored argument is not passed
        // on.
        Vector currentWaiters = this.waiters;
        this.waiters = new Vector();
        for (int i = 0; i < currentWaiters.size(); i++) {
            Object[] waiter = (Object[]) (Object[]) currentWaiters
                    .elementAt(i);
            ContentPanel panel = (ContentPanel) waiter[0];
            panel.onUpdate();
        }
    }

    private void storeFeed(final XmlDocument response) {
        XmlDocument[] children = response.getChildren();
        // The array is sized for all children, then trimmed: 5 children of which 3 are items give
        // an array of length 3. Other children, such as id, are skipped.
        FeedItem[] tmp = new FeedItem[children.length];
        int actualItems = 0;
        for (int i = 0; i < children.length; i++) {
            if ("item".equals(children[i].getName())) {
                tmp[actualItems++] = new FeedItem(children[i]);
            }
        }
        FeedItem[] itemArray = new FeedItem[actualItems];
        System.arraycopy(tmp, 0, itemArray, 0, actualItems);
        String feedId = (String) response.getChild("id")
                .getValue();
        ItemList itemList = new ItemList(feedId, itemArray);
        // Replaces any older list for this id; clearing the mark lets a later miss or forced
        // refresh send a new query.
        feedCache.put(feedId, itemList);
        clearRequest(feedId);
    }

    private void clearRequest(String id) {
        this.requested.remove(id);
    }

    /**
     * Returns the cached list or null. forceRefresh skips the cache and yields null even when a
     * list exists; the reply then replaces it. The waiter is added even while a request is
     * pending, so it is still called back.
     */
    public final ItemList loadFeed(String feedId, final boolean forceRefresh,
                             ContentPanel waiter, Object waiterArg) {
        ItemList feed = null;
        if (!forceRefresh) {
            feed = getCachedFeed(feedId);
        }
        if (feed == null) {
            addWaiter(waiter, waiterArg);
            if (!isRequested(feedId)) {
                markRequested(feedId);
                XmlDocument query = new XmlDocument("feedget");
                query.addChild(
                        new XmlDocument("id").withValue(feedId));
                query.addChild(new XmlDocument("feedid").withValue(feedId));
                super.enqueue(null, null, query, 60000L, 0);
            }
        }
        return feed;
    }

    private void addWaiter(ContentPanel waiter, Object waiterArg) {
        if (!hasWaiter(waiter, waiterArg)) {
            waiters.addElement(new Object[]{waiter, waiterArg});
        }
    }

    /**
     * Compares both the panel and the argument by identity, so one panel with two different
     * argument objects is stored, and notified, twice.
     */
    private boolean hasWaiter(ContentPanel waiter, Object waiterArg) {
        for (int i = 0; i < waiters.size(); i++) {
            Object[] waiterInfo = (Object[]) (Object[]) waiters.elementAt(i);
            ContentPanel panel = (ContentPanel) waiterInfo[0];
            if (panel == waiter && waiterArg == waiterInfo[1]) {
                return true;
            }
        }
        return false;
    }

    private void markRequested(String id) {
        this.requested.put(id, id);
    }

    private boolean isRequested(String id) {
        // Hashtable.contains searches values, which finds the id because markRequested stores each
        // id as its own value.
        return requested.contains(id);
    }

    private ItemList getCachedFeed(String id) {
        ItemList itemList = (ItemList) feedCache.get(id);
        return itemList;
    }

    public final ImageScaler loadImage(String id, String name, int width, int height,
                                 ContentPanel waiter, Object waiterInfo) {
        return requestImage(id, name, width, height, waiter,
                waiterInfo, true);
    }

    /**
     * With doRequest false this is only a cache lookup. The id goes out as feedid and the name as
     * id, and both the cache key and the pending mark use the name.
     */
    private ImageScaler requestImage(String id, String name, int width,
                                   int height, ContentPanel waiter, Object waiterInfo,
                                   boolean doRequest) {
        ImageScaler image = this.imageCache.get("rss:" + name);
        if ((image == null) && (doRequest)) {
            addWaiter(waiter, waiterInfo);
            if (!isRequested(name)) {
                markRequested(name);
                XmlDocument query = new XmlDocument("imageget");
                query.addChild(new XmlDocument("feedid").withValue(id));
                query.addChild(new XmlDocument("id").withValue(name));
                query.addChild(
                        new XmlDocument("width").withValue(new Integer(width)));
                query.addChild(new XmlDocument("height")
                        .withValue(new Integer(height)));
                super.enqueue(null, null, query, 60000L, 0);
            }
        }
        return image;
    }

}
