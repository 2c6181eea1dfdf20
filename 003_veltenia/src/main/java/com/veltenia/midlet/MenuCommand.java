/*
 * Wraps an LCDUI ITEM command with priority 1 and keeps an integer menu id that GameView compares
 * with its soft key codes.
 */
package com.veltenia.midlet;

import javax.microedition.lcdui.Command;

public final class MenuCommand extends Command {

	public MenuCommand(String commandText, int menuId) {
		super(commandText, Command.ITEM, 1);
		this.menuId = menuId;
	}

	public final int getMenuId() { return(menuId); }
	public final String getDescription() { return description; }

	private int menuId;
	private String description = null;

} // end of MenuCommand
