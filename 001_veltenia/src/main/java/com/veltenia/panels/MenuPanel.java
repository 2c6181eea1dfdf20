package com.veltenia.panels;

import com.veltenia.animation.Ticker;
import com.veltenia.animation.Tween;
import com.veltenia.components.TextWidget;
import com.veltenia.components.Widget;
import com.veltenia.midlet.CommandWithId;
import com.veltenia.midlet.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;

/**
 * Represents the command menu panel. This is a simple panel containing a list of commands.
 */
public final class MenuPanel extends Panel {
	
	// List of commands to be shown
	private CommandWithId[] menuItems;
	
	// Highlight panel
	protected HighlightPanel highlight;
	
	// Menu pop-up animation
	private Tween animator = new Tween(1, 1500, 100, 0);

	// Menu animation callback (for painting new steps)
	private Ticker animationCallback = new Ticker() {
		// Repaints every 100 ms while registered. onHide removes it, and so does getDefaultPadding
		// once the animator finishes.
		public final long nextTick() {
			midlet.repaint();
			return System.currentTimeMillis() + 100;
		}
	};
	
	/**
	 * Constructor.
	 * 
	 * @param midlet MIDlet
	 * @param highlight highlight panel
	 */
	public MenuPanel(GameMidlet midlet, HighlightPanel highlight) {
		super(midlet);
		
		this.highlight = highlight;
		
		setPanelNames(new String[]{"gekkoMenuPanel"}, new String[] {"gmenup"});
	}
	
	/**
	 * Widths are read only after the label and style are set, since both affect them. Item i
	 * corresponds to menuItems[i], as set up in handleArgs.
	 */
	public final void onShow() {
		super.onShow();
		
		int w = 0;
		
		for (int i = 0; i < getItemCount(); i++) {
			Widget item = getItem(i);
			item.setLabel(((Command) menuItems[i]).getLabel());
			item.setStyle(highlight);
			
			if (item.getWidth2() > w) {
				w = item.getWidth2();
			}
		}

		setItemHeight(32);
		// Requires at least one item.
		setFocus(getItem(0));
		
		// Give all items the width of the widest one
		for (int i = 0; i < getItemCount(); i++) {
			Widget item = getItem(i);
			item.setMinWidth(w);
		}
	}
	
	/**
	 * If no item has focus, null is passed to commandAction.
	 */
	public final void activateSelected() {
		ContentPanel.midlet.getPanelManager().navigateTo("gekkoMenuPanel");
		GameMidlet.getCanvas().commandAction(findSelectedItem(), null);
	}
	
	private CommandWithId findSelectedItem() {
		for (int i = 0; i < getItemCount(); i++) {
			if (getItem(i) == getFocusedComponent()) {
				return menuItems[i];
			}
		}
		return null;
	}
	
	/**
	 * state must be an Object[] holding {CommandWithId[], left label, right label}; navigationArgs
	 * is not read. Each command must also be a Command, because its label is taken through that
	 * cast.
	 */
	public final void handleArgs(String panelName, Object navigationArgs, Object state) {
		super.handleArgs(panelName, navigationArgs, state);
		Object[] args = (Object[]) state;
		menuItems = (CommandWithId[]) args[0];
		leftLabel = (String) args[1];
		rightLabel = (String) args[2];
		clearItems();
		
		for (int i = 0; i < menuItems.length; i++) {
			TextWidget mi = (TextWidget) addWidget(new TextWidget());
			mi.setLabel(((Command) menuItems[i]).getLabel());
		}	
	}

	public final void paintFrame(Graphics g, int left, int top, int right, int bottom) {
		highlight.paintFrame(g, left, top, right, bottom);
	}

	/**
	 * Paints nothing.
	 */
	public final void paint(Graphics g, int right, int bottom) {
		// Doing nothing
	}

	/**
	 * Returns {@link HighlightPanel#getPadding()} as top bar height.
	 */
	public final int getTopBarHeight() {
		// With no title bar, content starts at the top.
		return HighlightPanel.getPadding();
	}

	/**
	 * Draws inner panel softkeys.
	 */
	public final void drawSoftKeys(Graphics graphic, int x, int y, String leftString, String rightString, boolean track) {
		// innerPanel must be set before the menu is drawn or measured.
		innerPanel.drawSoftKeys(graphic, x, y, leftString, rightString, track);
	}
	
	/**
	 * Computes the bottom bar height of inner panel.
	 */
	public final int getBottomBarHeight() {
		return innerPanel.getBottomBarHeight();
	}
	
	/**
	 * Closes the menu on the right soft key, otherwise lets Panel handle the command.
	 */
	public final void handleCommand(int id, int command) {
		// -7 is the same code the BlackBerry menu and escape keys send while the menu is open.
		if (command == -7) {
			ContentPanel.midlet.getPanelManager().navigateTo("gekkoMenuPanel");
		} else {
			super.handleCommand(id, command);
		}
	}

	/**
	 * Starts a new animation for the {@link #animator}.
	 */
	public final void onRefresh() {
		super.onRefresh();
		
		// Restarted on every refresh, and the repaint ticker is re-added each time.
		animator.reset(1, 750, Math.min(getAvailableHeight(), getTotalHeight()), 0);
		animator.restart();
		GameMidlet.getCanvas().addAnimation(animationCallback);
	}

	/**
	 * Removes any remaining animations.
	 */
	public final void onHide() {
		super.onHide();
		GameMidlet.getCanvas().removeAnimation(animationCallback);
	}
	
	/**
	 * Returns the current value of the {@link #animator} as padding.
	 */
	public final int getDefaultPadding() {
		// The ticker is removed as soon as padding is read after the animation ends, which stops
		// the repaints.
		if (animator.isFinished()) {
			GameMidlet.getCanvas().removeAnimation(animationCallback);
		}
		
		return animator.currentValue();
	}
}
