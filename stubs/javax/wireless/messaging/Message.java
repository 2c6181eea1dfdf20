/*
 * Stand-in for javax.wireless.messaging.Message (JSR-120 Wireless Messaging API), which no served
 * Maven package holds. Only the type is used: the app tests for this class by name to find out
 * whether the device can send SMS. On the build and emulator classpath, not in the suite jar.
 */
package javax.wireless.messaging;

public interface Message {
}
