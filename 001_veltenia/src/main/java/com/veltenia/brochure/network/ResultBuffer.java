/*
 * A producer thread and a consumer thread meet here through one synchronized slot, guarded by the
 * ready flag.
 */
package com.veltenia.brochure.network;

/**
 * Single-slot buffer that hands a result from a producer thread to a consumer
 * thread.
 */
public final class ResultBuffer {

    private Object value = null;
    private boolean ready = false;

    /**
     * Waits while the slot is empty, then clears ready and notifies any put that is waiting.
     */
    public synchronized Object take() {
        if (!ready) {
            try {
                wait();
            } catch (InterruptedException e) {
                System.out.println("InterruptedException caught");
            }
        }
        ready = false;
        notify();
        return value;
    }

    /**
     * Waits while an earlier value is still untaken, then stores the new one and wakes a waiting
     * take.
     */
    public synchronized void put(Object value) {
        if (ready) {
            try {
                wait();
            } catch (InterruptedException e) {
                System.out.println("InterruptedException caught");
            }
        }
        this.value = value;
        ready = true;
        notify();
    }
}
