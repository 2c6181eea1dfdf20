/*
 * Sends a text to a number and reports the outcome to an SmsListener.
 */
package com.veltenia.midp;

public interface SMSInterface {
	public void send(SmsListener listener, String number, String text);
}
