/*
 * Stand-in for javax.microedition.pim.PIMList (JSR-75 PIM API), which no served Maven package holds;
 * only the members the app calls. On the build and emulator classpath, not in the suite jar.
 */
package javax.microedition.pim;

import java.util.Enumeration;

public interface PIMList {
	public Enumeration items() throws PIMException;

	public boolean isSupportedField(int field);

	public void close() throws PIMException;
}
