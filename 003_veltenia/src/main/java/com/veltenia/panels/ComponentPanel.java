package com.veltenia.panels;

import com.veltenia.components.BaseComponent;
import com.veltenia.graphics.BoxStyle;
import com.veltenia.graphics.Bounds2;
import com.veltenia.midlet.GekkoMIDlet;

import javax.microedition.lcdui.Graphics;

/**
 * This abstract class provides a container for all the GUI components
 * used to display and interact with a panel.
 */
public abstract class ComponentPanel extends ContentPanel {

    /**
     * The focused component is the currently focused item, if any.
     */
    private BaseComponent focusedComponent = null;
    
    /**
     * The components of the panel, in display order.
     */
    private BaseComponent components[];
    
    /**
     * The largest preferred width of the components, set by
     * <code>equalizeHeights</code>.
     */
    public int contentHeight = -1;
    
    /**
     * The layouts of the components, by component index.
     */
    private BoxStyle componentLayouts[] = new BoxStyle[20];

    /**
     * The static default layout directs the way that components are placed.
     */
    public static BoxStyle defaultLayout;
    
    /**
     * Components shared between panels.
     */
    private static BaseComponent sharedComponents[];
    
    /**
     * Create empty ComponentPanel for use when no midlet has been set.
     */
    public ComponentPanel() {
        
        // Passes a null midlet up to ContentPanel, which stores it in the static midlet shared by
        // all panels. Constructing a panel this way sets that field to null for every panel.
        this(null, 0);
    }
    
    public ComponentPanel(GekkoMIDlet midlet, int params) {
        super(midlet, params);
    }
    
    public ComponentPanel(GekkoMIDlet midlet) {
        super(midlet);
    }
    
    /**
     * Registers some components that are shared with other panels.
     */
    public static void addSharedComponents(BaseComponent newComponents[]) {
        // The first registered array is kept as given rather than copied, so later writes to the
        // caller's array change the shared list.
        if (sharedComponents == null) {
            sharedComponents = newComponents;
            return;
        }
        // Newly registered components go in front of the existing ones, so findOrCreateComponent
        // meets the latest registrations first.
        BaseComponent newComponents2[] = new BaseComponent[newComponents.length
                + sharedComponents.length];
        
        System.arraycopy(newComponents, 0, newComponents2,
                0, newComponents.length);
        System.arraycopy(sharedComponents, 0, newComponents2,
                newComponents.length, sharedComponents.length);
        
        sharedComponents = newComponents2;
    }

    /**
     * Finds a shared component of the given class that is not excluded,
     * or creates and registers a new one.
     * @param exclude The components already added to the panel
     * @param componentClass The class of the component
     */
    private static BaseComponent findOrCreateComponent(
                    BaseComponent exclude[], final Class componentClass) {
        if (sharedComponents != null) {
            for (int i = 0; i < sharedComponents.length; ++i) {
    
                // Both checks together require the exact class. The instance must be a
                // componentClass, and its own class must be a supertype of componentClass. An
                // instance of a subclass of componentClass fails the second test.
                if (componentClass.isInstance(sharedComponents[i])
                        && sharedComponents[i].getClass()
                            .isAssignableFrom(componentClass)) {
                            
                    // A shared instance may appear only once per panel, and identity against the
                    // panel's current components decides this. A null exclude list excludes
                    // nothing.
                    boolean found = false;
                    if (exclude != null) {
                        for (int j = 0; j < exclude.length; ++j) {
                            if (exclude[j] == sharedComponents[i]) {
                                found = true;
                                break;
                            }
                        }
                    }
                    if (!found) {
                        return sharedComponents[i];
                    }
                }
            }
        }
        
        try {
            // Needs an accessible no-argument constructor. The new instance is registered as
            // shared so other panels can reuse it.
            BaseComponent b = (BaseComponent) componentClass.newInstance();
            
            addSharedComponents(
                    new BaseComponent[] { b });
            
            return b;
        } catch (InstantiationException e) {
            System.err.println("Unable to create component: " + e.toString());
        } catch (IllegalAccessException e) {
            System.out.println("Unable to create component: " + e.toString());
        }
        // Reached only when creation failed. The failure is logged and null goes back to the
        // caller.
        return null;
    }
    
    /**
     * Adds a component to the component list with the default layout.
     * @param component Component to add
     */
    public final BaseComponent addComponent(BaseComponent component) {
        return addComponentWithLayout(component,
                defaultLayout);
    }
    
    /**
     * Adds a component to the component list.
     * @param component Component to add
     * @param layout The layout for the component.
     */
    public final BaseComponent addComponentWithLayout(BaseComponent component,
                                                      BoxStyle layout) {
        // The component array grows by exactly one per add, so its length is always the component
        // count and the last slot holds the new component.
        if (components == null) {
            components = new BaseComponent[1];
    
        } else {
            BaseComponent components2[] =
                    new BaseComponent[components.length + 1];
            // copy the list of components
            System.arraycopy(components, 0, components2, 0,
                    components.length);
            components = components2;
        }
        components[components.length - 1] = component;
        // componentLayouts starts at 20 slots and doubles when the components outgrow it, so the
        // 21st add grows it to 40. Index i always holds the layout of components[i].
        if (components.length > componentLayouts.length) {
            BoxStyle componentLayouts2[] =
                    new BoxStyle[componentLayouts.length * 2];
            System.arraycopy(componentLayouts, 0, componentLayouts2, 0,
                    componentLayouts.length);
            componentLayouts = componentLayouts2;
        }
        componentLayouts[components.length - 1] = layout;
        return components[components.length - 1];
    }
    
    /**
     * Adds a component of the specified class to the component list.
     * A shared component of that class which is not yet in the list
     * is reused; otherwise a new one is created.
     * @param componentClass class marker for the component type to add
     * @param layout The styling for the component.
     */
    public final BaseComponent addComponentOfClass(
                    final Class componentClass, BoxStyle layout) {
        // The current components are passed as the exclude list, so the same shared instance is
        // never added twice to this panel.
        return addComponentWithLayout(
                findOrCreateComponent(components, componentClass), layout);
    }
    
    /**
     * Remove all components from the component list.
     */
    public final void clearComponents() {
        // Only the component list is dropped. componentLayouts keeps its size and old entries,
        // which are overwritten as components are added again. The focused component stays as it
        // was.
        components = null;
    }
    
    /**
     * Get the number of components in the panel.
     * @return The number of components in the panel.
     */
    public final int getComponentCount() {
        // Requires at least one component added since construction or the last clearComponents,
        // since components is null before that.
        return components.length;
    }
    
    /**
     * Get a base component, use the component count as a
     * limit on the index to avoid error.
     * @param index The position of the required component
     * @return the component instance at index <code>index</code> of the component list
     */
    public final BaseComponent getComponent(int index) {
        return components[index];
    }
    
    /**
     * When the panel is shown, reset all the components,
     * attach them to this panel and apply their layouts.
     */
    public void onShow() {
        super.onShow();
        // Each component is reset first and then attached and themed, so the layout from
        // componentLayouts is applied after the reset. Assumes the component list is not null.
        for (int i = 0; i < components.length; ++i) {
            components[i].reset();
            components[i].panel = this;
            components[i].applyTheme(componentLayouts[i]);
        }
    }
    
    /**
     * Moves the panel back into its initial state.
     */
    public void reset() {
        super.reset();
    }
    
    /**
     * Callback on return to the calling context.
     */
    public void onResume() {
        super.onResume();

        if (this.components != null) {
            // Each non-null component gets onShow followed at once by onHide. A null list and null
            // entries are skipped.
            for (int i = 0; i < this.components.length; ++i) {
                if (this.components[i] != null) {
                    this.components[i].onShow();
                    this.components[i].onHide();
                }
            }
        }
    }
    
    /**
     * When the panel is dismissed, notify the visible components
     * and the focused component.
     */
    public void onDismiss() {
        super.onDismiss();
        if (this.components != null) {
            for (int i = 0; i < this.components.length; ++i) {
                // Only visible components get onTick. The focused component is notified
                // afterwards, whether visible or not.
                if (this.components[i] != null && this.components[i].isVisible()) {
                    this.components[i].onTick();
                }
            }
        }
        if (this.focusedComponent != null) {
            this.focusedComponent.setPanelState(6);
        }
    }

    /** 
     * Override this method to implement panel initialization.
     */
    public void init() {
        
        // By default does nothing.
    }

    /**
     * Calls <code>setFocus(c, 6)</code>
     * @param c The component to focus
     */
    public final void focusComponent(BaseComponent c) {
        setFocus(c, 6);
    }
    
    /**
     * Return the focused component.
     * @return The focused component, or <code>null</code> if there is none.
     */
    public final BaseComponent getFocusedComponent() {
        return this.focusedComponent;
    }

    /**
     * Focus a component. The previously focused component, if any,
     * is notified first.
     * @param c     The component to focus
     * @param state The state passed to the newly focused component
     */
    public final void setFocus(BaseComponent c, int state) {

        // The previous component is notified while it is still the focused one. Passing null for c
        // clears the focus without notifying anything further.
        if (this.focusedComponent != null) { 

            this.focusedComponent.onShow(); 
        }
        this.focusedComponent = c; 
        if (this.focusedComponent != null) { 

            this.focusedComponent.setPanelState(state); 
        }
    }

    /**
     * Move the focus to the next (6) or previous (1) component that
     * can take focus, or scroll when there is none.
     * @param direction 6 for next, 1 for previous
     */
    public final void moveFocus(int direction) {
        // Only 6 and 1 are handled; any other direction does nothing. With nothing focused,
        // indexOf gives -1, so the next search starts at the first component and the previous
        // search finds nothing.
        if (direction == 6) {
            BaseComponent next;
            if ((next = findNextFocusable()) == null || !next.canMoveInDirection(6)) {
                // When no component can take focus in that direction, the panel scrolls by one
                // font height of the default layout instead. setScrollPos keeps the result within
                // range.
                scrollBy(defaultLayout.getFontHeight());
                return;
            }
            setFocus(next, 6);
        } else if (direction == 1) {
            BaseComponent previous;
            if ((previous = findPreviousFocusable()) != null && previous.canMoveInDirection(direction)) {
                setFocus(previous, 1);
                return;
            }
            scrollBy(defaultLayout.getFontHeight() * -1);
        }
    }

    /**
     * Find the nearest active component before the focused one.
     * @return The component, or <code>null</code> if there is none.
     */
    private BaseComponent findPreviousFocusable() {
        for (int i = indexOf(this.focusedComponent) - 1; i >= 0; i--) {
            if (this.components[i].isActive()) {
                return this.components[i];
            }
        }
        return null;
    }

    /**
     * Get the index of a component in the component list.
     * @param c The component to look for
     * @return The index, or -1 if the component is not in the list.
     */
    private int indexOf(BaseComponent c) {
        for (int i = 0; i < this.components.length; i++) {
            if (c == this.components[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Find the nearest active component after the focused one.
     * @return The component, or <code>null</code> if there is none.
     */
    private BaseComponent findNextFocusable() {
        for (int i = indexOf(this.focusedComponent) + 1; i < this.components.length; i++) {
            if (this.components[i].isActive()) {
                return this.components[i];
            }
        }
        return null;
    }
    
    /**
     * Entry point for key handling by any class that subclasses 
     * the base <code>ComponentPanel</code> type. Key codes -7 and -11
     * go back; key code -6 is not passed on when the left label is empty.
     * @see ContentPanel#onKeyPressed(int, int)
     * @param type The type of the key event
     * @param code The keycode passed in
     */
    public void onKeyPressed(int type, int code) {
        // Keys -7 and -11 always go back, even when a component has focus. Key -6 is swallowed
        // when the left label is null or empty, and every other key is dropped when nothing has
        // focus.
        if (code == -7
                || code == -11) {
            midlet.goBack();
        } else if (this.focusedComponent != null
                && !(code == -6
                 && (this.leftLabel == null || this.leftLabel.equals("")))) {
            this.focusedComponent.handleKeyEvent(type, code);
        }
    }
    
    /**
     * Handle a drag in the scroll bar region, otherwise focus or
     * notify the component under the pointer, or delegate to the parent.
     * 
     * @param px The X position in the panel
     * @param py The Y position in the panel
     * @return <code>true</code> if the event was handled.
     */
    public boolean onScrollBarDrag(int px, int py) {
        // The scroll bar region takes priority over the components beneath it.
        if (super.onScrollBarDrag(px, py)) {
            return true;
        } else {
            
            BaseComponent ui = getComponentAt(py);
            
            // The first press on an active, unfocused component only focuses it. A later press on
            // the focused one becomes an onKeyAction with the same coordinates. An inactive
            // component that is not focused falls through to delegation.
            if (ui != null
                    && ui.isActive()
                    && this.focusedComponent != ui) {
                
                this.focusComponent(ui);
                return true;
            } else if (ui != null
                    && this.focusedComponent == ui) {
              
                ui.onKeyAction(px, py);
                return true;
            } else if (parentPanel != null && this.isDelegating()) {
                return parentPanel.onScrollBarDrag(px, py);
            } else {
                return false;
            }
        }
    }
    
    /**
     * Return true if the panel delegates callback to its parent.
     * By default subclasses of ComponentPanel are not delegating, but a subclass
     * may indicate to use the delegate method.
     * @return false (do not delegate)
     */
    protected boolean isDelegating() {
        return false;
    }
    
    /**
     * Get the component at the specified position.
     * @param y Y position to test against the vertical extent
     *        of the visible components.
     * @return A base component, selected by the click, or <code>null</code>
     *         if none is found.
     */
    protected final BaseComponent getComponentAt(int y) {
        BaseComponent ret = null;
        // Assumes visible components are stored top to bottom, because the loop stops at the first
        // visible component starting below y. With origins 0 and 30 and heights 30 and 20, y = 35
        // returns the second and y = 60 returns null.
        for (int i = 0; i < this.components.length; ++i) {
            if (this.components[i].isVisible()) {
                if (y < this.components[i].getOriginY()) {
                    break;
                } else if (y < this.components[i].getOriginY()
                        + this.components[i].getHeight()) {
                    ret = this.components[i];
                    break;
                }
            }
        }
        return ret;
    }
    
    /**
     * A press in the scroll bar area at the right edge is handled as a
     * scroll bar drag. Otherwise, when no component has focus, the press
     * may be delegated to the parent panel.
     * 
     * @param x The X position of the press.
     * @param y The Y position of the press.
     */
    public final void onPointerPressed(int x, int y) {
        // The right-edge band is the scroll bar width plus the right padding. It is checked only
        // while the bar is shown.
        if (isTitleVisible() && x
                > (GekkoMIDlet.getScreenWidth()
                        - (getTitleBarHeight() + getPadding(Graphics.RIGHT)))) {
            
            onScrollBarDrag(x, y);
            
            midlet.updateCanvas();
        } else if (this.focusedComponent != null) {
            // Presses are not passed on while a component has focus
        } else if (this.isDelegating()) {
            if (parentPanel != null) {
                parentPanel.onPointerPressed(x, y);
            }
        }
    }
    
    /**
     * Panel dispatches drag operation to the focused element.
     * 
     * @param x The X position of the touch drag.
     * @param y The Y position of the touch drag.
     */
    public final void onPointerDragged(int x, int y) {
        
        // The focused component takes every drag. Delegation to the parent happens only when
        // nothing has focus.
        if (this.focusedComponent != null) {
            
        this.focusedComponent.onTouch(x, y);
        } else if (isDelegating()) {
            if (parentPanel != null) {
                parentPanel.onPointerDragged(x, y);
            }
        }
    }
    
    /**
     * Get the height of the content. Computed
     * by searching all of the components.
     * @return The height of the content region, calculated
     *         from addition of all the visible
     *         components' heights.
     */
    public final int getContentHeight() {
        int height = 0;
        
        // Indents are recomputed before heights are summed. Invisible components add nothing, so
        // visible heights 30 and 20 around a hidden one of 40 give 50.
        equalizeHeights();
        
        for (int i = 0; i < this.components.length; ++i) {
            if (this.components[i].isVisible()) {
                
                height += this.components[i].getHeight();
            }
        }
        return height;
    }
    
    /**
     * Get the width of the content area, which is the inner width of the panel.
     * @return The inner width of the panel
     */
    public final int getContentWidth() {
        return getInnerWidth();
    }
    
    /**
     * Set a clip of the given height from the top Y position
     * across the screen width.
     * @param borderSize The height of the clip
     */
    public final void fillBackground(int borderSize) {
        GekkoMIDlet.getCurrentCanvas().setClip(
                0,
                getTopY(),
                GekkoMIDlet.getScreenWidth(),
                borderSize);
    }
    
    /**
     * After layout, conform the components to a common indent.
     */
    public void onLayout() {
        equalizeHeights();
    }
    
    /**
     * Find the largest preferred width among the components whose
     * alignment is not 1, and set it as the indent of all components.
     */
    public final void equalizeHeights() {
        // Components with alignment 1 do not raise the value but still receive the indent. Widths
        // 40, 70 (alignment 1) and 55 give 55 to all three, and an empty list gives 0.
        contentHeight = 0;
        for (int i = 0; i < components.length; ++i) {
            if (contentHeight < components[i].getPreferredWidth()
                && components[i].getAlignment()
                    != 1) {
                contentHeight = components[i].getPreferredWidth();
            }
        }
        for (int i = 0; i < components.length; ++i) {
            components[i].setIndent(contentHeight);
        }
    }
    
    /**
     * Utility function for display components.
     * @return How wide the components should be painted.
     */
    public final int getPaintWidth() {
        return isTitleVisible() ?
                GekkoMIDlet.getScreenWidth()
                    - GekkoMIDlet.getBandHeight()
                    : GekkoMIDlet.getScreenWidth();
    }

    /**
     * Paint the visible components one below the other, aligned left,
     * centered or right, then paint the focused component again on top.
     * @param g The graphics context.
     * @param clipX the X position to paint at
     * @param clipY the Y position of the first component
     * @param clip the paint zone
     */
    public final void paintPanel(Graphics g, int clipX, int clipY, Bounds2 clip) {
        
        // A pending scroll position is applied before painting, so this frame already uses it.
        commitScroll();
        
        int y = clipY;
        int focusY = 0;
        for (int i = 0; i < this.components.length; ++i) {
            final BaseComponent component =
                this.components[i];
            if (component.isVisible()) {
                if (component == this.getFocusedComponent()) {
                    focusY = y;
                }
                // The spacing bits are tested LEFT, then HCENTER, then RIGHT, and the first match
                // wins. A component with none of these bits is not drawn but still advances y.
                if ((component.getSpacing()
                        & Graphics.LEFT)
                            == Graphics.LEFT) {
                    
                    component.render(g, clipX, y, clip);
                } else
                    if ((component.getSpacing()
                        & Graphics.HCENTER)
                            == Graphics.HCENTER) {
                    
                    // Centred within the inner width: with inner width 200 and component width 80,
                    // the component is drawn at clipX + 60.
                    component.render(g, clipX
                            + this.getInnerWidth() / 2
                            - component.getWidth() / 2,
                            y,
                            clip);
                } else if ((component.getSpacing()
                    & Graphics.RIGHT)
                        == Graphics.RIGHT) {
                    
                    component.render(g, clipX
                        + this.getInnerWidth()
                        - component.getWidth(),
                        y,
                        clip);
                }
                // Only visible components take up vertical space.
                y += component.getHeight();
            }
        }
    
        // Focused components are painted again on top of the others
        y = focusY;
        // The focused component is drawn a second time at its own y so it appears over any
        // neighbour it overlaps. This happens only while it reports itself focused.
        if (this.focusedComponent != null
                && this.focusedComponent.isFocused()) {
            this.focusedComponent.render(
                    g, clipX, y, clip);
        }
 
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
        super.enter(id, params, restore);
    }

}
