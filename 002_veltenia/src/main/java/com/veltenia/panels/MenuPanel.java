/*
 * Shows a list of commands as buttons over a red background and runs the focused one when the menu
 * is left. open builds one button per command, keeping button i paired with menuCommands[i].
 * onResume labels the buttons and gives each the width of the widest. onBack closes the panel and
 * passes the matching command to the screen. Leaving the panel starts a scroll animation whose
 * value getRefreshInterval returns, while a timer ticks the device every 100 ms until the
 * animation ends or the panel pauses.
 */
package com.veltenia.panels;

import com.veltenia.animation.Animation;
import com.veltenia.animation.AnimationListener;
import com.veltenia.components.Component;
import com.veltenia.components.ComponentBase;
import com.veltenia.midlet.Device;
import com.veltenia.midlet.MenuItem;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;

// panel for showing menu
public final class MenuPanel extends ContainerPanel {
    private MenuItem[] menuCommands;
    protected RedFillPanel backgroundPanel;
    private Animation scrollAnimation = new Animation(1, 1500, 100, 0);
    /**
     * Each call ticks the device and asks to be called again 100 ms later.
     */
    private AnimationListener refreshTimer = new AnimationListener() {
        public final long nextTime() {
            ContentPanel.device.tick();
            return System.currentTimeMillis() + 100L;
        }
    };

    public MenuPanel(Device device, RedFillPanel backgroundPanel) {
        super(device);
        this.backgroundPanel = backgroundPanel;
        setPanelNames(new String[]{"gekkoMenuPanel"}, new String[]{"gmenup"});
    }

    public final void onResume() {
        super.onResume();
        int maxWidth = 0;
        // Width needs two passes because the largest preferred width is known only after every
        // label is set; preferred widths of 40, 64 and 52 all get a minimum width of 64.
        for (int menuItemId = 0; menuItemId < getComponentCount(); menuItemId++) {
            ComponentBase menuItem = getComponentAt(menuItemId);
            menuItem.setLabel(((Command) this.menuCommands[menuItemId])
                    .getLabel());
            menuItem.setBackground(this.backgroundPanel);
            if (menuItem.getPreferredWidth() > maxWidth) {
                maxWidth = menuItem.getPreferredWidth();
            }
        }

        setScrollStep(32);
        // Focus returns to the first entry each time the menu is resumed.
        focusComponent(getComponentAt(0));
        for (int i = 0; i < getComponentCount(); i++) {
            getComponentAt(i).setMinWidth(maxWidth);
        }

    }

    // closes the menu and runs the command of the focused entry
    public final void onBack() {
        device.getDisplay().close("gekkoMenuPanel");
        // The menu closes before the command is dispatched, so the command runs with the menu
        // gone. If no button is focused, null reaches commandAction.
        Device.getScreen().commandAction(findPrevFocusable(), null);
    }

    // finds the command of the focused menu entry
    private MenuItem findPrevFocusable() {
        for (int i = 0; i < getComponentCount(); i++) {
            if (getComponentAt(i) == getFocused()) {
                return this.menuCommands[i];
            }
        }
        return null;
    }

    // fills the menu from the given commands and soft key labels
    public final void open(String operation, Object argument1, Object argument2) {
        super.open(operation, argument1, argument2);
        // argument2 must be an Object[] holding the commands, then the left and right key labels.
        // Each command is cast to Command to read its label.
        Object[] args = (Object[]) (Object[]) argument2;
        this.menuCommands = (MenuItem[]) (MenuItem[]) args[0];
        this.leftKeyLabel = ((String) args[1]);
        this.rightKeyLabel = ((String) args[2]);
        clearComponents();
        for (int i = 0; i < this.menuCommands.length; i++) {
            Component menuButton = (Component) addComponent(new Component());
            menuButton.setLabel(((Command) this.menuCommands[i]).getLabel());
        }
    }

    public final void paintPanel(Graphics g, int x, int y, int width, int height) {
        this.backgroundPanel.paintBackground(g, x, y, width, height);
    }

    public final void paintFrame(Graphics g, int x, int y) {
    }

    /**
     * Always 0, taken from RedFillPanel.getMinimumHeight.
     */
    public final int getLeftSoftKeyWidth() {
        return RedFillPanel.getMinimumHeight();
    }

    // draws the soft keys through the content panel
    public final void drawSoftKeys(Graphics g, int top, int left, String cmd1, String cmd2) {
        // Requires contentPanel to be set before the soft keys are painted.
        contentPanel.drawSoftKeys(g, top, left, cmd1, cmd2);
    }

    public final int getRightSoftKeyWidth() {
        return contentPanel.getRightSoftKeyWidth();
    }

    // handle event when one of the commands is pressed
    public final void handleCommand(int command, int code) {
        // Code -7 closes the menu without running a command.
        if (code == -7) {
            device.getDisplay().close("gekkoMenuPanel");
        } else {
            super.handleCommand(command, code);
        }
    }

    // starts the scroll animation and the refresh timer
    public final void onExit() {
        super.onExit();
        // Animates over the visible part of the menu, which is the smaller of the available and
        // full heights.
        this.scrollAnimation.configure(1, 750,
                Math.min(getAvailableHeight(), getFullHeight()), 0);
        this.scrollAnimation.start();
        Device.getScreen().addAnimation(this.refreshTimer);
    }

    // stops the refresh timer
    public final void onPause() {
        super.onPause();
        Device.getScreen().removeAnimation(this.refreshTimer);
    }

    public final int getRefreshInterval() {
        // Removes the timer once the animation has finished, so ticks stop after its last value.
        if (this.scrollAnimation.isDone()) {
            Device.getScreen().removeAnimation(this.refreshTimer);
        }
        return this.scrollAnimation.getValue();
    }
}
