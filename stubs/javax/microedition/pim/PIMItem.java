/*
 * Stand-in for javax.microedition.pim.PIMItem (JSR-75 PIM API), which no served Maven package holds;
 * only the members the app calls. On the build and emulator classpath, not in the suite jar.
 */
package javax.microedition.pim;

public interface PIMItem {
	public int countValues(int field);

	public String getString(int field, int index);

	public String[] getStringArray(int field, int index);
}
