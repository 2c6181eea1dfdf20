/*
 * Sends the answers held in the shared registry, where FormFieldCell stores them, to the quiz
 * server. submit first refuses when any value is empty, then starts a thread that reads the
 * registry again, posts it as a form body and shows a message chosen by the reply text.
 */
package com.veltenia.brochure.components;

import com.veltenia.brochure.MIDlet;
import com.veltenia.midlet.GameView;
import com.veltenia.midlet.GekkoMIDlet;
import com.veltenia.midlet.Messages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Checks the answered form fields and posts them to the quiz server.
 */
public final class QuizFormSubmitter implements FormAction {

    /**
     * Starts submitting the form data.
     */
    public final void submit(String url) {
        // With no stored answers it returns without showing any message.
        if(MIDlet.registry.isEmpty()) {
    		return;
    	}

        boolean missing = false;
        Enumeration keys = MIDlet.registry.keys();
        String formData = "";
        while (keys.hasMoreElements()) {
        	String key = (String) keys.nextElement();
        	String value = (String) MIDlet.registry.get(key);
        	formData +="qids=" + key + "&" + key + "=" + value + "&";
        	// An optional field saved as an empty entry also lands here, so it still blocks
        	// sending.
        	if (value == null || value.length() == 0) {
        		missing = true;
        	}
        }

        if (missing) {
        	GameView.panel.showMessageWithId("Please answer all required field(*)", "", Messages.okLabel, GekkoMIDlet.defaultPadding);
        	return;
        }

        // The blocking connection runs on its own thread so submit returns at once; results are
        // reported only through messages.
        Thread t = new Thread(new Runnable() {
			public void run() {
				try {
					HttpConnection con = (HttpConnection)Connector.open("http://forms.example/mobile/quizz.do");
			        con.setRequestMethod("POST");
			        con.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Confirguration/CLDC-1.0");
			        con.setRequestProperty("Accept_Language", "en-US");
			        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					String formData = "";

					// The registry is read again here, so values changed after the check are the
					// ones sent; each key yields "qids=key&key=value&", so {q1: "a b"} gives
					// "qids=q1&q1=a%20b&".
					Enumeration keys = MIDlet.registry.keys();
		        	while (keys.hasMoreElements()) {
		        		String key = (String) keys.nextElement();
		        		String value = (String) MIDlet.registry.get(key);
		        		formData += "qids=" + key + "&" + key + "=" + encode(String.valueOf(value)) + "&";
		        	}
					con.setRequestProperty("Content-length", formData.getBytes().length + "");
			        OutputStream out = con.openOutputStream();
			        out.write(formData.getBytes());
			        out.flush();

			        byte[] buffer = new byte[formData.getBytes().length];
			        InputStream in = con.openInputStream();
			        // A single read fills a buffer as long as the request body; a -1 from an empty
			        // reply becomes length 0.
			        int len = Math.max(in.read(buffer), 0);
			        in.close();
			        out.close();
			        con.close();

			        String code = new String(buffer, 0, len, "UTF-8");
			        // Only a body reading exactly "200", in any case, counts as success; anything
			        // else, including an empty reply, shows the retry message.
			        if (code.equalsIgnoreCase("200")) {
			        	GameView.panel.showMessageWithId("Quiz/form was submitted", "", Messages.okLabel, GekkoMIDlet.defaultPadding);
			    	} else {
			    		GameView.panel.showMessageWithId("Please again...", "", Messages.okLabel, GekkoMIDlet.defaultPadding);
			        }
				} catch (IOException ex) {
		    		GameView.panel.showMessageWithId("Please again...", "", Messages.okLabel, GekkoMIDlet.defaultPadding);
				}
			}

        });
        t.start();
    }

    /**
     * Percent-encodes the UTF-8 bytes and keeps letters, digits and - _ . * as they are; a space
     * becomes %20 and "é" becomes %C3%A9.
     */
    private static String encode(String s) throws IOException {
        byte[] b = s.getBytes("UTF-8");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // Masking turns the signed byte into 0 to 255, so both hex lookups stay in range.
            int c = b[i] & 0xFF;
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '_' || c == '.' || c == '*') {
                sb.append((char) c);
            } else {
                sb.append('%').append("0123456789ABCDEF".charAt(c >> 4)).append("0123456789ABCDEF".charAt(c & 0xF));
            }
        }
        return sb.toString();
    }
}
