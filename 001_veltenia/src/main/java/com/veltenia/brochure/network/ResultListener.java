/*
 * Receives results from the network threads as an integer code plus a payload.
 */
package com.veltenia.brochure.network;

public interface ResultListener {

    public void onResult(int code, Object result);
}
