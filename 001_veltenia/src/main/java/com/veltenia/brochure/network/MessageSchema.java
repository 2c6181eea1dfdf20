/*
 * Builds the single registry that every request and reply in this package is written and parsed
 * with. Each register call pairs an element name, the same string passed to MessageElement,
 * getChild and getAttribute, with a number and a byte. Some calls also list the attributes that
 * type carries. The static block fills the registry when the class is first used, so any
 * producer's write or read sees every entry.
 */
package com.veltenia.brochure.network;

import com.veltenia.cxml.MessageAttribute;
import com.veltenia.cxml.MessageRegistry;
import com.veltenia.cxml.MessageType;

public final class MessageSchema {

    public static final MessageRegistry schema;

    static {
        schema = new MessageRegistry();

        // The attribute lists match what the producers set on each root: feedget carries the
        // feedid and sha that RssProducer sets, and imageget carries the feedid that ImageProducer
        // sets.
        schema.register(new MessageType("feedget", 0, (byte) 4, new MessageAttribute[]{new MessageAttribute("feedid", 1), new MessageAttribute("sha", 1)}));
        schema.register(new MessageType("feedreply", 1, (byte) 0, new MessageAttribute[]{new MessageAttribute("title", 1), new MessageAttribute("feedid", 1), new MessageAttribute("sha", 1)}));
        schema.register(new MessageType("imageget", 2, (byte) 0, new MessageAttribute[]{new MessageAttribute("feedid", 1)}));
        schema.register(new MessageType("imagereply", 3, (byte) 0));
        schema.register(new MessageType("item", 4, (byte) 0));
        schema.register(new MessageType("link", 5, (byte) 1));
        schema.register(new MessageType("title", 6, (byte) 1));
        schema.register(new MessageType("desc", 7, (byte) 1));
        schema.register(new MessageType("image", 8, (byte) 1));
        schema.register(new MessageType("imagedata", 12, (byte) 5));
        // Width, height, userid and complete all take (byte) 2, and they are the elements the
        // producers fill or read as Integer values. The (byte) 1 types, such as imageid, appid and
        // jad, carry Strings.
        schema.register(new MessageType("width", 13, (byte) 2));
        schema.register(new MessageType("height", 14, (byte) 2));
        schema.register(new MessageType("feedid", 16, (byte) 1));
        schema.register(new MessageType("timestamp", 17, (byte) 1));
        schema.register(new MessageType("timestamp", 21, (byte) 1));
        schema.register(new MessageType("imageid", 22, (byte) 1));
        schema.register(new MessageType("updateget", 23, (byte) 0));
        schema.register(new MessageType("buildid", 24, (byte) 1));
        schema.register(new MessageType("appid", 25, (byte) 1));
        schema.register(new MessageType("updatereply", 26, (byte) 0));
        schema.register(new MessageType("jad", 27, (byte) 1));
        schema.register(new MessageType("jar", 28, (byte) 1));
        schema.register(new MessageType("bb", 29, (byte) 1));

        schema.register(new MessageType("sendoptmessaging", 30, (byte) 0));
        schema.register(new MessageType("pagename", 31, (byte) 1));
        schema.register(new MessageType("appname", 32, (byte) 1));
        schema.register(new MessageType("phonemodel", 33, (byte) 1));
        schema.register(new MessageType("smstitle", 34, (byte) 1));
        schema.register(new MessageType("userid", 35, (byte) 2));

        schema.register(new MessageType("recieveoptmessaging", 36, (byte) 0));
        schema.register(new MessageType("complete", 37, (byte) 2));

        schema.register(new MessageType("questions_get", 38, (byte) 0));
        // QuizzProducer adds one question child per answer and sets these id and value attributes
        // on it; the status attribute of questions_reply is the value it reads back.
        MessageAttribute[] questionAttributes = {new MessageAttribute("id", 1), new MessageAttribute("value", 1)};
        schema.register(new MessageType("question", 39, (byte) 0, questionAttributes));
        schema.register(new MessageType("questions_reply", 40, (byte) 0, new MessageAttribute[]{new MessageAttribute("status", 1)}));


    }
}
