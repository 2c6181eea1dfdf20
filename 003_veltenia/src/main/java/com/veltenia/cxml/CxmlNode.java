package com.veltenia.cxml;

/**
 * A node of a document: a name, an optional value, named attributes and
 * child nodes.
 */
public final class CxmlNode {

	private String name;

	private Object value;

	private String[] keys;

	private Object[] values;

	private CxmlNode[] children;

	/**
	 * @param name
	 *            the name of this node
	 */
	public CxmlNode(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	/**
	 * Returns the internal array itself, or null when no child was ever added.
	 */
	public final CxmlNode[] getChildren() {
		return children;
	}

	public final Object getValue() {
		return value;
	}

	/**
	 * Sets the value of this node.
	 * 
	 * @param value
	 *            the value to set
	 */
	public final CxmlNode setValue(Object value) {
		this.value = value;
		return this;
	}

	/**
	 * Appends a child node.
	 * 
	 * @param child
	 *            the child to add
	 */
	public final void addChild(CxmlNode child) {

		// The array grows by exactly one slot per child, so each add copies all existing children.
		if (children == null) {
			children = new CxmlNode[1];
			children[0] = child;
		} else {
			CxmlNode[] temp = new CxmlNode[children.length + 1];
			System.arraycopy(children, 0, temp, 0, children.length);
			children = temp;
			children[children.length - 1] = child;
		}
	}

	/**
	 * Use this for named fields.
	 * 
	 * @param key
	 *            the field name
	 * @param value
	 *            its value
	 */
	public final void put(String key, Object value) {
		// Keys stay unique: an existing key has its value replaced in place, and a new key is
		// appended.
		if (keys == null) {
			addAttribute(key, value);
		}

		for (int i = 0; i < keys.length; i++) {
			if (keys[i] != null && keys[i].equals(key)) {
				values[i] = value;
				return;
			}
		}

		addAttribute(key, value);
	}

	/**
	 * keys and values are parallel arrays that always have the same length; index i of one matches
	 * index i of the other.
	 */
	private void addAttribute(String key, Object value) {
		if (keys == null) {
			keys = new String[1];
			values = new Object[1];
			keys[0] = key;
			values[0] = value;
		} else {
			String[] tempKeys = new String[keys.length + 1];
			Object[] tempValues = new Object[tempKeys.length];

			System.arraycopy(keys, 0, tempKeys, 0, keys.length);
			System.arraycopy(values, 0, tempValues, 0, values.length);

			keys = tempKeys;
			keys[keys.length - 1] = key;

			values = tempValues;
			values[values.length - 1] = value;

		}
	}

	/**
	 * @param key
	 *            the field name
	 * @return the value of whatever was put in the attributes (if anything)
	 */
	public final Object get(String key) {
		// A null result means either that the key is absent or that null was stored under it.
		if (keys == null) {
			return null;
		}

		for (int i = 0; i < keys.length; i++) {
			if (keys[i] != null && keys[i].equals(key)) {
				return values[i];
			}
		}

		return null;
	}

	/**
	 * Returns the first child with a matching name; name must not be null.
	 */
	public final CxmlNode getChild(String name) {
		if (children == null) {
			return null;
		}

		for (int i = 0; i < children.length; i++) {
			if (name.equals(children[i].getName())) {
				return children[i];
			}
		}

		return null;
	}

	public final String toString() {
		return format(0);
	}

	/**
	 * Produces one line per node, indented by one tab per depth, with attributes as key=value and
	 * children listed after it.
	 */
	private String format(int indent) {
		String prefix = "";
		for (int i = 0; i < indent; i++) {

			prefix += "\t";
		}
		;

		String previous = prefix + name + " -> ";
		if (keys != null) {
			for (int i = 0; i < keys.length; i++) {
				previous += " " + keys[i] + "=" + values[i];
			}
		}

		previous += "\n";

		if (children != null) {
			for (int i = 0; i < children.length; i++) {
				previous += children[i].format(indent + 1);
			}
		}

		return previous;
	}
}
