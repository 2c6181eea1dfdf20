/*
 * Declares one fixed named field of a tag. Writing encodes the node's attribute of that name
 * through CxmlTag.writeValue, or a per-type default if the attribute is absent. Reading decodes
 * with CxmlTag.readValue and stores the result back as that attribute.
 */
package com.veltenia.cxml;

import com.veltenia.net.TagInput;
import java.io.DataOutputStream;
import java.io.IOException;

public final class CxmlField {

	private String name = "";

	private Object value;

	private int type;

	private CxmlField(String name, int type, Object value) {
		this.name = name;
		this.type = type;
		this.value = value;
	}

	public CxmlField(String name, int type) {
		this(name, type, defaultFor(type));
	}

	/**
	 * For type 2 the default is 0, so a node without that int attribute still writes four zero
	 * bytes. Types other than 1, 2 and 3 default to null.
	 */
	private static Object defaultFor(int type) {
		switch (type) {
		case 1: // string
			return "";
		case 2: // int
			return new Integer(0);
		case 3: // long
			return new Long(0);
		}

		return null;
	}

	final long write(CxmlTag parent, CxmlNode current, DataOutputStream os) throws IOException {
		if (current.get(name) == null) {
			return CxmlTag.writeValue(type, value, os);
		}

		return CxmlTag.writeValue(type, current.get(name), os);
	}

	final void read(CxmlNode current, TagInput is) {

		current.put(name, CxmlTag.readValue(type, is));
	}
}
