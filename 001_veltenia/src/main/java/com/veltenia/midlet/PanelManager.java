/*
 * Drives navigation between registered ContentPanels, which are looked up by name. Each shown
 * panel gets an args array {name, state, data}; that same array is pushed on the back stack, so
 * state saved into it later is kept in the stack entry too. goBack rebuilds a panel from such an
 * entry. Display runs under the canvas monitor with input disabled. While a SlideTransition runs,
 * further requests are stored in a small ring buffer and replayed by onPanelShown. The constructor
 * creates one stack, and currentStack stays 0 in this code.
 */
package com.veltenia.midlet;

import java.util.Stack;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDlet;

import com.veltenia.animation.SlideTransition;
import com.veltenia.panels.ContentPanel;

public final class PanelManager {
	/**
	 * Each entry is the Object[3] args array of a shown panel.
	 */
	private Stack[] panelStacks;
	private int currentStack = 0;
	private ContentPanel[] panels = null;
	private int displayCount = 0;
	private String currentName = "";
	/**
	 * currentName and currentData are re-shown by goBack when a non-zero stack runs out.
	 */
	private Object currentData = null;
	private GameMidlet midlet;
	private SlideTransition transition;
	private boolean transitionBlocking = false;
	/**
	 * True when the top stack entry belongs to the panel on screen, so goBack must pop it before
	 * peeking the previous one.
	 */
	private boolean[] stackRestorable;
	private boolean transitioning = false;
	private boolean queueing;
	private PageTimer history;
	/**
	 * Ring buffer of pending display requests; head equal to tail means empty.
	 */
	private Object[] queue = new Object[6];
	private int queueTail = 0;
	private int queueHead = 0;

	public PanelManager(GameMidlet midlet) {
		currentStack = 0;
		this.midlet = midlet;
		resetStacks(1, "", null);
		history = new PageTimer();
	}

	private void resetStacks(int num, String panelName, Object panelData) {
		panelStacks = new Stack[num];
		stackRestorable = new boolean[num];
		for (int i = 0; i < num; i++) {
			panelStacks[i] = new Stack();
			stackRestorable[i] = false;
		}
		currentName = panelName;
		currentData = panelData;
	}

	/**
	 * Grows the array by one on every call, so registration order is also the search order of
	 * findPanel. A duplicate id is reported on stderr, but the panel is still added.
	 */
	public final void registerPanel(ContentPanel p) {
		if (panels != null) {
			ContentPanel[] tmpPanels = new ContentPanel[panels.length + 1];
			System.arraycopy(panels, 0, tmpPanels, 0, panels.length);
			panels = tmpPanels;
		} else {
			panels = new ContentPanel[1];
		}
		panels[panels.length - 1] = p;

		// Check
		for (int i = 0; i < panels.length; i++) {
			for (int j = 0; j < panels[i].getPanelIds().length; j++) {
				for (int k = 0; k < p.getPanelIds().length; k++) {
					if (p != panels[i]
							&& p.getPanelIds()[k].equals(panels[i].getPanelIds()[j])) {
						System.err.println("Found duplicate panel id: " + p.getPanelIds()[k] + " for panel " + p.getPanelNames()[k]);
					}
				}
			}
		}
	}

	public final void showPanel(String panelName) {

		showPanelWithData(panelName, null);
	}

	public final void showPanelWithData(String panelName, Object object) {

		showPanelWithStack(panelName, object, true);
	}

	/**
	 * Saves the outgoing panel's state before the new panel replaces it.
	 */
	private void showPanelWithStack(String panelName, Object object, boolean pushOnStack) {
		ContentPanel p = findPanel(panelName);
		Object panelState = ContentPanel.getDefaultArgs();
		saveCurrentData();
		displayPanel(panelName, panelState, object, pushOnStack, p, null);
	}

	private void showPanelFrom(String panelName, Object object, boolean stackIt, ContentPanel inner) {
		ContentPanel p = findPanel(panelName);
		Object panelState = ContentPanel.getDefaultArgs();
		saveCurrentData();
		displayPanel(panelName, panelState, object, stackIt, p, inner);
	}

	/**
	 * Re-shows a panel without pushing it, keeping whatever inner panel it already had.
	 */
	private void restorePanel(String panelName, Object panelState, Object object, boolean stackIt) {
		ContentPanel p = findPanel(panelName);
		displayPanel(panelName, panelState, object, stackIt, p, findPanel(panelName).innerPanel);
	}

	/**
	 * The current panel becomes the new panel's inner panel and nothing is pushed, so goBack
	 * returns to it through the inner-panel branch.
	 */
	public final void replacePanel(String s, Object obj) {
		showPanelFrom(s, obj, false, MainCanvas.currentPanel);
	}

	public final void goBackIfCurrent(String s) {
		// Avoid going back if a new panel has already been shown
		if (s.equals(MainCanvas.currentPanel.currentPanelName))
			back();
	}

	public final void back() {
		goBack();
	}

	/**
	 * While a transition is running, the request is queued and replayed later. Otherwise the old
	 * panel is hidden, the args are recorded and optionally pushed, and the new panel is prepared.
	 * Without a transition, the old panel is disposed unless it serves as the inner panel; the new
	 * panel is installed, initialized, given menu commands and shown, and input is re-enabled.
	 */
	private void displayPanel(String panelName, Object panelState, Object panelData, boolean stackIt,
	                          final ContentPanel p, final ContentPanel inner) {
		System.out.println("DISPLAYING PANEL: " + panelName);

		if (queueing) {
			queuePanel(panelName, panelState, panelData, stackIt, p, inner);
			return;
		}
		final MainCanvas canvas = midlet.getCanvas();
		canvas.waitForGraphics();
		synchronized (canvas) {
			MainCanvas.disableInput();

			final ContentPanel oldPanel = MainCanvas.currentPanel;
			if (oldPanel != null)
				oldPanel.onHide();

			displayCount++;
			p.panelArgs = new Object[]{panelName, panelState, panelData};
			stackRestorable[currentStack] = stackIt;

			if (stackIt) {
				panelStacks[currentStack].addElement(p.panelArgs);
			}

			p.innerPanel = inner;

			p.prepare(panelName, panelState, panelData);
			
			if(transition != null) {
			    queueing = true;
			    transitioning = true;
			    transition.start(this,p);
			} else {
    			if (oldPanel != null && oldPanel != inner) {
    				oldPanel.deactivate();
    				oldPanel.dispose();
    			}
    
    			canvas.setPanel(p);			

    			// Initialization is skipped when returning to the old panel's inner panel, which
    			// kept its state.
    			if (oldPanel == null || p != oldPanel.innerPanel)
    				p.initialize();
    			canvas.buildMenuCommands();
    			p.onShow();
    			
    			MainCanvas.enableInput();
			}
			
			history.navigateToPanel(p, panelName);

		}

		canvas.requestRepaint();
		System.out.println("DISPLAYED PANEL :" + panelName);
	}

    /**
     * Stores all six display arguments in one slot and advances tail modulo the buffer length.
     */
    private void queuePanel(final String panelName, final Object panelState, final Object panelData,
            final boolean stackIt, final ContentPanel p, final ContentPanel inner) {
        queue[queueTail] = new Object[]{
                panelName, panelState, panelData,
                new Boolean(stackIt), p, inner
        };
        queueTail = (queueTail + 1) % queue.length;
        if(queueTail == queueHead)
            System.out.println("Overrun in display queue!");
    }
    
    /**
     * Takes entries from head in order, clearing each slot before replaying it through
     * displayPanel.
     */
    private void drainQueue() {
        while(queueTail != queueHead) {
            final String panelName = (String) ((Object[])queue[queueHead])[0];
            final Object panelState = ((Object[])queue[queueHead])[1];
            final Object panelData = ((Object[])queue[queueHead])[2];
            final boolean stackIt = ((Boolean) ((Object[])queue[queueHead])[3]).booleanValue();
            final ContentPanel p = (ContentPanel) ((Object[])queue[queueHead])[4];
            final ContentPanel inner = (ContentPanel) ((Object[])queue[queueHead])[5];
            queue[queueHead] = null;
            queueHead = (queueHead + 1) % queue.length;
            displayPanel(panelName, panelState, panelData, stackIt, p, inner);
        }

    }

    private void setTransition(SlideTransition t) {
        setTransitionMode(t,false);
    }

    private void setTransitionMode(SlideTransition t, boolean blocking) {
	    transition = t;
	    transitionBlocking = blocking;
	    transitioning = false;
	}

	/**
	 * Writes the default state into slot 1 of the current args array, which is shared with its
	 * stack entry.
	 */
	private void saveCurrentData() {
		if (panelStacks[currentStack].isEmpty() || MainCanvas.currentPanel == null
				|| MainCanvas.currentPanel.panelArgs == null)
			return;

		MainCanvas.currentPanel.panelArgs[1] = ContentPanel.getDefaultState();
	}

	/**
	 * A negative value removes that many entries from the top; a non-negative value cuts the stack
	 * to that length when it is shorter. For example, size 4 with -1 gives 3, and with 2 gives 2.
	 */
	public final void trimStack(int indexAdjust) {
		if (panelStacks[currentStack].size() == 0) {
			if (indexAdjust == -1) {
				return;
			}
		}
		if (indexAdjust < 0) {
			panelStacks[currentStack].setSize(panelStacks[currentStack].size() + indexAdjust);
		} else if (indexAdjust < panelStacks[currentStack].size()) {
			panelStacks[currentStack].setSize(indexAdjust);
		}
		panelStacks[currentStack].trimToSize();
	}

	/**
	 * Returns the first registered panel whose name list holds panelName; otherwise it lists every
	 * name and id on stderr and returns null.
	 */
	public final ContentPanel findPanel(String panelName) {
		for (int i = 0; i < panels.length; i++) {
			if (panels[i] != null && panels[i].getPanelNames() != null) {
				for (int j = 0; j < panels[i].getPanelNames().length; j++) {
					if (panelName.equals(panels[i].getPanelNames()[j])) {
						return panels[i];
					}
				}
			}
		}
		System.err.println("Unable to find panel: " + panelName);
		System.err.println("Registered panels:");
		for (int i = 0; i < panels.length; i++) {
			if (panels[i] != null && panels[i].getPanelNames() != null) {
				for (int j = 0; j < panels[i].getPanelNames().length; j++) {
					System.err.println(panels[i].getPanelNames()[j] + " (" +
							panels[i].getPanelIds()[j] + ")");
				}
			}
		}
		return null;
	}

	/**
	 * @return true if a previous panel was shown.
	 */
	public final boolean goBack() {
		if (MainCanvas.currentPanel.innerPanel != null) {
			Object[] o = MainCanvas.currentPanel.innerPanel.panelArgs;
			showSaved(o);
			return true;
		} else if (panelStacks[currentStack].size() > 1
				|| (panelStacks[currentStack].size() == 1 && !stackRestorable[currentStack])) {
			popAndShow();
			return true;
		} else if (currentStack == 0) {
			midlet.exit();
		} else {
			clearStack();
			showPanelWithData(currentName, currentData);
		}
		return false;
	}

	/**
	 * Example: stack [A, B] with B on screen and marked restorable pops B and shows A. An entry
	 * that is not restorable is peeked without popping.
	 */
	private void popAndShow() {
		if (stackRestorable[currentStack])
			panelStacks[currentStack].pop();
		Object[] o = (Object[]) panelStacks[currentStack].peek();
		showSaved(o);
	}

	/**
	 * Reattaches the stored array so later saves update the same stack entry, and marks the top as
	 * belonging to the panel on screen.
	 */
	private void showSaved(Object[] o) {
		restorePanel((String) o[0], o[1], o[2], false);
		MainCanvas.currentPanel.panelArgs = o;
		stackRestorable[currentStack] = true;
	}

	public final void clearStack() {
		panelStacks[currentStack].removeAllElements();
		panelStacks[currentStack] = null;
		panelStacks[currentStack] = new Stack();
	}

	/**
	 * "quitnow", "back" and "request" are reserved, and "request" passes data to platformRequest.
	 * Any other target is treated as a panel name. In trial mode every command is ignored.
	 */
	public final void handleCommand(String target, Object data) {
		if (GameMidlet.isTrialMode())
			return;

		if (target.equals("quitnow")) {
			ContentPanel.midlet.exit();
		} else if (target.equals("back")) {
			goBack();
		} else if (target.equals("request")) {
			try {
				((MIDlet) ContentPanel.midlet).platformRequest((String) data);
			} catch (ConnectionNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			showPanelWithData(target, data);
		}
	}

	/**
	 * Swaps the root panel and its inner panel out without touching the back stack or history.
	 */
	public final void setRootPanel(ContentPanel panel) {
		midlet.getCanvas().waitForGraphics();
		synchronized (midlet.getCanvas()) {
			if (MainCanvas.currentPanel != null) {
				MainCanvas.currentPanel.deactivate();
				MainCanvas.currentPanel.dispose();
				if (MainCanvas.currentPanel.innerPanel != null) {
					MainCanvas.currentPanel.innerPanel.deactivate();
					MainCanvas.currentPanel.innerPanel.dispose();
				}
			}
			midlet.getCanvas().setPanel(panel);
			panel.initialize();
			midlet.getCanvas().buildMenuCommands();
		}
	}

	/**
	 * Completes a display that ran with a transition. A blocking transition is dropped after one
	 * use; queueing then stops, and pending requests are replayed.
	 */
	public final void onPanelShown(ContentPanel p) {
		p.onShow();
		MainCanvas.enableInput();
        if(transitionBlocking && transitioning) {
            setTransition(null);
        }
        queueing = false;
        drainQueue();
	}

	public final boolean isTransitionDone() {
	    if (transition != null)
	        return transition.isFinished();
	    return true;
	}
}
