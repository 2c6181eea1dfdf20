/*
 * A base form widget held by a Panel, with visible, enabled and selected flags, a label,
 * alignment, indent, padding and size limits. Box sizes come from the content size plus the
 * Layout's insets and spacing, clamped between the widget's and the style's minimum and maximum.
 * The shared Panel.defaultStyle stands in when no style is set. paint records where it drew and
 * then draws background, content and overlay in that order into nested boxes. The key handler
 * compares that recorded position with the panel's scroll range to choose between scrolling one
 * line and moving focus.
 */
package com.veltenia.components;

import javax.microedition.lcdui.Graphics;
import com.veltenia.font.Font;
import com.veltenia.graphics.Layout;
import com.veltenia.graphics.RenderContext;
import com.veltenia.panels.Panel;
import com.veltenia.util.Drawable;

public abstract class Widget extends Drawable {

    /**
     * Field initializers run in textual order, so these defaults are set before visible, enabled,
     * selected, label, indent, padding and alignment copy them; reset restores whatever the
     * defaults hold at that time.
     */
    private boolean initialVisible = true;
    protected boolean defaultEnabled = true;
    protected boolean defaultSelected = false;

    protected boolean visible = this.initialVisible;
    protected boolean enabled = this.defaultEnabled;
    protected boolean selected = this.defaultSelected;

    private Layout style = null;
    public Panel panel;

    protected String text;
    protected int defaultPadding = 4;
    protected String defaultText = "DEFAULT";

    protected String defaultLabel = "";
    private int defaultAlignment = Graphics.LEFT;
    private int defaultIndent = 0;
    private String label = this.defaultLabel;

    private int indent = this.defaultIndent;
    private int padding = this.defaultPadding;
    private int alignment = this.defaultAlignment;
    /**
     * Last position passed to paint. handleKey and isHidden use paintY for scrolling decisions, so
     * it is only current after a paint.
     */
    private int paintX = 0;
    private int paintY = 0;

    /** minimum width */
    private int minWidth;
    private int minHeight;

    /** Maximum width and height; -1 means no explicit limit */
    private int maxWidth = -1;
    private int maxHeight = -1;

    public Widget() {
        text = defaultText;
    }

    /**
     * Restores the flags, indent, label, alignment and padding to their defaults; text, style and
     * the min and max sizes are left unchanged.
     */
    public void reset() {
        resetState();
        resetBounds();
        visible = initialVisible;
        enabled = defaultEnabled;
        selected = defaultSelected;
        indent = defaultIndent;
        setLabel(defaultLabel);
        setAlignment(defaultAlignment);
        setPadding(defaultPadding);
    }

    public final void applyStyle(Layout layout) {
        setStyle(layout);
    }

    public final boolean isSelected() {
        return selected;
    }

    public final int getHeight2() {
        // Content height plus top and bottom insets and spacings, raised to the minimum and then
        // capped by the maximum, so the maximum wins; a disabled widget gets 0. Example: content
        // 12, insets 2+2 and spacings 3+3 give 22; a min of 10 keeps 22, and a max of 20 gives 20.
        return enabled ? Math.min(Math.max(getMinHeight(),
                getContentHeight() + getTopSpacing() + getBottomSpacing()),
                getMaxHeight()) : 0;
    }

    public final int getWidth2() {
        // The same clamp applied to getAvailableWidth(); a disabled widget takes no width.
        return enabled ? Math.min(Math.max(getMinWidth(),
                getAvailableWidth() + getLeftSpacing() + getRightSpacing()),
                getMaxWidth()) : 0;
    }

    public final int getInnerHeight() {
        // Height inside both insets and spacing, which is the box handed to paintOverlay.
        return getHeight2() - (getInset(Graphics.TOP) + getInset(Graphics.BOTTOM)
               + getSpacing(Graphics.TOP) + getSpacing(Graphics.BOTTOM));
    }

    public final int getInnerWidth() {
        return getWidth2() - (getInset(Graphics.LEFT) + getInset(Graphics.RIGHT)
               + getSpacing(Graphics.LEFT) + getSpacing(Graphics.RIGHT));
    }

    public int getAvailableWidth() {
        return panel.getContentWidth() - (getLeftSpacing() + getRightSpacing());
    }

    public abstract int getContentHeight();

    public final int getMinWidth() {
        return Math.max(this.minWidth, getStyle().getMinWidth());
    }

    public final void setMinWidth(int width) {
        this.minWidth = width;
    }

    public int getMinHeight() {
        return Math.max(this.minHeight, getStyle().getMinHeight());
    }

    public int getMaxWidth() {
        // With no explicit limit the panel's content width is the cap, so a panel must be set.
        return Math.min(maxWidth > -1 ? maxWidth : panel.getContentWidth(), getStyle().getMaxWidth());
    }

    public final int getMaxHeight() {
        // With no explicit limit only the style's maximum applies.
        return Math.min(maxHeight > -1 ? maxHeight : Integer.MAX_VALUE, getStyle().getMaxHeight());
    }

    public void scrollTo(int direction) {
        // Only an invisible or disabled widget hands focus on in the given direction; an active
        // one keeps it.
        if(!isActive()) {
            panel.moveFocus(direction);
        }
    }

    public void onFocusGained() { }

    public void onFocusLost() { }

    public void dispose() { }

    public void handleKey(int keyCode, int action) {
        // -6: left soft key, 8: fire (53: key 5), 1: up, 6: down
        if (action == -6 || (action == 8 && keyCode != 53)) {
            this.panel.fireAction();
        } else if (action == 1) {
            // Up: while the widget's top is above the visible area, scroll up one primary-font
            // line at a time before moving focus, so a tall widget is shown fully first.
            if (getPaintY() < panel.getScrollTop() && isEnabled()) {
                this.panel.scroll(0 - getPrimaryFont().getHeight());
            }
            else {
                panel.moveFocus(1);
            }
        } else if (action == 6) {
            // Down: while the widget's bottom is below the visible area, scroll down one line
            // before focus moves on.
            if (getPaintY() + getHeight2() > panel.getScrollBottom() && isEnabled()) {
                this.panel.scroll(getPrimaryFont().getHeight());
            }
            else {
                panel.moveFocus(6);
            }
        }
    }

    public void onPointer(int clickedX, int clickedY) {

    }

    public int getOffset() {
        return 0;
    }

    public final void setIndent(int indent) {
        this.indent = indent;
    }

    public boolean isActive() {
        return visible && enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void onDrag(int x, int y) {
        // for sub-classes
    }

    public final void paint(Graphics g, int x, int y, RenderContext context) {

        this.paintX = x;
        this.paintY = y;

        // Background and content get the box inside the insets. The overlay also leaves out the
        // spacing and uses the inner size. Later passes draw over earlier ones.
        paintBackground(g, x + getInset(Graphics.LEFT), y + getInset(Graphics.TOP),
                        getWidth2() - (getInset(Graphics.LEFT) + getInset(Graphics.RIGHT)),
                        getHeight2() - (getInset(Graphics.TOP) + getInset(Graphics.BOTTOM)), context);

        paintContent(g, x + getInset(Graphics.LEFT), y + getInset(Graphics.TOP),
                     getWidth2() - (getInset(Graphics.LEFT) + getInset(Graphics.RIGHT)),
                     getHeight2() - (getInset(Graphics.TOP) + getInset(Graphics.BOTTOM)), context);

        paintOverlay(g, x + getInset(Graphics.LEFT) + getSpacing(Graphics.LEFT),
                        y + getInset(Graphics.TOP) + getSpacing(Graphics.TOP),
                        getInnerWidth(), getInnerHeight());
    }

    public void paintBackground(Graphics g, int x, int y, int width, int height, RenderContext context) {
        getStyle().paintBackground(g, x, y, width, height, isFocused(), context, this);
    }

    public void paintContent(Graphics g, int x, int y, int width, int height, RenderContext context) {
        getStyle().paintForeground(g, x, y, width, height, isFocused());
    }

    public void paintOverlay(Graphics g, int x, int y, int width, int height) {

    }

    public final Font getPrimaryFont() {
        return getStyle().getPrimaryFont(isFocused());
    }

    protected final Font getSecondaryFont() {
        return getStyle().getSecondaryFont(isFocused());
    }

    public final void setStyle(Layout style) {
        this.style = style;
    }

    public final Layout getStyle() {
        // Falls back to the shared Panel.defaultStyle when none has been set.
        return style != null ? style : Panel.defaultStyle;
    }

    public final boolean isFocused() {
        // False while the widget has no panel.
        return panel != null && panel.getFocusedWidget() == this;
    }

    public final boolean hasLabel() {
        // A label made only of whitespace counts as no label.
        return getLabel() != null && getLabel().trim().length() > 0;
    }

    public final int getIndent() {
        return indent;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public final int getAlignment() {
        return this.alignment;
    }

    public final void setPadding(int padding) {
        this.padding = padding;
    }

    public final int getPadding() {
        return this.padding;
    }

    public final int getRightSpacing() {
        // This is the horizontal spacing total, while getLeftSpacing gives the horizontal inset
        // total; getBottomSpacing (spacing) and getTopSpacing (insets) split the vertical totals
        // the same way.
        return getSpacing(Graphics.LEFT) + getSpacing(Graphics.RIGHT);
    }

    public final int getLeftSpacing() {
        return getInset(Graphics.LEFT) + getInset(Graphics.RIGHT);
    }

    public final int getBottomSpacing() {
        return getSpacing(Graphics.BOTTOM) + getSpacing(Graphics.TOP);
    }

    public final int getTopSpacing() {
        return getInset(Graphics.BOTTOM) + getInset(Graphics.TOP);
    }

    public final void setSpacing(int sides, int value) {
        // Writes to the style given through setStyle, not to the default that getStyle falls back
        // on.
        style.setSpacing(sides, value);
    }

    public final void setInset(int sides, int value) {
        style.setInset(sides, value);
    }

    public final int getSpacing(int sides) {
        return getStyle().getSpacing(sides);
    }

    public final int getInset(int sides) {
        return getStyle().getInset(sides);
    }

    public final void setMargins(int top_bottom, int bottom_right, int top_left, int left_right) {
        style.setMargins(top_bottom, bottom_right, top_left, left_right);
    }

    public final int getPaintY() {
        return paintY;
    }

    public final int getPaintX() {
        return paintX;
    }

    public boolean isHidden(int scrollDirection) {
        // Down (6): returns false only when the widget's bottom is past the scroll bottom and it
        // is shorter than the viewport, otherwise true; paintY 90, height 20, scroll bottom 100
        // and viewport 80 give false.
        if (scrollDirection == 6) {
            if ((getPaintY() + getHeight2() > panel.getScrollBottom() &&
                    getHeight2() < panel.getViewportHeight())) {
            } else {
                return true;
            }
        } else {
            // Any other direction: true when the widget's top is at or below the scroll top.
            if (getPaintY() >= panel.getScrollTop()) {
                return true;
            }
        }
        return false;
    }
}
