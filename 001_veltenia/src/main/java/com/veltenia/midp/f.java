package com.veltenia.midp;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Sends a text message in a background thread. Loaded by name from PlatformFactory.
 */
public class f implements SMSInterface {
	
	private SmsListener listener;
	private String address;
	private String message;
	
	public final void sendSms(SmsListener listener, final String number, final String text) {
		this.listener = listener;
		this.address = "sms://" + number;
		this.message = text;
		
		Thread t = new Thread() {
			public final void run() {
				sendMessage();
			}
		};
		t.start();
	}
	
	private void sendMessage() {
		try {
			// Any exception, including a missing messaging API, lands in the catch and is reported
			// as onFailed.
			Class.forName("javax.wireless.messaging.Message");
			
			MessageConnection messageConn = (MessageConnection) Connector.open(address);
			TextMessage txtMessage = (TextMessage) messageConn.newMessage(MessageConnection.TEXT_MESSAGE);
			txtMessage.setPayloadText(message);
			messageConn.send(txtMessage);
			messageConn.close();
			if (listener != null) {
				listener.onSent();
			}
		} catch (Exception e) {
			if (listener != null) {
				listener.onFailed();
			}
		}
	}
}
