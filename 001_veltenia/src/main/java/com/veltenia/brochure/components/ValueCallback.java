/*
 * Lets a caller receive one string value through onValue.
 */
package com.veltenia.brochure.components;

public interface ValueCallback  {
	
	public void onValue(String value);
}
