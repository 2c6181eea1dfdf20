package com.veltenia.panels;

import com.veltenia.brochure.panels.SmsOptInPanel;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.graphics.Layout;
import com.veltenia.graphics.Rect;
import com.veltenia.graphics.RenderContext;
import com.veltenia.midlet.CommandWithId;
import com.veltenia.midlet.GameMidlet;
import com.veltenia.midlet.MainCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * Base class for all screen panels.
 */
public abstract class ContentPanel {
		
	/**
	 * setScrollOffset keeps this within 0 to content height minus visible height. handleArgs and
	 * commitScroll assign it directly without that clamp.
	 */
	private int scrollOffset = 0;
	/**
	 * -1 means no offset is pending. commitScroll applies only values of 0 or more.
	 */
	private int pendingScrollOffset = -1;
	private int extraFlags = 0;
	private boolean withSoftKeys = false;

	// The current panel name we are on
	public String currentPanelName;
	
	// The different panel names a panel can have. 
	// This is useful in case a panel is used in
	// different ways (i.e. two different forward/backward
	// navigation flows).
	protected String[] panelNames = null;
	
	// Panel ids, one per panel name
	protected String[] panelIds;
	
	// Arguments passed to panels
	public Object[] panelArgs = null;
	
	// Index of the panel
	public int panelIndex;
	
	// Label of the left top corner
	public String leftLabel = "";
	
	// Label of the left soft key
	public String leftSoftkeyLabel = "";
	
	// Label of the right top corner
	public String rightLabel = "";
	
	// Label of the right soft key
	public String rightSoftkeyLabel = "";
	
	// Footer text for the bottom of the panel
	public String footerText = "";
	
	// Flag which indicates whether this panel is visible
	// or not.
	public boolean visible = true;
	
	// Handler to the MIDLET which contains the workflow logic, and
	// the manager for the panels
	public static GameMidlet midlet;
	
	// Inner panel
	public ContentPanel innerPanel = null;
	
	// 1 closed, 2 ready, 3 shown, 4 refreshed
	private int panelState = 1;
	
	/**
	 * Panel.screen is read when each panel is constructed.
	 */
	private Layout layout = new Layout(Panel.screen);
	
	/**
	 * Default until a subclass sets it; MenuPanel uses 32 and MessagePanel uses 2.
	 */
	private int itemHeight = 20;
	
	private int titleHeight = 0;
	
	/**
	 * Gets the item height.
	 * 
	 * @see #itemHeight
	 * 
	 * @return item height
	 */
	public final int getItemHeight() {
		return this.itemHeight;
	}

	/**
	 * Sets the item height.
	 * 
	 * @see #itemHeight
	 * 
	 * @param itemHeight item height to set
	 */
	public final void setItemHeight(int itemHeight) {
		this.itemHeight = itemHeight;
	}
	
	/**
	 * Gets the scroll offset.
	 * 
	 * @see #scrollOffset
	 * 
	 * @return scroll offset
	 */
	public final int getScrollOffset() {
		return this.scrollOffset;
	}

	/**
	 * Sets the scroll offset. If offset plus visible height are larger than {@link #getContentHeight()} then
	 * offset is reset to the content max height. If offset is negative offset is set to 0.
	 * 
	 * @see #scrollOffset
	 * 
	 * @param scrollOffset scroll offset
	 */
	public final void setScrollOffset(int scrollOffset) {
		// The bottom is clamped first and then 0, so content shorter than the visible area scrolls
		// to 0. For example, with content 300 and visible 200, a request of 150 becomes 100; with
		// content 100 and visible 200 it becomes -100 and then 0.
		if (scrollOffset + getVisibleHeight() > getContentHeight()) {
			scrollOffset = getContentHeight() - getVisibleHeight();
		}
		
		if (scrollOffset < 0) {
			scrollOffset = 0;
		}
		
		this.scrollOffset = scrollOffset;
	}

	public ContentPanel() {
	}
	
	public ContentPanel(GameMidlet midlet, int leftLabel) {
		// midlet is static, so every construction replaces the instance shared by all panels.
		ContentPanel.midlet = midlet;
	}
	
	/**
	 * Constructor.
	 * 
	 * @param midlet MIDlet instance
	 */
	public ContentPanel(GameMidlet midlet) {
		// Replaces the midlet shared by all panels.
		ContentPanel.midlet = midlet;
	}
	
	/**
	 * Sets the panel names and ids. There must be exactly one id per name.
	 * 
	 * @param names array of panel names
	 * @param ids array of panel ids
	 */
	public final void setPanelNames(String[] names, String[] ids) {
		// A second call only warns; the new arrays still replace the old ones.
		if (panelNames != null) {
			System.err.println(
				"Warning: don't initialize twice - "
				+ "ContentPanel.setPanelNames: " + names[0]
			);
		}
		
		// Mismatched lengths throw before anything is assigned, so earlier names and ids remain.
		if (names.length != ids.length) {
			throw new IllegalArgumentException(
				"There must be exactly one panel name per panel id"
			);
		}
		
		panelIds = ids;
		panelNames = names;
	}
	
	/**
	 * Gets the panel names (titles).
	 * 
	 * @see #setPanelNames(String[], String[])
	 * 
	 * @return array of panel names
	 */
	public final String[] getPanelNames() {
		return panelNames;
	}

	/**
	 * Gets the panel ids (shortcuts).
	 * 
	 * @see #setPanelNames(String[], String[])
	 * 
	 * @return array of panel ids
	 */
	public final String[] getPanelIds() {
		return panelIds;
	}
	
	/**
	 * Called when the panel is preloaded. Does nothing by default.
	 */
	public void onPreload() { /* Do nothing */ }
	

	/**
	 * Displays the message panel.
	 * 
	 * @param message message to show
	 * @param leftLabel button label
	 * @param rightLabel button label
	 * @param panelIndex panel index (unused)
	 */
	public final void showPanelWithIndex(String message, String leftLabel, String rightLabel, int panelIndex) {
		showPanelFull(message, leftLabel, rightLabel, null, null);
	}
	
	/**
	 * Displays the message panel.
	 * 
	 * @param message message to show
	 * @param leftLabel button label
	 * @param rightLabel button label
	 */
	public final void showPanel(String message, String leftLabel, String rightLabel) {
		showPanelFull(message, leftLabel, rightLabel, null, null);
	}
	
	/**
	 * Displays the message panel with extra arguments.
	 * 
	 * @param message message to show
	 * @param leftLabel button label
	 * @param rightLabel button label
	 * @param innerPanel panel notified when the message panel closes
	 * @param extraData extra object data for the new panel
	 */	
	public static void showPanelFull(String message, String leftLabel, String rightLabel, SmsOptInPanel innerPanel, Object extraData) {
		// The argument order must match the index-based unpacking in MessagePanel.handleArgs:
		// message, left label, right label, opt-in panel, extra data.
		midlet.getPanelManager().navigateTo("gekkoMessagePanel", new Object[] { message, leftLabel, rightLabel, innerPanel, extraData });
	}
	
	/**
	 * Returns a list of commands to show when the panel's menu is activated.
	 * 
	 * @return list of commands
	 */
	public CommandWithId[] getMenuItems() {
		return new CommandWithId[0];
	}
	
	public void paintContent(Graphics g, int left, int top, RenderContext renderContext) {
		/* Do nothing */
	}
	
	public final void refresh(){
		onRefresh();
	}

	/**
	 * The hit zone lies strictly between scrollBarLeft minus the soft key inset and scrollBarLeft.
	 * With soft keys off the inset is 0, so the zone is empty and nothing is handled.
	 */
	public boolean handlePointerDrag(int x, int y) {
		int scrollBarLeft = getFullHeight() - getLayoutOffset(8);
		if (x > scrollBarLeft - getSoftKeyInset() && x < scrollBarLeft) {
			// Maps y onto the total height, multiplying before dividing to keep integer precision,
			// then clamps. For example, y 150, title 20, margin 30, total 600 and available 300
			// gives (150 - 10 - 30) * 600 / 300 = 220.
			setScrollOffset((y - titleHeight / 2 - getLeftMargin()) * getTotalHeight() / getAvailableHeight());
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * This virtual method is called when the pointer has been pressed.
	 * 
	 * @param x position
	 * @param y position
	 */
	public void onPointerPressed(int x, int y) {
		/* Do nothing */
	}

	/**
	 * This virtual method is called when the pointer has been released.
	 * 
	 * @param x position
	 * @param y position
	 */
	public void onPointerReleased(int x, int y) {
		/* Do nothing */
	}
	
	/**
	 * This virtual method is called when a command is issued.
	 * 
	 * @param id 
	 * @param id2 
	 */
	public void handleCommand(int id, int id2) {
		/* Do nothing */
		
	}
	
	/**
	 * Returns default arguments for the panel.
	 * 
	 * @return default arguments
	 */
	public static  Object getDefaultArgs() {
		return null;
	}
	
	/**
	 * Returns the default state for the panel.
	 * 
	 * @return default state
	 */
	public static Object getDefaultState() {
		return null;
	}
	
	/**
	 * This virtual method is called at the initialization of the panel.
	 * 
	 * @param panelName panel name
	 * @param navigationArgs arguments for this panel
	 * @param state saved state for panel
	 */
	public void handleArgs(String panelName, Object navigationArgs, Object state) {
		// Every (re)initialisation marks the panel ready and scrolls to the top without clamping.
		// A pending offset is left as it is.
		currentPanelName = panelName;
		panelState = 2;
		scrollOffset = 0;
	}
	
	/**
	 * This virtual method is called when the panel is made visible.
	 */
	public void onShow() {
		panelState = 3;
	}
	
	/**
	 * Refresh event, occurs when the panel is already active.
	 */
	public void onRefresh() {
		panelState = 4;
	}
	
	/**
	 * This virtual method is called when the panel is hidden.
	 */
	public void onHide() {
		panelState = 3;
	}
	
	/**
	 * Sets the panel state to ready (does not call onShow).
	 */
	public final void markReady() {
		panelState = 2;
	}
	
	/**
	 * This virtual method is called when the panel is about to be destroyed.
	 */
	public void onClose() {
		panelState = 1;
	}
	
	/**
	 * Whether the panel is ready, shown or refreshed.
	 */
	public final boolean isActive() {
		// Only state 1 (closed) counts as inactive.
		return panelState == 3 || panelState == 4 || panelState == 2;
	}
	
	/**
	 * Returns true if this panel's current name is the given panel name.
	 * 
	 * @param panelName panel name
	 * @return true if current panel is panelName otherwise false
	 */
	public final boolean isCurrentPanel(String panelName) {
		// panelName must not be null. A null currentPanelName gives false.
		return panelName.equals(currentPanelName);
	}
	
	public Layout getLayout(){
		return layout;
	}
	
	/**
	 * Sets the offset of a layout side.
	 * 
	 * @param side side flag
	 * @param d offset to set
	 */
	public final void setLayoutOffset(int side, int d) {
		getLayout().setOffset(side, d);
	}
	
	/**
	 * Gets the size of a layout side.
	 * 
	 * @param side side flag
	 * @return size of side
	 */
	public final int getLayoutSize(int side) {
		return getLayout().getSize(side);
	}
	
	/**
	 * Gets the offset of a layout side.
	 * 
	 * @param side side flag
	 * @return offset of side
	 */
	public final int getLayoutOffset(int side) {
		return getLayout().getOffset(side);
	}
	
	/**
	 * Adds rectangle to layout for painting.
	 * 
	 * @param top top corner coordinate
	 * @param right right corner coordinate
	 * @param bottom bottom corner coordinate
	 * @param left left corner coordinate
	 */
	public final void addLayoutRect(int top, int right, int bottom, int left) {
		getLayout().addRect(top, right, bottom, left);
	}
	
	/**
	 * Removes rectangle from layout.
	 * 
	 * @param top top value coordinate
	 * @param right right value coordinate
	 * @param bottom bottom value coordinate
	 * @param left left value coordinate
	 */
	public final void removeLayoutRect(int top, int right, int bottom, int left) {
		getLayout().removeRect(top, right, bottom, left);
	}
	
	/**
	 * Gets the height of free space for panel painting.
	 * The height excludes top and bottom bar height.
	 * 
	 * @return height for panel painting
	 */
	public final int getAvailableHeight() {
		// Both bar heights are measured by drawing, so each call does a clipped draw. For example,
		// 320 - (30 + 40) = 250.
		return midlet.getHeight() - (getTopBarHeight() + getBottomBarHeight());
	}
	
	public static  int getScreenHeight() {
		return midlet.getWidth() - midlet.getSideBarWidth();
	}
	
	/**
	 * Gets the total panel height (content height plus offsets and sizes of sides 16 and 32).
	 * 
	 * @return total panel height
	 */
	public int getTotalHeight() {
		// For example, content 400 with offsets 5 + 5 and sizes 2 + 2 gives 414.
		return getContentHeight() + getLayoutOffset(16) + getLayoutOffset(32) + getLayoutSize(16) + getLayoutSize(32);
	}
	
	/**
	 * Gets the full height (base height plus offsets and sizes of sides 4 and 8).
	 * 
	 * @return full panel height
	 */
	public final int getFullHeight() {
		return getBaseHeight() + getLayoutOffset(4) + getLayoutOffset(8) + getLayoutSize(4) + getLayoutSize(8);
	}
	
	/**
	 * Gets the content height.
	 * 
	 * @see #getTotalHeight()
	 * @see #getFullHeight()
	 * 
	 * @return content height
	 */
	public abstract int getContentHeight();
	
	public abstract int getBaseHeight();

	/**
	 * Gets the inner visible height of the panel (available height minus offsets and sizes of sides 16 and 32).
	 * 
	 * @return inner visible height
	 */
	public final int getVisibleHeight() {
		// Subtracts the same side amounts that getTotalHeight adds, so total minus content always
		// equals available minus visible.
		return getAvailableHeight() - (getLayoutOffset(16) + getLayoutOffset(32) + getLayoutSize(16) + getLayoutSize(32));
	}
	
	/**
	 * Gets the height which is displayable by the panel.
	 * 
	 * @return height panel
	 */
	public final int getDisplayHeight() {
		// The bottom inset is subtracted only when soft keys are shown.
		return getScreenHeight() - (getLayoutOffset(4) + getLayoutOffset(8) + getLayoutSize(4) + getLayoutSize(8) + ((getWithSoftKeys()) ? getBottomInset() : 0));
	}
	
	/**
	 * Gets when the soft keys should be shown.
	 * 
	 * @see #withSoftKeys
	 * 
	 * @return if soft keys should be shown
	 */
	public final boolean getWithSoftKeys() {
		return withSoftKeys;
	}
	
	/**
	 * Sets when the soft keys should be shown.
	 * 
	 * @see #withSoftKeys
	 * 
	 * @param withSoftKeys true to show keys otherwise false
	 */
	public final void setWithSoftKeys(boolean withSoftKeys){
		this.withSoftKeys = withSoftKeys;
	}
	/**
	 * Gets true if panel height is larger than the available height otherwise false.
	 */
	public final boolean isScrollable() {
		// Because of the symmetry with getVisibleHeight, this is equivalent to content height
		// being greater than visible height.
		if (getTotalHeight() > getAvailableHeight()) {
			return true;
		}
		else {
			return false;
		}
	}
		
	/**
	 * Get the left margin of {@link #getTotalHeight()}.
	 * 
	 * @return left margin
	 */
	public final int getLeftMargin() {
		// Same side as the top of getVisibleHeight's subtraction. handlePointerDrag subtracts this
		// from y.
		return getTopBarHeight() + getLayoutOffset(16) + getLayoutSize(16);
	}
	
	
	/**
	 * Gets the right margin of {@link #getTotalHeight()}.
	 * 
	 * @return right margin
	 */
	public final int getRightMargin() {
		return midlet.getHeight() - (getBottomBarHeight() + getLayoutOffset(32) + getLayoutSize(32));
	}
	
	/**
	 * Gets soft key inset.
	 * 
	 * @return soft key inset
	 */
	public int getSoftKeyInset() {
		// 0 whenever soft keys are off, which collapses the drag hit zone in handlePointerDrag.
		return (getWithSoftKeys()) ? Layout.softKeyInset() : 0;
	}
	
	/**
	 * Gets bottom inset.
	 * 
	 * @return bottom inset
	 */
	public int getBottomInset() {
		return (getWithSoftKeys()) ? Layout.bottomInset() : 0;
	}
	
	/**
	 * Assign the pending scroll offset, and clear it.
	 */
	public final void commitScroll() {
		// The pending value is taken as is, without setScrollOffset's clamping. It is cleared
		// whether or not it was applied.
		if (pendingScrollOffset >= 0) {
			scrollOffset = pendingScrollOffset;
		}
		
		// clear pending
		pendingScrollOffset = -1;
	}
	
	/**
	 * Gets the extra flags.
	 * 
	 * @return extra flags
	 */
	public final int getExtraFlags() {
		return extraFlags;
	}

	/**
	 * Sets the extra flags.
	 * 
	 * @param flags flags to set
	 */
	public final void setExtraFlags(int flags) {
		extraFlags = flags;
	}

	public int getDefaultPadding(){
		return 0;
	}
	
	public static  int getDefaultOffset(){
		return 0;
	}
	
	public void paintFrame(Graphics g, int x, int y, int w, int h) {
		getLayout().paint(g, x, y, w, h, true, null, null);
	}

	public Rect measure(Graphics g, int x, int y, int maxWidth, int maxHeight) {
		return getLayout().measure(g, x, y, maxWidth, maxHeight);
	}
	
	public void paintLayout(Graphics g, int x, int y, int maxWidth, int maxHeight) {
		getLayout().paintLayout(g, x, y, maxWidth, maxHeight);
	}

	/**
	 * Sets the title bar height by the amount of pixels specified in the argument.
	 * 
	 * @param titleBarHeight new title bar height
	 */
	public final void setTitleHeight(int titleBarHeight) {
		titleHeight = titleBarHeight;
	}

	/**
	 * Draw the current softkeys (not on BlackBerry). Custom panels may override this.
	 */
    public void drawSoftKeys(Graphics graphics, int x, int y, String leftLabel, String rightLabel, boolean repaintSideBar) {
        if (!GameMidlet.isBlackBerry()) {
    		midlet.drawSoftKeys(graphics, x, leftLabel, rightLabel, repaintSideBar);
        }
    }
	
    public void paint(Graphics g, int left, int top) {
		// Draws the title bar
		midlet.drawTitleBar(g, this);
	}
	
	/**
	 * Takes a delta and adds it to the scroll offset.
	 * 
	 * @see #getScrollOffset()
	 * @see #setScrollOffset(int)
	 * 
	 * @param y delta
	 */
	public final void scrollBy(int y) {
		setScrollOffset(scrollOffset + y);
	}
	
	/**
	 * Computes the bottom bar height (the softkeys) by drawing with an empty clip.
	 * 
	 * @return bottom bar height
	 */
	public int getBottomBarHeight() {
		// 0 on BlackBerry, matching drawSoftKeys, which draws nothing there.
		int height = 0;
		
		if (!GameMidlet.isBlackBerry()) {
			// The empty clip lets the draw return its height without painting. The lock keeps the
			// clip change and its restore from interleaving with other code that locks the same
			// Graphics.
			synchronized(MainCanvas.graphics) {
				GraphicsUtil.setClip(MainCanvas.graphics, 0, 0, 0, 0);
				height = midlet.drawSoftKeys(MainCanvas.graphics, 0, "", "", GameMidlet.needsSideBar());
				GraphicsUtil.restoreClip(MainCanvas.graphics);
			}
		}
		
		return height;
	}

	/**
	 * Computes the top bar height (the title bar) by drawing with an empty clip.
	 * 
	 * @return top bar height
	 */
	public int getTopBarHeight() {
		int height = 0;
		
		// Same empty-clip measurement as getBottomBarHeight. Note that MenuPanel and MessagePanel
		// override this and skip it.
		synchronized(MainCanvas.graphics) {
			GraphicsUtil.setClip(MainCanvas.graphics, 0, 0, 0, 0);
			height = midlet.drawTitleBar(MainCanvas.graphics, this);
			GraphicsUtil.restoreClip(MainCanvas.graphics);
		}
		
		return height;
	}
	
}
