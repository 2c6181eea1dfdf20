package com.veltenia.brochure.network;

import com.veltenia.cxml.MessageElement;
import com.veltenia.net.DataReader;
import com.veltenia.network.rss.RssFeed;
import com.veltenia.network.rss.RssItem;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 *
 * Concrete thread implementation that fetches a single feed from the server.
 */
public final class RssProducer implements Runnable {

    /**
     * Stores the already fetched feeds.
     */
    public static Hashtable feedCache = new Hashtable();
    /**
     * Feed to be fetched.
     */
    private String feedId;
    /**
     * Listener that receives the changes in the feed update.
     */
    private ResultListener listener;

    /**
     * Initializes the producer.
     */
    public RssProducer(String feedId, ResultListener listener) {
        this.feedId = feedId;
        this.listener = listener;

        // The constructor starts the fetch itself, after both fields are set.
        Thread t = new Thread(this, "RSSProducer");
        t.start();
    }

    public void run() {
        System.out.println("Begin RSSProducer");
        HttpConnection connection = null;
        try {
            // only make the network request if item is not already in cache
            if (feedCache.get(feedId) == null) {
                connection = (HttpConnection) Connector.open("http://server.example/mobile/midlet.do");
                DataOutputStream out = connection.openDataOutputStream();

                // compose RSS feed request
                MessageElement root = new MessageElement("feedget");
                root.setAttribute("feedid", feedId);
                // The current time in milliseconds goes in as text, so the value changes with
                // every request.
                root.setAttribute("sha", System.currentTimeMillis() + "");

                // send request   
                MessageSchema.schema.write(root, out);
                out.flush();

                DataInputStream in = connection.openDataInputStream();

                // see what the response was
                root = MessageSchema.schema.read(new DataReader(in));
                MessageElement[] children;
                children = root.getChildren();
                // Every child becomes an item, so count always ends at children.length and the
                // copy has the same length.
                RssItem[] items = new RssItem[children.length];
                int count = 0;
                for (int i = 0; i < children.length; i++) {
                    items[count++] = new RssItem(children[i]);
                }
                // copy into an array of the exact size
                RssItem[] corrected = new RssItem[count];
                System.arraycopy(items, 0, corrected, 0, count);

                // The cache key is the feedid the server returns. If it differs from the requested
                // id, later lookups by the requested id miss.
                String id = (String) root.getAttribute("feedid");

                RssFeed feed = new RssFeed(id, corrected);
                // store result in the cache
                feedCache.put(id, feed);
                //fire event to listener
                listener.onResult(1, new Object[]{id, feed});

            } else {
                // feed already exists in cache
                listener.onResult(1, new Object[]{feedId, feedCache.get(feedId)});
            }
        } catch (SecurityException e) {
            // Thrown by Connector.open when the platform denies network access. It is reported
            // with -1, like an I/O failure.
            listener.onResult(-1, new Object[0]);
        } catch (IOException e) {
            listener.onResult(-1, new Object[0]);
        } finally {
            if (connection != null) {
                try {
                    connection.close();
                } catch (IOException ex) {
                }
            }
        }
        System.out.println("Finished RSSProducer");
    }
}
