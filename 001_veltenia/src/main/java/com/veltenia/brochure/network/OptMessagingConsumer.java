/*
 * Waits on its own thread for the reply code that OptMessagingProducer puts into the shared
 * buffer, then passes it to the listener with code 1.
 */
package com.veltenia.brochure.network;

public final class OptMessagingConsumer implements Runnable {

    private ResultBuffer buffer;
    private ResultListener listener;

    public OptMessagingConsumer(ResultBuffer buffer, ResultListener listener) {
        this.buffer = buffer;
        this.listener = listener;

        Thread t = new Thread(this, "OptMessagingConsumer");
        t.start();
    }

    public void run() {
        listener.onResult(1, buffer.take());
    }
}
