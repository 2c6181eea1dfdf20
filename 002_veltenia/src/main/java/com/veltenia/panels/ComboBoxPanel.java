/*
 * Shows a drop-down editor over another panel: a ComboBoxModel passed as the open context supplies
 * text, limits, position and list items. On resume, a text field and a list are placed over the
 * model's screen area. Key commands then move focus between the two components, write the chosen
 * index back to the model, or dismiss the popup. While the list is hidden or empty, soft-key
 * labels, menus and key handling fall through to contentPanel, which also does the drawing and
 * layout.
 */
package com.veltenia.panels;

import com.veltenia.components.ComboBoxModel;
import com.veltenia.components.TextFieldComponent;
import com.veltenia.components.TextFieldImpl;
import com.veltenia.components.list.ListComponent;
import com.veltenia.components.list.ListItem;
import com.veltenia.graphics.Canvas;
import com.veltenia.graphics.Region;
import com.veltenia.midlet.Device;
import com.veltenia.midlet.MenuItem;

import javax.microedition.lcdui.Graphics;

public final class ComboBoxPanel extends ContainerPanel {

  /**
   * Null unless the last open context was a ComboBoxModel; most handlers fall back to plain
   * ContainerPanel behaviour when it is null.
   */
  public ComboBoxModel model;

  /**
   * Text field from createListPanel, added first so it sits at component index 0 above the list
   * when painted.
   */
  private TextFieldComponent listPanel;

  private ListComponent list;

  public ComboBoxPanel(Device midlet) {
    super(midlet);
    super.setPanelNames(new String[] { "comboBoxListPanel" }, new String[] { "cbp" });
    this.listPanel = (TextFieldComponent) addComponent(createListPanel());
    super.setMargins(0, 0, 0, 0);
    this.list = (ListComponent) addComponent(new ListComponent() {
        public final void handleEvent(int key, int type) {
          // With the first item selected, a type-1 event other than key 50 reveals the text field.
          // Shrinking the layout margin by the field's height keeps the list in place; onFocus
          // undoes this.
          if (type == 1 && key != 50) {
            if (getSelectedIndex() == 0) {
              ComboBoxPanel.getListPanel(ComboBoxPanel.this).setVisible(true);
              owner.setLayoutMargin(16, owner.getInsetAfter(16) -
              ComboBoxPanel.getListPanel(ComboBoxPanel.this).getHeight());
            }
          }
          super.handleEvent(key, type);
        }
        // Grows the margin by the field's height and hides the field, the inverse of the step in
        // handleEvent, so repeated focus changes leave the margin balanced.
        public final void onFocus(int direction) {
          owner.setLayoutMargin(16, owner.getInsetAfter(16) +
          ComboBoxPanel.getListPanel(ComboBoxPanel.this).getHeight());
          ComboBoxPanel.getListPanel(ComboBoxPanel.this).setVisible(false);
          super.onFocus(direction);
        }
        public final void onUnfocus() {
          super.onUnfocus();
        }
    });
    leftKeyLabel = "";
    rightKeyLabel = "";
    text = "";
  }

  public final void open(String panelId, Object from, Object newContext) {
    super.open(panelId, from, newContext);
    // Cleared on every open so a model from an earlier open is not reused when the new context is
    // something else.
    model = null;
    if (newContext instanceof ComboBoxModel) {
      model = (ComboBoxModel) newContext;
    }
  }

  public final void onResume() {
    // super.onResume attaches the components and assigns their canvases first, so the
    // model-derived settings below override those defaults.
    super.onResume();
    setScrollPosition(0);
    leftKeyLabel = leftLabel();
    rightKeyLabel = rightLabel();
    if (model != null) {
      listPanel.setText(model.getText());
      listPanel.setLimit(model.getMaxLength());
      listPanel.setInputMode(model.getAlignment());
      listPanel.setLimit(model.getConstraints());
      Canvas canvas = model.getCanvas();
      list.setPadding(new Canvas(canvas));
      list.setInsets(canvas.getInset(16),
                     canvas.getInset(8),
                     canvas.getInset(32),
                     canvas.getInset(4));
      // The panel is positioned by margins alone. For example, an owner 240 wide and a model at x
      // 20 with width 100 give a right margin of 240 - (20 + 100) = 120 and a left margin of 20.
      int top = model.getY() - model.getMarginAt(32);
      int left = model.getX();
      setMargins(top, model.owner.getTotalWidth() - (left + model.getWidth()), 0, left);
      setInsets(0, 0, 0, 0);
      // Aligns the list's left and right edges with the text field's padding.
      list.setAnchor(8, listPanel.getPaddingAt(8) + list.getMarginAt(8));
      list.setAnchor(4, listPanel.getPaddingAt(4) + list.getMarginAt(4));
      if (model.getItemCount() > 0) {
        list.setVisible(true);
        list.setItems(model.getItems());
      } else {
        list.setVisible(false);
      }
    }
    // Focus always starts on the text field, whether or not the list is shown.
    focusComponent(listPanel);
  }

  public final void onPause() {
    super.onPause();
  }

  public final void handleCommand(int command, int action) {
    if (model != null) {
      // Action 1 (except key 50) and action 6 (except key 56) are traversal. With no list items to
      // move through, the popup is dismissed and the command is handed to the Device, so the
      // underlying panel receives it.
      if ((action == 1 && command != 50)
        || (action == 6 && command != 56)) {
        if (!list.isVisible() || list.getItemCount() == 0) {
          ComboBoxModel.dismiss();
          Device.getInstance().dispatchCommand(action, command);
        } else {
          super.handleCommand(command, action);
          if (list == getFocused()) {
          }
        }
      } else if (action == 8 && command != 53) {
        // select
        if (getFocused() == list) {
          // Only a focused list commits a choice; action 8 from the text field just dismisses.
          model.select(list.getSelectedIndex());
        }
        // hide list
        ComboBoxModel.dismiss();
      } else if (action == -6 || action == -7) {
        // Selection saved before the soft-key handler runs, since the handler may change the
        // model's items.
        int count = list.getSelectedIndex();
        if (action == -7) {
          onRightSoftKey();
        } else {
          onLeftSoftKey();
        }
        ListItem[] items = model.getItems();
        if (model.getItemCount() > 0) {
          list.setItems(items);
          // Clamps the old selection to the new item count. For example, old index 4 with 3
          // remaining items gives min(2, 4) = 2.
          int min = Math.min(list.getItemCount() - 1, count);
          list.setSelectedIndex(min);
        } else {
          list.setVisible(false);
          if (getFocused() != listPanel) {
            focusComponent(listPanel);
          }
        }
      } else {
        // Any other key goes to the text field, revealing it and taking focus first if the list
        // had focus.
        if (getFocused() != listPanel) {
          listPanel.setVisible(true);
          setLayoutMargin(16, getInsetAfter(16) - listPanel.getHeight());
          focusComponent(listPanel);
          listPanel.handleEvent(command, action);
        } else {
          super.handleCommand(command, action);
        }
      }
    } else {
      super.handleCommand(command, action);
    }
    // Recomputed after every command because list visibility or item count may have changed.
    leftKeyLabel = leftLabel();
    rightKeyLabel = rightLabel();
  }

  public final void onBack() {
    if (getFocused() == list) {
      // Back from the list is treated as a select command, which also dismisses.
      handleCommand(8, 8);
    } else {
      super.onBack();
    }
  }

  private String leftLabel() {
    // The model's labels apply only while the list shows items; otherwise the labels follow
    // contentPanel.
    if (model != null && list.isVisible() && list.getItemCount() > 0) {
      return ComboBoxModel.getLeftLabel();
    } else {
      if (contentPanel != null) {
        return contentPanel.leftKeyLabel;
      } else {
        return "";
      }
    }
  }

  private void onLeftSoftKey() {
    // While the list shows items the left soft key does nothing. Otherwise it opens the menu panel
    // with contentPanel's items, or sends -6 to contentPanel when it has none.
    if (model != null && list.isVisible() && list.getItemCount() > 0) {
      return;
    } else {
      if (contentPanel != null) {
        MenuItem[] items;
        if ((items = contentPanel.getMenuItems()) != null && items.length > 0) {
          midlet.getNavigator().clearStack();
          midlet.getNavigator().push("gekkoMenuPanel", new Object[] {items, contentPanel.leftKeyHint, contentPanel.rightKeyHint});
        } else {
          contentPanel.handleCommand(-6, -6);
        }
      }
    }
  }

  private String rightLabel() {
    if (model != null && list.isVisible() && list.getItemCount() > 0) {
      return ComboBoxModel.getRightLabel();
    } else {
      if (contentPanel != null) {
        return contentPanel.rightKeyLabel;
      }
      return "";
    }
  }

  private void onRightSoftKey() {
    // Same visibility rule as onLeftSoftKey; otherwise -7 goes to contentPanel.
    if (model != null && list.isVisible() && list.getItemCount() > 0) {
      return;
    } else {
      if (contentPanel != null) {
        contentPanel.handleCommand(-7, -7);
      }
    }
  }

  public final void paintFrame(Graphics g, int w, int h) {
  }

  public final int getLeftSoftKeyWidth() {
    return 0;
  }

  public final void drawSoftKeys(Graphics gfx, int w, int h, String left, String right) {
    // Assumes contentPanel is set; the delegating methods here do not check it for null.
    contentPanel.drawSoftKeys(gfx, w, h, left, right);
  }
  
  public final int getRightSoftKeyWidth() {
    return contentPanel.getRightSoftKeyWidth();
  }
  
  public final void paintPanel(Graphics gfx, int x, int y, int w, int h) {
  }

  public final Region layoutContent(Graphics gfx, int x, int y, int w, int h) {
    return contentPanel.layoutContent(gfx, x, y, w, h);
  }

  public final void paintOverlay(Graphics gfx, int x, int y, int w, int h) {
    contentPanel.paintOverlay(gfx, x, y, w, h);
  }

  public final int getScrollBarGap() {
    return contentPanel.getScrollBarGap();
  }

  public final int getScrollBarWidth() {
    return contentPanel.getScrollBarWidth();
  }

  private static TextFieldComponent createListPanel() {
    return new TextFieldImpl();
  }

  public final void setListItems(ListItem[] items) {
    if (model != null && model.owner != null) {
      // Updates are ignored unless the owner panel is active.
      if (model.owner.isActive()) {
        if (items == null || items.length == 0) {
          // show text field
          if (getFocused() != listPanel) {
            listPanel.setVisible(true);
            setLayoutMargin(16, getInsetAfter(16) - listPanel.getHeight());
            focusComponent(listPanel);
          }
          list.setVisible(false);
        } else {
          list.setVisible(true);
          int selected = list.getSelectedIndex();
          list.setItems(items);
          // Keeps the previous selection within range: a selection of -1 becomes 0, and 7 with 3
          // items becomes 2.
          list.setSelectedIndex(Math.min(Math.max(selected, 0), list.getItemCount() - 1));
        }
        leftKeyLabel = leftLabel();
        rightKeyLabel = rightLabel();
        // Both the device and the midlet are refreshed so the new list and labels appear at once.
        Device.getInstance().repaint();
        midlet.refresh();
      }
    }
  }

  public final MenuItem[] getMenuItems() {
    if (model != null && list.isVisible() && list.getItemCount() > 0) {
      return super.getMenuItems(); // return list items
    }
    if (model == null) {
      return super.getMenuItems();
    }
    // With a model but no shown list items, the owner's menu is used instead.
    return model.owner.getMenuItems(); // return the owner's menu items
  }
  
  public final boolean handlePointerDrag(int x, int y) {
    if (!super.handlePointerDrag(x, y)) {
      // A drag the superclass does not handle brings the list panel to the front; the method still
      // reports it as handled.
      midlet.getNavigator().show("comboBoxListPanel");
    }
    leftKeyLabel = leftLabel();
    rightKeyLabel = rightLabel();
    return true;
  }
  
  protected final boolean allowsChildInput() {
    // Called by the base class before passing pointer input to contentPanel, so that input
    // dismisses the popup first.
    ComboBoxModel.dismiss();
    return true;
  }

  // accessor methods

  /**
   * Provides access to the <code>listPanel</code> field for the anonymous
   * list component.
   * 
   * @param outer
   *          the instance to get the value for.
   * @return <code>outer.listPanel</code>.
   * @see #listPanel
   */
  static TextFieldComponent getListPanel(ComboBoxPanel outer) {
    return outer.listPanel;
  }
}
