package com.veltenia.html;

import com.veltenia.graphics.GraphicsUtil;

import java.util.Stack;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A parsed and broken page, ready to be rendered.
 */
public final class HtmlPage
{
    // timestamp 
    public long timestamp;

    // Lines we have yet to fit into a set size.
    private Vector pendingLines = new Vector();

    // Completed sized lines.
    private Vector lines = new Vector();

    // page stats
    protected int lineHeight;
    protected int    width;

    /**
     * Creates a new page from the cache key provided.
     */
    protected HtmlPage(PageKey key)
    {
        // HtmlCache evicts the entry with the lowest timestamp.
        timestamp = System.currentTimeMillis();

        // parse the text
        parse(this, key);

        // Set after parsing, which reads width and font from the key. Only painting reads these
        // fields.
        width = key.getSize();
        lineHeight = key.getFont().getFontHeight();
    }

    /**
     * Paints the page from the coordinate provided.
     */
    protected final void paint(
        Graphics g,
        int x, int y,
        int nheight,
        boolean nozebra)
    {
        // Painting counts as use, which keeps visible pages from being evicted.
        timestamp = System.currentTimeMillis();

        int tly = y;

        // constrain painting to this rectangle
        GraphicsUtil.pushClip(g, x, y, width, nheight);

        // paint all lines
        for (int i = 0; i < lines.size(); i++)
        {
            // if the top of this line has been painted then
            // we are done
            if (tly >= y + nheight)
            {
                // Every pushClip needs its popClip, including on this early exit.
                GraphicsUtil.popClip(g);
                return;
            }

            ((Line) lines.elementAt(i)).paint(g, x, tly, nozebra);
            tly += lineHeight;
        }

        GraphicsUtil.popClip(g);
    }

    /**
     * Returns the sized lines of this page.
     */
    protected final Vector getLines()
    {
        return this.lines;
    }

    /**
     * Returns the height of this entire page.
     */
    protected final int getHeight()
    {
        // Every line is one font height tall: 4 lines at 12 px give 48.
        return lineHeight * lines.size();
    }

    // the page only adds lines that haven't been sized into pixels.
    private void addPendingLine(Line line)
    {
        pendingLines.addElement(line);
    }

    /**
     * Parses the provided string into this page.
     */
    private static void parse(HtmlPage page, PageKey pKey)
    {
        // how to tokenize?
        String[] list = HtmlPage.split(pKey.getText(), "<");

        // style that defines everything we tokenize
        Style obStyle = new Style(pKey.getFont());

        // our current style
        Style cStyle = obStyle;

        // a stack for any opening tags we encounter
        Stack styleHolder = new Stack();

        // The base style sits on the stack, so one unmatched closing tag still pops back to it
        // before recovery is needed.
        styleHolder.push(cStyle);

        String nText;

        // construct a new line of words, a line will be created around the
        // center of a "split" on the tag marks, when a tag is found the
        // current line is terminated and a new one is created.
        Line line = new Line(page);

        Word word;

        int length = 0;

        for (int i = 0; i < list.length; i++)
        {
            nText = list[i];

            // length is the character offset just past this chunk and becomes the word's maxWidth.
            // Blank chunks still count. For "ab<i>c", "ab" ends at 2 and "i>c" at 6.
            length += nText.length();

            // ignore empty strings
            if (!nText.trim().equals(""))
            {
                // if this is a tag 
                if (isTag(nText))
                {
                    // if this is marks a block end
                    if (isLineBreak(nText))
                    {
                        // The line ends on </p or <br even when empty, and empty lines become
                        // blank rows.
                        page.addPendingLine(line);
                        line = new Line(page);
                    }

                    // use the current element as the basis for the new style
                    if (isOpeningTag(nText))
                    {
                        // Save the enclosing style so the matching closing tag restores it.
                        styleHolder.push(cStyle);
                        cStyle = styleFor(nText, cStyle);
                    }
                    // return to the last style
                    else if (!nText.startsWith("br") &&
                             !nText.startsWith("BR"))
                        if (!styleHolder.isEmpty())
                            cStyle = (Style) styleHolder.pop();
                        else
                        {
                            // easy way to keep this easily parsable
                            System.out.println("RECOVERING ERROR: " + 
                                "RAN OUT OF STYLES, CHECK FORMAT OF " + 
                                "STRING: " + 
                                pKey.getText());
                            // The stack is exhausted, so fall back to the base style and keep
                            // parsing.
                            cStyle = new Style(pKey.getFont());
                        }
                }

                // Word drops the tag part and keeps only the text after '>'.
                word = new Word(length, nText, cStyle);

                // don't add empty words
                if (!word.isEmpty())
                    line.addWord(word);
            }

            // one for the split token
            length++;
        }

        // make sure we placed the last line
        if (line.hasWords())
            page.addPendingLine(line);

        // the lines and words we've so far have only be defined relative
        // to the text, not in meaningful sizes for rendering, we need to 
        // size them up and reorganize them for the size we've been 
        // provided in the cache key
        while (page.pendingLines.size() > 0)
        {
            ((Line) (page.pendingLines.elementAt(0))).wrapInto(page.lines, 
                                                               pKey.getSize());

            // Pending lines drain front to back, so wrapped lines keep source order. Each one may
            // yield several lines.
            page.pendingLines.removeElementAt(0);
        }
    }

    // returns true if s is a tag
    private static boolean isTag(String text)
    {
        // Any chunk containing '>' is a tag, since splitting on '<' leaves the tag name before
        // '>'.
        if (text.indexOf('>') > -1)
            return true;

        return false;
    }

    // returns true if s causes a line break
    private static boolean isLineBreak(String text)
    {
        String ntext = text.toLowerCase();

        // Case-insensitive. Only closing paragraphs and br break a line; an opening p does not.
        if (ntext.startsWith("/p") ||
            ntext.startsWith("br"))
        return true;

        return false;
    }

    // return true if this represents an opening statement
    private static boolean isOpeningTag(String text)
    {
        // Every non-closing tag except br opens a style, unknown names included, so each needs its
        // closing tag.
        if (text.startsWith("/") == false &&
            text.toLowerCase().startsWith("br") == false)
            return true;

        return false;
    }

    // update the point of reference
    private static Style styleFor(String text, Style ref)
    {
        Style style;

        // build a copy of inherited font
        style = new Style(ref.getFont());

        // Keep the name and attributes up to '>', lowercased so matching ignores case: "P
        // align=Center>Hi" becomes "p align=center".
        text = text.substring(0, text.indexOf('>')).toLowerCase();

        applyAlignment(text, style, ref);
        applyFontStyle(text, style, ref);
        applyColor(text, style, ref);
        applyNoBreak(text, style, ref);

        return style;
    }

    private static void applyAlignment(String text, Style style, Style ref)
    {
        // inherit unless overidden
        style.alignment = ref.alignment;

        // Only p tags set alignment. A p without center, centre or right resets to LEFT instead of
        // inheriting.
        if (!text.startsWith("p"))
            return;

        if (text.indexOf("center") > -1)
            style.alignment = Graphics.HCENTER;
        else if (text.indexOf("centre") > -1)
            style.alignment = Graphics.HCENTER;
        else if (text.indexOf("right") > -1)
            style.alignment = Graphics.RIGHT;
        else if (text.indexOf("right") > -1)
            style.alignment = Graphics.RIGHT;
        else
            style.alignment = Graphics.LEFT;
    }

    /**
     * Flags are ORed onto the inherited value, so i nested inside b gives 3.
     */
    private static void applyFontStyle(String text, Style style, Style ref)
    {
        // inherit unless overidden
        style.decoration = ref.decoration;

        // decoration flags: 4 underlined, 1 bold, 2 italic
        if (text.startsWith("u"))
            style.decoration |= 4;
        else if (text.startsWith("b"))
            style.decoration |= 1;
        else if (text.startsWith("i"))
            style.decoration |= 2;
    }

    private static void applyColor(String text, Style style, Style ref)
    {
        // inherit style unless specifically changed
        style.color = ref.color;
        style.altColor = ref.altColor;

        try
        {
            // Only tags starting with 'c' that are at least 8 characters long change colour.
            if (!text.startsWith("c"))
                return;

            if (text.length() < 8)
                return;

            // this will contain colors...
            if (text.indexOf("0x") > -1)
            {
                // try to read the next 6 places
                style.color = Integer.parseInt(text.substring(
                                                   text.indexOf("0x") + 2,
                                                   text.indexOf("0x") + 8), 16);
                // The six hex digits after "0x" set the colour, and also the alternate unless a
                // second "0x" follows: "c 0xff0000 0x00ff00" gives ff0000 and 00ff00.
                style.altColor = style.color;

                // Starting past the first "0x" means only a second one can be found.
                String remaining = text.substring(text.indexOf("0x") + 3);

                if (remaining.indexOf("0x") > -1)
                {
                    // read the second color
                    style.altColor =
                        Integer.parseInt(remaining.substring(
                                             remaining.indexOf("0x") + 2,
                                             remaining.indexOf("0x") + 8), 16);
                }
            }
            else if (text.indexOf("#") > -1)
            {
                // The '#' form gives one colour, used for both.
                style.color = Integer.parseInt(
                    text.substring(text.indexOf("#") + 1,
                                   text.indexOf("#") + 7), 16);
                style.altColor = style.color;
            }
        }
        catch (Exception e)
        {
            // Short or malformed hex is printed and ignored. Colours already set stay; otherwise
            // the inherited ones remain.
            e.printStackTrace();
        }
    }

    private static void applyNoBreak(String text, Style style, Style ref)
    {
        style.noBreak = ref.noBreak;

        // Only a bare nobr tag with no attributes sets this. The text is already lowercase.
        if (text.toLowerCase().equals("nobr"))
            style.noBreak = true;
    }

    /**
     * Splits the provided string on the delimiter provided.
     */
    protected static String[] split(String str, String delim)
    {
        // count is the number of pieces. Each delimiter not at the very end adds one, so
        // split("a<b<", "<") gives "a", "b", while a leading delimiter gives an empty first piece.
        int count = 1;
        int index = 0;

        String[] list;

        while (str.indexOf(delim, index) > -1)
        {
            if (str.indexOf(delim, index) + delim.length() < str.length())
                count++;

            index = str.indexOf(delim, index) + 1;
        }

        list = new String[count];

        for (int i = 0; i < list.length; i++)
            if (str.indexOf(delim) > -1)
            {
                list[i] = str.substring(0, str.indexOf(delim));
                str = str.substring(
                    str.indexOf(delim) + delim.length(), str.length());
            }
            else
                list[i] = str;

        return list;
    }
}
