/*
 * Holds the brochure's display settings and its ordered page list, and answers navigation lookups
 * over that list. Pages go into one Vector whose order is the order getNextPage and
 * getPreviousPage follow, and movePinnedPagesToEnd may reorder it once actions are known. Lookups
 * that miss fall back to findFirstPage, the first page whose index is not 21. The actions table,
 * whose third column names a target, drives hasAction, addActions and the pinning, so it must be
 * set before any of them runs.
 */
package com.veltenia.brochure;

import java.util.Hashtable;
import java.util.Vector;

public class BrochureConfig {

    public String title = "";
    public String url = "";

    public boolean showingSplash = false;
    public boolean loadingAssets = false;
    public String splashImageName = null;
    public String[] imageNames;
    /**
     * Rows are {width, height}. selectImagePath searches from the last row downward, so listing
     * rows in ascending size lets the largest one that fits the screen win.
     */
    public int[][] imageSizes;

    public String backgroundImageName = null;

    public String appId = "-1";

    public int gradientTop = 0xFFFFFFFF;
    public int gradientBottom = 0xFF000000;
    public int highlightColor = 0xFFFFFFFF;
    public int shadowColor = 0xFF000000;
    public int panelColor = 0xFF000000;
    public int lineColor = 0xFF000000;
    public int textColor = 0xFF000000;
    public int selectedTextColor = 0xFFFFFFFF;
    public int fontSize = 0;
    public int alpha = 100;

    public int opacity = 100;

    public Hashtable frameTables = new Hashtable();

    public int buttonColor = 0xFF000000;
    public int buttonBackground = 0xFFFFFF;

    public int offset = 0;
    public int borderColorAlt = 0xFFFFFF;
    public int dividerColor = 0x0;

    public boolean compactMode = false;

    private Vector pages = new Vector();

    public int layoutMode = 1;

    public String rootKey = "0";
    public String startPageKey = "-1";

    public String[][] actions = null;

    public final Vector getPages() {
        return pages;
    }

    /**
     * Compares key with the third element of each actions row, so actions must be non-null and
     * every row needs at least three entries.
     */
    public final boolean hasAction(final String key) {
        for (int i = 0; i < actions.length; i++) {
            final String[] entries;

            entries = actions[i];
            if (entries[2].equals(key)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Moves at most two pages to the end. The first is the last page in scan order with index 14
     * whose own header is an action target; the second is the last page with index 19 when any
     * action targets "sendAFriend". The index 19 page is appended second, so it ends last: [A,
     * B(14), C(19)] becomes [A, C, B] and then [A, B, C].
     */
    public final void movePinnedPagesToEnd() {
        Page discountStartPage = null;
        Page sendAFriendStartPage = null;

        for (int i = 0; i < pages.size(); i++) {
            Page page;

            page = (Page) pages.elementAt(i);
            if (page.index == 14 && hasAction(page.header)) {
                discountStartPage = page;
            }
            if (page.index == 19 && hasAction("sendAFriend")) {
                sendAFriendStartPage = page;
            }
        }

        if (discountStartPage != null) {
            pages.removeElement(discountStartPage);
            pages.addElement(discountStartPage);
        }

        if (sendAFriendStartPage != null) {
            pages.removeElement(sendAFriendStartPage);
            pages.addElement(sendAFriendStartPage);
        }
    }

    public final void addActions() {
        for (int i = 0; i < actions.length; i++) {
            final String[] entries;
            final String page;

            entries = actions[i];

            page = entries[2];

            if (page.equals("sendAFriend") || page.equals("checkUpdate")) {
                continue;
            }

            findPageByName(page);
        }
    }

    public final Page findSplashPage() {
        Page page;

        for (int i = 0; i < pages.size(); i++) {
            page = (Page) pages.elementAt(i);
            if (page.index == 21) {
                return page;
            }
        }

        return null;
    }

    public final Page findFirstPage() {
        Page page;

        for (int i = 0; i < pages.size(); i++) {
            page = (Page) pages.elementAt(i);
            if (page.index != 21) {
                return page;
            }
        }

        return null;
    }

    /**
     * Vector.lastElement throws NoSuchElementException when no page has been added.
     */
    public final Page getLastPage() {
        Page page;

        page = (Page) pages.lastElement();

        return page;
    }

    /**
     * Matches the header exactly. A null key or no match returns findFirstPage, so callers cannot
     * tell a miss from a hit on the first page.
     */
    public final Page findPageByName(final String key) {
        Page page;
        final Page titlePage;

        if (key != null) {
            for (int i = 0; i < pages.size(); i++) {
                page = (Page) pages.elementAt(i);
                if (key.equals(page.header)) {
                    return page;
                }
            }
        }

        titlePage = findFirstPage();

        return titlePage;
    }

    public final Page getPreviousPage(final Page page) {
        Page targetPage;

        // Starts at 1 because the first page has no predecessor. The first page and any page not
        // in the list, compared by identity, both yield findFirstPage.
        for (int i = 1; i < pages.size(); i++) {
            targetPage = (Page) pages.elementAt(i);
            if (targetPage == page) {
                return (Page) pages.elementAt(i - 1);
            }
        }

        return findFirstPage();
    }

    public final Page findFirstFlaggedPage() {
        Page page;

        for (int i = 0; i < pages.size(); i++) {
            page = (Page) pages.elementAt(i);
            if (page.scrollable) {
                return page;
            }
        }

        return null;
    }

    public final Page getNextPage(final Page page) {
        Page targetPage;

        // Stops before the last slot so i + 1 stays in range. The last page or an unknown page
        // yields getLastPage, so navigation stops at the end.
        for (int i = 0; i < (pages.size() - 1); i++) {
            targetPage = (Page) pages.elementAt(i);
            if (targetPage == page) {
                return (Page) pages.elementAt(i + 1);
            }
        }

        return getLastPage();
    }

    public final void addPage(final Page page) {
        pages.addElement(page);
    }

    public final String selectImagePath(final int width, final int height) {
        int best;

        if (imageSizes != null && imageNames != null) {

            best = imageSizes.length - 1;

            // With sizes {128,160}, {176,220}, {240,320} and a 176x208 screen, index 2 fails on
            // width and index 1 fails on height (208 < 220), so index 0 is used. Index 0 is
            // returned even when it is larger than the screen.
            while ((best > 0) && ((width < imageSizes[best][0]) || (height < imageSizes[best][1]))) {
                best--;
            }

            return "/" + imageNames[best];
        }

        return null;
    }
}
