/*
 * Popup menu panel, "gekkoMenuPanel", that lists MenuCommands as text rows. enter takes {commands,
 * left label, title text} and builds one TextComponent per command. onShow themes the rows, gives
 * them the same minimum width and focuses the first one. Firing hides the menu and passes the
 * focused command to the canvas's commandAction, while -7 hides it without a command. On dismiss a
 * tween is started and repaintTimer is added to the canvas. getExtraHeight returns the tween's
 * value and removes the timer once the tween has finished; onResume also removes it.
 */
package com.veltenia.panels;

import com.veltenia.animation.Animatable;
import com.veltenia.animation.Tween;
import com.veltenia.components.BaseComponent;
import com.veltenia.components.TextComponent;
import com.veltenia.midlet.GekkoMIDlet;
import com.veltenia.midlet.MenuCommand;

import javax.microedition.lcdui.Graphics;

public final class MenuPanel extends ComponentPanel
{
    private MenuCommand[] commands;
    protected HighlightGraphic background;
    private Tween scroller = new Tween(1, 1500, 100, 0);
    // repaints every 100 ms while the slide animation runs
    private Animatable repaintTimer = new Animatable()
    {
        public final long nextUpdateTime()
        {
            ContentPanel.midlet.updateCanvas();
            return System.currentTimeMillis() + 100;
        }
    };

    public MenuPanel(final GekkoMIDlet gekkoMIDlet, HighlightGraphic hl)
    {
        super(gekkoMIDlet);
        background = hl;
        setPanelNames(new String[] {"gekkoMenuPanel"}, new String[] {"gmenup"});
    }

    /**
     * Row i is paired with commands[i], the order enter created them in. The width hints are set
     * in a second pass, once the widest row is known, so every row gets the same minimum: widths
     * 60, 90 and 75 all get a hint of 90.
     */
    public final void onShow()
    {
        super.onShow();
        int widest = 0;
        for (int i = 0; i < this.getComponentCount(); i++)
        {
            BaseComponent c = this.getComponent(i);
            c.setText(commands[i].getLabel());
            c.setTheme(background);

            if (c.getWidth() > widest)
                widest = c.getWidth();
        }
        setRowHeight(32);
        // focus on first component
        focusComponent(this.getComponent(0));

        for (int i = 0; i < getComponentCount(); i++)
        {
            getComponent(i).setMinWidthHint(widest);
        }

    }

    /**
     * Closes the menu and passes the selected command to the canvas.
     */
    public final void init()
    {
        ContentPanel.midlet.getPanelManager().hidePanel("gekkoMenuPanel");
        GekkoMIDlet.getCurrentCanvas().commandAction(getFocusedCommand(), null);
    }

    /**
     * Finds the command by matching the focused row's index, and returns null when focus is on no
     * row.
     */
    private MenuCommand getFocusedCommand()
    {
        for (int i = 0; i < getComponentCount(); i++)
        {
            if (getComponent(i) == this.getFocusedComponent())
            {
                return (MenuCommand)commands[i];
            }
        }
        return null;
    }

    /**
     * @param panelname         Name of panel being entered
     * @param transition        Transition effect used to enter panel
     * @param parentPanelObject array of commands, left label and title text
     */
    public final void enter(String panelname, Object transition, Object parentPanelObject)
    {
        super.enter(panelname, transition, parentPanelObject);
        Object[] context = (Object[])parentPanelObject;
        commands = (MenuCommand[])context[0];
        leftLabel = (String)context[1];
        titleText = (String)context[2];
        // The rows from the previous opening are removed before new ones are added, so rows don't
        // pile up when the panel is reused.
        clearComponents();
        for (int i = 0; i < commands.length; i++)
        {
            TextComponent tc = (TextComponent)this.addComponent(new TextComponent());
            tc.setText(commands[i].getLabel()); 
        }
    }

    public final void drawPanel(Graphics g, int step, int steps)
    {

    }

    public final int getHeaderHeight()
    {
        return HighlightGraphic.getBaseline();
    }

    public final void drawStatusText(Graphics g, int top, int bottom, String leftLabel, String rightLabel)
    {
        parentPanel.drawStatusText(g, top, bottom, leftLabel, rightLabel);
    }

    public final int getFooterHeight()
    {
        return parentPanel.getFooterHeight();
    }

    /**
     * -7 closes the menu without running a command; every other key gets the default handling.
     */
    public final void onKeyPressed(int keyCode, int gameCode)
    {
        if(gameCode == -7)
        {
            ContentPanel.midlet.getPanelManager().hidePanel("gekkoMenuPanel");
            return;
        }

        super.onKeyPressed(keyCode, gameCode);

    }

    public final void onDismiss()
    {
        super.onDismiss();
        // animate from the visible height down to zero
        scroller.reset(1, 750, Math.min(getAvailableHeight(), getTotalHeight()), 0);
        scroller.start();
        GekkoMIDlet.getCurrentCanvas().addAnimation(repaintTimer);
    }

    public final void onResume()
    {
        super.onResume();
        // stop the repaint timer
        GekkoMIDlet.getCurrentCanvas().removeAnimation(repaintTimer);
    }

    /**
     * Removing the timer here stops repaints once the slide ends, even if the panel is not
     * resumed; the final tween value is still returned.
     */
    public final int getExtraHeight()
    {
        if(scroller.isFinished())
        {
            // animation done, stop repainting
            GekkoMIDlet.getCurrentCanvas().removeAnimation(repaintTimer);
        }
        return scroller.getValue();
    }

    /**
     * The whole background is filled through HighlightGraphic.fillRed.
     */
    public final void paintBackground(final Graphics g, final int x, final int y, final int width, final int height)
    {
        background.fillRed(g, x, y, width, height);
    }
}
