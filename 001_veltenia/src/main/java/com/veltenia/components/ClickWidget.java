/*
 * Turns any pointer press into a fire key event (keyCode 8, action 8).
 */
package com.veltenia.components;

public class ClickWidget extends LabelledWidget {

    public void onPointer(int clickedX, int clickedY) {
        handleKey(8, 8);
    }
}
