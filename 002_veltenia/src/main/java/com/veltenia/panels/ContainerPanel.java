package com.veltenia.panels;

import com.veltenia.components.ComponentBase;
import com.veltenia.graphics.Canvas;
import com.veltenia.graphics.DrawArea;
import com.veltenia.midlet.Device;

import javax.microedition.lcdui.Graphics;

/**
 * Panel implementation where content is handled via the
 * {@link ContainerPanel#addComponent(ComponentBase)} method.
 */
public abstract class ContainerPanel extends ContentPanel
{
  /**
   * The component that currently has the focus.
   */
  private ComponentBase focused = null;
  
  private ComponentBase[] components;

  public int contentHeight = -1;
  
  /**
   * Models share the components' index and this array never grows, so adding a 21st component
   * fails.
   */
  private Canvas[] componentModels = new Canvas[20];
  
  public static Canvas defaultModel;
  
  
  private static ComponentBase[] sharedComponents;
  
  
  /**
   * Constructor.
   */
  public ContainerPanel()
  {
    this(null, 0);
  }
 
  /**
   * Constructor.
   */
  public ContainerPanel(Device device, int flags) {
    super(device, flags);
  }

  /**
   * Constructor.
   */
  public ContainerPanel(Device midlet) {
    super(midlet);
  }
   
  /**
   * Register some components that will be shared between panels instead 
   * re-creating every time. 
   * 
   * @param components
   *          an array of component instances to register
   */
  public static void registerComponents(ComponentBase[] components) {
    if (sharedComponents == null) {
      sharedComponents = components;
    } 
    else {
      // Newly registered components go first, so findComponent prefers the most recent ones.
      ComponentBase[] combi = new ComponentBase[components.length + sharedComponents.length];
      System.arraycopy(components, 0, combi, 0, components.length);
      System.arraycopy(sharedComponents, 0, combi, components.length, sharedComponents.length);
      sharedComponents = combi;
    }
  }
  
  /**
   * Attempt to find a registered component instance from the 
   * list that was added by {@link ContainerPanel#registerComponents}.
   * 
   * @return a component or <code>null</code> if a compatible component
   *          was not found.
   */
  private static ComponentBase findComponent(ComponentBase[] registered, Class component) {
    // try to find already created component
    if (sharedComponents != null) {
      for (int i = 0; i < sharedComponents.length; i++) {
        // Both checks together match only instances whose class is exactly the requested class,
        // not subclasses.
        if (component.isInstance(sharedComponents[i]) &&
           sharedComponents[i].getClass().isAssignableFrom(component)) {
          // found instance, now check if we already have it registered
          boolean found = false;
          // A shared instance this panel already holds is skipped, so the same object is never
          // added twice.
          if (registered != null) {            
            for (int j = 0; j < registered.length; j++) {
              if (registered[j] == sharedComponents[i]) {
                found = true; // already registered
                break;
              }
            }
          }
          // use found instance
          if (!found) {
            return sharedComponents[i];
          }
        }
      }
    }
    
    // try to instantiate a new component
    try {
      // Requires an accessible no-argument constructor. The new instance is registered so other
      // panels can reuse it. On failure null is returned and stored by addComponent.
      ComponentBase instance = (ComponentBase) component.newInstance();
      registerComponents(new ComponentBase[] {instance});
      return instance;
    }
    catch (InstantiationException e) {
      System.err.println("Unable to create component: " + e.toString());
    } 
    catch (IllegalAccessException e) {
      System.out.println("Unable to create component: " + e.toString());
    }
    return null;
  }

  /**
   * Add a content component to this container.
   * 
   * @param component
   *          the component to add for rendering
   * @return returns the component instance.
   */
  public final ComponentBase addComponent(ComponentBase component) {
    return addComponent(component, defaultModel);
  }

  /**
   * Add a content component to this container with matching model. Overloaded
   * method.
   * 
   * @param component
   *          the component to add for rendering
   * @param model
   *          the corresponding model for the component
   * @return returns the component instance.
   */
  public final ComponentBase addComponent(ComponentBase component, Canvas model) {
    // Grows by one on every add. The index of the new slot is also its model's index in
    // componentModels.
    if (components == null) {
      components = new ComponentBase[1];
    } else {
      ComponentBase[] temp = new ComponentBase[components.length + 1];
      System.arraycopy(components, 0, temp, 0, components.length);
      components = temp;
    }
    components[components.length - 1] = component;
    componentModels[components.length - 1] = model;
    return components[components.length - 1];
  }

  /**
   * Add a shared or newly created component of the given class with the
   * given model.
   */
  public final ComponentBase getComponent(Class component, Canvas model) {
    return addComponent(findComponent(components, component), model);
  }

  /**
   * Remove all components from panel.
   */
  public final void clearComponents() {
    // After this, onResume, layout, painting and getComponentCount need at least one addComponent,
    // since they read components without a null check.
    components = null;
  }

  /**
   * Used to get count of assigned components to the panel. 
   * 
   * @return the number of components registered for rendering on the panel.
   */
  public final int getComponentCount() {
    return components.length;
  }

  /**
   * Retrieve an existing component from the specified index position.
   * 
   * @param index
   *          the position of the component.
   * @return the component instance.
   */
  public final ComponentBase getComponentAt(int index) {
    return components[index];
  }

  /**
   * This panel is visible. Attaches all components to this panel.
   */
  public void onResume() {
    super.onResume();
    // Each component is attached, then given its owner, then its model.
    for (int i = 0; i < components.length; i++) {
      components[i].attach();
      components[i].owner = this;
      components[i].setCanvas(componentModels[i]);
    } 
  }

  /**
   * The panel is hidden under other panels.
   */
  public void onHide() {
    super.onHide();
  }

  public void onPause() {
    super.onPause();
    if (components != null) {
      for (int i = 0; i < components.length; i++) {
        if (components[i] != null) {
          components[i].onUnfocus();
          components[i].detach();
        }
      } 
    }
  }

  public void onExit() {
    super.onExit();
    if (components != null) {
      for (int i = 0; i < components.length; i++) {
        if (components[i] != null && components[i].isVisible()) {
          components[i].onLeave();
        }
      }
    }
    if (focused != null) {
      focused.onFocus(6);
    }
  }

  /**
   * Default handling for the back key does nothing.
   */
  public void onBack() {
  }

  /**
   * Set the input focus on the specified component. Overloaded method.
   * 
   * @param component
   *          the component to give focus.
   */
  public final void focusComponent(ComponentBase component) {
    setFocused(component, 6);
  }

  /**
   * Return the component that currently has the input focus.
   * 
   * @return the current component with focus.
   */
  public final ComponentBase getFocused() {
    return focused;
  }

  /**
   * Set the component with input focus. Also, informs both the old and new
   * component about the focus change (via
   * {@link ComponentBase#onUnfocus()} and
   * {@link ComponentBase#onFocus(int)} respectively).
   * 
   * @param focus
   *          the component to give focus
   * @param direction
   *          the direction of traversal to get this component
   */
  public final void setFocused(ComponentBase focus, int direction) {
    // The old component is told first. Passing the current one unfocuses and refocuses it, and
    // null leaves nothing focused.
    if (focused != null) {
      focused.onUnfocus();
    }
    focused = focus;
    if (focused != null) {
      focused.onFocus(direction);
    }
  }

  /**
   * Move input focus between components, or scroll the panel if at the end.
   * 
   * @param direction
   *          the direction of traversal: 6 for next, 1 for previous.
   */
  public final void handleScroll(int direction) {
    if (direction == 6) {
      ComponentBase next;
      // At the last focusable component, or when the next one refuses focus, the panel scrolls one
      // step of defaultModel instead, so defaultModel must be set.
      if ((next = findNextFocusable()) == null || !next.canFocus(6)) {
        scrollBy((defaultModel.getStep()));
      } else {
        setFocused(next, 6);
      }
    } else if (direction == 1) {
      ComponentBase prev;
      if ((prev = findPrevFocusable()) == null || !prev.canFocus(direction)) {
        scrollBy((defaultModel.getStep() * -1));
      } else {
        setFocused(prev, 1);
      }
    }
  }

  /**
   * Find the previous focusable {@link ComponentBase}.
   * 
   * @return the previous focusable component.
   */
  private ComponentBase findPrevFocusable() {
    // When focused is null or absent, indexOf gives -1, so the previous search finds nothing and
    // the next search starts at 0.
    for (int i = indexOf(focused) - 1; i >= 0; i--) {
      if (components[i].isFocusable()) {
        return components[i];
      }
    }
    return null;
  }

  /**
   * @param focused
   * @return the index of the given component, or -1 if not found
   */
  private int indexOf(ComponentBase focused) {
    for (int i = 0; i < components.length; i++) {
      if (focused == components[i]) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Find the next focusable {@link ComponentBase}.
   * 
   * @return the next focusable component.
   */
  private ComponentBase findNextFocusable() {
    for (int i = indexOf(focused) + 1; i < components.length; i++) {
      if (components[i].isFocusable()) {
        return components[i];
      }
    }
    return null;
  }

  public void initialize() {
    layoutComponents();
  }

  /**
   * Lay-out the child components: every component gets the largest preferred
   * width among the components whose alignment is not 1.
   */
  public final void layoutComponents() {
    // contentHeight receives the column width, e.g. preferred widths 80 (alignment 1), 60 and 50
    // give every component 60. The initial -1 means no lay-out has run.
    contentHeight = 0;

    for (int i = 0; i < components.length; i++) {
      if (contentHeight < components[i].getPreferredWidth() && components[i].getAlignment() != 1) {  
        contentHeight = components[i].getPreferredWidth();
      }
    }

    for (int i = 0; i < components.length; i++) {
      components[i].setColumnWidth(contentHeight);
    }
  }

  /**
   * Simple paint method that renders each component in turn.
   */
  public final void paintExtras(Graphics g, int x, int y, DrawArea clip) {
    // Visible components stack by height. Flag 4 paints at x, flag 1 centres (inner width 200,
    // width 80 gives x+60) and flag 8 right-aligns. A component with none of these flags still
    // takes up its height.
    validateLayout();
    int offset = y;
    int selected = 0;
    for (int i = 0; i < components.length; i++) {
      ComponentBase comp = components[i];
      if (comp.isVisible()) {
        if (comp == getFocused()) {
          selected = offset;
        }
        if ((comp.getLayoutFlags() & 4) == 4) { 
          comp.paint(g, x, offset, clip);
        } else if ((comp.getLayoutFlags() & 1) == 1) {
          comp.paint(g, x + (getInnerWidth() / 2) - (comp.getWidth() / 2), offset, clip);
        } else if ((comp.getLayoutFlags() & 8) == 8) {
          comp.paint(g, x + getInnerWidth() - comp.getWidth(), offset, clip);
        }
        offset += comp.getHeight();
      }
    }
    // paint focused on top of the others
    if (focused != null && focused.isPainting()) {
     focused.paint(g, x, selected, clip);
    }
  }
  
  public final int getAvailableWidth() {
    // The reserved width is subtracted only while the scroll bar is visible.
    return (isScrollBarVisible() ? (Device.getScreenWidth() - Device.getReservedWidth()) : Device.getScreenWidth());
  }

  /**
   * The default implementation lets the currently focused component handle
   * the command; actions -7 and -11 go back.
   * 
   * @param command
   *          the command to respond to as specified by the {@link Device}
   *          class.
   * @param action
   *          the action to perform.
   */
  public void handleCommand(int command, int action) {
    // -7 and -11 go back whatever has focus. -6 reaches the focused component only while a left
    // label is shown.
    if (action == -7 || action == -11) {
      midlet.goBack();
    } 
    else if (focused != null && (action != -6 || (leftKeyLabel != null && !leftKeyLabel.equals("")))) {
      focused.handleEvent(command, action);
    }
  }
  
  public boolean handlePointerDrag(int x, int y) {
    if (!super.handlePointerDrag(x, y)) {
      // Order: focus a new component, pass the drag to the already focused one, then to the
      // content panel if allowed.
      ComponentBase c = findComponentAt(y);
      if (c != null && c.isFocusable() && focused != c) {
        focusComponent(c);
        return true;
      }
      if (c != null && focused == c) {
        c.handleCommand(x, y);
        return true;
      }
      if (contentPanel != null && allowsChildInput()) {
        return contentPanel.handlePointerDrag(x, y);
      }
      return false;
    }
    return true;
  }
  
  protected boolean allowsChildInput() {
    return false;
  }
  
  protected final ComponentBase findComponentAt(int pointerY) {
    ComponentBase c = null;
    for (int i = 0; i < components.length; i++) {
      if (components[i].isVisible()) {
        // Assumes components are ordered by increasing y. A pointer above the next visible
        // component, in a gap, finds nothing.
        if (pointerY < components[i].getY()) {
          break;
        }
        else if (pointerY < (components[i].getY() + components[i].getHeight())) {
          c = components[i];
          break;
        }
      }
    }
    return c;
  }
  
  public final void onPointerPressed(int x, int y) { 
    // presses on the scroll bar area are handled directly
    if (isScrollBarVisible() && x > Device.getScreenWidth() - (getScrollBarWidth() + getInsetAfter(8))) {
      handlePointerDrag(x, y); 
      midlet.refresh();
      return;
    }
    // While any component has focus, presses outside the scroll bar are ignored.
    if (focused != null) {
      return;
    } 
    if (allowsChildInput() && contentPanel != null) {
      contentPanel.onPointerPressed(x, y);
    }
  }
  
  public final void onKeyPressed(int keyCode, int repeatCount) {
    if (focused != null) {
      focused.handlePointerDrag(keyCode, repeatCount);
    } 
    else if (allowsChildInput() && contentPanel != null) {
      contentPanel.onKeyPressed(keyCode, repeatCount);
    }
  }

  /**
   * @return the summed height of all visible components after lay-out.
   */
  public final int getContentHeight() {
    int height = 0;
    // The lay-out runs first so that heights reflect the current column width.
    layoutComponents();
    for (int i = 0; i < components.length; i++) {
      if (components[i].isVisible()) {
        height += components[i].getHeight();
      }
    }
    return height;
  }
  
  public final int getContentWidth() {
    return getInnerWidth();
  }

  public final void scrollTo(int i) {
    Device.getInstance().setClipBounds(0, getFocusIndex(), Device.getScreenWidth(), i);
  }  

  public void open(String panelId, Object from, Object newContext) {
    super.open(panelId, from, newContext);
  }
  
}
