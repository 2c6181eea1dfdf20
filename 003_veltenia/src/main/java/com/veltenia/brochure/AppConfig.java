package com.veltenia.brochure;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The whole app configuration
 */
public class AppConfig
{

	/** The short code of the app */
	public String appCode = "";

	/** The protocol, host, port, directory and filename of the app */
	public String jarUrl = "";

	/** flag to hide the status band */
	public boolean hideStatus = false;

	/** flag to hide the navigation */
	public boolean hideNav = false;

	/** Image file used at startup */
	public String introImage = null;

	/** The icon file paths */
	public String[] iconFiles;
	/** The icon sizes */
	public int[][] iconSizes;

	/** The banner image */
	public String bannerImage = null;

	/** The app id on the server */
	public String appId = "-1";

	/** This is a demo of the app */
	public boolean demo = false;

	/** The color of the background */
	public int bgColor = 0xffffffff;

	/** The color of the text */
	public int textColor = 0xff000000;

	/** The focus color */
	public int focusColor = 0xffffffff;

	/** The color of borders between elements */
	public int borderColor = 0xff000000;

	/** The color of highlights */
	public int highlightColor = 0xff000000;

	/** The shadow color */
	public int shadowColor = 0xff000000;

	/** the background color of menus */
	public int menuBackColor = 0xff000000;

	/** the color for text in menus */
	public int menuTextColor = 0xffffffff;

	/** the color for disabled items */
	public int disabledColor = 0x0;

	/** the background alpha, in percent, of items that are not focused */
	public int backgroundAlpha = 100;

	/** the default alpha applied to the incoming page; in percent, of the focused item's background */
	public int opacity = 100;

	/** default colors for links; the track of the scroll bar (BackgroundTheme.fillArea) */
	public int linkColor = 0xff000000;

	/** highlight color for links; the thumb of the scroll bar (BackgroundTheme.fillBlackRect) */
	public int linkHighlight = 0xffffff;

	/** inset pixels for screens */
	public int pad = 0;

	/** frame color */
	public int frameColor = 0xffffff;

	/** color of watermark hints */
	public int hintColor = 0x000000;

	/** the generic attributes associated with the brochure: the animations (StringTable) by id */
	public Hashtable attributes = new Hashtable();

	/** should the app show a header page? */
	public boolean hasHeaderPage = false;

	/** should the app show a footer page? */
	public boolean hasFooterPage = false;

	/** page option flag */
	public boolean hasFlagPage = false;

	/** skips one more leading page when looking for the first content page */
	public boolean hasLastPage = false;

	/** page option flag */
	public boolean hasExtraPage = false;

	/** should the popup menu offer the info command? */
	public boolean showInfo = false;

	/** should the popup menu offer the settings command? */
	public boolean showSettings = false;

	/** The pages in the brochure */
	private Vector pages = new Vector();

	/** the number of columns in the ui for a menu */
	public int columns = 1;

	/** the number of rows in the ui for a menu */
	public int rows = 1;

	/** app version */
	public String appVersion = "0";

	/** build number */
	public String buildNumber = "-1";

	/**
	 * Gets the pages attribute of the AppConfig object
	 *
	 * @return The pages value
	 */
	public final Vector getPages() {
		// Returns the live vector, not a copy; changes made through it alter every lookup below.
		return pages;
	}

	/**
	 * Gets the header page so the backstack can be reset. If there isn't one,
	 * then null will be returned
	 *
	 * @return Page
	 */
	public final Page getHeaderPage()
	{
		// Assumes the header, when flagged, is always at index 0.
		return (hasHeaderPage) ? (Page) pages.elementAt(0) : null;
	}

	/**
	 * Gets the footer page. If there isn't one, then null will be returned.
	 *
	 * @return Page
	 */
	public final Page getFooterPage()
	{
		// Page order is header, footer, then the rest, so the footer moves to index 1 after a
		// header.
		if (hasFooterPage && hasHeaderPage)
			return (Page) pages.elementAt(1);
		else if (hasFooterPage && !hasHeaderPage)
			return (Page) pages.elementAt(0);
		return null;
	}

	/**
	 * Gets the firstPage attribute of the AppConfig object
	 *
	 * @return Page
	 */
	public final Page getFirstContentPage()
	{
		// Each set flag skips one leading page; e.g. header and footer set gives index 2.
		int index = 0;
		if (hasHeaderPage)
		{
			index++;
		}
		if (hasFooterPage)
		{
			index++;
		}
		if (hasLastPage)
		{
			index++;
		}

		return (Page) pages.elementAt(index);
	}

	/**
	 * The last page.
	 *
	 * @return Page
	 */
	public final Page getLastPage()
	{
		// Vector.lastElement throws NoSuchElementException when there are no pages.
		return (Page) pages.lastElement();
	}

	/**
	 * Finds a page object given its name
	 *
	 * @param name
	 * @return
	 */
	public final Page findPageByName(String name)
	{
		Page result = null;

		if (name != null)
		{
			int index = 0;
			// First match wins when names repeat; a null or unknown name gets the first content
			// page, never null.
			for (; index < pages.size(); index++)
			{
				Page page = (Page) pages.elementAt(index);
				if (name.equals(page.name))
				{
					result = page;
					return result;
				}
			}

		}

		return getFirstContentPage();
	}

	/**
	 * Gets the previousPage attribute of the AppConfig object
	 *
	 * @param curPage
	 *            Page
	 * @return The previousPage value
	 */
	public final Page getPreviousPage(Page curPage)
	{
		Page page;
		// Starting at 1, or 2 after a header, means the first page never steps back and the header
		// is never returned; unknown pages get the first content page.
		int index = 1;
		if (hasHeaderPage)
		{
			index = 2;
		}

		for (; index < pages.size(); index++)
		{
			page = (Page) pages.elementAt(index);
			if (page == curPage)
			{
				return (Page) pages.elementAt(index - 1);
			}
		}
		return getFirstContentPage();
	}

	/**
	 * Gets the first highlighted page, or null if there is none
	 *
	 * @return Page
	 */
	public final Page getFlaggedPage()
	{
		// Returns the earliest highlighted page in list order.
		for (int index = 0; index < pages.size(); index++)
		{
			Page page = (Page) pages.elementAt(index);
			if (page.highlighted == true)
				return page;
		}
		return null;
	}

	/**
	 * Gets the nextPage attribute of the AppConfig object
	 *
	 * @param curPage
	 *            Page
	 * @return The nextPage value
	 */
	public final Page getNextPage(Page curPage)
	{
		Page page;
		// Stopping one short keeps index + 1 in range; the last page and unknown pages both get
		// the last page.
		for (int index = 0; index < pages.size() - 1; index++)
		{
			page = (Page) pages.elementAt(index);
			if (page == curPage)
			{
				return (Page) pages.elementAt(index + 1);
			}
		}
		return getLastPage();
	}

	/**
	 * Adds a feature to the Page attribute of the AppConfig object
	 *
	 * @param page
	 *            The feature to be added to the Page attribute
	 */
	public final void addPage(Page page)
	{
		pages.addElement(page);
	}

	/**
	 * @param width
	 * @param height
	 * @return the path of the largest icon fitting the given size
	 */
	public final String getIconPath(int width, int height)
	{
		if (iconSizes == null || iconFiles == null)
			return null;

		// falls back to the smallest icon if none fits
		int selected = iconSizes.length-1;
		// Scans from the end and stops at 0 without testing it, so iconSizes must ascend and pair
		// with iconFiles by index; e.g. sizes 16, 32, 48 and a 40x40 area pick 32. An empty
		// iconSizes fails at index -1.
		for(; selected > 0; selected--)
		{
			if(width >= iconSizes[selected][0] && height >= iconSizes[selected][1])
				break;
		}

		return "/" + iconFiles[selected];
	}
}
