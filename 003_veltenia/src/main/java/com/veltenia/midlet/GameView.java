/*
 * Shows the current ContentPanel on a full-screen canvas and repaints it from a background
 * Refresher thread. Animations registered through addAnimation are polled by that thread, which
 * asks each one for its next update time and sleeps until the earliest one or until requestRedraw
 * wakes it. Each frame swaps two dirty-rectangle Bounds2 objects, paints the background and draws
 * the panel chain from its outermost parent inward, then flushes. Key, pointer and command events
 * go to the static panel and are followed by a canvas update. Size changes set a flag that the
 * next frame handles before painting.
 */
package com.veltenia.midlet;

import com.veltenia.animation.Animatable;
import com.veltenia.graphics.Bounds;
import com.veltenia.graphics.Bounds2;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.panels.ContentPanel;
import com.veltenia.panels.MenuPanel;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class GameView extends GameCanvas implements CommandListener {

	/**
	 * Up to five animations, where a null slot is free; the animationTimes entry at the same index
	 * holds that animation's next due time in milliseconds.
	 */
	private Animatable[] animations = new Animatable[5];
	private long[] animationTimes = new long[5];

	/**
	 * Returns true when the animation is already registered or was put in a free slot, and false
	 * when all five slots are taken. A new entry is due at once because its time is now. The
	 * refresher is notified so that a thread blocked in an untimed wait re-reads the deadlines.
	 */
	public final synchronized boolean addAnimation(Animatable animatable) {
		for (int i = 0; i < animations.length; i++) {
			if (animations[i] == animatable) {
				return(true);
			}
		}
		for (int i = 0; i < animations.length; i++) {
			if (animations[i] == null) {
				animations[i] = animatable;
				animationTimes[i] = System.currentTimeMillis();
				synchronized (refresher) {
					refresher.notify();
				}
				return(true);
			}
		}
		return(false);
	}

	/**
	 * Clears every slot holding this instance; the stale time left beside it is ignored, because
	 * earliestDeadline and updateAnimations read times only for occupied slots.
	 */
	public final synchronized void removeAnimation(Animatable animatable) {
		for (int i = 0; i < animations.length; i++) {
			if (animations[i] == animatable) animations[i] = null;
		}
	}

	/**
	 * Only sets a flag; from then on each requestRedraw widens the dirty area to the whole screen
	 * before waking the refresher.
	 */
	public final void markFullRedraw() { fullRedrawPending = true; }

	/**
	 * The refresher thread starts during construction, so it runs before any panel is set; it
	 * renders only while the canvas is shown. Both dirty rectangles start at the screen size held
	 * by the MIDlet.
	 */
	public GameView(GekkoMIDlet midlet) {
		// Passing false means key events still reach keyPressed instead of being suppressed for
		// game actions.
		super(false);
		super.setFullScreenMode(true);
		this.midlet = midlet;
		refresher = new Refresher();
		refresher.start();
		super.setCommandListener(this);
		backBuffer = new Bounds2(0, 0, GekkoMIDlet.getScreenWidth(),
			GekkoMIDlet.getScreenHeight());
		frontBuffer = new Bounds2(0, 0, GekkoMIDlet.getScreenWidth(),
			GekkoMIDlet.getScreenHeight());
	}

	// inner class
	private final class Refresher extends Thread {
		/**
		 * view and canvas both hold the enclosing instance: view is the lock taken in
		 * updateAnimations, and canvas is used for everything else.
		 */
		private final GameView view;

		/**
		 * Set by wake or after a render failure, and cleared just before rendering, so a wake that
		 * arrives during a render schedules one more frame.
		 */
		private boolean pending;
		private final GameView canvas = GameView.this;

		Refresher() { super("Refresher"); view = GameView.this; }

		/**
		 * The flag is set before the monitor is taken; waitUntil checks it both before and inside
		 * its synchronized block, so a wake that lands before the wait begins skips the wait.
		 */
		public final void wake() { this.pending = true; synchronized (this) { this.notify(); } }

		/**
		 * On each pass while shown: advance due animations, take the earliest next due time from
		 * the updated entries, render if a redraw was requested, then wait. While hidden it only
		 * polls every 100 ms.
		 */
		public final void run() {
			while (true) {
				if (canvas.isShown()) {
					updateAnimations();
					long nextDue = earliestDeadline();
					refreshIfDirty();
					waitUntil(nextDue);
				}
				else {
					try { Thread.sleep(100); } catch (InterruptedException ie) { ie.printStackTrace(); }
				}
			}
		}

		private void refreshIfDirty() {
			if (pending) {
				pending = false;
				// A failure while painting is logged and handled by recoverFromError, so the loop
				// keeps running.
				try { canvas.renderFrame(); }
					catch (Throwable t) { t.printStackTrace(); recoverFromError(); }
			}
		}

		/**
		 * Sleeps 10 ms, marks the full screen dirty and re-arms pending, so the next pass retries
		 * a full-screen frame.
		 */
		private void recoverFromError() {
			try { Thread.sleep(10); } catch(InterruptedException ie) { ie.printStackTrace(); }
			try { canvas.resetClip(); } catch(Exception e) { e.printStackTrace(); }
			this.pending = true;
		}

		/**
		 * With no animations (-1) it blocks until wake or addAnimation notifies. Otherwise it
		 * waits until the earliest due time and skips the wait when that is at most 5 ms away. For
		 * example, due at 1000 and now 990 waits 10 ms, while due at 1003 and now 1000 returns at
		 * once. An interrupt simply ends the wait.
		 */
		private void waitUntil(long nextDue) {
			if (pending) return;
			try {
				if (nextDue == -1) {
					synchronized (this) { // block until woken
						if (!pending) this.wait();
					}
				}
				else {
					long howLong;
					if ((howLong = nextDue - System.currentTimeMillis()) <= 5) return;
					synchronized (this) {
						if (!pending) this.wait(howLong);
					}
				}
			}
			catch (InterruptedException ie) {
				// ignore
			}
		}

		/**
		 * Returns the smallest due time among occupied slots, or -1 when every slot is empty.
		 */
		private long earliestDeadline() {
			long nextDue = -1;
			for (int i = 0; i < canvas.animationTimes.length; i++) {
				if (canvas.animations[i] != null) {
					if (nextDue == -1 || canvas.animationTimes[i] < nextDue) {
						nextDue = canvas.animationTimes[i];
					}
				}
			}
			return(nextDue);
		}

		/**
		 * An animation is advanced once its due time is less than 5 ms ahead of now.
		 * nextUpdateTime returns the new due time, which is stored in the same slot. The call runs
		 * under the same view lock that addAnimation and removeAnimation hold.
		 */
		private void updateAnimations() {
			for (int i = 0; i < canvas.animationTimes.length; i++) {
				if (canvas.animations[i] != null) {
					if (canvas.animationTimes[i] - 5 < System.currentTimeMillis()) {
                            try {
								synchronized (view) {
									canvas.animationTimes[i] = canvas.animations[i].nextUpdateTime();
	                            }
							}
							catch (NullPointerException npe) {
								// The exception is logged only if the slot is still occupied; an
								// empty slot means the animation was removed between the null
								// check and the call.
								if (canvas.animations[i] != null) npe.printStackTrace();
							}
							catch (Throwable t) { t.printStackTrace(); }
					}
				}
			}
		}

	} // end of inner class

	/**
	 * Each time the canvas becomes visible, full-screen mode is reapplied and a resize pass is
	 * scheduled, so the next frame rereads the screen size.
	 */
	protected final void showNotify() {
        super.setFullScreenMode(true);

        sizeChanged = true;
        requestRedraw();
	}

	/**
	 * Stamps the input time and disables input, so key and pointer presses are ignored until
	 * enableInput is called and 100 ms have passed. The panel is swapped under the view lock so it
	 * cannot change in the middle of a frame.
	 */
	protected final void setPanel(ContentPanel p) {
		GameView.markInputTime();
		inputEnabled = false;
		synchronized (this) { panel = p; }
	} // setPanel()

	/**
	 * Sleeps and fetches the graphics again until a Graphics object is held and the canvas is
	 * shown; returns at once when both already hold.
	 */
	public final void waitForGraphics() {
		while (graphics == null || !this.isShown()) {
			try { Thread.sleep(100); } catch (InterruptedException e) { e.printStackTrace(); }
			graphics = super.getGraphics();
		}
	}

	private static void markInputTime() { GekkoMIDlet.startTime = System.currentTimeMillis(); }

	/**
	 * Starts from the panel's own commands. Under the platform check and outside menu panels, the
	 * left label is appended as a -6 command only when the panel supplied no commands. The title
	 * text is appended as a -7 command whenever it is present. Both created commands are kept so
	 * commandAction can recognise them; for example, no panel commands with both texts set gives
	 * two items.
	 */
	public final MenuCommand[] buildMenuItems() {
		menuItems = panel.getCommands();
		// on BlackBerry the soft key labels are also offered as menu commands
		if (GekkoMIDlet.isBlackBerry() && !(panel instanceof MenuPanel)) {
			if (menuItems == null) menuItems = new MenuCommand[0];
			if (panel.leftLabel != null && panel.leftLabel.length() > 0 && menuItems.length == 0) {
				leftCommand = new MenuCommand(panel.leftLabel, -6);
				MenuCommand[] newItems = new MenuCommand[menuItems.length + 1];
				System.arraycopy(menuItems, 0, newItems, 0, menuItems.length);
				newItems[menuItems.length] = leftCommand;
				menuItems = newItems;
			}
			if (panel.titleText != null && panel.titleText.length() > 0) {
				rightCommand = new MenuCommand(panel.titleText, -7);
				MenuCommand[] newItems = new MenuCommand[menuItems.length + 1];
				System.arraycopy(menuItems, 0, newItems, 0, menuItems.length);
				newItems[menuItems.length] = rightCommand;
				menuItems = newItems;
			}
		}
		return(menuItems);
	}

	public final boolean hasMenuItems() {
		// Rebuilds the list as a side effect, so openGameMenu passes the freshly built menuItems.
		menuItems = buildMenuItems();
		if (menuItems != null && menuItems.length > 0) return true;
		return(false);
	}

	private void openGameMenu() {
		if (hasMenuItems())
			midlet.getPanelManager().showPanelNoHistory("gekkoMenuPanel", new Object[] {menuItems, panel.rightLabel, panel.helpText});
	} // openGameMenu()

	protected final void sizeChanged(int w, int h) {
		// Only flags the resize; the layout work is done later on the refresher thread, in
		// checkResize.
		sizeChanged = true;
		requestRedraw();
	}

	public final void resetClip() { setClip(0, 0, GekkoMIDlet.getScreenWidth(),
		GekkoMIDlet.getScreenHeight()); }

	public final void setClip(int clipX, int clipY, int clipW, int clipH) {
		// Grows the pending dirty rectangle to include the area; nothing is drawn here.
		backBuffer.include(clipX, clipY, clipW, clipH);
	}

	/**
	 * Runs on the refresher thread. Under the view lock it first applies a pending resize, then
	 * calls finishLoading once after a resize, and paints only when the panel manager exists and
	 * reports its transition done. The flush runs outside the lock.
	 */
	protected final void renderFrame() {
		waitForGraphics();
		synchronized (this) {
			checkResize();
			if (panel == null) {
				if (menupending) { midlet.finishLoading(); menupending = false; }
			}
			else {
				if (menupending) { midlet.finishLoading(); menupending = false; }
				if (midlet.getPanelManager() != null && midlet.getPanelManager().isTransitionDone()) {
					renderPanel(panel);
					buildMenuItems();
				}
			}
		}
		super.flushGraphics();
		// Undoes any translation left on the shared Graphics, so the next frame starts at the
		// origin.
		if (graphics.getTranslateX() != 0 || graphics.getTranslateY() != 0)
			graphics.translate(graphics.getTranslateX() * -1, graphics.getTranslateY() * -1);
	} // renderFrame()

	private void checkResize() { if (sizeChanged) { sizeChanged = false; handleResize(); } }

	private void handleResize() {
		// Copies the canvas size into the MIDlet and lets the panel lay itself out again. It then
		// resets both rectangles to the new size and marks the full screen dirty. menupending
		// makes the next renderFrame call finishLoading.
		GekkoMIDlet.setScreenWidth(this.getWidth()); GekkoMIDlet.setScreenHeight(this.getHeight());
		menupending = true;
		if (panel != null) panel.onLayout();
		backBuffer.setRect(0, 0, GekkoMIDlet.getScreenWidth(), GekkoMIDlet.getScreenHeight());
		frontBuffer.setRect(0, 0, GekkoMIDlet.getScreenWidth(), GekkoMIDlet.getScreenHeight());
		resetClip();
	}

	private void renderPanel(ContentPanel panel) {
		// The rectangle that collected dirty areas becomes frontBuffer, which is handed to
		// paintPanel; the other one is reset to the full screen and collects the next dirty areas.
		Bounds2 temp = backBuffer;
		backBuffer = frontBuffer;
		backBuffer.setRect(0, 0, GekkoMIDlet.getScreenWidth(), GekkoMIDlet.getScreenHeight());
		frontBuffer = temp;
		GraphicsUtil.resetClips();
		midlet.paintBackground(graphics, 0, GekkoMIDlet.getScreenHeight());
		drawPanelTree(panel);
	} // renderPanel()

	// parent panels are drawn first, then this panel on top of them
	private void drawPanelTree(ContentPanel panel) {
		if (panel.parentPanel != null) this.drawPanelTree(panel.parentPanel);
		GraphicsUtil.resetClips();
		int x = panel.getBorderSize(4);
		int y = computeScrollTop(panel);
		boolean titleVisible = panel.isScrollable();
		panel.setTitleVisible(titleVisible);
		// The content area is the panel size minus the borders on each side; it bounds both the
		// background and the clip.
		int contentW = panel.getTotalWidth() - (panel.getBorderSize(4) + panel.getBorderSize(8));
		int contentH = panel.getAvailableHeight() - (panel.getBorderSize(16) + panel.getBorderSize(32));
		panel.paintBackground(graphics, x + ContentPanel.getPreferredWidth(), y + panel.getExtraHeight(),
		                      contentW, Math.min(panel.getTotalHeight() - panel.getBorderSize(16) - panel.getBorderSize(32),
		                                         panel.getVisibleHeight() + panel.getPadding(16) + panel.getPadding(32)));
		GraphicsUtil.pushClip(graphics, x + ContentPanel.getPreferredWidth(), y + panel.getExtraHeight(), contentW, contentH);
		// The top is shifted up by the scroll position, so content scrolled past the top is drawn
		// above the clip.
		panel.setTopY(y + panel.getExtraHeight() - (panel.getBorderSize(16) + panel.getScrollPos()));
		panel.paintPanel(graphics, x + panel.getPadding(4) + ContentPanel.getPreferredWidth(),
		                 y + panel.getPadding(16) + panel.getExtraHeight() - panel.getScrollPos(),
		                 frontBuffer);
		GraphicsUtil.popClip(graphics);
		GraphicsUtil.popClip(graphics);
		// The status text uses the labels of the current static panel for every panel in the
		// chain.
		String leftLabel = GameView.panel.leftLabel;
		String alertText = GameView.panel.titleText;
		panel.drawPanel(graphics, getLeftLabelX(), getLeftLabelY());
		panel.drawStatusText(graphics, getRightLabelX(), GekkoMIDlet.getScreenHeight() - panel.getFooterHeight() + getRightLabelY(),
		                     leftLabel, alertText);

		// 	PANEL SCROLL BAR
		if (panel.isTitleVisible()) {
			int menuBarWidth = panel.getTitleBarHeight();
			Bounds r = panel.getRegion(graphics, x + contentW + ContentPanel.getPreferredWidth(), y + panel.getExtraHeight(),
			                           menuBarWidth, contentH);
			int viewportHeight = panel.getAvailableHeight() - panel.getBorderSize(16) - panel.getBorderSize(32);
			int contentHeight = panel.getContentHeight() + panel.getPadding(16) + panel.getPadding(32);
			x = r.getX();
			y = r.getY();
			int width = r.getWidth();
			// The thumb length is the viewport's share of the content, and its offset scales the
			// scroll position over the scrollable range. Example: viewport 100 and content 400
			// give a thumb of 25; scroll 150 of a 300 range gives 75 * 150 / 300 = 37.
			int thumbHeight = viewportHeight * viewportHeight / contentHeight;
			int thumbY = (viewportHeight - thumbHeight) * panel.getScrollPos() / (contentHeight - viewportHeight);
			// The thumb rectangle is kept in fields so that pointerPressed can tell taps above or
			// below it.
			this.thumbX = x + ContentPanel.getPreferredWidth();
			this.thumbY = y + panel.getExtraHeight() + thumbY;
			this.thumbWidth = width; this.thumbHeight = thumbHeight;
			panel.applyClip(graphics, thumbX, this.thumbY, thumbWidth, thumbHeight);
			panel.setDragOffset(thumbHeight);
		}
	}

	// vertical placement follows the panel's layout flags
	private static int computeScrollTop(ContentPanel panel) {
		// The top y is the header plus the top border when bit 0x10 is set. Otherwise the panel is
		// centred (bit 2) or bottom-aligned in the available height, but never placed above that
		// minimum. Example: header 20, border 2, available 200, total 100 and centred gives
		// max(22, 22 + 100 - 50) = 72.
		int y = panel.getHeaderHeight() + panel.getBorderSize(16);
		if ((panel.getRowHeight() & 0x10) == 16)
			return(y);
		if ((panel.getRowHeight() & 2) == 2)
			return(Math.max(y, panel.getHeaderHeight() + panel.getBorderSize(16) + panel.getAvailableHeight() / 2 - panel.getTotalHeight() / 2));
		return(Math.max(y, panel.getHeaderHeight() + panel.getBorderSize(16) + panel.getAvailableHeight() - panel.getTotalHeight()));
	}

	public final void keyPressed(int keyCode) {
		// Keys are ignored while input is disabled or within 100 ms of the last input stamp.
		if (inputEnabled && System.currentTimeMillis() - GekkoMIDlet.startTime > 100) {
			try {
				int translatedKeyCode = GekkoMIDlet.translateKeyCode(this, keyCode);
				this.handleKey(translatedKeyCode, keyCode);
			}
			catch (Exception e) { e.printStackTrace(); }
		}
	}

	// fire and soft keys are ignored when repeated within 250 ms
	public final void handleKey(int translatedKeyCode, int keyCode) {
		// -6 opens the game menu whenever items exist, with no repeat guard. A FIRE that comes
		// from the raw '5' key is handled as an ordinary key.
		if (translatedKeyCode == -6 && hasMenuItems()) openGameMenu();
		else if ((translatedKeyCode == Canvas.FIRE && keyCode != '5') || translatedKeyCode == -6 || translatedKeyCode == -7) {
			if (System.currentTimeMillis() - 250 > lastCommand) {
				lastCommand = System.currentTimeMillis();
				panel.onKeyPressed(keyCode, translatedKeyCode);
			}
		}
		else
			panel.onKeyPressed(keyCode, translatedKeyCode);
		// The canvas is updated only if the panel is still enabled after the key.
		if (panel.enabled) midlet.updateCanvas();
	}

	public final void pointerPressed(int x, int y) {
		// Any pointer press sets doubleScale, and it stays set.
		if (!GekkoMIDlet.doubleScale) GekkoMIDlet.doubleScale = true;
		if (System.currentTimeMillis() - GekkoMIDlet.startTime > 100 && inputEnabled) {
			// Taps below the footer line act as key -6 on the left half of the screen and -7 on
			// the right half.
			if (y > GekkoMIDlet.getScreenHeight() - panel.getFooterHeight()) {
				// bottom of screen
				if (x < GekkoMIDlet.getScreenWidth() / 2) {
					// left side of screen
					this.handleKey(-6, -6);
				}
				else {
					// right side of screen
					this.handleKey(-7, -7);
				}
			}
			else {
				// On a scrollable panel, taps in the rightmost band-height strip scroll by 20 when
				// above or below the thumb and do nothing on the thumb; other taps go to
				// onScrollBarDrag.
				if (panel.isTitleVisible()) {
					// scrollable
					if (x > GekkoMIDlet.getScreenWidth() - GekkoMIDlet.getBandHeight()) {
						// scroller bar
						if (y < this.thumbY) {
							panel.scrollBy(-20);
						}
						else if (y > this.thumbY + this.thumbHeight) {
							panel.scrollBy(20);
						}
					}
					else {
						panel.onScrollBarDrag(x, y);
					}
				}
				else {
					panel.onScrollBarDrag(x, y);
				}
		    }
			if (panel.enabled) midlet.updateCanvas();
		}
	}

	public final void pointerDragged(int x, int y) {
		// Drags are forwarded to onPointerPressed only between header and footer and, on
		// scrollable panels, outside the scroll strip.
		if (y > panel.getHeaderHeight() && y < GekkoMIDlet.getScreenHeight() - panel.getFooterHeight() &&
			(!panel.isTitleVisible() || x <= GekkoMIDlet.getScreenWidth() - GekkoMIDlet.getBandHeight())) // non-scroller area
			panel.onPointerPressed(x, y);
	}

	public final void pointerReleased(int x, int y) {
		// Every release is forwarded, with no area checks.
		panel.onPointerDragged(x, y);
	}

	public final void keyRepeated(int keyCode) { if (keyRepeatEnabled) this.keyPressed(keyCode); }
	public static void disableInput() { inputEnabled = false; }
	public static void enableInput() { inputEnabled = true; }

	public final void commandAction(Command command, Displayable displayable) {
		int evt;
		// A command counts as -7 by its menu id or by being the title command built in
		// buildMenuItems; commands matching neither still update the canvas.
		if ((evt = ((MenuCommand) command).getMenuId()) == -7 || command == rightCommand) {
			panel.onKeyPressed(-7, -7);
		}
		else if (evt == -6 || command == leftCommand) {
			panel.onKeyPressed(-6, -6);
		}
		midlet.updateCanvas();
	}

	public static void setLeftLabelX(int leftLabelX) { GameView.leftLabelX = leftLabelX; }
	private static int getLeftLabelX() { return(leftLabelX); }
	public static void setLeftLabelY(int leftLabelY) { GameView.leftLabelY = leftLabelY; }
	private static int getLeftLabelY() { return(leftLabelY); }
	public static void setRightLabelX(int rightLabelX) { GameView.rightLabelX = rightLabelX; }
	private static int getRightLabelX() { return(rightLabelX); }
	public static void setRightLabelY(int rightLabelY) { GameView.rightLabelY = rightLabelY; }
	private static int getRightLabelY() { return(rightLabelY); }

	protected final void requestRedraw() {
		// Widens the dirty area to the full screen only once markFullRedraw has been called, then
		// wakes the refresher.
		if (fullRedrawPending) resetClip();
		refresher.wake();
	}

	// variables
	public GekkoMIDlet midlet;
	/**
	 * Static, so one current panel is shared by the refresher thread and the event handlers.
	 */
	public static ContentPanel panel;

	public static boolean keyRepeatEnabled = true;
	private static int leftLabelX, leftLabelY, rightLabelX, rightLabelY;
	/**
	 * Starts false; only enableInput sets it.
	 */
	public static boolean inputEnabled;
	public static Graphics graphics;

	private Bounds2 backBuffer, frontBuffer;
	private boolean fullRedrawPending = false;
	private Refresher refresher;
	private MenuCommand[] menuItems;
	private boolean menupending = false;
	/**
	 * Static; set from the event thread and cleared on the refresher thread.
	 */
	private static boolean sizeChanged = false;
	private MenuCommand leftCommand, rightCommand;
	/**
	 * Time of the last fire or soft key that passed the repeat guard, in milliseconds.
	 */
	private static long lastCommand = 0;
	private int thumbX, thumbY, thumbWidth, thumbHeight;

} // GameView
