package com.veltenia.midp;

public interface SMSInterface {
	public void sendSms(SmsListener listener, String number, String text);
}
