/*
 * Shows a row of brochure thumbnails along the bottom of the free area, with a large preview of
 * the selected one above it. getContentHeight splits the free height into thumbnail and preview
 * heights. paintOverlay loads and caches scaled images, draws them shifted by scrollOffset, and
 * writes each thumbnail's screen bounds and offScreen flag back into its GalleryItem. onPointer
 * and handleKey read those stored values to select, scroll and open a brochure through the
 * BrochurePanel listener, so a paint must come before input is handled.
 */
package com.veltenia.brochure.components;

import com.veltenia.brochure.GalleryItem;
import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.PageUtils;
import com.veltenia.brochure.Theme;
import com.veltenia.brochure.panels.BrochurePanel;
import com.veltenia.components.Widget;
import com.veltenia.graphics.RenderContext;
import com.veltenia.midlet.GameMidlet;

import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ThumbnailStrip extends Widget {
    private GalleryItem[] brochures = null;
    private BrochurePanel listener;
    private int itemHeight;
    private int percent;
    private int previewHeight;
    private int margin;
    private int selectedIndex = 0;
    private Hashtable imageCache = new java.util.Hashtable();
    /**
     * Holds the touch only while onPointer runs and is reset to -1, -1 afterwards.
     */
    private int[] touchPoint = {-1, -1};
    /**
     * Horizontal shift of the whole row, changed in 10 px steps by handleKey.
     */
    private int scrollOffset = 0;

    public ThumbnailStrip(BrochurePanel listener, int percent, Theme theme, int margin) {
        this.listener = listener;

        setPercent(percent);
        this.margin = margin;
    }

    public final int getContentHeight() {
        int maxHeight = GameMidlet.getHeight() - (MIDlet.lastRenderedHeight + MIDlet.frameCount);
        // For example, free height 200, percent 25 and margin 4 give itemHeight 50 and
        // previewHeight 200 - (50 + 12) = 138, leaving three margins around the two areas.
        itemHeight = maxHeight * percent / 100;
        previewHeight = maxHeight - (itemHeight + 3 * margin);
        return maxHeight - (panel.getMargin(Graphics.TOP) + panel.getMargin(Graphics.BOTTOM) + panel.getPadding(Graphics.TOP) + panel.getPadding(Graphics.BOTTOM) + getSpacing(Graphics.TOP) + getSpacing(Graphics.BOTTOM) + getInset(Graphics.TOP) + getInset(Graphics.BOTTOM));
    }

    /**
     * A first tap on a thumbnail selects it, and a tap on the already selected one opens it; taps
     * that hit no thumbnail change nothing.
     */
    public final void onPointer(int x, int y) {
        touchPoint = new int[]{x, y};
        int sel = -1;

        if (touchPoint[0] != -1) {
            // user has pressed somewhere on the strip
            for (int i = 0; i < brochures.length; i++) {
                // Bounds come from the last paint, so they already include the scroll offset.
                if (x >= brochures[i].x && x <= brochures[i].x + brochures[i].width && y >= brochures[i].y && y <= brochures[i].y + brochures[i].height) {
                    sel = i;
                    break;
                }
            }
        }
        if (sel != -1) {
            if (sel == selectedIndex) {
                listener.onGallerySelected(brochures[selectedIndex]);
            } else {
                selectedIndex = sel;
            }
        }
        touchPoint = new int[]{-1, -1};
    }

    /**
     * Left and right move the selection one step, without wrapping at the ends. When the neighbour
     * is not fully visible, they scroll the row 10 px toward it instead, and repeated presses
     * scroll until a paint marks it visible. Fire opens the selected brochure.
     */
    public final void handleKey(int key_code, int game_action) {
        // With no selection, either direction selects the first thumbnail.
        if (selectedIndex == -1) {
            if (game_action == Canvas.LEFT) {
                selectedIndex = 0;
            } else if (game_action == Canvas.RIGHT) {
                selectedIndex = 0;
            }
        } else {
            if (game_action == Canvas.LEFT) {
                if (selectedIndex > 0) {
                    if (brochures[selectedIndex - 1].offScreen) {
                        scrollOffset += 10;
                    } else {
                        selectedIndex--;
                    }
                }

            } else if (game_action == Canvas.RIGHT) {
                if (selectedIndex < brochures.length - 1) {
                    if (brochures[selectedIndex + 1].offScreen) {
                        scrollOffset -= 10;
                    } else {
                        selectedIndex++;
                    }
                }
            } else if (game_action == Canvas.FIRE) {
                listener.onGallerySelected(brochures[selectedIndex]);
            }
        }
    }

    public final void paintOverlay(Graphics g, int x, int y, int width, int height) {
        int maxHeight = GameMidlet.getHeight() - (MIDlet.lastRenderedHeight + MIDlet.frameCount);
        // Clips to the strip width less a margin each side, from the top of the free area down its
        // full height, so thumbnails scrolled past the edges are cut off.
        g.setClip(margin, MIDlet.lastRenderedHeight, GameMidlet.getWidth() - (2 * margin), maxHeight);

        int currentX = margin;
        // Thumbnails sit one margin above the frame at the bottom.
        int currentY = GameMidlet.getHeight() - (MIDlet.frameCount + itemHeight + margin);
        g.setColor(0xffffff);

        for (int i = 0; i < brochures.length; i++) {
            GalleryItem item = brochures[i];

            // Icons load lazily from the resource path and are scaled to itemHeight once. If
            // loading fails nothing is cached, the load is retried on the next paint, and the
            // thumbnail takes no space.
            if (!imageCache.containsKey(item.iconPath + "_icon")) {
                try {
                    Image img = Image.createImage("/" + item.iconPath);

                    if (img.getHeight() != itemHeight) {
                        img = PageUtils.scaleToHeight(img, itemHeight);
                    }
                    imageCache.put(item.iconPath + "_icon", img);
                } catch (java.io.IOException iOException) {
                }
            }
            Image icon = (Image) imageCache.get(item.iconPath + "_icon");

            if (icon != null) {
                // A thumbnail counts as on screen only when it lies wholly inside the clip
                // horizontally.
                if (currentX + scrollOffset >= g.getClipX() && currentX + icon.getWidth() + scrollOffset <= g.getClipWidth() + g.getClipX()) {
                    item.offScreen = false;
                } else {
                    item.offScreen = true;
                }
                // 0x14 is Graphics.TOP | Graphics.LEFT.
                g.drawImage(icon, (currentX + scrollOffset), currentY, 0x14);

                // Stored for onPointer's hit tests.
                item.x = currentX + scrollOffset;
                item.y = currentY;
                item.width = icon.getWidth();
                item.height = itemHeight;

                if (i == selectedIndex) {
                    // draw the preview as a big image
                    if (!imageCache.containsKey(item.previewPath + "_preview")) {
                        try {
                            Image img = Image.createImage("/" + item.previewPath);
                            int scaledWidth = img.getWidth();
                            int scaledHeight = img.getHeight();
                            boolean needsScale = false;

                            if (scaledHeight > previewHeight) {
                                scaledHeight = previewHeight;
                                scaledWidth = scaledHeight * img.getWidth() / img.getHeight();

                                needsScale = true;
                            }
                            if (scaledWidth > GameMidlet.getWidth() - 2 * margin) {
                                scaledWidth = GameMidlet.getWidth() - 2 * margin;
                                scaledHeight = scaledWidth * img.getHeight() / img.getWidth();

                                needsScale = true;
                            }
                            if (needsScale) {
                                img = PageUtils.resizeImage(img, scaledWidth, scaledHeight);
                            }
                            imageCache.put(item.previewPath + "_preview", img);
                        } catch (java.io.IOException iOException) {
                        }
                    }
                    Image preview = (Image) imageCache.get(item.previewPath + "_preview");

                    if (preview != null) {
                        // 0x3 is HCENTER | VCENTER, centring the preview in the area above the
                        // strip.
                        g.drawImage(preview, GameMidlet.getWidth() / 2, MIDlet.lastRenderedHeight + margin + previewHeight / 2, 0x3);
                    }

                    // now overlay the currently selected thumb with a highlight
                    g.drawImage(PageUtils.createSolidImage(0x14, 0x10101, icon.getWidth(), itemHeight), (currentX + scrollOffset), currentY, 0x14);
                }
                // Only drawn thumbnails advance x, by their width plus one margin.
                currentX += icon.getWidth() + margin;
            }
        }
    }

    public final void paintBackground(Graphics g, int x, int y, int width, int height, RenderContext cx) {
    }

    public final void paintContent(Graphics g, int x, int y, int width, int height, RenderContext cx) {
    }

    public final void setBrochures(GalleryItem[] brochures) {
        this.brochures = brochures;
    }

    public final void setPercent(int percent) {
        this.percent = percent;
    }
}
