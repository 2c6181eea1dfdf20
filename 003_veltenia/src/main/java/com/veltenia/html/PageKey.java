package com.veltenia.html;

import com.veltenia.graphics.BoxStyle;

/**
 * A cache entry for a parsed page.
 */
public final class PageKey
{
    // the actual page
    private HtmlPage page;

    // the text used to generate the page
    private String text;

    // the font style used to generate the page
    private BoxStyle font;

    // the width used to generate the page
    private int size;
    protected int height;

    /**
     * Creates and returns a key using the provided parameters.
     */
    public PageKey(String text, BoxStyle font, int size)
    {
        this.text = text;
        this.font = font;
        this.size = size;
        // equals compares this stored height with the BoxStyle's current font height. A cached key
        // stops matching once that height changes.
        this.height = font.getFontHeight();
    }

    /**
     * Returns the page held under this key.
     */
    public final HtmlPage getPage()
    {
        // This is null until HtmlCache attaches the page.
        return page;
    }

    /**
     * Sets the page held under this key.
     */
    public final void setPage(HtmlPage page)
    {
        this.page = page;
    }

    /**
     * Returns the text used to create this page.
     */
    public final String getText()
    {
        return text;
    }

    /**
     * Returns the font style used to create this page.
     */
    public final BoxStyle getFont()
    {
        return font;
    }

    /**
     * Returns the width to which the page was constrained.
     */
    public final int getSize()
    {
        return size;
    }

    /**
     * Returns true if the provided object would produce the same page as
     * this key.
     */
    public final boolean equals(Object obj)
    {
        PageKey pKey = (PageKey) obj;

        if (text.equals(pKey.getText()))
            if (size == pKey.getSize())
                if (font == pKey.getFont())
                    if (height == pKey.getFont().getFontHeight())
                        return true;

        return false;
    }
}
