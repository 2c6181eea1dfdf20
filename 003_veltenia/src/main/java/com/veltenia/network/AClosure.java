package com.veltenia.network;

/**
 * Body of the channel's "IO thread": sleeps on its own thread until a
 * request is queued, then has the channel process it.
 */
final class AClosure implements Runnable {

	private final RequestChannel channel;

	AClosure(RequestChannel channel) {
		this.channel = channel;
	}

	public final void run() {
		Thread self = Thread.currentThread();
		while (RequestChannel.isRunning(channel)) {
			synchronized (self) {
				// Sleeps only while head equals tail; enqueue notifies this thread when a message
				// is added.
				if (RequestChannel.getHead(channel) == RequestChannel.getTail(channel)) {
					try {
						self.wait();
					}
					catch (InterruptedException _e) {}
				}
			}
			// processRequest returns at once on an empty queue, so a wake-up with nothing queued
			// just loops.
			RequestChannel.processNext(channel);
		}
	}
}
