package com.veltenia.cxml;

import com.veltenia.net.TagInput;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A simple container for a collection of {@link CxmlTag}s.  Also
 * manages the {@link #write} and {@link #readNode} operations, since
 * they all delegate to the registered tags.
 */
public final class TagRegistry {

    /**
     * The array starts with 5 slots and grows by 5 whenever it is full.
     */
    private CxmlTag[] tags = new CxmlTag[5];
    private int count = 0;
    private int capacity = 5;

    /**
     * @param tag
     *            the tag to register
     */
    public final void read(CxmlTag tag) {

        if (this.count == this.capacity)
            grow();

        // Tag ids must be unique because readNode finds a tag by its id; a duplicate throws.
        for (int i = 0; i < count; i++) {
            if (tags[i].getTagId() == tag.getTagId())
                throw new RuntimeException("duplicate int name for tag: "
                        + tag.getTagId());
        }

        tags[this.count++] = tag;
        // The tag needs the registry to write and read its child nodes.
        tag.setRegistry(this);
    }

    private void grow() {
    	
    	capacity += 5;
    	CxmlTag[] temp = new CxmlTag[capacity];
    	System.arraycopy(tags, 0, temp, 0, tags.length);
    	tags = temp;
    }

    /**
     * @param node
     *            a document node
     * @param stream
     *            the stream to write to
     */
    public final long write(CxmlNode node, DataOutputStream stream) {
    	/* Write the node with every tag whose name matches the node's name.
    	 */
		long count = 0;
		// Tags are matched by name. A node that matches no tag writes 0 bytes, and one that
		// matches several tags is written once per matching tag.
		for (int i = 0; i < this.count; i++) {
    		if (tags[i].getName().equals(node.getName()))
    			count = count + tags[i].write(node, stream);
    	}
		
		return count;
    }

    /**
	 * @param is
	 *            stream to read the tag from
     * @return a document node
     * @throws IOException
     *             if any stream operation fails or the tag id is unknown
     */
    public final CxmlNode readNode(TagInput is) throws IOException {
    	int dataType = is.readInt();
        // Reverses the header built in CxmlTag.write; for example, 770 splits into type 2 and
        // tagId 3.
        int type = dataType % 256;
        int tagId = (dataType >> 8);
        for (int i = 0; i < count; i++) {
            if (tags[i].getTagId() == tagId)
            	return tags[i].read(type, is);
        }
        
        // An unknown id stops the whole read, because the length of that tag's data cannot be
        // known.
        throw new IOException("can't read tag stream");
    }
}
