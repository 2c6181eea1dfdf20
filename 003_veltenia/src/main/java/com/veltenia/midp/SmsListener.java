/*
 * The callback pair an SMS send reports to: one method on success, one on error.
 */
package com.veltenia.midp;

public interface SmsListener {
	public void onSmsSuccess();
	public void onSmsError();
}
