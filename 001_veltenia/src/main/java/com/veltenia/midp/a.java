/*
 * Turns BlackBerry menu and escape key presses into the canvas soft key commands -6 and -7, and
 * returns true only for those two keys. register attaches the listener to the running application.
 */
package com.veltenia.midp;

import com.veltenia.midlet.GameMidlet;
import com.veltenia.midlet.MainCanvas;
import com.veltenia.panels.ContentPanel;
import com.veltenia.panels.MenuPanel;

import net.rim.device.api.system.Application;
import net.rim.device.api.system.KeyListener;
import net.rim.device.api.ui.Keypad;

/**
 * BlackBerry key listener mapping the menu and escape keys to soft key commands.
 * Loaded by name from PlatformFactory.
 */
public class a implements KeyListener {
	
	public final void register() {
		Application.getApplication().addKeyListener(this);
	}
	
	public boolean keyChar(char c, int status, int time) {
		return false;
	}

	public boolean keyDown(int keycode, int time) {
		MainCanvas canvas = GameMidlet.getCanvas();
		// Keys that arrive while the canvas is hidden are left for the system.
		if (!canvas.isShown()) {
			return false;
		}
		
		synchronized (canvas) {
			ContentPanel panel = MainCanvas.currentPanel;

			if (Keypad.key(keycode) == Keypad.KEY_MENU) {
				// On an open menu the menu key sends -7; elsewhere it sends -6 only if menu
				// commands exist, yet the key is consumed either way.
				if (panel instanceof MenuPanel)
					canvas.handleCommand(-7, -7);
				else if (canvas.hasMenuCommands())
					canvas.handleCommand(-6, -6);
				return true;
			} else if (Keypad.key(keycode) == Keypad.KEY_ESCAPE) {
				canvas.handleCommand(-7, -7);
				return true;
			} 

			return false;
		}
	}

	public boolean keyRepeat(int keycode, int time) {
		return false;
	}

	public boolean keyStatus(int keycode, int time) {
		return false;
	}

	public boolean keyUp(int keycode, int time) {
		return false;
	}
}
