package com.veltenia.midp;

import com.veltenia.midlet.Device;
import com.veltenia.midlet.MainDisplay;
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
		MainDisplay display = Device.getDisplay();
		if (display.isShown()) {
			synchronized (display) {
	        	ContentPanel panel = MainDisplay.currentPanel;
	        	if (Keypad.key(a_keycode) == 4098) {
	        		if (panel instanceof MenuPanel) {
	        			display.handleCommand(-7,-7);
	        		}
	        		else if (display.canGoBack()){
	        			display.handleCommand(-6,-6);
	        		}
	        	return true;
	        	}
	        	else if (Keypad.key(a_keycode) == 27) {
	        		display.handleCommand(-7,-7);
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
