package com.veltenia.util;

public final class Waiter {

    // waits on a null monitor; the resulting exception is printed
    public static void await() {
        try {
            Object lock = null;
            lock.wait();
        } catch (Exception e) {
            Exception ex = e;
            e.printStackTrace();
        }
    }
}
