/*
 * A text widget whose label is edited through a native LCDUI TextBox. Up and down keys keep form
 * navigation. Any other key, or a pointer press, replaces the display with a new TextBox, and both
 * its commands return to the game canvas. setCommandLabels must be called first, or no box is
 * shown.
 */
package com.veltenia.components;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import com.veltenia.midlet.GameMidlet;
import com.veltenia.panels.ContentPanel;

public class TextInputWidget extends TextWidget {
    
    private TextBox textBox;
    private String backLabel;
    private String okLabel;

    public final void handleKey(int keyCode, int action) {

        // Up and down reach TextWidget, which passes them on to Widget for scrolling or moving
        // focus.
        if (action == 6 || action == 1) {
            super.handleKey(keyCode, action);
        } else {
            showTextBox();
        }
    }

    private void showTextBox() {

        if (backLabel != null && okLabel != null) {
            // A new box is made every time, with an empty title and text, at most 20 characters,
            // and phone-number input.
            textBox = new TextBox("", "", 20, TextField.PHONENUMBER);
            textBox.addCommand(new Command(backLabel, Command.BACK, 1));
            textBox.addCommand(new Command(okLabel, Command.OK, 1));

            textBox.setCommandListener(new CommandListener() {

                public final void commandAction(Command command, Displayable displayable) {

                    // Only a non-empty OK entry replaces the label; back or an empty entry keeps
                    // it. Either way the display returns to the canvas and repaints.
                    if (command.getCommandType() == Command.OK) {
                        if (textBox.getString() != null && !textBox.getString().equals("")) {
                            setLabel(textBox.getString());
                        }
                    }
                    Display.getDisplay(ContentPanel.midlet).setCurrent(GameMidlet.getCanvas());
                    ContentPanel.midlet.repaint();
                }
            });
            Display.getDisplay(ContentPanel.midlet).setCurrent(textBox);
        }
        else {
            System.err.println("Need to call setStrings(back,ok) before activating text box");
        }
    }

    public final void setCommandLabels(String backLabel, String okLabel) {
        this.backLabel = backLabel;
        this.okLabel = okLabel;        
    }

    public final void onPointer(int clickedX, int clickedY) {
        // Fire with keyCode 8 falls to the else branch, so a press opens the text box.
        handleKey(8, 8);
    }
}
