/*
 * Ignores the submitted url, walks every key in MIDlet.registry keeping the value of the last key
 * enumerated (empty if there are none), and opens the "tellafella" panel with it.
 */
package com.veltenia.brochure.components;

import com.veltenia.brochure.MIDlet;
import com.veltenia.midlet.GekkoMIDlet;

import java.util.Enumeration;

public final class LastValueNotifier implements FormAction
{
	public void submit(String url)
	{
		String key = null;
		String imei = "";
		
		Enumeration keys = MIDlet.registry.keys();
		
		while(keys.hasMoreElements()) 
		{
			key = (String)keys.nextElement();
			imei = (String)MIDlet.registry.get(key);
		}		
		GekkoMIDlet gMidlet = (GekkoMIDlet)MIDlet.instance;
		gMidlet.getPanelManager().showPanel("tellafella",imei);		
	}
}
