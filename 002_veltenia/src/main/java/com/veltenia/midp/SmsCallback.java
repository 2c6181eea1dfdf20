package com.veltenia.midp;

public interface SmsCallback {
	public void onSuccess();
	public void onFailure();
}
