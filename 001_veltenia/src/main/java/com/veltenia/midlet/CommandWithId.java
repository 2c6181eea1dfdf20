/*
 * Wraps an LCDUI command with an integer id, created with command type 8 and priority 1, so
 * listeners can dispatch on the id.
 */
package com.veltenia.midlet;

import javax.microedition.lcdui.Command;

public final class CommandWithId extends Command {

    private int commandId;

    public CommandWithId(String label, int id) {
        super(label, 8, 1);
        this.commandId = id;
    }

    public final int getCommandId() {
        return this.commandId;
    }
}
