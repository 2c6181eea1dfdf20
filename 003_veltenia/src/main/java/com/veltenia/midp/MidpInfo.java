/*
 * Reports whether the hardware keypad layout read through the BlackBerry Keypad API matches one
 * fixed value.
 */
package com.veltenia.midp;

import net.rim.device.api.ui.Keypad;

public class MidpInfo {
    public final boolean isEnabled() {
        int kbdLayout = Keypad.getHardwareLayout();
        if ((kbdLayout & 0xff0000) == 5373952) {
            return true;
        } else {
            return false;
        }

    }
}
