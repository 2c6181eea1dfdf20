/*
 * Click widget that hands offset, painting, sizing and text changes to the sub panel of its owning
 * HostPanel. When there is no sub panel, each method falls back to the superclass or does nothing.
 * setText and both paint methods cast without a check, so they require the owning panel to be a
 * non-null HostPanel.
 */
package com.veltenia.components;

import com.veltenia.graphics.RenderContext;
import com.veltenia.panels.HostPanel;

import javax.microedition.lcdui.Graphics;

/**
 * {@code Widget} which hosts a sub panel.
 */
public final class PanelHostComponent extends ClickWidget {

    /**
     * Returns the sub panel's offset, if there is a sub panel.
     *
     * @return Offset.
     */
    public final int getOffset() {
        // With a sub panel, the offset is that panel's scroll offset and not the widget's own.
        if (panel != null && ((HostPanel) panel).subPanel != null) {
            return ((HostPanel) panel).subPanel.getScrollOffset();
        }
        return super.getOffset();
    }

    public final void setText(String value) {
        super.setText(value);
        // Forwards only while this widget is the host's focused widget. The host's state is read
        // after applyText, so it reflects the new text.
        if (((HostPanel) panel).subPanel != null && ((HostPanel) panel).getFocusedWidget() == this) {
            ((HostPanel) panel).subPanel.applyText(getText());
            ((HostPanel) panel).applyState(((HostPanel) panel).subPanel.getState());
        }
    }

    /**
     * The coordinates are ignored, so a press anywhere on the widget acts alike.
     */
    public final void onPointer(int x, int y) {
        // Treat a pointer press as a fire key press.
        handleKey(8, 8);
    }

    public final void handleKey(int keyCode, int type) {
        // The superclass handles the key first, so getText() already includes its effect when the
        // text goes to the sub panel.
        super.handleKey(keyCode, type);

        // When the panel is not a HostPanel, only the superclass behavior applies.
        if (this.panel instanceof HostPanel) {
            HostPanel myPanel = (HostPanel) this.panel;
            if (myPanel.subPanel != null) {
                myPanel.subPanel.applyText(getText());
            }
        }
    }

    // The sub panel paints the widget background.
    public final void paintBackground(Graphics g, int x, int y, int width,
        int height, RenderContext context) {
        if (((HostPanel) panel).subPanel != null) {
            ((HostPanel) panel).subPanel.drawBackground(g, x, y, width, height, context);
        }
    }

    // The sub panel paints the widget content.
    public final void paintContent(Graphics g, int x, int y, int width,
        int height, RenderContext context) {
        if (((HostPanel) panel).subPanel != null) {
            ((HostPanel) panel).subPanel.drawContent(g, x, y, width, height, context);
        }
    }

    /**
     * The sub panel's preferred height replaces the widget's own minimum.
     */
    public final int getMinHeight() {
        if (panel == null || ((HostPanel) panel).subPanel == null) {
            return super.getMinHeight();
        } else {
            return ((HostPanel) panel).subPanel.getPreferredHeight();
        }
    }

    /**
     * The sub panel's preferred width replaces the widget's own maximum.
     */
    public final int getMaxWidth() {
        if (panel == null || ((HostPanel) panel).subPanel == null) {
            return super.getMaxWidth();
        } else {
            return ((HostPanel) panel).subPanel.getPreferredWidth();
        }
    }

    /**
     * Without a sub panel the change is ignored.
     */
    protected final void onTextChanged() {
        if (panel instanceof HostPanel && ((HostPanel) panel).subPanel != null) {
            ((HostPanel) panel).subPanel.notifyTextChanged();
        }
    }
}
