/*
 * Searches by prefix into a caller-supplied results table and checks availability.
 */
package com.veltenia.midp;

import com.veltenia.midlet.Callback;

public interface PIMInterface {
	public int search(String prefix, String[][] results, Callback callback);

	public boolean isAvailable();
}
