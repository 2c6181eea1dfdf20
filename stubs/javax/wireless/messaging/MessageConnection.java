/*
 * Stand-in for javax.wireless.messaging.MessageConnection (JSR-120 Wireless Messaging API), which
 * no served Maven package holds; only the members the app calls. Connector.open("sms://<number>")
 * returns org.microemu.cldc.sms.Connection, which implements it. On the build and emulator
 * classpath, not in the suite jar.
 */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {
	public static final String TEXT_MESSAGE = "text";

	public Message newMessage(String type);

	public void send(Message msg) throws IOException;
}
