/*
 * Copies the link, title, desc, image and timestamp child values of an RSS item element into
 * public strings, and replaces newlines with <br/> in the first three.
 */
package com.veltenia.network.rss;

import com.veltenia.cxml.MessageElement;
import com.veltenia.util.StringUtil;

public final class RssItem {
	public String link;
	public String title;
	public String description;
	public String image;
	public String timestamp;

	public RssItem(MessageElement item) {
		this.link = StringUtil.replace((String) item.getChild("link").getValue(), "\n","<br/>");
		this.title = StringUtil.replace((String) item.getChild("title").getValue(),"\n", "<br/>");
		this.description = StringUtil.replace((String) item.getChild("desc").getValue(), "\n","<br/>");
		this.image = (String) item.getChild("image").getValue();
		this.timestamp = (String) item.getChild("timestamp").getValue();
	}
}
