/*
 * Blocks on its own thread until QuizzProducer puts the quiz status into the shared buffer, then
 * forwards it to the listener with code 5.
 */
package com.veltenia.brochure.network;

public final class QuizzConsumer implements Runnable {

    private ResultBuffer buffer;
    private ResultListener listener;

    public QuizzConsumer(ResultBuffer buffer, ResultListener listener) {
        this.buffer = buffer;
        this.listener = listener;

        Thread t = new Thread(this, "QuizzConsumer");
        t.start();
    }

    public void run() {
        listener.onResult(5, buffer.take());
    }
}
