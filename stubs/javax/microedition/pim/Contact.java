/*
 * Stand-in for javax.microedition.pim.Contact (JSR-75 PIM API), which no served Maven package holds;
 * only the constants the app uses, with the values of the real API. On the build and emulator
 * classpath, not in the suite jar.
 */
package javax.microedition.pim;

public interface Contact extends PIMItem {
	public static final int FORMATTED_NAME = 105;
	public static final int NAME = 106;
	public static final int TEL = 115;

	public static final int NAME_FAMILY = 0;
	public static final int NAME_GIVEN = 1;
}
