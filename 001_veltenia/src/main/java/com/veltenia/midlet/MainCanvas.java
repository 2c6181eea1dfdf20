/*
 * Full-screen game canvas that draws the current content panel on a background refresher thread
 * and routes keys, pointer taps and commands to that panel. A repaint request sets a flag and
 * wakes the refresher. The refresher ticks up to five animations whose next due times it keeps,
 * renders a frame when flagged, then sleeps until the earliest due time or the next request. Each
 * frame swaps two render contexts, paints inner panels before the outer one, draws soft keys and a
 * scroll thumb, then flushes. The current panel, graphics, input flag and paddings are static and
 * shared, and the canvas monitor guards the panel swap, the animation tables and frame drawing.
 */
package com.veltenia.midlet;

import com.veltenia.animation.Ticker;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.graphics.RenderContext;
import com.veltenia.graphics.Rect;
import com.veltenia.panels.ContentPanel;
import com.veltenia.panels.MenuPanel;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Main canvas of the application, responsible for orchestrating the refresher and the panel stuff
 */
public final class MainCanvas extends GameCanvas implements CommandListener {

    /**
     * Endless loop that drives animation ticks and frame rendering, using its own monitor for wait
     * and notify.
     */
    private static final class Refresher extends Thread {

        private final MainCanvas canvas;
        /**
         * Set by requests and by failure recovery, and cleared before each render attempt. It is
         * checked again before waiting, so a request that arrives while a frame draws is not slept
         * through.
         */
        private boolean repaintPending;

        /**
         * Create a new refresher for the specified canvas
         *
         * @param canvas
         *            Canvas to drive
         */
        Refresher(MainCanvas canvas) {
            super("Refresher");
            this.canvas = canvas;
        }

        /**
         * Sets the flag under the thread's monitor and wakes a waiting loop, so a wait for the
         * next animation deadline ends early.
         */
        public final void requestRefresh() {
            synchronized (this) {
                repaintPending = true;
                notify();
            }
        }

        public final void run() {
            // The loop never exits. While the canvas is hidden it polls every 100 ms and neither
            // ticks nor renders.
            while (true) {
                // Delay refresh while not visible
                if (!canvas.isShown()) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }

                // Ticking comes first, so the deadline computed next already reflects the due
                // times the ticks just returned. Rendering then happens before the thread waits.
                tickAnimations();
                long deadline = nextDeadline();
                refreshIfPending();
                waitUntil(deadline);
            }
        }

        private void refreshIfPending() {
            // The flag is cleared before rendering, so a request made while the frame draws sets
            // it again and triggers another frame.
            if (repaintPending) {

                repaintPending = false;

                try {
                    canvas.renderFrame();
                } catch (Throwable e) {
                    e.printStackTrace();
                    recoverAfterFailure();
                }
            }
        }

        /**
         * After a render throws, pauses 10 ms, marks the whole canvas dirty and raises the flag
         * again. The next pass then retries a full frame instead of waiting.
         */
        private void recoverAfterFailure() {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }

            try {
                canvas.repaintAll();
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            repaintPending = true;
        }

        /**
         * Returns at once if a frame is pending. With no animation (deadline -1) it waits until
         * notified. Otherwise it waits until the deadline and skips waits of 5 ms or less. For
         * example, a deadline 1000 ms ahead gives wait(1000) unless a notify comes first.
         */
        private void waitUntil(long deadline) {
            if (repaintPending) {
                return;
            }

            try {
                if (deadline == -1L) {
                    synchronized (this) {
                        // The flag is checked again under the monitor that requestRefresh also
                        // holds, so a notify sent after the first check is not lost.
                        if (!repaintPending) {
                            wait();
                        }
                    }
                } else {
                    long timeout;
                    if ((timeout = deadline - System.currentTimeMillis()) <= 5) {
                        return;
                    }

                    synchronized (this) {
                        wait(timeout);
                    }
                }
            } catch (InterruptedException interruptedexception) {
                // No problem with this, simply retry
            }
        }

        /**
         * Returns the smallest due time among occupied slots, or -1 when all slots are empty. For
         * example, slots due at 1200 and 900 plus one null slot give 900.
         */
        private long nextDeadline() {
            long earliest = -1L;
            for (int i = 0; i < getAnimationTimes(canvas).length; i++) {
                if (getAnimations(canvas)[i] != null) {
                    if (earliest == -1L || getAnimationTimes(canvas)[i] < earliest) {
                        earliest = getAnimationTimes(canvas)[i];
                    }
                }
            }
            return earliest;
        }

        /**
         * Ticks each animation due within the next 5 ms. nextTick returns that animation's next
         * due time, which is stored back in the same slot under the canvas monitor, so it cannot
         * interleave with the synchronized addAnimation or removeAnimation.
         */
        private void tickAnimations() {
            for (int i = 0; i < getAnimationTimes(canvas).length; i++) {
                if (getAnimations(canvas)[i] != null && getAnimationTimes(canvas)[i] - 5L < System.currentTimeMillis()) {
                    try {
                        synchronized (canvas) {
                            getAnimationTimes(canvas)[i] = getAnimations(canvas)[i].nextTick();
                        }
                    } catch (NullPointerException e) {
                        // This may actually be a race condition, where the indexed animation does not exist anymore
                        if (getAnimations(canvas)[i] == null) {
                            // No problem, ignore
                        } else {
                            // Something else must have happened, log it
                            e.printStackTrace();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * The midlet that owns this canvas.
     */
    public GameMidlet midlet;

    /**
     * The current panel on display. This should be set using {@link #setPanel(ContentPanel)}
     */
    public static ContentPanel currentPanel;

    /**
     * Checked by keyRepeated: when false, a held key produces only its first press.
     */
    public static boolean keyRepeatEnabled = true;

    /**
     * Set from outside. The left and right paddings go to the panel background fill, bottomPadding
     * becomes the soft keys' x, and indent is added to the soft keys' y.
     */
    private static int leftPadding = 0;
    private static int rightPadding = 0;
    private static int bottomPadding = 0;
    private static int indent = 0;

    /**
     * Gates keyPressed and pointerPressed. setPanel and disableInput clear it and enableInput sets
     * it.
     */
    public static boolean inputEnabled;

    /**
     * the global graphics reference, use this instead of getGraphics as much as possible
     */
    public static Graphics graphics;

    /**
     * Time of the last accepted soft key or action-8 press, used to limit those to one per
     * MINIMUM_KEY_DELAY.
     */
    private static long lastKeyTime = 0L;
    private final static int MINIMUM_KEY_DELAY = 250; //ms

    // signals size change, handled in thread before refreshing
    private static boolean sizeDirty = false;

    private CommandWithId leftCommand;
    private CommandWithId rightCommand;

    /**
     * Five animation slots. animationTimes holds each slot's next due time in milliseconds at the
     * same index, and a null slot is free.
     */
    private Ticker[] animations = new Ticker[5];
    private long[] animationTimes = new long[5];

    /**
     * Two render contexts swapped on every drawn frame. Dirty regions are marked on the front one,
     * and after the swap that same context reaches the panel's paintContent as the back buffer.
     */
    private RenderContext frontBuffer;
    private RenderContext backBuffer;

    // when set, every repaint request marks the whole canvas as dirty
    private boolean fullRepaintPending = false;

    private final Refresher refresher;
    /**
     * Set by updateSize and cleared once renderFrame has called midlet.initCanvas.
     */
    private boolean relayoutPending = false;

    /**
     * List from the last buildMenuCommands call, which showMenu passes to the menu panel.
     */
    private CommandWithId[] menuCommands;

    /**
     * Scroll thumb geometry from the last drawn frame. pointerPressed compares a tap's y with it
     * to scroll by 20 up or down.
     */
    private int scrollThumbHeight;
    private int scrollThumbWidth;
    private int scrollThumbX;
    private int scrollThumbY;

    /**
     * Construct a new main canvas for the given MIDlet and start its refresher thread.
     *
     * @param midlet MIDlet that owns this canvas
     */
    public MainCanvas(GameMidlet midlet) {
        // Passing false keeps key events delivered to keyPressed and the other callbacks instead
        // of suppressing them.
        super(false);
        setFullScreenMode(true);
        this.midlet = midlet;
        refresher = new Refresher(this);
        refresher.start();

        setCommandListener(this);

        // Both contexts start at the midlet's reported size, and updateSize resets them whenever
        // the canvas size changes.
        this.frontBuffer = new RenderContext(0, 0, GameMidlet.getWidth(), GameMidlet.getHeight());
        this.backBuffer = new RenderContext(0, 0, GameMidlet.getWidth(), GameMidlet.getHeight());
    }

    /**
     * Becoming visible is handled like a size change, so the next frame reads the canvas size
     * again and lays out afresh.
     */
    protected final void showNotify() {
        setFullScreenMode(true);
        sizeDirty = true;
        requestRepaint();
    }

    /**
     * Resets the input timer and disables input. keyPressed and pointerPressed then ignore events
     * until enableInput is called and more than 100 ms have passed since GameMidlet.elapsedTime.
     */
    protected final void setPanel(ContentPanel panel) {
        resetElapsedTime();
        inputEnabled = false;

        synchronized (this) {
            currentPanel = panel;
        }
    }

    /**
     * Polls every 100 ms until the canvas is shown and getGraphics has returned a non-null
     * Graphics. renderFrame calls this first, so drawing starts only after both hold.
     */
    public final void waitForGraphics() {
        while (graphics == null || !isShown()) {

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            graphics = getGraphics();
        }
    }

    private static void resetElapsedTime() {
        GameMidlet.elapsedTime = System.currentTimeMillis();
    }

    /**
     * Starts from the panel's own items and adds more only in command-menu mode and outside a
     * MenuPanel. There, the left label is added with id -6 and stored in rightCommand, but only
     * when no other items exist. The right label is added with id -7 whenever it is non-empty. For
     * example, no items and both labels give [-6, -7], while two items and both labels give three
     * entries.
     */
    public final CommandWithId[] buildMenuCommands() {
        menuCommands = currentPanel.getMenuItems();

        if (GameMidlet.usesCommandMenu() && !(currentPanel instanceof MenuPanel)) {

            // A null list becomes empty so that the length checks and copies below work.
            if (menuCommands == null) {
                menuCommands = new CommandWithId[0];
            }

            if (currentPanel.leftLabel != null && currentPanel.leftLabel.length() > 0 && menuCommands.length == 0) {
                rightCommand = new CommandWithId(currentPanel.leftLabel, -6);
                CommandWithId[] newCommands = new CommandWithId[menuCommands.length + 1];
                System.arraycopy(menuCommands, 0, newCommands, 0, menuCommands.length);
                newCommands[menuCommands.length] = rightCommand;
                menuCommands = newCommands;
            }

            if (currentPanel.rightLabel != null && currentPanel.rightLabel.length() > 0) {
                leftCommand = new CommandWithId(currentPanel.rightLabel, -7);
                CommandWithId[] newCommands = new CommandWithId[menuCommands.length + 1];
                System.arraycopy(menuCommands, 0, newCommands, 0, menuCommands.length);
                newCommands[menuCommands.length] = leftCommand;
                menuCommands = newCommands;
            }

        }

        return menuCommands;
    }

    /**
     * Rebuilds the list on every call, so the answer matches the current panel and menuCommands is
     * fresh for showMenu.
     */
    public final boolean hasMenuCommands() {
        menuCommands = buildMenuCommands();
        if (menuCommands != null && menuCommands.length > 0) {
            return true;
        }
        return false;
    }

    private void showMenu() {
        if (hasMenuCommands()) {
            // Replaces the current panel with the one registered as "gekkoMenuPanel", passing the
            // commands and both soft key labels.
            midlet.getPanelManager().replacePanel("gekkoMenuPanel", new Object[]{menuCommands, currentPanel.leftSoftkeyLabel, currentPanel.rightSoftkeyLabel});
        }
    }

    /**
     * Only flags the change. The actual resize runs on the refresher thread inside renderFrame.
     */
    protected final void sizeChanged(int width, int height) {
        sizeDirty = true;
        requestRepaint();
    }

    public final void repaintAll() {
        this.repaintRegion(0, 0, GameMidlet.getWidth(), GameMidlet.getHeight());
    }

    /**
     * Mark a region in this canvas as needing repainting.
     *
     * @param x X coordinate of top-left corner of region
     * @param y Y coordinate of top-left corner of region
     * @param w width of region
     * @param h height of region
     */

    public final void repaintRegion(int x, int y, int w, int h) {
        // Only the front context is marked. drawPanel's swap later hands these marks to the panel
        // as the back buffer.
        frontBuffer.markDirty(x, y, w, h);
    }

    /**
     * Runs on the refresher thread. A pending relayout runs under the canvas monitor whether or
     * not a panel is set. The panel is drawn only when the panel manager exists and reports its
     * transition done. The flush happens even when nothing was drawn.
     */
    protected final void renderFrame() {
        waitForGraphics();
        synchronized (this) {
            updateSizeIfNeeded();
            if (currentPanel == null) {
                if (relayoutPending) {
                    midlet.initCanvas();
                    relayoutPending = false;
                }
            } else {

                if (relayoutPending) {
                    midlet.initCanvas();
                    relayoutPending = false;
                }


                if (midlet.getPanelManager() != null && midlet.getPanelManager().isTransitionDone()) {
                    drawPanel(currentPanel);
                    buildMenuCommands();
                }
            }

        }
        flushGraphics();
        // Undoes any translation left on the shared Graphics so the next frame starts at the
        // origin. For example, translate (10, -4) is reversed by translate(-10, 4).
        if (graphics.getTranslateX() != 0 || graphics.getTranslateY() != 0) {
            graphics.translate(graphics.getTranslateX() * -1, graphics.getTranslateY() * -1);
        }
    }

    private void updateSizeIfNeeded() {
        if (sizeDirty) {
            sizeDirty = false;
            updateSize();
        }
    }

    /**
     * Copies the new canvas size into GameMidlet and, when a side bar is needed, sets its width to
     * a quarter of the canvas (240 wide gives 60). It then preloads and paints the current panel
     * and its inner panel, resizes both contexts and marks everything dirty. relayoutPending makes
     * renderFrame call initCanvas afterward.
     */
    private void updateSize() {
        GameMidlet.setWidth(getWidth());
        GameMidlet.setHeight(getHeight());

        System.out.println(" updateSize " + getWidth());

        if (GameMidlet.needsSideBar()) {
            GameMidlet.sideBarWidth = getWidth() / 4;
        }

        relayoutPending = true;
        if (currentPanel != null) {
            ContentPanel paneltopreload = currentPanel;
            paneltopreload.onPreload();
            paneltopreload.paintContentArea(graphics, 0, 0, GameMidlet.getWidth(), GameMidlet.getHeight());
        }
        if (currentPanel != null && currentPanel.innerPanel != null) {
            ContentPanel paneltopreload = currentPanel.innerPanel;
            paneltopreload.paintContentArea(graphics, 0, 0, GameMidlet.getWidth(), GameMidlet.getHeight());
            paneltopreload.onPreload();
        }
        frontBuffer.setBounds(0, 0, GameMidlet.getWidth(), GameMidlet.getHeight());
        backBuffer.setBounds(0, 0, GameMidlet.getWidth(), GameMidlet.getHeight());
        repaintAll();
    }

    /**
     * Draws current panel to front buffer
     */
    private void drawPanel(ContentPanel panel) {
        RenderContext past = frontBuffer;
        frontBuffer = backBuffer;
        frontBuffer.setBounds(0, 0, GameMidlet.getWidth(), GameMidlet.getHeight());
        backBuffer = past;
        GraphicsUtil.reset();
        midlet.fillBackground(graphics, 0, GameMidlet.getHeight());
        drawPanelContents(panel);
    }

    /**
     * Recurses into inner panels first, so the innermost panel is painted before the panels that
     * contain it and they draw over it. Soft key labels always come from currentPanel, not from
     * the panel being drawn.
     */
    private void drawPanelContents(ContentPanel panel) {
        boolean sideBar = GameMidlet.needsSideBar();

        if (panel.innerPanel != null) {
            drawPanelContents(panel.innerPanel);
        }

        GraphicsUtil.reset();

        int baseX = panel.getLayoutOffset(4);
        int baseY = computeTop(panel);

        panel.setWithSoftKeys(panel.isScrollable());

        int availableWidth = panel.getFullHeight() - (panel.getLayoutOffset(4) + panel.getLayoutOffset(8));
        int availableHeight = panel.getAvailableHeight() - (panel.getLayoutOffset(16) + panel.getLayoutOffset(32));

        // The content area height is the smaller of two values: the panel's total height minus the
        // two offsets for keys 16 and 32, or its visible height plus the layout sizes for those
        // keys.
        panel.paintContentArea(graphics, baseX + ContentPanel.getDefaultOffset(), baseY + panel.getDefaultPadding(), availableWidth,
            Math.min(panel.getTotalHeight() - panel.getLayoutOffset(16) - panel.getLayoutOffset(32),
                panel.getVisibleHeight() + panel.getLayoutSize(16) + panel.getLayoutSize(32)));

        GraphicsUtil.pushClip(graphics, baseX + ContentPanel.getDefaultOffset(), baseY + panel.getDefaultPadding(), availableWidth, availableHeight);
        panel.setExtraFlags(baseY + panel.getDefaultPadding() - (panel.getLayoutOffset(16) + panel.getScrollOffset()));


        // Content y is moved up by the scroll offset, so a scroll offset of 30 draws the content
        // 30 pixels higher inside the clip.
        panel.paintContent(graphics, baseX + panel.getLayoutSize(4) + ContentPanel.getDefaultOffset(),
            baseY + panel.getLayoutSize(16) + panel.getDefaultPadding() - panel.getScrollOffset(),
            backBuffer);

        GraphicsUtil.popClip(graphics);
        GraphicsUtil.popClip(graphics);

        String leftLabel = currentPanel.leftLabel;
        String rightLabel = currentPanel.rightLabel;

        panel.fillBackground(graphics, getLeftPadding(), getRightPadding());

        final int x = getBottomPadding(), y = GameMidlet.getHeight() - panel.getBottomBarHeight() + getIndent();

        // With a side bar, the soft keys are drawn in a column at the right edge starting at y 0.
        // Otherwise they sit in the bottom bar at the position derived from the padding and
        // indent.
        if (sideBar) {
            panel.drawSoftKeys(graphics, GameMidlet.getWidth() - GameMidlet.getSideBarWidth(), 0, leftLabel, rightLabel, true);
        } else {
            panel.drawSoftKeys(graphics, x, y, leftLabel, rightLabel, false);
        }

        if (panel.getWithSoftKeys()) {
            // scroll bar thumb sized and placed in proportion to the visible part of the content
            int thumbWidth = panel.getSoftKeyInset();
            Rect sb = panel.measure(graphics,
                baseX + availableWidth + ContentPanel.getDefaultOffset(), baseY + panel.getDefaultPadding(), thumbWidth, availableHeight);
            int scrollAreaHeight = panel.getAvailableHeight() - panel.getLayoutOffset(16) - panel.getLayoutOffset(32);
            int scrollRange = panel.getContentHeight() + panel.getLayoutSize(16) + panel.getLayoutSize(32);
            // Thumb height is the visible share of the track: area 200 and range 400 give
            // 200*200/400 = 100. Its offset maps the scroll position onto the rest of the track: a
            // scroll of 100 gives (200-100)*100/(400-200) = 50. Integer division truncates both
            // values.
            int thumbHeight = (scrollAreaHeight * scrollAreaHeight) / (scrollRange);
            int scrollOffset = ((scrollAreaHeight - thumbHeight) * panel.getScrollOffset()) / (scrollRange - scrollAreaHeight);
            // This geometry is kept for the paging taps in pointerPressed.
            scrollThumbX = sb.getX() + ContentPanel.getDefaultOffset();
            scrollThumbY = sb.getY() + panel.getDefaultPadding() + scrollOffset;
            scrollThumbWidth = sb.getWidth();
            scrollThumbHeight = thumbHeight;
            panel.paintLayout(graphics, scrollThumbX, scrollThumbY, scrollThumbWidth, scrollThumbHeight);
            panel.setTitleHeight(thumbHeight);
        }
    }

    /**
     * Picks the content top from the panel's item height flags. With bit 0x10 the content sits
     * right under the top bar, with bit 2 it is centred vertically, and otherwise it is aligned to
     * the bottom, never going above the baseline. For example, top bar 20, offset 0, available 300
     * and total 100 give 120 when centred and 220 when bottom-aligned.
     */
    private static int computeTop(ContentPanel cp) {
        int baseline = cp.getTopBarHeight() + cp.getLayoutOffset(16);

        if ((cp.getItemHeight() & 0x10) == 16) {
            return baseline;
        }

        if ((cp.getItemHeight() & 2) == 2) {
            return Math.max(baseline, cp.getTopBarHeight() + cp.getLayoutOffset(16)
                + (cp.getAvailableHeight() / 2) - (cp.getTotalHeight() / 2));
        }

        return Math.max(baseline, cp.getTopBarHeight() + cp.getLayoutOffset(16)
            + cp.getAvailableHeight() - cp.getTotalHeight());
    }

    // ACTIONS follow

    public final void keyPressed(int keyCode) {
        System.currentTimeMillis();
        // Presses are ignored until input is enabled and more than 100 ms have passed since
        // GameMidlet.elapsedTime. Exceptions from key mapping or handling are printed and
        // swallowed.
        if (inputEnabled && System.currentTimeMillis() - GameMidlet.elapsedTime > 100) {
            try {
                int action = GameMidlet.mapKeyCode(this, keyCode);
                handleCommand(action, keyCode);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }
    }

    public final void handleCommand(int action, int keyCode) {
        // Action -6 opens the menu when commands exist and the left soft key label is non-empty.
        // Otherwise actions -6 and -7, and action 8 unless the key code is 53, are limited to one
        // per 250 ms, so two -7 presses 100 ms apart deliver only the first. Every other action
        // goes straight to the panel.
        if (action == -6 && hasMenuCommands() && currentPanel.leftSoftkeyLabel.length() > 0) {
            showMenu();
        } else if ((action == 8 && keyCode != 53) || action == -6 || action == -7) {
            if (System.currentTimeMillis() - MINIMUM_KEY_DELAY > lastKeyTime) {
                lastKeyTime = System.currentTimeMillis();
                currentPanel.handleKey(keyCode, action);
            }
        } else {
            currentPanel.handleKey(keyCode, action);
        }

        // A repaint is requested through the midlet only while the panel is visible.
        if (currentPanel.visible) {
            midlet.repaint();
        }
    }

    /**
     * The first tap switches the midlet to large screen mode. On the side bar, the top fifth sends
     * -7 and the bottom fifth sends -6. Elsewhere, the bottom bar sends -6 on its left half and -7
     * on its right. For example, height 320 gives fifths of 64, so a side bar tap at y 30 sends -7
     * and one at y 300 sends -6.
     */
    public final void pointerPressed(int x, int y) {
        if (!GameMidlet.largeScreen) {
            GameMidlet.largeScreen = true;
        }
        System.currentTimeMillis();
        if (System.currentTimeMillis() - GameMidlet.elapsedTime > 100 && inputEnabled) {
            if (GameMidlet.needsSideBar() && x > GameMidlet.getWidth() - GameMidlet.getSideBarWidth()) {
                if (y > 0 && y < GameMidlet.getHeight() / 5) {
                    handleCommand(-7, -7);
                } else if (y > GameMidlet.getHeight() - (GameMidlet.getHeight() / 5)) {
                    handleCommand(-6, -6);

                }
            } else if (y > GameMidlet.getHeight() - currentPanel.getBottomBarHeight()) {
                if (x < GameMidlet.getWidth() / 2) {
                    handleCommand(-6, -6);
                } else {
                    handleCommand(-7, -7);
                }
            } else if (currentPanel.getWithSoftKeys()) {
                if (x <= GameMidlet.getWidth() - GameMidlet.getScaledSpacing()) {
                    currentPanel.handlePointerDrag(x, y);
                } else if (y < scrollThumbY) {
                    currentPanel.scrollBy(-20);
                } else if (y > scrollThumbY + scrollThumbHeight) {
                    currentPanel.scrollBy(20);
                }
            } else {
                currentPanel.handlePointerDrag(x, y);
            }
            if (currentPanel.visible) {
                midlet.repaint();
            }

        }
    }

    public final void pointerDragged(int x, int y) {
        System.currentTimeMillis();
        // Drags count only between the top and bottom bars. They are ignored over the side bar
        // and, on scrollable panels, over the scroll strip.
        if (y > currentPanel.getTopBarHeight()
            && y < GameMidlet.getHeight() - currentPanel.getBottomBarHeight()) {
            if (GameMidlet.needsSideBar()) {
                if (x < GameMidlet.getWidth() - GameMidlet.getSideBarWidth()) {
                    currentPanel.onPointerPressed(x, y);
                }
                return;
            }
            if (!currentPanel.getWithSoftKeys() || x <= GameMidlet.getWidth() - GameMidlet.getScaledSpacing()) {
                currentPanel.onPointerPressed(x, y);
            }
        }
    }

    public final void pointerReleased(int x, int y) {
        // Releases reach the panel without the input, timing or bar checks used for presses.
        currentPanel.onPointerReleased(x, y);
    }

    public final void keyRepeated(int keyCode) {
        if (keyRepeatEnabled) {
            keyPressed(keyCode);
        }
    }

    public static void disableInput() {
        inputEnabled = false;
    }

    public static void enableInput() {
        inputEnabled = true;
    }

    public final void commandAction(Command c, Displayable s) {
        int id;
        // Maps a command to a soft key by its id or by identity with the stored commands; any
        // other command only triggers a repaint. The cast throws for commands that are not
        // CommandWithId.
        if ((id = ((CommandWithId) c).getCommandId()) == -7 || c == leftCommand) {
            currentPanel.handleKey(-7, -7);
        } else if (id == -6 || c == rightCommand) {
            currentPanel.handleKey(-6, -6);
        }
        this.midlet.repaint();
    }

    // ACCESSORS & MUTATORS

    public static void setLeftPadding(int padding) {
        MainCanvas.leftPadding = padding;
    }

    private static int getLeftPadding() {
        return MainCanvas.leftPadding;
    }

    public static void setRightPadding(int padding) {
        MainCanvas.rightPadding = padding;
    }

    private static int getRightPadding() {
        return MainCanvas.rightPadding;
    }

    public static void setBottomPadding(int padding) {
        MainCanvas.bottomPadding = padding;
    }

    private static int getBottomPadding() {
        return MainCanvas.bottomPadding;
    }

    public static void setIndent(int indent) {
        MainCanvas.indent = indent;
    }

    private static int getIndent() {
        return MainCanvas.indent;
    }

    /**
     * Requests a refresh from the refresher thread.
     */
    protected final void requestRepaint() {
        // With full repaint enabled, every request first marks the whole canvas dirty. The
        // refresher is woken in either case.
        if (fullRepaintPending) {
            repaintAll();
        }

        refresher.requestRefresh();
    }

    /**
     * Makes every following repaint request mark the whole canvas as dirty
     */
    public final void setNeedsFullRepaint() {
        fullRepaintPending = true;
    }

    /**
     * Package-level accessors through which the nested Refresher reads its canvas's animation
     * tables.
     */
    static long[] getAnimationTimes(MainCanvas canvas) {
        return canvas.animationTimes;
    }

    static Ticker[] getAnimations(MainCanvas canvas) {
        return canvas.animations;
    }

    /**
     * Adding an animation that is already present returns true and changes nothing. Otherwise it
     * takes the first free slot, is due at once, and the refresher is notified so its wait ends.
     * Returns false when all five slots are full.
     */
    public final synchronized boolean addAnimation(Ticker animation) {
        for (int i = 0; i < this.animations.length; i++) {
            if (this.animations[i] == animation) {
                return true;
            }
        }

        for (int i = 0; i < this.animations.length; i++) {
            if (this.animations[i] == null) {
                this.animations[i] = animation;
                this.animationTimes[i] = System.currentTimeMillis();
                synchronized (this.refresher) {
                    this.refresher.notify();
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Clears every slot that holds this animation. The refresher skips null slots, and its
     * NullPointerException handler covers a slot cleared between its null check and the tick.
     */
    public final synchronized void removeAnimation(Ticker animation) {
        for (int i = 0; i < this.animations.length; i++) {
            if (this.animations[i] == animation) {
                this.animations[i] = null;
            }
        }

    }
}
