/*
 * Hooks device key presses through the BlackBerry application key listener and turns two raw key
 * codes into calls to the game view's handleKey. Only keyDown acts; every other callback returns
 * false, so those events go on to normal handling. registerKeyListener must be called before any
 * events arrive.
 */
package com.veltenia.midp;

import com.veltenia.midlet.GameView;
import com.veltenia.midlet.GekkoMIDlet;
import com.veltenia.panels.ContentPanel;
import com.veltenia.panels.MenuPanel;

import net.rim.device.api.system.Application;
import net.rim.device.api.system.KeyListener;
import net.rim.device.api.ui.Keypad;

public class b implements KeyListener
{
	public final void registerKeyListener() {
		Application.getApplication().addKeyListener(this);
	}
	
	public boolean keyChar(char a_character, int a_status, int a_time)
	{
		return false;
	}

	public boolean keyDown(int a_keycode, int a_status)
	{
		GameView display = GekkoMIDlet.getCurrentCanvas();
		// Keys are ignored, and not consumed, while the current view is off screen. Handling runs
		// under the view's lock, so it does not interleave with other code that locks that view.
		if (display.isShown()) {
			synchronized (display) {
	        	ContentPanel panel = GameView.panel;
	        	// For key code 4098 the event is consumed even when nothing is forwarded because
	        	// the view has no menu items.
	        	if (Keypad.key(a_keycode) == 4098) {
	        		if (panel instanceof MenuPanel) {
	        			display.handleKey(-7,-7);
	        		}
	        		else if (display.hasMenuItems()){
	        			display.handleKey(-6,-6);
	        		}
	        	return true;
	        	}
	        	else if (Keypad.key(a_keycode) == 27) {
	        		display.handleKey(-7,-7);
	        		return true;
	        	}
			}
		}
		return false;
	}

	public boolean keyRepeat(int a_keycode, int a_time)
	{
		return false;
	}

	public boolean keyStatus(int a_keycode, int a_time)
	{
		return false;
	}

	public boolean keyUp(int a_keycode, int a_time)
	{
		return false;
	}
}
