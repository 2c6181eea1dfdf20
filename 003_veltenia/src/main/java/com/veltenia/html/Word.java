package com.veltenia.html;

import com.veltenia.font.FontBase;

import javax.microedition.lcdui.Graphics;

/**
 * A representation of a single word or token.
 */
public final class Word
{
    // the style to use in rendering this word.
    private Style style;

    // the text that this word represents.
    private String text;

    // the rendering size
    private int width;
    /**
     * This is the character offset in the source text where this word ends, not pixels. clipText
     * cuts the text there.
     */
    public int maxWidth;

    /**
     * Returns a word representing the text provided.  The style paramater is
     * not given a copy, it is assumed that the provided Style will not be
     * modified (caching reasons).
     */
    public Word(int maxWidth, String text, Style style)
    {
        // these can only be evaluated on first use
        this.width = -1;
        this.maxWidth = -1;

        this.text = stripTag(text);
        this.style = style;
        this.maxWidth = maxWidth;
    }

    /**
     * If this text starts with a tag, return the text after its closing
     * '>', otherwise return the text unchanged.
     */
    private static String stripTag(String text)
    {
        int index;
        // A '>' at index 0 doesn't count. "b>" gives "" and "b>bold" gives "bold".
        if ((index = text.indexOf('>')) > 0)
            if ((index + 1) < text.length())
                return text.substring(text.indexOf('>') + 1);
            else
                return "";
        else
            return text;
    }

    /**
     * Return true if this contains no text.
     */
    protected final boolean isEmpty()
    {
        if (text.length() == 0)
            return true;

        return false;
    }

    /**
     * Returns the width in pixels rendering this word will require,
     * measuring it on first use.
     */
    protected final int getWidth()
    {
        // -1 marks the width as unmeasured. Colour 0 is used because colour doesn't change width.
        if (width == -1)
        {
            FontBase font = style.getFont().createFont(0, style.decoration);
            width = font.stringWidth(text);
        }

        return width;
    }

    /**
     * Renders this word to g starting at x, y, in the style's alternate
     * color when alt is true.  Returns the cached width of this word.
     */
    protected final int draw(Graphics g, int x, int y, boolean alt)
    {
        FontBase font = style.getFont().createFont(
            alt ? style.altColor : style.color, style.decoration);

        font.draw(g, text, x, y, Graphics.TOP | Graphics.LEFT);

        return width;
    }

    /**
     * Splits off the leading part of this word that fits within width,
     * given the pixels already placed on the line, hyphenating a token if
     * worthwhile.  The fitting part is returned as a new Word and this word
     * keeps the remainder.
     */
    protected final Word breakLine(int width, int placed)
    {
        FontBase font = style.getFont().createFont(0, style.decoration);
        // This is the offset where this word's text starts. With maxWidth 20 and "hello world" it
        // is 9. Taking "hello" adds 5 plus a space, and the final decrement leaves 14, the end of
        // "hello".
        int max = this.maxWidth - this.text.length();
        String firstWord = "";

        // tokenize this
        String[] list = HtmlPage.split(text, " ");

        int j = 0;

        int wd;
        // A token, with a leading space unless it opens the line, must fit strictly inside the
        // remaining width.
        while (j < list.length &&
               (wd = font.stringWidth(
                    list[j] + (placed == 0 ? "" : " "))) + placed < width 
              )
        {
            if (placed != 0)
                firstWord += " ";
            firstWord += list[j];

            placed += wd;
            // Drop the taken token and anything before it from the remainder.
            text = text.substring(text.indexOf(list[j]) + list[j].length());

            max += list[j].length();

            // one space
            max++;
            j++;
        }

        // don't count the extra space
        max--;

        // if there is no text left then we're done;  unless they want
        // to keep this all together
        if (!text.trim().equals(""))
        {
            // if we are less than halfway across the page then 
            // there is no point in trying to break the word
            if (placed < width / 2 &&
                !(style.noBreak && font.stringWidth(list[j]) < width)
               )
            {
                // find the longest substring of list[j] still
                // short enough to fit
                String portion;
                // This is reached only with under half the line used, and not for a noBreak token
                // narrower than the line. Otherwise the token moves whole to the next line.
                portion = longestFit(list[j], width - placed, font);

                // if there is text still remaining then this bumped
                // text needs a hyphen
                firstWord += (firstWord.length() > 0 ? " " : "") +
                             portion + "-";

                // trim ourselves down (and any extra space)
                trimLeadingSpaces();
                // Trimming first lines the text up with the token, so the portion's length can be
                // cut off its front.
                text = text.substring(portion.length());
            }
        }

        // The text shrank, so the width must be measured again.
        this.width = -1;
        return new Word(max, firstWord, style);
    }

    // return the longest fitting substring within max size
    private static String longestFit(String master, int size, FontBase font)
    {
        int lo, hi, md, hw;

        lo = 0;
        hi = master.length();

        hw = font.stringWidth(" -");

        // Binary search keeps lo at a tested fitting length, or 0, with room kept for " -". The
        // full token is never tested, so at most length minus one characters come back.
        while (lo + 1 < hi)
        {
            md = (hi + lo) / 2;

            if (font.stringWidth(master.substring(0, md)) + hw < size)
                lo = md;
            else
                hi = md;
        }

        return master.substring(0, lo);
    }

    public final Style getStyle()
    {
        return this.style;
    }

    /**
     * for now just remove leading spaces
     */
    public final void trimLeadingSpaces()
    {
        while (this.text != null &&
               this.text.length() > 0 &&
               this.text.charAt(0) == ' ')
        {
            // Only ' ' is removed; other whitespace stays.
            this.text = this.text.substring(1);
        }
    }
}
