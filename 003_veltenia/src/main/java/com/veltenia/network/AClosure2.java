package com.veltenia.network;

/**
 * Body of the channel's "Error thread": once a second (or, while it waits
 * for an error, when a request is queued) it has the handler time out
 * requests, and resets the channel when any did.
 */
final class AClosure2 implements Runnable {

	private final RequestChannel channel;

	AClosure2(RequestChannel channel) {
		this.channel = channel;
	}

	public final void run() {
		Thread self = Thread.currentThread();
		while (RequestChannel.isRunning(channel)) {
			synchronized (self) {
				try {
					// While errorWaiting is set it waits with no timeout and only enqueue wakes
					// it; otherwise it polls every 1000 ms.
					self.wait(RequestChannel.isErrorWaiting(channel) ? 0 : 1000);
				}
				catch (InterruptedException _e) {}
			}
			// A single expired request resets the whole channel, dropping every queued message.
			if (RequestChannel.getHandler(channel).checkTimeouts()) {
				RequestChannel.setLastError(channel, "Timed out");
				RequestChannel.resetChannel(channel);
			}
		}
	}
}
