/*
 * Sends a text message through the wireless messaging API on a new background thread and reports
 * the outcome to an optional listener. send stores the number, text and listener in fields that
 * sendMessage then reads, so the listener is called on that worker thread, not on the caller's.
 */
package com.veltenia.midp;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class g implements SMSInterface
{
	private String address;
	private String message;
	private SmsListener callback;
	
	public final void send(SmsListener callbacks, String phonenumber, String text) {
		callback = callbacks;
		address = "sms://"+phonenumber;
		message = text;
		Thread thread = new Thread() {
			public void run() {
				sendMessage();
			}
		};
		thread.start();
	}
	
	private void sendMessage() {
		try {
			MessageConnection smsconn;
			TextMessage txt;
			// Throws when the messaging classes are absent, which lands in the catch and reports
			// an error.
			Class.forName("javax.wireless.messaging.Message");
			smsconn = (MessageConnection)Connector.open(address);
			txt = (TextMessage)smsconn.newMessage(MessageConnection.TEXT_MESSAGE);
			txt.setPayloadText(message);
			smsconn.send(txt);
			smsconn.close();
			if (callback != null) callback.onSmsSuccess();
		}
		catch (Exception e) {
			if (callback != null) callback.onSmsError();
		}
	}
}
