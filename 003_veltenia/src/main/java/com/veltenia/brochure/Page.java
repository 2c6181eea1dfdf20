package com.veltenia.brochure;

/**
 * Represents a single information page
 */
public class Page
{
	/**
	 * label for the page
	 */
	public String label;

	/**
	 * The path of the image displayed on the page
	 */
	public String imagePath;

	/**
	 * The action for this page, if any.
	 */
	public ListStyle action;

	/**
	 * The content of this Page
	 */
	public BrochureItem[] sections;

	/** Page name to tie to action */
	public String name;

	/** enabled */
	public boolean enabled = false;

	/** the description */
	public String description = "";

	/** input field hint */
	public String hint = "";

	public int fontSize = 12;

	public boolean highlighted = false;

	public String tooltip = "";

	public int priority = 0;

	public boolean visible = true;

	/**
	 * @param label
	 * @param name
	 * @param imagePath
	 * @param sections
	 */
	public Page(boolean enabled, String description, String label, String name,
			String imagePath, boolean visible, BrochureItem[] sections, int fontSize, boolean arrow,
			int priority, boolean highlighted)
	{
		this.label = label;
		this.name = name;
		// Stores a new array, so later edits to the caller's array don't reach the page; the items
		// are shared.
		filterSections(sections);
		this.imagePath = imagePath;

		this.enabled = enabled;
		this.description = description;
		this.fontSize = fontSize;
		this.highlighted = highlighted;
	}

	/**
	 * @param label
	 * @param name
	 * @param imagePath
	 * @param sections
	 * @param action
	 */
	public Page(boolean enabled, String description, String label, String name,
			String imagePath, boolean visible, BrochureItem[] sections, ListStyle action,
			String tooltip, int fontSize, boolean arrow, int priority, boolean highlighted)
	{
		this(enabled, description, label, name, imagePath, visible, sections, fontSize, arrow, priority,
				highlighted);
		this.action = action;
	}

	/**
	 * @param label
	 * @param name
	 * @param imagePath
	 * @param hint
	 * @param sections
	 * @param action
	 */
	public Page(boolean enabled, String description, String label, String name,
			String imagePath, String hint, boolean visible, BrochureItem[] sections,
			ListStyle action, String tooltip, int fontSize, boolean arrow, int priority,
			boolean highlighted)
	{
		// Chains to the constructors above; action and then hint are set after filterSections has
		// run.
		this(enabled, description, label, name, imagePath, visible, sections, action, tooltip,
				fontSize, arrow, priority, highlighted);
		this.hint = hint;
	}

	/**
	 * Removes the empty brochure items
	 *
	 * @param sections
	 *            the brochure items to clean
	 */
	private void filterSections(BrochureItem[] sections)
	{
		// First pass counts non-empty items so the array is sized exactly; the second copies them
		// in order. E.g. attribute counts 2, 0, 1 keep items 0 and 2.
		int fullInd = 0;

		for (int ind = 0; ind < sections.length; ind++)
		{
			// A null array, null item or null attributes throws NullPointerException.
			if (sections[ind].attributes.length > 0)
				fullInd++;
		}

		this.sections = new BrochureItem[fullInd];
		fullInd = 0;
		for (int ind = 0; ind < sections.length; ind++)
		{
			if (sections[ind].attributes.length > 0)
				this.sections[fullInd++] = sections[ind];
		}
	}
}
