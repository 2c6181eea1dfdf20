package com.veltenia.midlet;

import com.veltenia.animation.Transition;
import com.veltenia.panels.ContentPanel;

import java.util.Stack;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDlet;

/**
 * Responsible for panel-to-panel transitions.
 * 
 * It has a number of <code>showPanel</code>-variants that make sure that you can present almost any <code>ContentPanel</code> in the 
 * game in any order you wish.
 * 
 * In order to use a panel, make sure it is {@link #addPanel(ContentPanel) registered} in the panel manager before using it.
 * 
 *
 * @see ContentPanel
 */
public final class PanelManager
{
   /**
    * Panel Stack for History
    */
   private Stack[] panelStacks;
   private int currentStack = 0;

   private ContentPanel[] panels = null;
   private int panelCount = 0;
   private String currentName = "";

   private Object currentData = null;

   private GekkoMIDlet midlet;
   private Transition transition;
   private boolean animated = false;
   private boolean[] keepHistory;
   private boolean transitionRunning = false;

   /** Flag to handle cascaded animations */
   private boolean queueing;

   private PanelTimer navigationLog;

   /**
    * Ring buffer of pending displays in which head equal to tail means empty, so it holds five
    * entries. A sixth makes tail reach head, and flushQueue then treats the queue as empty.
    */
   private Object[] displayQueue = new Object[6];
   private int queueTail = 0;
   private int queueHead = 0;

   public PanelManager(GekkoMIDlet midlet) {
      this.currentStack = 0;
      this.midlet = midlet;
      // Starts with one stack and an empty return panel name.
      initStacks(1, "", null);
      navigationLog = new PanelTimer();
   }

   /** initialise the stacks used in this manager
   * @param count the number of stacks
   * @param name the panel name shown when leaving a non-first stack
   * @param data the data passed with that panel*/
   private void initStacks(int count, String name, Object data) {
      panelStacks = new Stack[count];
      keepHistory = new boolean[count];

      for (int i = 0; i < count; i++) {
         panelStacks[i] = new Stack<Object>();
         keepHistory[i] = false;
      }

      currentName = name;
      currentData = data;
   }

   /**
    * Registers a panel so that it can be found by its names.
    * 
    * @param panel a {@link ContentPanel} instance to add to this panel manager
    */
   public final void addPanel(ContentPanel panel) {
      // The array grows by one element per registration.
      if (panels != null) {
         ContentPanel[] backuppanels = new ContentPanel[panels.length + 1];
         System.arraycopy(panels, 0, backuppanels, 0, panels.length);
         panels = backuppanels;
      } else {
         panels = new ContentPanel[1];
      }
      panels[panels.length - 1] = panel;

      // check for duplicates
      for (int i = 0; i < panels.length; i++) {
         // Duplicates are found by title and only reported; the panel stays registered, and
         // findPanel returns the earliest panel carrying a name. Names and titles are indexed in
         // parallel here and in findPanel, so both arrays need the same length.
         for (int j = 0; j < panels[i].getPanelTitles().length; j++) {
            for (int k = 0; k < panel.getPanelTitles().length; k++) {
               if (panel != panels[i] && panel.getPanelTitles()[k].equals(panels[i].getPanelTitles()[j])) {
                  System.err.println("Found duplicate panel id: " + panel.getPanelTitles()[k] + " for panel " + panel.getPanelNames()[k]);
               }
            }
         }
      }
   }

   /**
    * Displays the panel with the given id and keeps it in the history.
    * 
    * @param panelId the id of the panel to display
    */
   public final void showPanel(String panelId) {
      showPanel(panelId, null);
   }

   /**
    * Shows the panel with the specified panelId, using <code>data</code> as
    * temporary payload for enter call.
    * 
    * @param panelId the id of the panel to display
    * @param data the temporary payload to be sent to {@link ContentPanel#enter(String, Object, Object)}
    */
   public final void showPanel(String panelId, Object data) {
      pushPanel(panelId, data, true);
   }

   /**
    * @param panelId the id of the panel to push
    * @param keepHistory true to keep a backwards reference on the stack (default)
    * @see #showPanel(String, Object)
    */
   private void pushPanel(String panelId, Object data, boolean keepHistory) {
      // panelId must be registered; otherwise findPanel returns null and displayPanel fails on the
      // null panel.
      ContentPanel panel = findPanel(panelId);
      // The current panel's saved state is taken first and becomes the new panel's previous state.
      // refreshTopData then stores the restore state in the outgoing panel's params, so going back
      // finds it current.
      Object myOwnState = ContentPanel.getSavedState();
      refreshTopData();
      displayPanel(panelId, myOwnState, data, keepHistory, panel, null);
   }

   /**
    * @param panelId the id of the panel to push
    * @param keepHistory true to keep a backwards reference on the stack (default)
    * @see #showPanel(String, Object)
    */
   private void pushPanelWithParent(String panelId, Object data, boolean keepHistory, ContentPanel parent) {
      ContentPanel panel = findPanel(panelId);
      Object myOwnState = ContentPanel.getSavedState();
      refreshTopData();
      displayPanel(panelId, myOwnState, data, keepHistory, panel, parent);
   }

   /**
    * @param panelId the id of the panel to push
    * @param keepHistory true to keep a backwards reference on the stack (default)
    * @see #showPanel(String, Object)
    */
   private void replacePanel(String panelId, Object myOwnState, Object data, boolean keepHistory) {
      ContentPanel panel = findPanel(panelId);
      displayPanel(panelId, myOwnState, data, keepHistory, panel, findPanel(panelId).parentPanel);
   }

   /**
    * Shows the specified {@link ContentPanel} without adding a
    * backwards-reference to this panel on the navigation stack. The current
    * panel becomes its parent.
    * 
    * @param panelId the id of the panel to display
    * @param data the temporary payload to be sent to {@link ContentPanel#enter(String, Object, Object)}
    * @see #showPanel(String, Object)
    */
   public final void showPanelNoHistory(String panelId, Object data) {
      // The panel is not pushed and keepHistory is false. The current panel becomes the parent, so
      // goBack returns to it through the parent branch.
      pushPanelWithParent(panelId, data, false, GameView.panel);
   }

   /** Goes back if the current panel has the given name. **/
   public final void hidePanel(String rootPanelId) {
      ContentPanel current = GameView.panel;
      // rootPanelId must not be null. If another panel is current, nothing happens.
      if (rootPanelId.equals(current.panelName)) {
         back();
      }
   }

   public final void back() {
      goBack();
   }

   /** Displays the given panel, or queues it while a transition is running. */
   private void displayPanel(String panelId, Object previousPanelState, Object data, boolean keepHistory, ContentPanel panel, ContentPanel parent) {

      System.out.println("DISPLAYING PANEL: " + panelId);

      // While a transition runs, displays are queued with all their arguments and replayed in
      // order by endTransition.
      if (queueing) {
         enqueue(panelId, previousPanelState, data, keepHistory, panel, parent);
         return;
      }

      GameView canvas = GekkoMIDlet.getCurrentCanvas();
      // Waiting for the current frame and then holding the canvas monitor keeps panel changes out
      // of rendering.
      canvas.waitForGraphics(); // so we don't change panels mid-rendering
      synchronized (canvas) {
         GameView.disableInput();
         ContentPanel prev = GameView.panel;
         if (prev != null) {
            prev.onResume();
         }

         // increase the number of push to the stack of panel
         panelCount++;
         // The same params array is pushed on the stack, refreshed at index 1 by refreshTopData
         // and handed back by restorePanel, so it is shared, not copied.
         panel.params = new Object[] {
            panelId, previousPanelState, data
         };

         // Records the latest display's choice for this stack. goBack reads it to tell whether the
         // top entry belongs to the current panel.
         this.keepHistory[currentStack] = keepHistory;
         // add it to the stack
         if (keepHistory) {
            panelStacks[this.currentStack].addElement(panel.params);
         }

         panel.parentPanel = parent;
         panel.enter(panelId, previousPanelState, data);

         // Display panel
         if (transition != null) {
            queueing = true;
            transitionRunning = true;
            transition.start(this, panel);
         } else {
            // The outgoing panel keeps its state when it is the parent of the new one, so a panel
            // shown over it can return to it.
            if (prev != null && prev != parent) {
               prev.markActive();
               prev.reset();
            }

            canvas.setPanel(panel);
            if (prev == null || panel != prev.parentPanel) {
               // Do not run onShow() if panel is parent (i.e we are going back)
               panel.onShow();
            }

            canvas.buildMenuItems();
            panel.onDismiss();
            GameView.enableInput();
         }
         // Always add the last panel to the NavigationLog.
         navigationLog.enterPanel(panel, panelId);

      }
      // Redraw is requested after the canvas monitor is released.
      canvas.requestRedraw();
      System.out.println("DISPLAYED PANEL :" + panelId);

   }

   private void enqueue(String panelId, Object previousPanelState, Object data, boolean keepHistory, ContentPanel panel, ContentPanel parent) {
      displayQueue[queueTail] = new Object[] {
            panelId, previousPanelState, data, new Boolean(keepHistory), panel, parent
      };
      queueTail = (queueTail + 1) % displayQueue.length;
      if (queueTail == queueHead) {
         System.out.println("Overrun in display queue!");
      }
   }

   private void flushQueue() {
      // Stops as soon as a replayed display starts a new transition; the rest waits for the next
      // endTransition.
      while (queueTail != queueHead && !queueing) {
         String panelId = (String) ((Object[]) displayQueue[queueHead])[0];
         Object previousPanelState = ((Object[]) displayQueue[queueHead])[1];
         Object data = ((Object[]) displayQueue[queueHead])[2];
         boolean keepHistory = ((Boolean) ((Object[]) displayQueue[queueHead])[3]).booleanValue();
         ContentPanel panel = (ContentPanel) ((Object[]) displayQueue[queueHead])[4];
         ContentPanel parent = (ContentPanel) ((Object[]) displayQueue[queueHead])[5];
         // The slot is cleared before display, so the queue drops its reference.
         displayQueue[queueHead] = null;
         queueHead = (queueHead + 1) % displayQueue.length;
         displayPanel(panelId, previousPanelState, data, keepHistory, panel, parent);
      }
   }

   /**
    * Sets the transition used when changing panels.
    * 
    * @param transition a {@link Transition} instance.
    */
   public final void setTransition(Transition transition) {
      setTransition(transition, false);
   }

   private void setTransition(Transition transition, boolean animated) {
      this.transition = transition;
      this.animated = animated;
      this.transitionRunning = false;
   }

   /**
    * If there is a panel cached on the panel stack make sure saved data is up
    * to date.
    */
   private void refreshTopData() {
      // Nothing is refreshed on an empty stack. Otherwise the current panel's params, which may be
      // the stack top, get its latest restore state.
      if (!panelStacks[currentStack].isEmpty()) {
         if (GameView.panel != null && GameView.panel.params != null) {
            GameView.panel.params[1] = ContentPanel.getRestoreState();
         }
      }
   }

   /**
    * Find panel with the specified id from the registered panels.
    * @param panelId the id of the panel to locate
    * @return a panel or null.
    */
   public final ContentPanel findPanel(String panelId) {
      // Iterate over the register panels
      for (int i = 0; i < panels.length; ++i) {
         if (panels[i] != null && panels[i].getPanelNames() != null) {
            for (int j = 0; j < panels[i].getPanelNames().length; j++) {
               if (panelId.equals(panels[i].getPanelNames()[j])) {
                  return panels[i];
               }
            }
         }
      }
      // didn't find it
      System.err.println("Unable to find panel: " + panelId);
      System.err.println("Registered panels:");
      for (int i = 0; i < panels.length; ++i) {
         if (panels[i] != null && panels[i].getPanelNames() != null) {
            for (int j = 0; j < panels[i].getPanelNames().length; j++) {
               System.err.println(panels[i].getPanelNames()[j] + " (" + panels[i].getPanelTitles()[j] + ")");
            }
         }
      }
      return null;
   }

   /**
    * A parent is restored first, then the stack. With kept entries [A, B], B is popped and A
    * shown. With only [A] and keepHistory false, the current panel was shown without history over
    * A, so A is shown again without popping. Returns false when leaving the stack or exiting.
    * GameView.panel must not be null.
    */
   public final boolean goBack() {
      // If the panel has a parent, restore parent's state
      if (GameView.panel.parentPanel != null) {
         restorePanel(GameView.panel.parentPanel.params);
         return true;
      }

      // Should we close down or not?
      if (panelStacks[currentStack].size() > 1 || (panelStacks[currentStack].size() == 1 && !keepHistory[currentStack])) {
         popAndRestore();
         return true;
      } else if (currentStack != 0) {
         clearHistory();
         showPanel(currentName, currentData);
         return false;
      } else {
         // Going back at the root of the first stack exits the MIDlet.
         midlet.exit();
         return false;
      }
   }

   private void popAndRestore() {
      // remove the old
      if (keepHistory[currentStack]) {
         // Pops only when the top entry is the current panel's own; goBack guarantees an entry is
         // left to peek at.
         panelStacks[currentStack].pop();
      }
      restorePanel((Object[]) panelStacks[currentStack].peek());
   }

   private void restorePanel(Object[] info) {
      // The panel is shown without history, then the stored params are reattached and keepHistory
      // is set, so the next back pops this entry.
      replacePanel((String) info[0], info[1], info[2], false);

      GameView.panel.params = info; // reuse previous panel info in case we want
                                    // to back again
      keepHistory[currentStack] = true;
   }

   /** Discards the history. Call this before displaying an "end" panel (like "great job, congrats"). */
   public final void clearHistory() {
      // Replaces the current stack with an empty one; its keepHistory flag is left unchanged.
      panelStacks[currentStack].removeAllElements();
      panelStacks[currentStack] = null;
      panelStacks[currentStack] = new Stack<Object>();
   }

   /**
    * Handle a command without any data transfer
    * 
    * @param command the pressed command
    */
   public final void handleCommand(String command) {
      handleCommandWithData(command, null);
   }

   /**
    * Handles the current command and includes any data to be sent to the new panel
    * 
    * @param command the pressed command
    * @param data the data to associate with this command
    */
   public final void handleCommandWithData(String command, Object data) {
      if (GekkoMIDlet.isLocked()) {
         return;
      }

      // quitnow, back and request are reserved, and any other command is taken as a panel id.
      // command must not be null. For request, data must be a String passed to platformRequest;
      // ConnectionNotFoundException is only printed.
      if (command.equals("quitnow")) {
         ContentPanel.midlet.exit();
      } else if (command.equals("back")) {
         this.goBack();
      } else if (command.equals("request")) {
         try {
            ((MIDlet) ContentPanel.midlet).platformRequest((String) data);
         } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
         }
      } else {
         showPanel(command, data);
      }
   }

   /**
    * Sets a new active panel. No transition. To be used only during session
    * initialization to specify the initial landing panel.
    */
   public final void showRootPanel(ContentPanel panel) {
      // No history entry and no transition. The current panel and its parent are reset, and input
      // enabling is left untouched.
      GekkoMIDlet.getCurrentCanvas().waitForGraphics(); // so we don't change
                                                        // panels mid-rendering
      synchronized (GekkoMIDlet.getCurrentCanvas()) {
         ContentPanel current = GameView.panel;
         if (current != null) {
            current.markActive();
            current.reset();
            if (GameView.panel.parentPanel != null) {
               GameView.panel.parentPanel.markActive();
               GameView.panel.parentPanel.reset();
            }
         }
         GekkoMIDlet.getCurrentCanvas().setPanel(panel);
         panel.onShow(); // Always run onShow()

         GekkoMIDlet.getCurrentCanvas().buildMenuItems();
      }
   }

   /** Invoked when the depending animation is done. */
   public final void endTransition(ContentPanel oldPanel) {
      // queueing is cleared before flushQueue, otherwise the replayed displays would be queued
      // again. A transition set with animated true is dropped after its first run.
      oldPanel.onDismiss();
      GameView.enableInput();
      if (animated && transitionRunning) {
         setTransition(null);
      }
      queueing = false;
      flushQueue();
   }

   /** Determines whether the current panel transition is finished. */
   public final boolean isTransitionDone() {
      // With no transition set, a change counts as done at once.
      return transition != null ? transition.isDone() : true;
   }
}
