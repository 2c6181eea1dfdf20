package com.veltenia.cxml;

import com.veltenia.net.TagInput;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Describes one tag of the binary document format: its name, numeric id,
 * value type and fixed fields. Writes and reads nodes of that tag.
 */
public final class CxmlTag {

	private String name;

	private int tagId;

	private int type;

	private CxmlField[] fields;

	private TagRegistry registry;

	/**
	 * @param name
	 *            the name of nodes of this tag
	 * @param tagId
	 *            the int ID of this tag in the stream
	 * @param type
	 *            the data type of this node
	 */
	public CxmlTag(String name, int tagId, byte type) {
		this(name, tagId, type, null);
	}

	/**
	 * @param fields
	 *            the fixed fields written with each node
	 */
	public CxmlTag(String name, int tagId, byte type, CxmlField[] fields) {
		this.name = name;
		this.tagId = tagId;
		this.type = type;
		this.fields = fields;
	}

	/**
	 * @param registry
	 *            the registry of all tags in this format
	 */
	protected final void setRegistry(TagRegistry registry) {
		this.registry = registry;
	}

	public final long write(CxmlNode node, DataOutputStream os) {
		long count = 0;
		try {
			// The header keeps the tag id in the upper bits and the type in the low 8 bits, so
			// type must be 0 to 255. For example, tagId 3 with type 2 gives 770;
			// TagRegistry.readNode splits it back.
			os.writeInt((tagId << 8) + type);
			count += 4;

			// container: write the child count
			if (type == 0) {
				if (node.getChildren() == null) {
					os.writeInt(0);
					count += 4;
				} else {
					os.writeInt(node.getChildren().length);
					count += 4;
				}
			}
			if (fields != null) {
				for (int i = 0; i < fields.length; i++) {
					// Fields are written in array order, and read consumes them in the same order,
					// so that order is part of the format.
					count += fields[i].write(this, node, os);
				}
			}

			// Writes the children for a container tag, otherwise the node's value.
			count += writeFields(this.type, node, os);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// On IOException the error is only printed, and the byte count written so far is returned.
		return count;
	}

	public final int getTagId() {
		return tagId;
	}

	private long writeFields(int type, CxmlNode node, DataOutputStream os) {
		long count = 0;
		// container: write the children
		if (type == 0) {
			CxmlNode[] children;
			if ((children = node.getChildren()) == null) {
				return 0;
			}
			for (int i = 0; i < children.length; i++) {
				count += registry.write(children[i], os);
			}
			return count;
		}

		return writeValue(type, node.getValue(), os);
	}

	public static long writeValue(int type, Object value, DataOutputStream os) {
		long count = 0;
		try {
			switch (type) {
			case 2: // int
				os.writeInt(((Integer) value).intValue());
				count += 4;
				break;
			case 3: // long
				os.writeLong(((Long) value).longValue());
				count += 8;
				break;
			case 5: // binary
				// Binary data is a 4-byte length followed by the bytes; null is written as length
				// 0.
				byte[] data = value == null ? new byte[0] : (byte[]) value;
				os.writeInt(data.length);
				os.write(data);
				count += 4 + data.length;
				break;
			default:
				// A null value of these types writes nothing.
				if (value != null) {
					os.writeUTF(value.toString());
					count += value.toString().getBytes().length;
				}
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return count;
	}

	public final CxmlNode read(int type, TagInput is) throws IOException {
		CxmlNode node = new CxmlNode(name);
		int count = 0;
		// container: read the child count
		if (type == 0) {
			// Must mirror the write order in write().
			count = is.readInt();
		}
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				fields[i].read(node, is);
			}
		}

		for (int i = 0; i < count; i++) {
			node.addChild(registry.readNode(is));
		}

		Object value;
		// Type 0 has no case in readValue, so a container gets no value and reads no extra bytes.
		if ((value = readValue(type, is)) != null) {
			node.setValue(value);
		}
		return node;
	}

	/**
	 * An unknown type returns null and consumes nothing from the stream.
	 */
	public static Object readValue(int type, TagInput is) {
		Object value = null;
		try {
			switch (type) {
			case 1: // string
				value = is.readString();
				break;
			case 2: // int
				value = new Integer(is.readInt());
				break;
			case 3: // long
				value = new Long(is.readLong());
				break;
			case 5: // binary
				try {
					// A single read may return fewer bytes than requested, so the loop repeats
					// until the buffer is full.
					byte[] data = new byte[is.readInt()];
					
					int read = 0;
					while (data.length > read)
						read += is.read(data, read, data.length - read);
					
					value = data;
				} catch (Exception ex) {					
				} catch (Error e) {
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return value;
	}

	public final String getName() {
		return name;
	}
}
