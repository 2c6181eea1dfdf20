/*
 * Stand-in for javax.microedition.pim.ContactList (JSR-75 PIM API), which no served Maven package
 * holds. On the build and emulator classpath, not in the suite jar.
 */
package javax.microedition.pim;

public interface ContactList extends PIMList {
}
