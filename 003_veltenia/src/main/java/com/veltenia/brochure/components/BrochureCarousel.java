/*
 * Shows a horizontally scrolling ring of image pages, with the selected page in the centre and its
 * caption below. setPages stores the pages and captions, then works out the row height, the item
 * spacing and the neighbour images. Key events 2 and 5, or touches on the neighbour rectangles
 * saved during the last paint, move the selected index with wraparound and restart two tweens.
 * nextUpdateTime copies the tween values into the offsets that paintText adds to each page
 * position, and unregisters once the horizontal tween finishes. The selected index is static, so
 * every carousel shares it and it survives a new setPages call.
 */
package com.veltenia.brochure.components;

import com.veltenia.animation.Tween;
import com.veltenia.brochure.MIDlet;
import com.veltenia.components.BaseComponent;
import com.veltenia.graphics.Bounds2;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.graphics.TiledImage;
import com.veltenia.midlet.GekkoMIDlet;

import javax.microedition.lcdui.Graphics;

public class BrochureCarousel extends BaseComponent implements com.veltenia.animation.Animatable {

    // our items

    private CarouselPage[] pages;

    // dimensions

    private int crns;

    // keep track of which index is current

    private static int currentIndex = 0;

    /**
     * Both tweens are reset from itemSpacing (animX) or animTargetY (animY) toward 0; only animX
     * decides when a slide counts as finished and when moves are accepted again.
     */
    private Tween animX, animY;

    /**
     * Key event of the last move, 2 or 5; for 2 the offsets are negated so pages slide in from the
     * other side.
     */
    private int direction;
    /**
     * Refreshed from the tweens in nextUpdateTime; paintText adds only offsetX to page positions.
     */
    private int offsetX, offsetY;

    // show the focused image on the first paint

    private boolean firstPaint = true;

    /**
     * Horizontal distance between page centres, set once in initPages.
     */
    private int itemSpacing;

    // animation states

    private int phase = -1;
    /**
     * When true, a move changes the page and redraws at once instead of animating.
     */
    private boolean paused = false;
    private int animTargetY;

    /**
     * Parallel to pages: captions[i] is shown under page i, so it needs an entry for every page.
     */
    private String[] captions;

    public final int getLineHeight() {
        return GekkoMIDlet.getScreenHeight() / 2;
    }

    private void initPages() {

        // currentIndex is static and may come from an earlier, longer page set, so it is reset to
        // 0 when out of range.
        if (currentIndex >= pages.length) {
            currentIndex = 0;
        }

        // assumes items in the carousel are the same height

        try {
            // The first focused image's height becomes the row height crns for all pages; if
            // reading it throws (no pages, null image), 100 is used.
            crns = pages[0].focusedImage.getHeight2();
        } catch (Exception e) {
            crns = 100;
        }

        // the width of the items is the largest of 1/3 screen width or the actual width of the items.

        this.itemSpacing = Math.max(GekkoMIDlet.getScreenWidth() / 3, pages[0].focusedImage.getWidth2());
        this.animTargetY = crns;
        this.animX = new Tween(1, 500); // initial animation is 500ms
        this.animY = new Tween(1, 500); // initial animation is 500ms
        // prevImage is taken from the last page, whatever currentIndex is.
        this.prevImage = pages[pages.length - 1].image;
        this.currentImage = pages[currentIndex].focusedImage;

        // With one page, or with currentIndex on the last page, this index is out of range and the
        // current image is used instead.
        try {
            this.nextImage = pages[currentIndex + 1].image;
        } catch (Exception e) {
            this.nextImage = this.currentImage;
        }

        // The tweens are only reset here, not started, so no slide runs until the first move.
        updateAnimations();
    }

    public final void handleKeyEvent(int keyCode, int keyEvent) {

        // Moves are accepted only after the previous slide ends; any other event, or a move during
        // a slide, goes to the base component.
        if ((keyEvent == 2 || keyEvent == 5) && animX.isFinished()) {
            switch (keyEvent) {
                case 2:
                    this.direction = 2;

                    // Wraps backward, e.g. with 4 pages index 0 becomes 3.
                    currentIndex = (currentIndex == 0) ? pages.length - 1 : currentIndex - 1;

                    this.currentImage = pages[currentIndex].focusedImage;

                    // Neighbours are recomputed with wraparound because paintText and onTouch find
                    // them by object identity.
                    if (currentIndex == 0) {
                        this.prevImage = pages[pages.length - 1].image;
                    } else {
                        this.prevImage = pages[currentIndex - 1].image;
                    }
                    if (currentIndex == pages.length - 1) {
                        this.nextImage = pages[0].image;
                    } else {
                        this.nextImage = pages[currentIndex + 1].image;
                    }
                    if (paused) {  // Snap to next without animation...
                        GekkoMIDlet.getCurrentCanvas().midlet.updateCanvas(); // Redraw screen without animating
                    } else {
                        updateAnimations();
                        startAnimation();
                    }
                    break;
                case 5:
                    this.direction = 5; // right

                    // Wraps forward, e.g. with 4 pages index 3 becomes 0.
                    currentIndex = (currentIndex + 1) % pages.length;

                    this.currentImage = pages[currentIndex].focusedImage;

                    if (currentIndex == 0) {
                        this.prevImage = pages[pages.length - 1].image;
                    } else {
                        this.prevImage = pages[currentIndex - 1].image;
                    }
                    if (currentIndex == pages.length - 1) {
                        this.nextImage = pages[0].image;
                    } else {
                        this.nextImage = pages[currentIndex + 1].image;
                    }
                    if (paused) {  // Snap to next without animation...
                        GekkoMIDlet.getCurrentCanvas().midlet.updateCanvas(); // Redraw screen without animating
                    } else {
                        updateAnimations();
                        startAnimation();
                    }
                    break;
            }
        } else {
            super.handleKeyEvent(keyCode, keyEvent);
        }
    }

    private void updateAnimations() {
        // Both tweens restart from one item spacing (and one row height) toward 0 with the same
        // timing arguments.
        animX.reset(1, 500, itemSpacing, 0);
        animY.reset(1, 500, animTargetY, 0);
    }

    private com.veltenia.graphics.TiledImage prevImage;
    private int prevX, prevY;
    private com.veltenia.graphics.TiledImage currentImage;
    private int currentX, currentY;
    private com.veltenia.graphics.TiledImage nextImage;
    private int nextX, nextY;

    public final void onTouch(int x, int y)
    {
        // Touches are tested against rectangles saved by the last paint and ignored during a
        // slide; a touch on the centre page sends event 8, which handleKeyEvent passes to the base
        // component.
        if (!animX.isFinished())
            return;
        if (x >= prevX && x <= prevX + prevImage.getWidth2() && y >= this.prevY && y <= this.prevY + prevImage.getHeight2()) {
            // Treat as a move to the previous page
            handleKeyEvent(-5, 2);
        }
        if (x >= nextX && x <= nextX + nextImage.getWidth2() && y >= this.nextY && y <= this.nextY + nextImage.getHeight2()) {
            // Treat as a move to the next page
            handleKeyEvent(-5, 5);
        }
        if (x >= currentX && x <= currentX + currentImage.getWidth2() && y >= currentY
                && y <= currentY + this.currentImage.getHeight2()) {
            // Treat as selecting the current page
            handleKeyEvent(-5, 8);
        }
    }


    public final void paintText(Graphics g, int x, int y, int width, int height) {

        y += getAltInset(16);

        // adjust for the brandingHeight
        y -= GekkoMIDlet.getBandHeight() + 15;

        // center the carousal

        height = (GekkoMIDlet.getScreenHeight() - y - MIDlet.bottomBarHeight) / 2 + y - ( crns / 2) ;

        // height now holds the top of the page row, centred between y and the bottom bar: with a
        // 320-pixel screen, y 40, bottom bar 40 and crns 100 it is (320-40-40)/2 + 40 - 50 = 110.
        // The clip covers that row, inset by a quarter of each soft key width.
        GraphicsUtil.pushClip(g, GekkoMIDlet.getLeftSoftWidth() / 4, height, GekkoMIDlet.getScreenWidth() - GekkoMIDlet.getLeftSoftWidth() / 4 - GekkoMIDlet.getRightSoftWidth() / 4, crns);

        for (int index = 0; index < pages.length; index++) {

            // realIndex walks every page, starting at the current one.
            int realIndex = (currentIndex + index) % pages.length;

            // Turns the loop position into a slot relative to the centre; with 5 pages, positions
            // 0 to 4 become 0, 1, 2, -2, -1, so later pages wrap round to the left.
            int screenIndex = (index + pages.length / 2) % pages.length - pages.length / 2;

            int pageX = GekkoMIDlet.getScreenWidth() / 2 + (screenIndex * itemSpacing) + offsetX;

            TiledImage page = pages[realIndex].image;

            // The current page shows its focused image on the first paint, while the component is
            // current, or once the slide has ended.
            if (realIndex == currentIndex && (firstPaint || isCurrent() || animX.isFinished())) {
                page = pages[realIndex].focusedImage;
                firstPaint = false;
            }

            // Pages lying wholly off screen are not drawn.
            if (page != null &&
                    pageX + page.getWidth2() > 0 && pageX < GekkoMIDlet.getScreenWidth() &&
                    height + page.getHeight2() > 0 && height < GekkoMIDlet.getScreenHeight()) {
                page.draw(g, pageX, height + pages[currentIndex].focusedImage.getHeight2() / 2, 3);
                // Top-left corners are saved by identity for onTouch; every page is centred
                // vertically on half the current focused height, so all share one row.
                if (page == prevImage) {
                    prevX = pageX - page.getWidth2() / 2;
                    prevY = height + pages[currentIndex].focusedImage.getHeight2() / 2 - page.getHeight2() / 2;
                }
                if (page == currentImage) {
                    currentX = pageX - page.getWidth2() / 2;
                    currentY = height + pages[currentIndex].focusedImage.getHeight2() / 2 - page.getHeight2() / 2;
                }
                if (page == nextImage) {
                    nextX = pageX - page.getWidth2() / 2;
                    nextY = height + pages[currentIndex].focusedImage.getHeight2() / 2 - page.getHeight2() / 2;
                }
            }
        }

        GraphicsUtil.popClip(g);

        // now draw the current text
        g.setColor(MIDlet.mainTheme.getStart(false));

        // fitCaption puts the b and i tags back, so measureCaption adds its extra pixels for them
        // before the caption is centred.
        String caption = fitCaption(captions[currentIndex], g);
        int textWidth = measureCaption(g, caption);
        com.veltenia.html.HtmlCache.draw(g, caption, GekkoMIDlet.getScreenWidth() / 2 - textWidth / 2,
                height + crns, com.veltenia.midlet.GameView.panel.getInnerWidth(), 0, MIDlet.mainTheme, false);
    }

    /**
     * Strips b and i tags and trims characters from the end until the plain text is narrower than
     * the panel inner width minus a margin, then appends "..." and rewraps it in lowercase tags,
     * italic inside bold.
     */
    private String fitCaption(String caption, Graphics g) {

        String orig = null;

        boolean isItalic = false;
        boolean isBold = false;

        if (hasEitherTag(caption, "<i>", "<I>")) {
            isItalic = true;
            caption = replaceAll(caption, "<i>", "");
            caption = replaceAll(caption, "</i>", "");
            caption = replaceAll(caption, "<I>", "");
            caption = replaceAll(caption, "</I>", "");
        }

        if (hasEitherTag(caption, "<b>", "<B>")) {
            isBold = true;
            caption = replaceAll(caption, "<b>", "");
            caption = replaceAll(caption, "</b>", "");
            caption = replaceAll(caption, "<B>", "");
            caption = replaceAll(caption, "</B>", "");
        }

        int ellipsisWidth = measureCaption(g, " ...");
        int textWidth = measureCaption(g, caption);

        // The margin is 3.5 ellipsis widths, e.g. a 12-pixel " ..." gives 36 + 6 = 42.
        int fudge = ellipsisWidth * 3 + ellipsisWidth / 2;

        if (textWidth > com.veltenia.midlet.GameView.panel.getInnerWidth() - fudge) {

            while (textWidth >= com.veltenia.midlet.GameView.panel.getInnerWidth() - fudge) {
                caption = caption.substring(0, caption.length() - 1);
                textWidth = measureCaption(g, caption);
            }

            caption += "...";
        }

        // put back

        if (isItalic) {
            caption = "<i>" + caption + "</i>";
        }

        if (isBold) {
            caption = "<b>" + caption + "</b>";
        }

        return caption;
    }

    /**
     * Width of the text without tags, plus 1 pixel for bold, 1 for italic and 1 more when both
     * appear, so a bold italic caption gets 3 extra.
     */
    private int measureCaption(Graphics g, String caption) {

        // bold and italic are drawn a little wider, so allow a pixel extra for each

        int extra = 0;

        if (hasEitherTag(caption, "<b>", "<B>")) {
            extra++;
        }

        if (hasEitherTag(caption, "<i>", "<I>")) {
            extra++;
        }

        if (hasEitherTag(caption, "<i>", "<I>") && hasEitherTag(caption, "<b>", "<B>")) {
            extra++;
        }

        caption = replaceAll(caption, "<b>", "");
        caption = replaceAll(caption, "</b>", "");
        caption = replaceAll(caption, "<B>", "");
        caption = replaceAll(caption, "</B>", "");
        caption = replaceAll(caption, "<i>", "");
        caption = replaceAll(caption, "</i>", "");
        caption = replaceAll(caption, "<I>", "");
        caption = replaceAll(caption, "</I>", "");

        return g.getFont().stringWidth(caption) + extra;
    }

    private static boolean hasEitherTag(String caption, String lowerCasePattern, String upperCasePattern) {
        return caption.indexOf(lowerCasePattern) != -1 || caption.indexOf(upperCasePattern) != -1;
    }

    /**
     * Replaces each non-overlapping match from left to right, e.g. replacing "<b>" with "" in
     * "<b>a<b>b" gives "ab".
     */
    public static String replaceAll(String str, String pattern, String replace) {
        int s = 0;
        int e = 0;
        StringBuffer result = new StringBuffer();

        while ((e = str.indexOf(pattern, s)) != -1) {

            result.append(str.substring(s, e)).append(replace);
            s = e + pattern.length();
        }
        result.append(str.substring(s, str.length()));
        return result.toString();
    }

    /**
     * Must be called before painting or input, because initPages creates the tweens and neighbour
     * images those paths use.
     */
    public final void setPages(CarouselPage[] content, String[] captions) {
        this.pages = content;
        this.captions = captions;

        initPages();
    }

    /**
     * Copies the tween values into the offsets (negated after a leftward move), unregisters once
     * animX finishes, always requests a redraw, and returns the current time plus 50 ms as the
     * next update time.
     */
    public final long nextUpdateTime() {
        long time = System.currentTimeMillis();

        offsetX = animX.getValue();
        offsetY = animY.getValue();

        if (this.direction == 2) {
            offsetX *= -1;
            offsetY *= -1;
        }

        // if animation is finished we can stop it

        if (this.animX.isFinished()) {
            stopAnimation();
        }

        // but redraw no matter what

        GekkoMIDlet.getCurrentCanvas().midlet.updateCanvas();
        return time + 50L;
    }

    public final void renderFrame(Graphics g, int x, int y, int width, int height, com.veltenia.graphics.Bounds2 b) {}
    public final void renderContent(Graphics g, int x, int y, int width, int height, Bounds2 b) {}

    private void startAnimation() {
        // phase starts at -1, so the first start sets it to 0; values of -2 or below are kept.
        if (phase > -2) {
            phase = 0;
        }

        animX.start();
        animY.start();
        GekkoMIDlet.getCurrentCanvas().addAnimation(this);
    }

    private void stopAnimation() {
        GekkoMIDlet.getCurrentCanvas().removeAnimation(this);
    }

    /**
     * Unregistering on hide stops further animation updates while the carousel is not shown.
     */
    public final void onHide() {
        super.onHide();
        stopAnimation();
    }

    /**
     * Static, so the selection can be read without an instance and keeps its value across
     * carousels.
     */
    public static int getCurrentIndex() {
        return currentIndex;
    }
}
