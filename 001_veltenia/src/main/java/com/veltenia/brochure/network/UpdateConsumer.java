/*
 * Blocks on its own thread until UpdateProducer puts a LabelPair into the shared buffer, then
 * forwards it to the listener with code 2.
 */
package com.veltenia.brochure.network;

public final class UpdateConsumer implements Runnable {

    private ResultBuffer buffer;
    private ResultListener listener;

    public UpdateConsumer(ResultBuffer buffer, ResultListener listener) {
        this.buffer = buffer;
        this.listener = listener;

        Thread t = new Thread(this, "UpdateConsumer");
        t.start();
    }

    public void run() {
        listener.onResult(2, buffer.take());
    }
}
