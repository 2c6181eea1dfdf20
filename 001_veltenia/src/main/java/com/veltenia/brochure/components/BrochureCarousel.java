/*
 * Shows a carousel of brochures: a large preview in the centre, with the icons of the previous and
 * next brochure on either side, wrapping at both ends, and the centre title below. Left/right
 * keys, or taps on a side icon, move the shared static currentIndex. Unless paused, they also
 * start a Tween that this widget drives as a Ticker, and each nextTick copies the tween value into
 * scrollOffset and repaints until it finishes. Drawing happens only in paintOverlay, which reloads
 * the three images through PageUtils.loadCachedImage, draws them shifted by scrollOffset and
 * records their screen bounds for onDrag's hit tests. getContentHeight computes the icon, preview
 * and gap sizes, so it must run before images can load at a real size.
 */
package com.veltenia.brochure.components;

import com.veltenia.animation.Ticker;
import com.veltenia.animation.Tween;
import com.veltenia.brochure.GalleryItem;
import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.PageUtils;
import com.veltenia.components.Widget;
import com.veltenia.graphics.RenderContext;
import com.veltenia.html.TextLayout;
import com.veltenia.midlet.GameMidlet;
import com.veltenia.midlet.PanelManager;

import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BrochureCarousel extends Widget implements Ticker {
    private GalleryItem[] brochures = null;
    private int iconSize = 0;
    private int previewSize = 0;
    private int gap = 0;
    private Tween animator;
    /**
     * Distance from the centre slot to a side slot, set in getContentHeight and handed to the
     * tween on each restart; 84 px on a 240 px wide screen.
     */
    private int centerOffset;
    private int direction;
    /**
     * Current tween value, copied in nextTick; paintOverlay shifts the moving images by it and
     * shows the full preview only while it is zero.
     */
    private int scrollOffset = 0;
    private int previewHeight = -1;
    private boolean paused = false;
    private Image leftIcon;
    /**
     * Screen positions of the three images as last painted; onDrag hit-tests against them, so a
     * paint must have happened before a drag is handled.
     */
    private int leftIconX;
    private int iconY;
    private Image centerPreview;
    private int centerPreviewX;
    private int centerPreviewY;
    private int rightIconX;
    private int rightIconY;
    private Image rightIcon;
    /**
     * Filled through PageUtils.loadCachedImage, whose key scheme belongs to that helper; handleKey
     * also reads it directly by path.
     */
    private Hashtable imageCache = new Hashtable();
    /**
     * Static, so the selected brochure is shared by every carousel and outlives an instance; it
     * starts at 1, and paintOverlay forces it to 0 when there is only one brochure.
     */
    private static int currentIndex = 1;

    public BrochureCarousel() {
        animator = new Tween(1, 500);
    }

    /**
     * Only left and right are handled here, and only while no slide is running; everything else,
     * including the fire action onDrag sends for the centre preview, goes to Widget.handleKey.
     */
    public final void handleKey(int key_code, int game_action) {
        if ((game_action == Canvas.LEFT || game_action == Canvas.RIGHT) && animator.isFinished()) {
            switch (game_action) {
            case Canvas.LEFT:
                direction = Canvas.LEFT;

                // Steps back with wrap-around: with five brochures, index 0 becomes 4.
                currentIndex = currentIndex == 0 ? brochures.length - 1 : currentIndex - 1;
                // paintOverlay reloads all three images on its next call, so these lookups only
                // hold until then.
                centerPreview = (Image) imageCache.get(brochures[currentIndex].previewPath);

                // Neighbours wrap too: the first brochure's left neighbour is the last, and the
                // last brochure's right neighbour is the first.
                if (currentIndex == 0) {
                    leftIcon = (Image) imageCache.get(brochures[brochures.length - 1].iconPath);
                } else {
                    leftIcon = (Image) imageCache.get(brochures[currentIndex - 1].iconPath);
                }

                if (currentIndex == brochures.length - 1) {
                    rightIcon = (Image) imageCache.get(brochures[0].iconPath);
                } else {
                    rightIcon = (Image) imageCache.get(brochures[currentIndex + 1].iconPath);
                }

                // When paused, the new brochure appears at once with a plain repaint; otherwise
                // the tween is reset and the widget registered for ticks, so the slide plays.
                if (paused) {
                    GameMidlet.getCanvas().midlet.repaint();
                } else {
                    restartAnimator();
                    startAnimation();
                }
                break;

            case Canvas.RIGHT:
                direction = Canvas.RIGHT;

                // Steps forward with wrap-around: with five brochures, index 4 becomes 0.
                currentIndex = (currentIndex + 1) % brochures.length;
                centerPreview = (Image) imageCache.get(brochures[currentIndex].previewPath);

                if (currentIndex == 0) {
                    leftIcon = (Image) imageCache.get(brochures[brochures.length - 1].iconPath);
                } else {
                    leftIcon = (Image) imageCache.get(brochures[currentIndex - 1].iconPath);
                }

                if (currentIndex == brochures.length - 1) {
                    rightIcon = (Image) imageCache.get(brochures[0].iconPath);
                } else {
                    rightIcon = (Image) imageCache.get(brochures[currentIndex + 1].iconPath);
                }

                if (paused) {
                    GameMidlet.getCanvas().midlet.repaint();
                } else {
                    restartAnimator();
                    startAnimation();
                }
                break;
            }
        } else {
            super.handleKey(key_code, game_action);
        }
    }

    /**
     * Turns a touch into key handling: the left icon acts as left, the right icon as right and the
     * centre preview as fire, all with key code -5. Touches are ignored while a slide is running.
     */
    public final void onDrag(int x, int y) {
        if (animator.isFinished()) {
            if (x >= leftIconX && x <= leftIconX + leftIcon.getWidth() && y >= iconY && y <= iconY + leftIcon.getHeight()) {
                handleKey(-5, Canvas.LEFT);
            }

            if (x >= rightIconX && x <= rightIconX + rightIcon.getWidth() && y >= iconY && y <= rightIconY + rightIcon.getHeight()) {
                handleKey(-5, Canvas.RIGHT);
            }

            if (x >= centerPreviewX && x <= centerPreviewX + centerPreview.getWidth() && y >= centerPreviewY && y <= centerPreviewY + centerPreview.getHeight()) {
                handleKey(-5, Canvas.FIRE);
            }
        }
    }

    /**
     * Gives the tween centerOffset and 0 with the same 1 and 500 as the constructor, so every
     * slide covers one slot's distance.
     */
    private void restartAnimator() {
        animator.reset(1, 500, centerOffset, 0);
    }

    /**
     * Picks the left, centre and right indices with wrap-around, draws them for the last move
     * direction and stores their bounds. Then it draws the fitted title centred five pixels below
     * the preview.
     */
    public final void paintOverlay(Graphics g, int x, int y, int width, int height) {
        int leftBrochureIdx = 0;
        int rightBrochureIdx = 0;
        int centerBrochureIdx = currentIndex;

        if (currentIndex == 0) {
            leftBrochureIdx = brochures.length - 1;
            rightBrochureIdx = currentIndex + 1;
        }
        if (currentIndex == brochures.length - 1) {
            rightBrochureIdx = 0;
            leftBrochureIdx = currentIndex - 1;
        }
        if (currentIndex > 0 && currentIndex < brochures.length - 1) {
            leftBrochureIdx = currentIndex - 1;
            rightBrochureIdx = currentIndex + 1;
        }
        // With one brochure, all three slots show it and the shared index is pinned to 0.
        if (brochures.length == 1) {
            centerBrochureIdx = leftBrochureIdx = rightBrochureIdx = currentIndex = 0;
        }
        leftIcon = PageUtils.loadCachedImage(imageCache, "icon", brochures[leftBrochureIdx].iconPath, iconSize, iconSize);

        rightIcon = PageUtils.loadCachedImage(imageCache, "icon", brochures[rightBrochureIdx].iconPath, iconSize, iconSize);
        Image centerIcon = PageUtils.loadCachedImage(imageCache, "icon", brochures[centerBrochureIdx].iconPath, iconSize, iconSize);
        centerPreview = PageUtils.loadCachedImage(imageCache, "preview", brochures[centerBrochureIdx].previewPath, previewSize, previewSize);

        // X where the centre slot starts, after the left icon and two gaps: 6 + 59 + 6 = 71 on a
        // 240 px screen.
        int carouselIconX = gap + iconSize + gap;

        // After a right move, the left icon and the centre icon slide by scrollOffset while the
        // right icon stays put.
        if (direction == Canvas.RIGHT) {
            g.drawImage(rightIcon, gap + iconSize + gap + previewSize + gap, y + height / 2, Graphics.VCENTER | Graphics.LEFT);
            g.drawImage(leftIcon, gap + scrollOffset, y + height / 2, Graphics.VCENTER | Graphics.LEFT);

            // True only when scrollOffset is zero, that is, when the slide has come to rest.
            if (carouselIconX == carouselIconX + scrollOffset) {
                g.drawImage(centerPreview, GameMidlet.getWidth() / 2, y + height / 2, Graphics.VCENTER | Graphics.HCENTER);
            } else {
                // The small icon is centred in the preview's slot: 98/2 - 59/2 = 20 px in, so at
                // 91 on a 240 px screen, plus the offset.
                g.drawImage(centerIcon, carouselIconX + (previewSize / 2 - iconSize / 2) + scrollOffset, y + height / 2, Graphics.VCENTER | Graphics.LEFT);
            }
        } else if (direction == Canvas.LEFT) {
            g.drawImage(leftIcon, gap, y + height / 2, Graphics.VCENTER | Graphics.LEFT);
            g.drawImage(rightIcon, gap + iconSize + gap + previewSize + gap - scrollOffset, y + height / 2, Graphics.VCENTER | Graphics.LEFT);

            if (carouselIconX == carouselIconX - scrollOffset) {
                g.drawImage(centerPreview, GameMidlet.getWidth() / 2, y + height / 2, Graphics.VCENTER | Graphics.HCENTER);
            } else {
                g.drawImage(centerIcon, carouselIconX + (previewSize / 2 - iconSize / 2) - scrollOffset, y + height / 2, Graphics.VCENTER | Graphics.LEFT);
            }
        } else {
            g.drawImage(leftIcon, gap, y + height / 2, Graphics.VCENTER | Graphics.LEFT);
            g.drawImage(rightIcon, gap + iconSize + gap + previewSize + gap - scrollOffset, y + height / 2, Graphics.VCENTER | Graphics.LEFT);
            g.drawImage(centerPreview, GameMidlet.getWidth() / 2, y + height / 2, Graphics.VCENTER | Graphics.HCENTER);
        }

        // Bounds are stored at the rest positions, not the shifted ones; onDrag ignores input
        // during a slide anyway.
        leftIconX = gap;
        rightIconX = gap + iconSize + gap + previewSize + gap;
        centerPreviewX = GameMidlet.getWidth() / 2 - previewSize / 2;
        iconY = y + height / 2 - leftIcon.getHeight() / 2;
        rightIconY = iconY;
        centerPreviewY = y + height / 2 - centerPreview.getHeight() / 2;

        g.setColor(MIDlet.defaultTheme.getTextColor(false));

        // The title always comes from currentIndex, even mid-slide.
        String str = fitText(brochures[currentIndex].title, g);
        int length = measureText(g, str);
        TextLayout.drawText(g, str, GameMidlet.getWidth() / 2 - length / 2, y + height / 2 + previewSize / 2 + 5, PanelManager.currentPanel.getAvailableWidth(), 0, MIDlet.defaultTheme, false);
    }

    /**
     * Shortens a title to fit the panel's available width while keeping italic and bold. It strips
     * the tags and drops characters from the end until the width is under the available width less
     * three and a half widths of " ...". It then appends "..." and puts the tags back, bold
     * outermost. With a 240 px panel and a 12 px " ...", the text must end narrower than 198 px.
     */
    private String fitText(String str, Graphics g) {
        String dotStr = " ...";
        boolean italic = false;
        boolean bold = false;

        // Only opening tags are tested, and then all four italic tags of both cases are removed.
        if (containsAnyTag(str, "<i>", "<I>")) {
            italic = true;

            str = replaceText(str, "<i>", "");
            str = replaceText(str, "</i>", "");
            str = replaceText(str, "<I>", "");
            str = replaceText(str, "</I>", "");
        }
        if (containsAnyTag(str, "<b>", "<B>")) {
            bold = true;

            str = replaceText(str, "<b>", "");
            str = replaceText(str, "</b>", "");
            str = replaceText(str, "<B>", "");
            str = replaceText(str, "</B>", "");
        }
        int dotStrLength = measureText(g, dotStr);
        int length = measureText(g, str);

        String s = str;

        int maxLength = PanelManager.currentPanel.getAvailableWidth() - (3 * dotStrLength + dotStrLength / 2);
        if (length > maxLength) {
            while (length >= PanelManager.currentPanel.getAvailableWidth() - (3 * dotStrLength + dotStrLength / 2)) {
                s = s.substring(0, s.length() - 1);

                length = measureText(g, s);
            }
            str = s + "...";
        }
        if (italic) {
            str = "<i>" + str + "</i>";
        }
        if (bold) {
            str = "<b>" + str + "</b>";
        }
        return str;
    }

    /**
     * Font width of the text with b and i tags removed, plus one pixel for italic, one for bold
     * and one more when both are present. A bold italic string therefore measures three pixels
     * wider than its bare text.
     */
    private int measureText(Graphics g, String str) {
        int boldAdd = 0;
        int italicAdd = 0;

        if (containsAnyTag(str, "<b>", "<B>")) {
            boldAdd++;
        }

        if (containsAnyTag(str, "<i>", "<I>")) {
            italicAdd++;
        }

        if (containsAnyTag(str, "<i>", "<I>") && containsAnyTag(str, "<b>", "<B>")) {
            boldAdd++;
        }

        str = replaceText(str, "<b>", "");
        str = replaceText(str, "</b>", "");
        str = replaceText(str, "<B>", "");
        str = replaceText(str, "</B>", "");
        str = replaceText(str, "<i>", "");
        str = replaceText(str, "</i>", "");
        str = replaceText(str, "<I>", "");
        str = replaceText(str, "</I>", "");

        return g.getFont().stringWidth(str) + italicAdd + boldAdd;
    }

    /**
     * True when either spelling of the tag appears anywhere in the string.
     */
    private static boolean containsAnyTag(String str, String lowercaseTag, String uppercaseTag) {
        boolean result = false;
        if (str.indexOf(lowercaseTag) != -1 || str.indexOf(uppercaseTag) != -1) {
            result = true;
        }
        return result;
    }

    /**
     * Replaces every non-overlapping occurrence, scanning left to right and copying the text
     * between matches: replacing "<b>" with "" in "a<b>c<b>" gives "ac".
     */
    private static String replaceText(String str, String oldStr, String newStr) {
        StringBuffer ret = new StringBuffer();
        int pos = str.indexOf(oldStr);
        int newPos = 0;

        int oldSize = oldStr.length();

        while (pos != -1) {
            ret.append(str.substring(newPos, pos)).append(newStr);
            newPos = pos + oldSize;
            pos = str.indexOf(oldStr, newPos);
        }
        ret.append(str.substring(newPos, str.length()));
        return ret.toString();
    }

    /**
     * Called by the canvas while registered. It copies the tween value into scrollOffset,
     * unregisters once the tween has finished, repaints, and asks to run again 50 ms later.
     */
    public final long nextTick() {
        long time = System.currentTimeMillis();

        scrollOffset = animator.currentValue();

        if (animator.isFinished()) {
            stopAnimation();
        }
        GameMidlet.getCanvas().midlet.repaint();

        return time + 50;
    }

    private void startAnimation() {
        if (previewHeight > -2) {
            previewHeight = 0;
        }
        // Restarting before registering means the first tick already reads the new run.
        animator.restart();
        GameMidlet.getCanvas().addAnimation(this);
    }

    private void stopAnimation() {
        GameMidlet.getCanvas().removeAnimation(this);
    }

    public final void onFocusLost() {
        super.onFocusLost();
        // Leaving the widget stops ticks even mid-slide; scrollOffset keeps its last value until
        // the next slide.
        stopAnimation();
    }

    public static int getCurrentIndex() {
        return currentIndex;
    }

    public final int getContentHeight() {
        int height = GameMidlet.getHeight() - (MIDlet.lastRenderedHeight + MIDlet.frameCount);

        // Sizes scale with the screen width against a 240 px base. At 240 px the icon is 59, the
        // preview 98, and each of the four gaps (240 - 216) / 4 = 6, giving centerOffset 49 + 29 +
        // 6 = 84.
        iconSize = GameMidlet.getWidth() * 59 / 240;
        previewSize = GameMidlet.getWidth() * 98 / 240;
        gap = (GameMidlet.getWidth() - (iconSize * 2 + previewSize)) / 4;
        centerOffset = (previewSize / 2) + (iconSize / 2) + gap;


        // Screen height minus the used height and frame count, less the panel's margins and
        // padding and this widget's spacing and insets, top and bottom.
        return height - (panel.getMargin(Graphics.TOP) + panel.getMargin(Graphics.BOTTOM) + panel.getPadding(Graphics.TOP) + panel.getPadding(Graphics.BOTTOM) + getSpacing(Graphics.TOP) + getSpacing(Graphics.BOTTOM) + getInset(Graphics.TOP) + getInset(Graphics.BOTTOM));
    }

    /**
     * Both paint hooks are empty; the carousel draws itself only in paintOverlay.
     */
    public final void paintBackground(Graphics g, int x, int y, int width, int height, RenderContext cx) {
    }

    public final void paintContent(Graphics g, int x, int y, int width, int height, RenderContext cx) {
    }

    /**
     * Preloads every icon and preview at the current sizes, which are still 0 if getContentHeight
     * has not yet run.
     */
    public final void setBrochures(GalleryItem[] brochures) {
        this.brochures = brochures;

        for (int i = 0; i < brochures.length; i++) {
            PageUtils.loadCachedImage(imageCache, "icon", brochures[i].iconPath, iconSize, iconSize);
            PageUtils.loadCachedImage(imageCache, "preview", brochures[i].previewPath, previewSize, previewSize);
        }
    }
}
