package com.veltenia.panels;

import com.veltenia.graphics.Bounds;
import com.veltenia.graphics.BoxStyle;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.graphics.Bounds2;
import com.veltenia.midlet.GekkoMIDlet;
import com.veltenia.midlet.GameView;
import com.veltenia.midlet.MenuCommand;

import javax.microedition.lcdui.Graphics;

/**
 * Base class for panel content. Application content is
 * handled in subclasses by extending this class.
 */
public abstract class ContentPanel {
    /**
     * Current scroll position
     */
    private int scrollPos = 0;

    /**
     * Scroll position applied by <code>commitScroll</code>, or -1 if none is pending.
     */
    private int pendingScroll = -1;

    /**
     * Get the current scroll position
     * @return The current scroll position
     */
    public final int getScrollPos() {
        return scrollPos;
    }

    /**
     * Sets the current scroll position but prevents it from going
     * over limits.
     * @param newScrollPos New scroll position.
     */
    public final void setScrollPos(int newScrollPos) {
        // The upper limit is applied first and the zero floor last, so content shorter than the
        // visible height always ends at 0. With content 300 and visible 200, 150 becomes 100. With
        // content 100, any value becomes -100 and then 0.
        if (newScrollPos + getVisibleHeight() > getContentHeight()) {
            newScrollPos = getContentHeight() - getVisibleHeight();
        }
        if (newScrollPos < 0) {
            newScrollPos = 0;
        }
        scrollPos = newScrollPos;
    }
    
    /**
     * The top Y position of the panel.
     */
    private int topY = 0;

    /**
     * Get the top Y position of the panel.
     * @return The top Y coordinate.
     */
    public final int getTopY() {
        return topY;
    }

    /**
     * Set the top Y position of the panel.
     * @param newTopY The new top Y coordinate.
     */
    public final void setTopY(int newTopY) {
        topY = newTopY;
    }
    
    /**
     * Whether the bar at the right side of the panel is shown.
     */
    private boolean titleVisible = false;

    /**
     * Get whether the bar at the right side of the panel is shown.
     * @return <code>true</code> when the bar is shown, 
     *         <code>false</code> when it is not.
     */
    public final boolean isTitleVisible() {
        return titleVisible;
    }

    /**
     * Change whether the bar at the right side of the panel is shown.
     * @param showSoftKeys whether the bar is shown
     */
    public final void setTitleVisible(boolean showSoftKeys) {
        this.titleVisible = showSoftKeys;
    }

    /**
     * The panel name is set when the panel is entered.
     */
    public String panelName;
    
    /**
     * Names of the panels reachable from this panel, null if not set.
     */
    protected String[] panelNames = null;

    /**
     * Get the list of all possible panel names
     * for this panel. This permits external class
     * discovery.
     * @return The array of panel names available in 
     *         this content panel's current context.
     */
    public final String[] getPanelNames() {
        return panelNames;
    }

    /**
     * Titles matching the panel names, one per name.
     */
    protected String[] panelTitles;

    /**
     * Provide access to the titles of the panels so
     * external classes can discover content.
     * @return The array of titles matching the values returned
     *         from <code>getPanelNames</code>
     * @see com.veltenia.panels.ContentPanel#getPanelNames()
     */
    public final String[] getPanelTitles() {
        return panelTitles;
    }

    /**
     * The panel parameters.
     */
    public Object[] params = null;
    
    /**
     * The index of the selected item.
     */
    public int selectedIndex;
    
    /**
     * The soft key labels that are displayed on the open panel.
     */
    public String leftLabel = "";
    
    // The soft key labels that are displayed on the open panel
    public String rightLabel = "";

    // The title for the open panel
    public String titleText = "";

    // The help label text
    public String helpText = "";

    // The status label text
    public String statusText = "";

    // Whether the panel is enabled
    public boolean enabled = true;

    /**
     * The midlet shared by all panels.
     */
    public static com.veltenia.midlet.GekkoMIDlet midlet;

    /**
     * The parent panel, to which events may be delegated.
     */
    public ContentPanel parentPanel = null;
    
    /**
     * The ContentPanel knows which phase of the lifecycle it is in:
     * 1 reset, 2 entered, 3 shown, 4 dismissed.
     */
    private int state = 1;
    
    /**
     * The row height.
     */
    private int rowHeight = 20;

    /**
     * Get the row height.
     * 
     * @return The row height
     */
    public final int getRowHeight() {
        return rowHeight;
    }

    /**
     * Set the row height.
     * @param newHeight The new row height.
     */
    public final void setRowHeight(int newHeight) {
        rowHeight = newHeight;
    }
    
    /**
     * Field initializers run before every constructor body. This includes layout, which reads
     * ComponentPanel.defaultLayout at that moment, so defaultLayout should be assigned before any
     * panel is created.
     */
    public ContentPanel() {
    }

    /**
     * Create the panel and register the midlet.
     */
    public ContentPanel(GekkoMIDlet midlet, int params) {
        // The midlet is static, so every panel constructed with a midlet replaces it for all
        // panels, and the last one wins. params is not used here.
        ContentPanel.midlet = midlet;
    }
    
    public ContentPanel(GekkoMIDlet midlet) {
        ContentPanel.midlet = midlet;
    }

    /**
     * Set the list of panel names that can be called from
     * this panel.
     * @param panelNames List of panel ids that can be visited successfully.
     * @param titles List of titles for the list of panels
     */
    public final void setPanelNames(String[] panelNames, String[] titles) {
        // A second call only warns and then replaces both arrays. The warning reads the first
        // entry of the new array.
        if (this.panelNames != null) {
            System.err.println("Warning: don't initialize twice - ContentPanel.setPanelNames: " + panelNames[0]);
        }
        // The length check comes before any assignment, so a mismatch leaves the previous names
        // and titles in place.
        if (panelNames.length != titles.length) { 
            throw new IllegalArgumentException("There must be exactly one panel name per panel id");
        }
        this.panelTitles = titles;
        this.panelNames = panelNames;
    }
    
    /**
     * Callback after the layout of this panel has been completed.
     * Does nothing by default.
     */
    public void onLayout() {
    }
    
    /**
     * Pop up a custom modal panel with an information
     * or an error message.
     * @param header Header text to display
     * @param info Information text to display
     * @param error Error text to display
     * @param msgId A numeric id for the message (not used)
     */
    public final void showMessageWithId(String header, String info, String error, int msgId) {
        postMessage(header, info, error, null, null);
    }

    /**
     * Pop up a custom modal panel with an information
     * or an error message.
     * @param header Header text to display
     * @param info Information text to display
     * @param error Error text to display
     */
    public final void showMessage(String header, String info, String error) {
        postMessage(header, info, error, null, null);
    }
    
    /**
     * Pop up a custom modal panel with an information
     * or an error message.
     * @param header Header text to display
     * @param info Information text to display
     * @param error Error text to display
     * @param c Callback for the dialog box to return to its parent.
     * @param parentData Data to pass to the callback for processing.
     */
    public static void postMessage(String header, String info, String error,
                                   PanelCallback c, Object parentData) {
        // The message panel receives its values by position: header, info, error, callback, parent
        // data. It is shown without a history entry.
        midlet.getPanelManager().showPanelNoHistory(
        		"gekkoMessagePanel", new Object[] { header, info, error, c, parentData } );
    }
    
 
    /**
     * Get the commands of the panel. Subclasses may override this.
     * @return An empty array of MenuCommand objects. 
     */
    public MenuCommand[] getCommands() {
        return new MenuCommand[0];
    }

    /**
     * Override the <code>paintPanel</code> callback to draw the custom graphics for
     * the object. Does nothing by default.
     * @param g The graphics context
     * @param clipX the X position to paint at
     * @param clipY the Y position to paint at
     * @param clip the paint zone
     */
    public void paintPanel(Graphics g, int clipX, int clipY, Bounds2 clip) {
    }

    /**
     * Called when a message shown over this panel is closed by a key and no callback was given;
     * the base ContentPanel dismisses, but may be overridden.
     * 
     * @param keyCode the key code that closed the message
     * @param gameCode its game action
     */
    public void onMessageClosed(int keyCode, int gameCode) {
        onDismiss();
    }
    
   
    /**
     * Handle a drag in the scroll bar region at the right edge
     * of the panel by moving the scroll position.
     * 
     * @param px The X position in the panel
     * @param py The Y position in the panel
     * @return <code>true</code> if the drag was in the
     *         scrollbar region and the event was handled.
     */
    public boolean onScrollBarDrag(int px, int py) {
        final int rightEdgePx = getTotalWidth() - getPadding(Graphics.RIGHT);
        // The hit zone lies strictly between the right inner edge minus the scroll bar width and
        // the right inner edge. With the bar hidden its width is 0, so no x matches.
        if (px > (rightEdgePx - getTitleBarHeight())
              && px < rightEdgePx) {
            // Maps the pointer from the available height onto the total height, shifted by half
            // the drag offset. Multiplying before dividing keeps integer precision. With inner top
            // 20, drag offset 10, py 125, total 600 and available 300, this gives (125 - 5 - 20) *
            // 600 / 300 = 200, which setScrollPos then clamps.
            int scrollTop = ((py - dragOffset / 2) - getInnerLeft()) * getTotalHeight() / getAvailableHeight();
            setScrollPos(scrollTop);
            return true;
        }
        return false;
    }
    
    /**
     * Handle a pointer press. Does nothing by default.
     * 
     * @param x The X position of the pointer.
     * @param y The Y position of the pointer.
     */
    public void onPointerPressed(int x, int y) {
    }
    
    /**
     * Handle a pointer drag. Does nothing by default.
     * 
     * @param x The X position of the pointer drag.
     * @param y The Y position of the pointer drag.
     */
    public void onPointerDragged(int x, int y) {
    }
    
    /**
     * Entry point for key handling by any class that subclasses 
     * the base <code>ContentPanel</code> type. Does nothing by default.
     * @param type The type of the key event
     * @param code The keycode passed in
     */
    public void onKeyPressed(int type, int code) {
    }
    
    /**
     * Get the saved state of the panel.
     * 
     * @return null in the default implementation
     */
    public static Object getSavedState() {
        return null;
    }
    
    /**
     * Get the state to restore the panel with.
     * 
     * @return null in the default implementation
     */
    public static Object getRestoreState() {
        return null;
    }
    
    /**
     * Enter the panel from a panel identifier.
     * Resets the scroll position.
     * @param id    The panel identifier sent to the panel to show.
     * @param params The panels params are used to enter specific views
     * @param restore State object to restore if the panel defines
     *        restore state.
     */
    public void enter(String id, Object params, Object restore) {

        panelName = id;
        this.state = 2;
        // Entering sets scrollPos directly. 0 is always within the range setScrollPos allows, and
        // a pending scroll is left as it is.
        scrollPos = 0;
    }
    
    /**
     * Mark the panel as shown.
     */
    public void onShow() {
        state = 3;
    }
    
    /**
     * Mark the panel as dismissed.
     */
    public void onDismiss() {
        state = 4;
    }
    
    
    /**
     * Mark the panel as shown again when it is resumed.
     */
    public void onResume() {
        state = 3;
    }
    
    /**
     * Flag the panel to be in the entered state, so that
     * <code>isActive</code> returns <code>true</code>.
     */
    public final void markActive() {
        state = 2;
    }
    
    /**
     * Moves the panel back into its initial state.
     */
    public void reset() {
        state = 1;
    }
    
    /**
     * Returns true if the panel is active.
     * @return boolean indicating panel active state
     */
    public final boolean isActive() {
        // Every state except 1 (reset) counts as active, so a dismissed panel stays active until
        // it is reset.
        return (state == 3 || state == 4 || state == 2);
    }
    
    /**
     * Layout of the panel, copied from the default component layout.
     */
    private BoxStyle layout = new BoxStyle(ComponentPanel.defaultLayout);
    
    /**
     * Get the layout of the panel.
     * @return The layout instance for updating by the panel.
     */
    public BoxStyle getLayout() {
        return this.layout;
    }

    /**
     * Forwards the two values to <code>BoxStyle.setPaddingFor</code>.
     * @param top        first value
     * @param bottom        second value
     */
    public final void setLayoutPosition(int top, int bottom) {
        getLayout().setPaddingFor(top, bottom);
    }
    
    /**
     * Return the margin of the panel on one side.
     * @param side Which side to use as the argument, one of
     *        <code>Graphics.(TOP, LEFT, RIGHT, BOTTOM)</code>
     * @return Margin width of the given side.
     */
    public final int getBorderSize(int side) {
        return getLayout().getMargin(side);
    }
    
    /**
     * The padding on the panel on one side.
     * @param side Which side to use as the argument, one of
     *        <code>Graphics.(TOP, LEFT, RIGHT, BOTTOM)</code>
     * @return Padding amount.
     */
    public final int getPadding(int side) {
        return getLayout().getInset(side);
    }
    
    /**
     * Set the margins of the panel.
     * @param top Top border width.
     * @param left Left border width.
     * @param bottom Bottom border width.
     * @param right Right border width.
     */
    public final void setMargins(int top, int left, int bottom, int right) {
        getLayout().setMargins(top, left, bottom, right);
    }

    /**
     * Set the padding on the panel.
     * @param top
     * @param left
     * @param bottom
     * @param right
     */
    public final void setPadding(int top, int left, int bottom, int right) {
        getLayout().setPaddings(top, left, bottom, right);
    }

    /**
     * The total height available to the panel - the screen height
     * less header and footer.
     * @return The available height.
     */
    public final int getAvailableHeight() {
        // Each call measures the header and the footer by painting them. getVisibleHeight,
        // isScrollable and onScrollBarDrag all pay this cost.
        return GekkoMIDlet.getScreenHeight() - (getHeaderHeight() + getFooterHeight());
    }
    
    /**
     * Can be overridden by subclass which requires a non-default width.
     * @return  0 by default
     */
    public static int getPreferredWidth() {
        return 0;
    }

    /**
     * The panel must know some details about its geometry.
     * @return The screen width.
     */
    public static int getScreenWidth() {
        return GekkoMIDlet.getScreenWidth();
    }
    
    /**
     * Get the total height requirement of the panel.
     * @return Height total of the panel
     */
    public int getTotalHeight() {
        return getContentHeight() 
                + getPadding(Graphics.TOP) 
                + getPadding(Graphics.BOTTOM)
                + getBorderSize(Graphics.TOP)
                + getBorderSize(Graphics.BOTTOM);
    }
    
    /**
     * Get the content width plus the left and right paddings and borders.
     * @return The width of the panel
     */
    public final int getTotalWidth() {
        return getContentWidth()
            + getPadding(Graphics.LEFT)
            + getPadding(Graphics.RIGHT)
            + getBorderSize(Graphics.LEFT)
            + getBorderSize(Graphics.RIGHT);
    }

    /**
     * Get the additional height of the panel.
     * @return 0 by default
     */
    public int getExtraHeight() {
        return 0;
    }
    
    /**
     * Get the width of the panel content's paintable area.
     * @return the width of the content of the panel
     */
    public abstract int getContentWidth();
    
    /**
     * Get the preferred height of the hosted component.
     * @return The preferred height for display of the panel
     */
    public abstract int getContentHeight();
    
    /**
     * The visible height of the panel is the available height,
     * minus the top and bottom paddings and margins.
     * 
     * @return Visible height of the panel.
     */
    public final int getVisibleHeight() {
        return getAvailableHeight()
            - (getPadding(Graphics.TOP) 
                    + getPadding(Graphics.BOTTOM)
                    + getBorderSize(Graphics.TOP) 
                    + getBorderSize(Graphics.BOTTOM));
    }

    /**
     * A panel's inner width is the screen width, minus
     * the padding, the margins and, when shown, the side bar.
     * 
     * @return The inner width of the panel.
     */
    public final int getInnerWidth() {

        // The side bar is subtracted only while shown. Screen 240, paddings 4 and 4, borders 2 and
        // 2 and a bar of 10 give 218.
        return getScreenWidth()
            - (getPadding(Graphics.LEFT) 
                    + getPadding(Graphics.RIGHT)
                    + getBorderSize(Graphics.LEFT) 
                    + getBorderSize(Graphics.RIGHT)
                    + (isTitleVisible() ? getFooterBarHeight() : 0));
    }
    
    /**
     * Whether the panel is taller than the available height.
     * @return <code>true</code> if the total height exceeds the available height
     */
    public final boolean isScrollable() {
        // Since getTotalHeight adds the same paddings and borders that getVisibleHeight subtracts,
        // this is true exactly when the content height exceeds the visible height.
        return getTotalHeight() > getAvailableHeight();
    }

    /**
     * The inner top position is the height of the header plus
     * the top margin and padding of the panel. 
     * @return The top position of the panel content
     */
    public final int getInnerLeft() {
        // Returns a Y coordinate: header height plus top padding and border. onScrollBarDrag uses
        // it as the top of the scroll track.
        return getHeaderHeight()
            + getPadding(Graphics.TOP)
            + getBorderSize(Graphics.TOP);
    }
    
    /**
     * The bottom of the panel content is the screen height minus
     * the footer and the bottom padding and margin.
     * @return The bottom position of the panel content
     */
    public final int getInnerRight() {
        // Also returns a Y coordinate: the screen height less the footer and the bottom padding
        // and border.
        return GekkoMIDlet.getScreenHeight()
             - (getFooterHeight()
                +  getPadding(Graphics.BOTTOM)
                + getBorderSize(Graphics.BOTTOM));
    }
    
    /**
     * Get the size of the footer by asking the midlet to paint
     * empty soft keys. Always 0 on BlackBerry.
     * @return The footer height
     */
    public int getFooterHeight() {
        int height = 0;
        // On BlackBerry the footer is never measured and counts as 0.
        if (!GekkoMIDlet.isBlackBerry()) {
        synchronized (GameView.graphics) {
            // Painting into a zero-sized clip measures the height without drawing anything
            // visible. The push and pop are paired inside the lock on GameView.graphics, so other
            // code locking the same object never sees the temporary clip.
            GraphicsUtil.pushClip(
                    GameView.graphics, 0, 0, 0, 0);
            
            height = midlet.paintSoftKeys(GameView.graphics, "", "");
        
            GraphicsUtil.popClip(GameView.graphics);
        }
        }
        return height;
    }
    
    /**
     * Get the size of the header by asking the midlet to paint
     * the panel decoration for this panel.
     * 
     * @return The header height
     */
    public int getHeaderHeight() {
        int height = 0;
        synchronized (GameView.graphics) {
            // Same measuring pattern as getFooterHeight. The height can differ per panel because
            // this panel is passed to the midlet.
            GraphicsUtil.pushClip(
                    GameView.graphics, 0, 0, 0, 0);
            
            height = midlet.paintPanel(GameView.graphics, this);
        
            GraphicsUtil.popClip(GameView.graphics);
        }
        return height;
    }
    
    
    /**
     * Paint the background of the panel using its layout.
     * 
     * @param g The graphics device to paint with
     * @param x x position
     * @param y y position
     * @param w width
     * @param h height
     */
    public void paintBackground(Graphics g, int x, int y, int w, int h) {
        getLayout().paintBackground(g, x, y, w, h, 
                true, null, null);
    }
    
    /**
     * Get the region of the panel from its layout.
     * 
     * @param g The graphics device to paint with
     * @param x The X position of the top-left
     * @param y The Y position of the top-left
     * @param w The intended width of the panel
     * @param h The intended height of the panel
     * @return The bounds returned by the layout
     */
    public Bounds getRegion(Graphics g, int x, int y, int w, int h) {
        return getLayout().fillArea(g, x, y, w, h);
    }
    
    /**
     * Paint the given area using the panel layout.
     * 
     * @param g The graphics to use
     * @param x x position
     * @param y y position
     * @param w width
     * @param h height
     */
    public void applyClip(Graphics g, int x, int y, int w, int h) {
        getLayout().fillBlackRect(g, x, y, w, h);
    }
    
    /**
     * Get the width of the scroll bar area at the right edge of the panel.
     * 
     * @return The width of the area when the bar is shown, otherwise 0
     */
    public int getTitleBarHeight() {
        // While the bar is shown, its width is the value from BoxStyle.getScreenWidth, otherwise
        // 0. onScrollBarDrag and onPointerPressed use it for the right-edge band.
        return (isTitleVisible() ? BoxStyle.getScreenWidth(): 0);
    }
    
    /**
     * Get the width taken from the inner width when the bar is shown.
     * 
     * @return The width when the bar is shown, otherwise 0
     */
    public int getFooterBarHeight() {
        return (isTitleVisible() ? BoxStyle.getScreenHeight() : 0);
    }
    
    /**
     * The panel keeps track of the drag offset so the
     * scrollBar does not jump when dragging.
     */
    private int dragOffset = 0;
    
    /**
     * Set the drag offset.
     * @param offset
     */
    public final void setDragOffset(int offset) {
        // The offset is halved where onScrollBarDrag uses it.
        this.dragOffset = offset;
    }
    
    /**
     * Paint the soft key texts for the panel, except on BlackBerry.
     * @param g     The graphics in use (full context)
     * @param x     Not used
     * @param y     Not used
     * @param label The status text
     * @param title The title text to be displayed
     */
    public void drawStatusText(Graphics g, int x, int y, String label, String title) {
        // On BlackBerry nothing is painted, matching the footer height of 0.
        if (!GekkoMIDlet.isBlackBerry()) {
            midlet.paintSoftKeys(g, label, title);
        }
    }
    
    /**
     * Override <code>drawPanel</code> to draw a customized border to
     * the panel. By default uses the MIDlet base class.
     * @param g The graphics context to use for drawing
     * @param w The intended width to clear
     * @param h The intended height to clear
     */
    public void drawPanel(Graphics g, int w, int h) {
        midlet.paintPanel(g, this);
    }
    
    /**
     * Apply a pending scroll position, if any, and clear it.
     */
    public final void commitScroll() {

        if (pendingScroll >= 0) {
            scrollPos = pendingScroll;
        }
        pendingScroll = -1;
    }
    
    /**
     * Move the scroll position by the given amount.
     * @param pos The amount to scroll by
     */
    public final void scrollBy(int pos) {
        // Scrolls relative to the current position, and the result is clamped by setScrollPos.
        setScrollPos(scrollPos + pos);
    }
}
