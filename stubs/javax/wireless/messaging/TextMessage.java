/*
 * Stand-in for javax.wireless.messaging.TextMessage (JSR-120 Wireless Messaging API), which no
 * served Maven package holds; only the member the app calls. On the build and emulator classpath,
 * not in the suite jar.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {
	public void setPayloadText(String data);
}
