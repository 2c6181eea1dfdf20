/*
 * Callbacks that report whether an SMS send succeeded or failed.
 */
package com.veltenia.midp;

public interface SmsListener {
	public void onSent();
	
	public void onFailed();
}
