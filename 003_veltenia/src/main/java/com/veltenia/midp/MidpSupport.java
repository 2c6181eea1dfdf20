/*
 * Checks at run time for optional device APIs and builds a matching helper by class name only
 * after the check passes, so devices without an API still run. getPimInterface and getSmsInterface
 * return null whenever the API or the helper can't be loaded, so callers must test for null. init
 * and getInfo swallow failures the same way.
 */
package com.veltenia.midp;

import com.veltenia.midlet.GekkoMIDlet;

public abstract class MidpSupport {

	static {
		// device model list, not used
		String[] no_pim = new String[]{
				"E51",
				"E65",
				"6630",
				"E50",
				"E60",
				"E61",
				"E61i",
				"E75",
				"E70",
				"6120",
				"6290",
				"5500",
				"N70",
				"N73",
				"N76",
				"N80"	
		};
	}
	
	public static PIMInterface getPimInterface() {
		PIMInterface interF;
		try {
			String support = System.getProperty("microedition.pim.version");
			// A missing or empty version property, or the literal text "null", counts as no PIM
			// support, and no class is loaded.
			if (support == null || support.length() == 0 || support.toLowerCase().equals("null")) {
				return null;
			}
			if (Class.forName("javax.microedition.pim.PIM") == null) return null;
		}
		catch (Exception _e) {
			// no pim support if no PIM class found
			return null;
		}
		
		interF = null;
		try {
			// If loading, creating or casting the helper fails, interF stays null.
			interF = (PIMInterface) Class.forName("com.veltenia.midp.a").newInstance();
		}
		catch (Exception e1){}
		return interF;
	}
	
	public static void init() {
		try {
			if (GekkoMIDlet.isBlackBerry()) {
				if (Class.forName("net.rim.device.api.system.KeyListener") != null) {
					b inter = (b) Class.forName("com.veltenia.midp.b").newInstance();
					if (inter != null) inter.registerKeyListener();
				}
			}
		}
		catch (Exception e1){}
		return;
	}

	public static SMSInterface getSmsInterface() {
			try {
				if (Class.forName("javax.wireless.messaging.Message") == null) return null;
			}
			catch (Exception _e) {
				return null;
			}
			
			SMSInterface interF = null;
			try {
				// Unlike the PIM path, a failure here prints its stack trace before null is
				// returned.
				interF = (SMSInterface) Class.forName("com.veltenia.midp.g").newInstance();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		
		return interF;
	}
    public static MidpInfo getInfo()
    {
        MidpInfo comp = null;

        try
        {
            if (Class.forName("net.rim.device.api.ui.Keypad") != null)
            {
                comp = (MidpInfo) Class.forName(
                        "com.veltenia.midp.MidpInfo").newInstance();
            }
        }
        catch (Exception e)
        {
            // ignore if not a BlackBerry
        }

        return comp;
    }
}
