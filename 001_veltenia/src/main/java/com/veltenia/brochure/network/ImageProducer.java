package com.veltenia.brochure.network;

import com.veltenia.cxml.MessageElement;
import com.veltenia.graphics.ImageCache;
import com.veltenia.net.DataReader;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 *
 * Concrete thread implementation that fetches a single image of a feed from
 * the server.
 */
public final class ImageProducer implements Runnable {

    /**
     * Buffer that receives images already found in the cache.
     */
    private ResultBuffer buffer;
    /**
     * Image to be fetched.
     */
    private String imageId;
    /**
     * Feed the image belongs to.
     */
    private String feedId;
    /**
     * Image's width.
     */
    private int width;
    /**
     * Image's height.
     */
    private int height;
    /**
     * Callback that receives the changes.
     */
    private ResultListener listener;
    /**
     * Cache to store the images.
     */
    private static ImageCache imageCache = new ImageCache();

    /**
     * Initializes the producer.
     *
     * @param imageId ID of the image to be fetched
     * @param width width of the image request
     * @param height height of the image request
     * @param buffer buffer that receives images already in the cache.
     * @param feedId feed the image belongs to.
     * @param listener callback to monitor the changes.
     */
    public ImageProducer(ResultBuffer buffer, String feedId, String imageId, int width, int height, ResultListener listener) {
        this.buffer = buffer;
        this.feedId = feedId;
        this.imageId = imageId;
        this.width = width;
        this.height = height;
        this.listener = listener;

        // The constructor starts the fetch on its own thread, so all fields are assigned before
        // start and no separate start call is needed.
        Thread t = new Thread(this, "RSSImageProducer");
        t.start();
    }

    public void run() {
        try {
            // only make the network request if image is not already in cache
            if (imageCache.get(imageId) == null) {
                // Every request goes to the same endpoint; the root element of the message, not
                // the URL, selects the operation.
                HttpConnection connection = (HttpConnection) Connector.open("http://server.example/mobile/midlet.do");
                DataOutputStream out = null;
                DataInputStream in = null;
                // The inner try closes both streams and the connection even when writing or
                // parsing throws; the outer catch then receives the IOException.
                try {
                out = connection.openDataOutputStream();

                // compose image request
                MessageElement root = new MessageElement("imageget");
                root.setAttribute("feedid", feedId);
                root.addChild(new MessageElement("imageid").setValue(imageId));
                root.addChild(new MessageElement("width").setValue(new Integer(width)));
                root.addChild(new MessageElement("height").setValue(new Integer(height)));

                // send request   
                MessageSchema.schema.write(root, out);
                out.flush();

                in = connection.openDataInputStream();

                // see what the response was
                root = MessageSchema.schema.read(new DataReader(in));
                // The cache key is the id the server sends back, not the requested imageId.
                String id = (String) root.getChild("imageid").getValue();
                byte[] imageData = (byte[]) root.getChild("imagedata").getValue();

                System.out.println(id);
                // store the image in the cache
                imageCache.put(id, imageData);

                // push signal that new image has been made available
                listener.onResult(3, new Object[]{id, imageCache.get(id)});
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // The connection is closed only after both streams are closed.
                    try {
                        connection.close();
                    } catch (IOException ignored) {
                    }
                }
            } else {
                // push reponse that image already exists 
                buffer.put(new Object[]{imageId, this.imageCache.get(imageId)});
            }


        } catch (IOException e) {
        }
    }
}
