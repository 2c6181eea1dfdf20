/*
 * Overlay panel for editing a combo box, registered as "comboBoxListPanel". It holds a text editor
 * (list) and a list box of rows (listener). enter takes the ComboBoxComponent from the parent
 * object. onShow copies that component's input mode, text, alignment and themes, pads this panel
 * so it sits over the combo box, and fills the list box from the model's rows. Keys move focus
 * between the editor and the list box, commit a row through model.setSelectedIndex, or send soft
 * keys on to the parent panel. After each key or row change the soft-key labels are recomputed,
 * and header, footer and clip drawing is handed to parentPanel.
 */
package com.veltenia.panels;

import com.veltenia.components.ComboBoxComponent;
import com.veltenia.components.PanelTextEditor;
import com.veltenia.components.SoftKeyComponent;
import com.veltenia.components.list.ListBox;
import com.veltenia.components.list.ListRow;
import com.veltenia.graphics.BoxStyle;
import com.veltenia.graphics.Bounds;
import com.veltenia.midlet.GekkoMIDlet;
import com.veltenia.midlet.MenuCommand;

import javax.microedition.lcdui.Graphics;

public final class ComboBoxPanel extends ComponentPanel
{
    public ComboBoxComponent model;
    private SoftKeyComponent list;
    private ListBox listener;

    public ComboBoxPanel(final GekkoMIDlet gekkoMIDlet)
    {
        super(gekkoMIDlet);
        setPanelNames(new String[] {"comboBoxListPanel"}, new String[] {"cbp"});
        list = (SoftKeyComponent)addComponent(createList());
        setPadding(0, 0, 0, 0);
        // Moving up from the first row (gameCode 1, except key code 50) shows the editor again and
        // lowers the panel's value for 16 by the editor's height. setPanelState adds that height
        // back and hides the editor, so the two changes must stay paired: with 40 and a 20-pixel
        // editor, the value goes 40, then 20, then back to 40.
        listener = (ListBox)addComponent(new ListBox()
        {
            public void handleKeyEvent(int keyCode, int gameCode)
            {
                if(gameCode == 1 && keyCode != 50 && getSelectedIndex() == 0)
                {
                    getListBox(ComboBoxPanel.this).setVisible(true);
                    panel.setLayoutPosition(16, panel.getPadding(16) - getListBox(
                        ComboBoxPanel.this).getHeight());
                }
                super.handleKeyEvent(keyCode, gameCode);
            }

            public void setPanelState(int state)
            {
                panel.setLayoutPosition(16, panel.getPadding(16) + getListBox(
                    ComboBoxPanel.this).getHeight());
                getListBox(ComboBoxPanel.this).setVisible(false);

                super.setPanelState(state);
            }

            public void onShow()
            {
                super.onShow();
            }

        });

        leftLabel = "";
        titleText = "";
        statusText = "";
    }

    /**
     * @param panelname         Name of panel being entered
     * @param transition        Transition effect used to enter panel
     * @param parentPanelObject the combo box being edited
     */
    public final void enter(final String panelname, final Object transition, final Object parentPanelObject)
    {
        // model is cleared first, so a parent object that is not a ComboBoxComponent leaves the
        // panel in its plain, model-less behaviour.
        super.enter(panelname, transition, parentPanelObject);
        model = null;
        if(parentPanelObject instanceof ComboBoxComponent)
        {
            model = (ComboBoxComponent)parentPanelObject;
        }
    }

    public final void onShow()
    {
        super.onShow();
        // The scroll position is reset each time the panel is shown, so a new edit starts at the
        // top.
        setScrollPos(0);

        leftLabel = getPrimaryText();
        titleText = getSecondaryText();

        if(model != null)
        {
            list.setInputMode(model.getInputMode());
            list.setText(model.getText());
            list.setAlignment(model.getAlignment());
            list.setTheme(model.getTheme());

            // copy the combo box theme into the list
            final BoxStyle theme = model.getRenderTheme();
            listener.setTheme(new BoxStyle(theme));
            listener.setInsets(
            theme.getInset(16),
            theme.getInset(8),
            theme.getInset(32),
            theme.getInset(4));

            // place the panel over the combo box
            final int topP = model.getOriginY() - model.getInset(32);
            final int midP = model.getOriginX();
            final int bottomP = model.panel.getTotalWidth() - (midP + model.getWidth());
            setPadding(topP, bottomP, 0, midP);
            setMargins(0, 0, 0, 0);
            // The list box's insets 8 and 4 are widened by the editor's alternate insets on the
            // same sides.
            listener.setPadding(8, list.getAltInset(8) + listener.getInset(8));
            listener.setPadding(4, list.getAltInset(4) + listener.getInset(4));

            // The list box is shown only when the model has rows; the editor takes focus in either
            // case.
            if(model.getRowCount() > 0)
            {
                listener.setVisible(true);
                listener.setItems(model.getRows());
            }
            else
            {
                listener.setVisible(false);
            }
        }

        focusComponent(list);
    }

    public final void onResume()
    {
        super.onResume();
    }

    public final void onKeyPressed(int keyCode, int gameCode)
    {
        if(model == null)
        {
            super.onKeyPressed(keyCode, gameCode);
        }
        else if((gameCode == 1 && keyCode != 50) ||
        (gameCode == 6 && keyCode != 56) )
        {
            // With no rows on show, the key is not used for list movement:
            // ComboBoxComponent.deleteChar() runs and the key is passed to the current canvas.
            if(!listener.isVisible() || listener.getItemCount() == 0)
            {
                ComboBoxComponent.deleteChar();
                GekkoMIDlet.getCurrentCanvas().handleKey(gameCode, keyCode);
            }
            else
            {
                super.onKeyPressed(keyCode, gameCode);
                if(this.listener == this.getFocusedComponent())
                {
                }
            }
        }
        else if(gameCode == 8 && keyCode != 53)
        {
            if(this.listener == this.getFocusedComponent())
            {
                model.setSelectedIndex(listener.getSelectedIndex());
            }
            ComboBoxComponent.deleteChar();
        }
        else if(gameCode == -6 || gameCode == -7)
        {
            int lastIndex = listener.getSelectedIndex();
            if(gameCode == -7)
                cancelMenu();
            else
            {
                forwardLeftKey();
            }
            ListRow[] rows = model.getRows();
            if(model.getRowCount() > 0)
            {
                listener.setItems(rows);
                lastIndex = Math.min(listener.getItemCount() - 1, lastIndex);
                listener.selectIndex(lastIndex);
            }
            else
            {
                listener.setVisible(false);
                if(this.getFocusedComponent() != this.list)
                    this.focusComponent(list);
            }
        }
        else
        {
            // Any other key first brings the editor back, shifts the layout by its height and
            // focuses it, then passes the key straight to the editor, so typing from the list box
            // goes into the text.
            if(getFocusedComponent() != this.list)
            {
                list.setVisible(true);
                this.setLayoutPosition(16,
                                       this.getPadding(16) - list.getHeight());
                focusComponent(list);
                list.handleKeyEvent(keyCode, gameCode);
            }
            else
            {
                super.onKeyPressed(keyCode, gameCode);
            }
        }
        leftLabel = getPrimaryText();
        titleText = getSecondaryText();
    }

    /**
     * When the list box has focus, this behaves like pressing fire: (8, 8) takes the gameCode 8
     * branch, since key 8 is not 53, and commits the selection.
     */
    public final void init()
    {
        if(this.getFocusedComponent() == listener)
        {
            this.onKeyPressed(8, 8);
        }
        else
        {
            super.init();
        }
    }

    /**
     * While rows are on show the left label comes from ComboBoxComponent.toggleShift(); otherwise
     * it is the parent panel's left label, or "".
     */
    private String getPrimaryText()
    {
        if(model != null && listener.isVisible() && listener.getItemCount() > 0)
            return ComboBoxComponent.toggleShift();
        if(parentPanel != null)
            return parentPanel.leftLabel;
        return "";
    }

    /**
     * Does nothing while rows are on show. Otherwise, if the parent has commands, this panel is
     * closed with back() and the menu panel opens without history. The array it gets, {commands,
     * rightLabel, helpText}, matches what MenuPanel.enter reads as commands, left label and title
     * text. Without commands, -6 is passed to the parent panel instead.
     */
    private void forwardLeftKey()
    {
        if(model != null && listener.isVisible() && listener.getItemCount() > 0)
            return;
        if(parentPanel != null)
        {
            MenuCommand commands[] = parentPanel.getCommands();
            if(commands != null && commands.length > 0)
            {
                ContentPanel.midlet.getPanelManager().back();
                ContentPanel.midlet.getPanelManager().showPanelNoHistory("gekkoMenuPanel", new Object[] {commands, parentPanel.rightLabel, parentPanel.helpText});
            }
            else
            {
                parentPanel.onKeyPressed(-6, -6);
            }
        }
    }

    private String getSecondaryText()
    {
        if(model != null && listener.isVisible() && listener.getItemCount() > 0)
            return ComboBoxComponent.getDefaultText();
        if(parentPanel != null)
            return parentPanel.titleText;
        return "";
    }

    /**
     * Same guard as forwardLeftKey; outside it, -7 is passed to the parent panel.
     */
    private void cancelMenu()
    {
        if(model != null && listener.isVisible() && listener.getItemCount() > 0)
            return;
        if(parentPanel != null)
            parentPanel.onKeyPressed(-7, -7);
    }

    public final void drawPanel(Graphics g, int step, int steps)
    {

    }

    public final int getHeaderHeight()
    {
        return 0;
    }

    /**
     * This and the size, region and clip methods below use parentPanel directly, so they need a
     * parent to be set.
     */
    public final void drawStatusText(Graphics g, int top, int bottom, String leftLabel, String rightLabel)
    {
        parentPanel.drawStatusText(g, top, bottom, leftLabel, rightLabel);
    }

    public final int getFooterHeight()
    {
        return parentPanel.getFooterHeight();
    }

    public final void paintBackground(final Graphics g, final int x, final int y, final int width, final int height)
    {

    }

    public final Bounds getRegion(final Graphics g, final int anchor, final int deviceWidth, final int deviceHeight, final int parentType)
    {
        Bounds bound = parentPanel.getRegion(g, anchor, deviceWidth, deviceHeight, parentType);
        return bound;
    }

    public final void applyClip(final Graphics g, int orientation, int deviceHeight, int deviceWidth, int resultDet)
    {
        parentPanel.applyClip(g, orientation, deviceHeight, deviceWidth, resultDet);
    }

    public final int getFooterBarHeight()
    {
        return parentPanel.getFooterBarHeight();
    }

    public final int getTitleBarHeight()
    {
        return parentPanel.getTitleBarHeight();
    }

    /**
     * The editor is a PanelTextEditor.
     */
    private static SoftKeyComponent createList()
    {
        return new PanelTextEditor();
    }

    /**
     * Does nothing unless the model's panel is active.
     *
     * @param items rows to show in the list
     */
    public final void setItems(final ListRow[] items)
    {
        // Rows are ignored unless the combo box's panel is active.
        if(model == null || model.panel == null || !model.panel.isActive())
            return;

        if(items != null && items.length != 0)
        {
            this.listener.setVisible(true);
            int lastIndex = listener.getSelectedIndex();
            this.listener.setItems(items);

            // The old selection is clamped into the new range: -1 becomes 0, and 4 with 2 items
            // becomes 1.
            lastIndex = Math.min(Math.max(lastIndex, 0), this.listener.getItemCount() - 1);
            this.listener.selectIndex(lastIndex);

        }
        else
        {
            // With no rows the editor is brought back and focused before the list box is hidden.
            if(getFocusedComponent() != this.list)
            {
                this.list.setVisible(true);
                this.setLayoutPosition(16,
                                       this.getPadding(16) - list.getHeight());
                focusComponent(this.list);
            }
            this.listener.setVisible(false);
        }
        leftLabel = getPrimaryText();
        titleText = getSecondaryText();

        // The clip is reset and the canvas repainted so row changes show at once.
        GekkoMIDlet.getCurrentCanvas().resetClip();
        ContentPanel.midlet.updateCanvas();
    }

    public final MenuCommand[] getCommands()
    {
        // By precedence this reads model == null || (visible && count > 0): the panel's own
        // commands while rows are on show, the combo box's panel commands otherwise.
        if(model == null || listener.isVisible() && listener.getItemCount() > 0)
        {
            return super.getCommands();
        }
        else
        {
            return model.panel.getCommands();
        }
    }

    public final boolean onScrollBarDrag(int x, int y)
    {
        // A drag this panel does not handle closes it. The result is always true.
        if(!super.onScrollBarDrag(x, y))
            ContentPanel.midlet.getPanelManager().hidePanel("comboBoxListPanel");
        leftLabel = getPrimaryText();
        titleText = getSecondaryText();
        return true;
    }

    /**
     * Always reports delegation, after calling ComboBoxComponent.deleteChar().
     */
    protected final boolean isDelegating()
    {
        ComboBoxComponent.deleteChar();
        return true;
    }

    /**
     * Returns the given panel's editor (list); the anonymous list box uses it to show, hide and
     * measure the editor.
     */
    static SoftKeyComponent getListBox(ComboBoxPanel combo)
    {
        return combo.list;
    }
}
