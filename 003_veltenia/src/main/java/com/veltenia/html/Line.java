package com.veltenia.html;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A collection of words that are rendered together.
 */
public final class Line
{
    // the words in this line
    private Vector words;

    // the owning page
    private HtmlPage page;

    /**
     * Creates and returns a new Line.
     */
    protected Line(HtmlPage page)
    {
        this.words = new Vector();
        this.page = page;
    }

    /**
     * Adds the given word to this Line of text.
     * Leading spaces are removed from the first word.
     */
    protected final void addWord(Word word)
    {
        if (word != null)
        {
            // Only a line's first word is trimmed, so wrapped lines don't start with the
            // separating space.
            if (words.size() == 0)
                word.trimLeadingSpaces();

            words.addElement(word);
        }
    }

    /**
     * Returns true if there are words in this line.
     */
    protected final boolean hasWords()
    {
        if (words.size() > 0)
            return true;

        return false;
    }

    /**
     * Return the last Word in this line, null if this Line has no Words.
     */
    public final Word lastWord()
    {
        if (hasWords())
            return (Word) words.elementAt(words.size() - 1);

        return null;
    }

    /**
     * Paints this line at point x, y.
     */
    protected final void paint(Graphics g, int x, int y, boolean nozebra)
    {
        // An empty line paints nothing. Otherwise the first word's alignment decides for the whole
        // line, and values other than LEFT, HCENTER and RIGHT paint nothing.
        if (words.size() == 0)
            return;

        // determine alignment
        if (((Word) words.elementAt(0)).getStyle().alignment ==
            Graphics.LEFT)
            paintLeft(g, x, y, nozebra);
        else if (((Word) words.elementAt(0)).getStyle().alignment ==
                 Graphics.HCENTER)
            paintCenter(g, x, y, nozebra);
        else if (((Word) words.elementAt(0)).getStyle().alignment ==
                 Graphics.RIGHT)
            paintRight(g, x, y, nozebra);
    }

    private void paintLeft(Graphics g, int x, int y, boolean nozebra)
    {
        // Each word starts where the width returned for the previous one ends.
        int tlx = x;

        // paint all words
        for (int i = 0; i < words.size(); i++)
            tlx += ((Word) words.elementAt(i)).draw(g, tlx, y, nozebra);
    }

    private void paintCenter(Graphics g, int x, int y, boolean nozebra)
    {
        // Shift right by half the spare width: with page width 100, a 60 px line starts at x + 20.
        paintLeft(g, x + (page.width - getWidth()) / 2 , y, nozebra);
    }

    private void paintRight(Graphics g, int x, int y, boolean nozebra)
    {
        // Words are laid from the right edge, last word first: with page width 100, words of 30
        // and 20 land at x + 50 and x + 80.
        int tlx = page.width;
        int i   = words.size();

        while (i > 0)
        {
            tlx -= ((Word) words.elementAt(i - 1)).getWidth();
            ((Word) words.elementAt(i - 1)).draw(g, tlx + x, y, nozebra);
            i--;
        }
    }

    /**
     * Returns the width in pixels that rendering this line in whole will
     * require.
     */
    private int getWidth()
    {
        int length = 0;

        for (int i = 0; i < words.size(); i++)
            length += ((Word) words.elementAt(i)).getWidth();

        return length;
    }

    /**
     * Parses this line of text for space breaks and adds new lines
     * to lines when necessary.
     */
    public final void wrapInto(Vector lines, int width)
    {
        Word nWord;

        // An empty line, such as one from consecutive br tags, is kept as a blank row.
        if (words.size() == 0)
        {
            lines.addElement(this);
            return;
        }

        int x = 0;

        Line nLine = new Line(page);

        while (words.size() > 0)
        {
            nWord = (Word) words.elementAt(0);

            // An overflowing word is split. The fitting part ends this line, and the remainder
            // stays first in words to open the next line at x 0.
            if (x + nWord.getWidth() > width)
            {
                nLine.addWord(nWord.breakLine(width, x));
                lines.addElement(nLine);

                nLine = new Line(page);
                x = 0;
            }
            else
            {
                nLine.addWord(nWord);
                // Words leave the list only when they fit whole.
                words.removeElementAt(0);
                x += nWord.getWidth();

                // if there are no more words then there is no opportunity
                // to "add" this last line
                if (words.size() == 0)
                    lines.addElement(nLine);
            }
        }
    }
}
