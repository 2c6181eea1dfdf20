/*
 * Builds one feed entry from an "item" XML node by reading five named children as strings. In
 * link, title and desc each newline is turned into "<br/>"; image and timestamp are stored
 * unchanged.
 */
package com.veltenia.network.rss;

import com.veltenia.cxml.XmlDocument;
import com.veltenia.util.TextUtil;

// rss feed item
public final class FeedItem {
    public String link;
    public String title;
    public String description;
    public String image;
    public String timestamp;

    public FeedItem(XmlDocument item) {
        this.link = TextUtil.replace((String) item.getChild("link")
                .getValue(), "\n", "<br/>");
        this.title = TextUtil.replace((String) item.getChild("title")
                .getValue(), "\n", "<br/>");
        this.description = TextUtil.replace((String) item.getChild("desc")
                .getValue(), "\n", "<br/>");
        this.image = ((String) item.getChild("image")
                .getValue());
        this.timestamp = ((String) item.getChild("timestamp")
                .getValue());
    }

}
