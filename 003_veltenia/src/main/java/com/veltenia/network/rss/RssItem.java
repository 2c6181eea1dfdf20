/*
 * Builds one feed entry from an "item" node. Newlines in link, title and desc become "<br/>",
 * while image and timestamp are kept as received.
 */
package com.veltenia.network.rss;

import com.veltenia.cxml.CxmlNode;
import com.veltenia.util.StringUtil;

public final class RssItem
{

    public RssItem(CxmlNode cxmlnode)
    {
        link = StringUtil.replace((String)cxmlnode.getChild("link").getValue(), "\n", "<br/>");
        title = StringUtil.replace((String)cxmlnode.getChild("title").getValue(), "\n", "<br/>");
        desc = StringUtil.replace((String)cxmlnode.getChild("desc").getValue(), "\n", "<br/>");
        image = (String)cxmlnode.getChild("image").getValue();
        timestamp = (String)cxmlnode.getChild("timestamp").getValue();
    }

    public String link;
    public String title;
    public String desc;
    public String image;
    public String timestamp;
}
