/*
 * Stand-in for javax.microedition.pim.PIMException (JSR-75 PIM API), which no served Maven package
 * holds (microemu-jsr-75 2.0.4 has only FileConnection). On the build and emulator classpath, not in
 * the suite jar.
 */
package javax.microedition.pim;

public class PIMException extends Exception {
	public PIMException(String detailMessage) {
		super(detailMessage);
	}
}
