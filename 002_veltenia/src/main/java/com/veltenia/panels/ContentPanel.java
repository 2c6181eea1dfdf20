/*
 * Base for the app's screens: keeps per-panel scroll, focus and lifecycle state and derives layout
 * sizes from the screen, the soft key areas and the insets of its own Canvas. Subclasses supply
 * the content size through getContentHeight and getContentWidth. Every scroll and size method
 * builds on those two values, so they must be ready before scrolling or hit testing. The lifecycle
 * methods only set a state number that isActive reads. A static Device shared by all panels paints
 * soft keys and opens the message panel.
 */
package com.veltenia.panels;

import com.veltenia.graphics.Canvas;
import com.veltenia.graphics.DrawArea;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.graphics.LayoutInfo;
import com.veltenia.midlet.Device;
import com.veltenia.midlet.MainDisplay;
import com.veltenia.midlet.MenuItem;

import javax.microedition.lcdui.Graphics;

public abstract class ContentPanel {
    /**
     * the scroll offset of the screen contents, in pixels
     */
    private int scrollOffset = 0;

    /**
     * the pending scroll offset. It is not committed until the commitScrollOffset call time
     */
    private int pendingOffset = -1;

    /**
     * the index of the currently focused on element
     */
    private int focusIndex = 0;

    /**
     * whether scroll bar is visible
     */
    private boolean scrollBarVisible = false;

    /**
     * name the panel was opened with
     */
    public String panelName;

    /**
     * List of panel names mapped to their corresponding ids
     */
    protected String[] panelNames = null;

    /**
     * Parallel to panelNames; setPanelNames rejects arrays of different lengths.
     */
    protected String[] panelKeys;

    /**
     * A place to store extra data
     */
    public Object[] extraData = null;

    public int panelId;
    public String leftKeyLabel = "";
    public String leftKeyHint = "";
    public String rightKeyLabel = "";
    public String rightKeyHint = "";
    public String text = "";

    public boolean scrollable = true;

    /**
     * Static, so each constructor that takes a device replaces it for every panel.
     * showMessagePanel and the soft key measurements rely on it having been set.
     */
    public static Device device;
    /**
     * Another panel that subclasses forward soft key drawing, widths and results to; null until
     * assigned.
     */
    public ContentPanel contentPanel = null;

    public final int getScrollStep() {
        return this.scrollStep;
    }

    public final void setScrollStep(int scrollStep) {
        this.scrollStep = scrollStep;
    }

    public final int getScrollOffset() {
        return this.scrollOffset;
    }

    /**
     * Clamps the offset to the range 0 to contentHeight minus innerHeight. With content 500 and
     * inner 200, 400 becomes 300 and -10 becomes 0. Content shorter than the inner area first
     * gives a negative limit, which the second check turns into 0.
     */
    public final void setScrollOffset(int offset) {
        if (offset + getInnerHeight() > getContentHeight()) {
            offset = getContentHeight() - getInnerHeight();
        }
        if (offset < 0) {
            offset = 0;
        }

        this.scrollOffset = offset;
    }

    public ContentPanel() {
    }

    public ContentPanel(Device device, int panelId) {
        this.device = device;
        this.panelId = panelId;
    }

    public ContentPanel(Device device) {
        this.device = device;
    }

    /**
     * attach panel names and their keys to this component.
     */
    public final void setPanelNames(String[] panelNames, String[] panelKeys) {
        // A second call only warns and then overwrites both arrays.
        if (this.panelNames != null) {
            System.err
                    .println("Warning: don't initialize twice - ContentPanel.setPanelNames: "
                            + panelNames[0]);
        }
        // A length mismatch throws before anything is stored, so the earlier arrays stay in place.
        if (panelNames.length != panelKeys.length) {
            throw new IllegalArgumentException(
                    "There must be exactly one panel name per panel id");
        }

        this.panelKeys = panelKeys;

        this.panelNames = panelNames;
    }

    public final String[] getPanelNames() {
        return this.panelNames;
    }

    public final String[] getPanelKeys() {
        return this.panelKeys;
    }

    public void initialize() {
    }

    /**
     * shows "Message" screen with given text and softkey labels.
     * An empty label leaves that softkey out. The last argument is not used.
     */
    public final void showPanel(String msg, String leftSoftKey1,
                                String rightSoftKey1, int urgent) {
        showMessagePanel(msg, leftSoftKey1, rightSoftKey1, null, null);
    }

    public final void showPanel(String msg, String leftSoftKey1,
                                String rightSoftKey1) {
        showMessagePanel(msg, leftSoftKey1, rightSoftKey1, null, null);
    }

    public static void showMessagePanel(String msg, String leftSoftKey,
                                        String rightSoftKey, PanelCallback cb, Object cbData) {
        // MessagePanel.open reads the five-element array back in this order; showPanel passes no
        // callback.
        device.getDisplay().show("gekkoMessagePanel", new Object[]{
                msg, leftSoftKey, rightSoftKey, cb, cbData});
    }

    // get menu items for the panel
    public MenuItem[] getMenuItems() {
        return new MenuItem[0];
    }

    // paints this component to given graphic context
    public void paintExtras(Graphics graphics, int x, int y,
                            DrawArea drawArea) {
    }

    // leaves the panel
    public void onPointerPressed(int x, int y) {
        onExit();
    }

    // handles event when pointer button is dragged
    public boolean handlePointerDrag(int x, int y) {
        // The hit band lies just inside the trailing horizontal inset and is as wide as the scroll
        // bar. With the bar hidden its width is 0 and no x matches.
        if ((x > getTotalWidth() - getInsetAfter(8) - getScrollBarWidth())
                && (x < getTotalWidth() - getInsetAfter(8))) {
            // Maps the pointer's y to a content offset, multiplying before dividing to keep
            // precision. For example, y 150, dragOffset 20, contentLeft 30 and full and available
            // heights of 600 and 300 give (150-10-30)*600/300 = 220, which setScrollOffset then
            // clamps.
            this.setScrollOffset((y - this.dragOffset / 2 - getContentLeft())
                    * getFullHeight() / getAvailableHeight());
            return true;
        }
        return false;
    }

    // called when key is pressed
    public void onKeyPressed(int commandType, int commandCode) {
    }

    // called when key is released
    public void onKeyReleased(int commandType, int commandCode) {
    }

    // called when command key is pressed
    public void handleCommand(int commandType, int commandCode) {
    }

    // get selected item from the panel
    public static Object getSelectedItem() {
        return null;
    }

    public static Object getCurrentItem() {
        return null;
    }

    // open panel of given type with given arguments
    public void open(String command, Object panelName, Object panelType) {
        // The other two arguments are ignored here. The scroll offset is reset directly, bypassing
        // the clamp.
        this.panelName = command;
        this.panelState = 2;
        this.scrollOffset = 0;
    }

    // called when panel is visible again
    public void onResume() {
        this.panelState = 3;
    }

    public void onExit() {
        this.panelState = 4;
    }

    public void onPause() {
        this.panelState = 3;
    }

    /**
     * 1 initially and after onHide, 2 after open or activate, 3 after onResume or onPause, and 4
     * after onExit; isActive is false only for 1.
     */
    private int panelState = 1;

    public final void activate() {
        this.panelState = 2;
    }

    public void onHide() {
        this.panelState = 1;
    }

    public final boolean isActive() {
        return (this.panelState == 3) || (this.panelState == 4)
                || (this.panelState == 2);
    }

    /**
     * Each panel owns one Canvas built from the shared ContainerPanel.defaultModel; the inset,
     * margin, layout and paint helpers below all delegate to it.
     */
    private Canvas drawArea = new Canvas(ContainerPanel.defaultModel);

    public Canvas getDrawArea() {
        return this.drawArea;
    }

    public final void setLayoutMargin(int edge, int width) {
        getDrawArea().setLayoutMargin(edge, width);
    }

    public final int getInsetBefore(int edge) {
        return getDrawArea().getInsetBefore(edge);
    }

    public final int getInsetAfter(int edge) {
        return getDrawArea().getInsetAfter(edge);
    }

    public final void setInsets(int top, int bottom, int left, int right) {
        getDrawArea().setInsets(top, bottom, left, right);
    }

    public final void setMargins(int top, int bottom, int left, int right) {
        getDrawArea().setMargins(top, bottom, left, right);
    }

    /**
     * Screen height less the widths reported by both soft key areas.
     */
    public final int getAvailableHeight() {
        return Device.getScreenHeight()
                - (getLeftSoftKeyWidth() + getRightSoftKeyWidth());
    }

    public static int getScreenWidth() {
        return Device.getScreenWidth();
    }

    /**
     * Height sums use the insets of edges 16 and 32 on both sides, while width sums use 4 and 8.
     */
    public int getFullHeight() {
        return getContentHeight() + getInsetAfter(16) + getInsetAfter(32)
                + getInsetBefore(16) + getInsetBefore(32);
    }

    public final int getTotalWidth() {
        return getContentWidth() + getInsetAfter(4) + getInsetAfter(8)
                + getInsetBefore(4) + getInsetBefore(8);
    }

    public abstract int getContentHeight();

    public abstract int getContentWidth();

    public final int getInnerHeight() {
        return getAvailableHeight()
                - (getInsetAfter(16) + getInsetAfter(32) + getInsetBefore(16) + getInsetBefore(32));
    }

    /**
     * Also subtracts the scroll bar gap while the bar is visible.
     */
    public final int getInnerWidth() {
        return getScreenWidth()
                - (getInsetAfter(4) + getInsetAfter(8) + getInsetBefore(4)
                + getInsetBefore(8) + (isScrollBarVisible() ? getScrollBarGap()
                : 0));
    }

    public final boolean isScrollBarVisible() {
        return this.scrollBarVisible;
    }

    public final void setScrollBarVisible(boolean isScrollBarVisible) {
        this.scrollBarVisible = isScrollBarVisible;
    }

    /**
     * True once content plus vertical insets exceed the available height; the public scrollable
     * field is not consulted.
     */
    public final boolean isScrollable() {
        if (getFullHeight() > getAvailableHeight()) {
            return true;
        }
        return false;
    }

    public final int getContentLeft() {
        return getLeftSoftKeyWidth() + getInsetAfter(16)
                + getInsetBefore(16);
    }

    public final int getContentRight() {
        return Device.getScreenHeight()
                - (getRightSoftKeyWidth() + getInsetAfter(32) + getInsetBefore(32));
    }

    /**
     * Measures the soft key area by drawing it with empty labels into the shared MainDisplay.lock
     * context, clipped to an empty rectangle so nothing shows, and returns what drawSoftKeys
     * reports. Touch screens report 0. Other code that synchronizes on the same lock cannot use
     * that context while its clip is zeroed.
     */
    public int getRightSoftKeyWidth() {
        int res = 0;
        if (!Device.isTouchScreen()) {
            synchronized (MainDisplay.lock) {
                GraphicsUtil.setClip(MainDisplay.lock, 0, 0, 0, 0);
                res = device.drawSoftKeys(
                        MainDisplay.lock, "", "");
                GraphicsUtil.resetClip(MainDisplay.lock);
            }
        }
        return res;
    }

    /**
     * Same measuring approach through paintContent, done on touch screens as well.
     */
    public int getLeftSoftKeyWidth() {
        int res = 0;
        synchronized (MainDisplay.lock) {
            GraphicsUtil.setClip(MainDisplay.lock, 0, 0, 0, 0);
            res = device.paintContent(MainDisplay.lock,
                    this);
            GraphicsUtil.resetClip(MainDisplay.lock);
        }
        return res;
    }

    public void paintPanel(Graphics graphics, int rectX, int rectY, int paintWidth, int paintHeight) {
        getDrawArea().paintArea(graphics, rectX, rectY, paintWidth, paintHeight, true, null, null);
    }

    public static int getMinimumWidth() {
        return 0;
    }

    public int getScrollBarWidth() {
        if (isScrollBarVisible()) {
            return Canvas.getScrollBarWidth();
        }
        return 0;
    }

    public int getScrollBarGap() {
        if (isScrollBarVisible()) {
            return Canvas.getScrollBarGap();
        }
        return 0;
    }

    public final void setDragOffset(int dragOffset) {
        this.dragOffset = dragOffset;
    }

    public void drawSoftKeys(Graphics graphics, int leftSoftKeyWidth, int rightSoftKeyWidth, String leftSoftLabel, String rightSoftLabel) {
        if (!Device.isTouchScreen()) {
            device.drawSoftKeys(graphics, leftSoftLabel, rightSoftLabel);
        }
    }

    public void paintFrame(Graphics graphics, int paintWidth, int paintHeight) {
        device.paintContent(graphics, this);
    }

    public LayoutInfo layoutContent(Graphics drawContext, int rectX, int rectY, int rectWidth, int rectHeight) {
        return getDrawArea().layout(drawContext, rectX, rectY, rectWidth, rectHeight);
    }

    public void paintOverlay(Graphics g, int top, int left, int width, int height) {
        getDrawArea().paintOverlay(g, top, left, width, height);
    }

    /**
     * how far to scroll per step
     */
    private int scrollStep = 20;

    /**
     * Only a non-negative pending value is copied, without the clamping that setScrollOffset
     * applies. The pending value is reset to -1 either way.
     */
    public final void commitScrollOffset() {
        if (this.pendingOffset >= 0) {
            this.scrollOffset = this.pendingOffset;
        }
        this.pendingOffset = -1;
    }

    /**
     * Goes through setScrollOffset, so scrolling past either end stops at the limit.
     */
    public final void scrollBy(int pixels) {
        this.setScrollOffset(this.scrollOffset + pixels);
    }

    public final int getFocusIndex() {
        return focusIndex;
    }

    public final void setFocusIndex(int focusIndex) {
        this.focusIndex = focusIndex;
    }

    public int getRefreshInterval() {
        return 0;
    }

    /**
     * Set by setDragOffset; handlePointerDrag subtracts half of it from the pointer's y.
     */
    private int dragOffset = 0;

}
