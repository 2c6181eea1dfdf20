/*
 * Stand-in for the "sms" protocol of a MicroEmulator JSR-120 extension (no served Maven package
 * holds one). MicroEmulator's Connector (org.microemu.microedition.io.ConnectorImpl) takes the
 * scheme before the first ':' of the URL and loads the class org.microemu.cldc.<scheme>.Connection,
 * creates it and calls its openConnection(url, mode, timeouts), so Connector.open("sms://<number>")
 * arrives here. On the emulator classpath, not in the suite jar.
 *
 * Nothing is sent to a network. Each text message the app sends is recorded:
 *  - a line "SMS to <number>: <text>" is printed to stdout,
 *  - {number, text} is added to the static list SENT (for tests in the same JVM),
 *  - if the system property sms.log names a file, a line "<number>\t<text>" is appended to it (UTF-8).
 * With the system property sms.fail=true, send() throws an IOException instead, so the app's own
 * failure path runs.
 */
package org.microemu.cldc.sms;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements ConnectionImplementation, MessageConnection {

	/** Every message sent so far, in order, each as {number, text}. */
	public static final List<String[]> SENT = Collections.synchronizedList(new ArrayList<String[]>());

	private static final String SCHEME = "sms://";

	private String number;

	public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) throws IOException {
		number = name.substring(SCHEME.length());
		return this;
	}

	public Message newMessage(String type) {
		if (!TEXT_MESSAGE.equals(type)) {
			throw new IllegalArgumentException("only text messages: " + type);
		}
		return new Text();
	}

	public void send(Message msg) throws IOException {
		if (Boolean.getBoolean("sms.fail")) {
			throw new IOException("SMS to " + number + " failed (sms.fail=true)");
		}
		String text = ((Text) msg).payload;
		System.out.println("SMS to " + number + ": " + text);
		SENT.add(new String[] { number, text });
		String log = System.getProperty("sms.log");
		if (log != null) {
			synchronized (SENT) {
				Writer out = new OutputStreamWriter(new FileOutputStream(log, true), "UTF-8");
				try {
					out.write(number + "\t" + text + "\n");
				} finally {
					out.close();
				}
			}
		}
	}

	public void close() throws IOException {
		// nothing is held open
	}

	private static final class Text implements TextMessage {
		private String payload;

		public void setPayloadText(String data) {
			payload = data;
		}
	}
}
