package com.veltenia.html;

import com.veltenia.graphics.BoxStyle;

import javax.microedition.lcdui.Graphics;

/**
 * A cache strategy to limit the total number of parsed HTML documents
 * resident in memory at once on the handset.
 */
public final class HtmlCache
{
    // the max number of parsed pages in memory at once.
    public static int capacity = 50;

    // array of cached pages
    protected static PageKey[] entries = new PageKey[capacity];

    /**
     * Returns a page matching the ID provided.
     */
    private static HtmlPage find(PageKey pKey)
    {
        // Matches on text, width, the same BoxStyle instance and its font height, and returns the
        // page held by the cached key rather than by the probe key.
        for (int i = 0; i < entries.length; i++)
            if (entries[i] != null && entries[i].equals(pKey))
                return entries[i].getPage();

        return null;
    }

    /**
     * Stores the page in the cache.
     */
    private static void store(PageKey pKey)
    {
        int i;

        // Finds the first empty slot. Slots fill in order and are never cleared, so the first null
        // means no later entries.
        for (i = 0; i < entries.length && entries[i] != null; i++);

        if (i < entries.length)
        {
            entries[i] = pKey;
            return;
        }

        // When the cache is full, the page painted or created longest ago is replaced, because
        // paint refreshes the timestamp.
        entries[indexOfOldest()] = pKey;
    }

    // returns the index of the oldest page
    private static int indexOfOldest()
    {
        // Only called when every slot is filled, so no entry is null here. On a tie the lower
        // index is kept.
        int indexOfOldest = 0;

        for (int i = 1; i < entries.length; i++)
            if (entries[indexOfOldest].getPage().timestamp > 
                entries[i].getPage().timestamp)
                indexOfOldest = i;

        return indexOfOldest;
    }

    /**
     * Returns the HtmlPage matching the provided identifying fields.
     */
    private static HtmlPage getOrCreate(PageKey pKey)
    {
        // see if we've already parsed this text
        HtmlPage page = find(pKey);

        // we have yet to parse this page
        if (page == null)
        {
            // Construction parses and wraps the text at once. The page is attached before storing
            // so every cached key holds one.
            page = new HtmlPage(pKey);

            // add the page to the reference
            pKey.setPage(page);

            // add this page to the cache
            store(pKey);
        }

        return page;
    }

    /**
     * Renders the HTML text provided with the styling and geometry parameters
     * provided to it.  When nozebra is set every row is rendered in the
     * style's alternate color.  Returns the height of the page; a return
     * value of 0 indicates the text provided could not be rendered.
     */
    public static int draw(Graphics g, 
                           String text,
                           int x,
                           int y,
                           int width,
                           int height,
                           BoxStyle style,
                           boolean nozebra)
    {
        if (width <= 0)
            return 0;

        // A height of 0 means paint the whole page. Measuring caches the page, so the lookup below
        // reuses it instead of parsing again.
        if (height == 0)
            height = measureHeight(text, width, style);

        PageKey pKey;

        HtmlPage page = getOrCreate(pKey = new PageKey(text, style, width));

        page.paint(g, x, y, height, nozebra);

        // This is the full page height, not the height clipped for painting.
        return page.getHeight();
    }

    /**
     * Returns the pixel height that the {@link #draw} of this BoxStyle would
     * return.  A width of 0 will return 0.
     */
    public static int measureHeight(String text, int width, BoxStyle style)
    {
        if (width <= 0)
            return 0;

        // this will only parse the text if we haven't already.
        PageKey pKey;
        return (getOrCreate(pKey = new PageKey(text, style, width))).getHeight();
    }

    /**
     * Chops the text given to the capacity provided using the style provided
     * to know when to stop and provide a remainder of the text left, an action
     * commonly executed when the out of bounds text may not have been viewed
     * from the current position.
     */
    public static String clipText(String text, int width, 
                                  BoxStyle style, int capacity)
    {
        // see if we've already parsed this text
        // this will only parse the text if we havn't already.
        PageKey pKey;
        HtmlPage page = getOrCreate(pKey = new PageKey(text, style, width));

        // Nothing is cut while the page, less one line, fits in capacity: 5 lines of 10 with
        // capacity 40 give an empty string.
        int measure = page.getHeight();
        int lineHeight = page.lineHeight;

        // if there isn't anything to kill then there is nothing to do
        if (measure - lineHeight <= capacity)
            return "";

        /* find the index to stop at, this way we can hope to create the
         * new string without repreparsing it 
         */
        int targetLine = capacity / lineHeight - 1;

        Line tLine;
        Word lastWord;

        int targetPos = 0;

        // Start at the last line wholly inside capacity (capacity 45 with lineHeight 10 gives
        // index 3) and step back to a line with a word. Below one line of capacity no line is
        // tried and the whole text comes back.
        for (int i = 0; targetLine - i >= 0; i++)
        {
            tLine = (Line) page.getLines().elementAt(targetLine - i);

            if ((lastWord = tLine.lastWord()) != null)
            {
                // maxWidth holds the character offset in the source text where the word ends, so
                // it can index the substring.
                targetPos = lastWord.maxWidth;
                break;
            }
        }

        return text.substring(targetPos);
    }

}
