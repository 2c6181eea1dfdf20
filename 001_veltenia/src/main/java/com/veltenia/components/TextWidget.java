/*
 * A widget that shows its label as one line of secondary-font text and triggers the panel's action
 * on fire or on a pointer press. Its size follows the label's width and the font's height.
 */
package com.veltenia.components;

import javax.microedition.lcdui.Graphics;

public class TextWidget extends Widget {

    public TextWidget() {

    }
    
    public void handleKey(int keyCode, int action) {
        
        // The left soft key, or fire not from key 5, triggers the action; every other key gets
        // Widget's scroll and focus handling.
        if (action == -6 || (action == 8 && keyCode != 53)) {
            panel.fireAction();
        }
        else { 
            super.handleKey(keyCode, action);
        }
    }

    public void onPointer(int clickedX, int clickedY) {
        panel.fireAction();
    }

    public final void paintOverlay(Graphics g, int x, int y, int width, int height) {

        // The label is cut to the width with "..." appended. Alignments other than left, center
        // and right draw nothing.
        final String text = getSecondaryFont().truncate(getLabel(), width, "...");

        if (getAlignment() == Graphics.HCENTER) {
            getSecondaryFont().drawString(g, text, x + width / 2, y + height / 2, Graphics.VCENTER | Graphics.HCENTER);

        } else if (getAlignment() == Graphics.LEFT) {
            getSecondaryFont().drawString(g, text, x, y + height / 2, Graphics.VCENTER | Graphics.LEFT);

        } else if (getAlignment() == Graphics.RIGHT) {
            getSecondaryFont().drawString(g, text, x + width, y + height / 2, Graphics.VCENTER | Graphics.RIGHT);
        }
    }

    public final int getAvailableWidth() {
        // Width comes from the label alone; getWidth2 then adds spacing and clamps it.
        return getSecondaryFont().stringWidth(getLabel());
    }

    public final int getContentHeight() {
        return getSecondaryFont().getHeight();
    }
}
