/*
 * Queues request trees and sends them to a server one at a time over HTTP or a kept-open socket,
 * handing each response stream to a NetworkClient. enqueue stores a request and its id at tail of
 * a fixed 20-slot ring. processRequest sends the request at head, passes the reply to the handler
 * and advances head. The static accessors give the worker-thread classes started in the
 * constructor access to processing, reset and the queue indexes. HTTP starts with POST and
 * switches for good to GET, with the request Base64-encoded in the URL, after the first non-OK
 * POST reply.
 */
package com.veltenia.network;

import com.veltenia.cxml.CxmlNode;
import com.veltenia.midlet.GekkoMIDlet;
import com.veltenia.net.TagInput;

import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

public final class RequestChannel {

	private Thread ioThread;
	private Thread errorThread;
	private boolean errorWaiting = false;
	private boolean running = true;
	/**
	 * Ring of pending requests; a non-null slot at tail means the ring is full. requestIds holds
	 * each slot's context id.
	 */
	private CxmlNode[] requests = new CxmlNode[20];
	private int[] requestIds = new int[20];
	/**
	 * tail is where enqueue writes next and head is the request being processed; head == tail
	 * means empty.
	 */
	private volatile int tail = 0;
	private volatile int head = 0;
	/**
	 * Counts resets, so processRequest can tell whether the queue was cleared while it worked.
	 */
	private volatile int resets = 0;
	private String url;
	private String fallbackUrl;
	private NetworkClient handler;
	private String lastError = "";
	/**
	 * 0 sends requests by POST in the body and 1 by GET in the URL; the code only ever moves it
	 * from 0 to 1.
	 */
	private volatile int httpMode = 0;
	/**
	 * Set when a socket connection opens and reused, with output and input, for every later
	 * request until reset.
	 */
	private SocketConnection socket = null;
	private DataOutputStream output;
	private TagInput input;
	private long bytesSent = 0;

	public RequestChannel(NetworkClient handler, String url, String fallbackUrl) {
		this.handler = handler;
		this.url = url;
		this.fallbackUrl = fallbackUrl;
		ioThread = new Thread(new AClosure(this), "IO thread");
		ioThread.start();
		errorThread = new Thread(new AClosure2(this), "Error thread");
		errorThread.start();
	}

	/**
	 * Feeds the response for the head request to the handler. An HTTP connection gets a fresh
	 * stream each time, closed afterwards. A socket's TagInput is created once and kept, and any
	 * bytes still buffered after a response are read off and printed.
	 */
	private void doCallback(InputConnection conn) throws Exception {
		System.out.println("doing callback");
		if (!(conn instanceof SocketConnection) || input == null) {
			input = new TagInput(
					conn.openDataInputStream());
		}
		try {
			handler.onResponse(requestIds[head], input);
		} finally {
			if (!(conn instanceof SocketConnection)) {
				input.close();
				input = null;
			}
		}
		if (conn instanceof SocketConnection) {
			while (input.bytesAvailable() > 0) {
				byte[] data = new byte[input.bytesAvailable()];
				input.readBytes(data);
				System.out.println(new String(data));
				System.out.println("BYTES NOW ON STREAM: "
						+ input.bytesAvailable());
			}
		}
	}

	/**
	 * Handles only the head request and returns at once on an empty queue. Failures are caught and
	 * stored in lastError, and head still advances, so a failed request is dropped, not retried.
	 */
	private void processRequest() {
		int resetsSeen = resets;
		if (head == tail) {
			return;
		}				
		Connection conn = null;
		try {
			// In GET mode an HTTP request skips the body write and carries its data in the URL.
			if (url.startsWith("http") && httpMode == 1) {
				conn = openGetConnection();
			}
			else {
				conn = openConnection(url);
				if (conn instanceof OutputConnection) {
					if (!(conn instanceof SocketConnection) || output == null) {
						output = ((OutputConnection) conn).openDataOutputStream();
					}
					bytesSent += handler.writeRequest(requests[head], output);
					// END marks where this request ends on the shared socket stream.
					if (conn instanceof SocketConnection) {
						// Delimit each request on the kept-open socket
						output.write("END".getBytes());
					}
					output.flush();
				}
			}
			
			if (conn instanceof HttpConnection) {
				System.out.println("doing HTTP connection");
				HttpConnection httpConnection = (HttpConnection) conn;
				if (httpConnection.getResponseCode() == HttpConnection.HTTP_OK) {
					doCallback(httpConnection);
				} else if (httpMode == 0) {
					System.out.println("falling back to GET");
					httpMode = 1;
					HttpConnection getConnection = openGetConnection();
					if (getConnection.getResponseCode() == HttpConnection.HTTP_OK) {
						doCallback(getConnection);
					}
				}
			} else if (conn instanceof SocketConnection) {
				System.out.println("doing socket connection");
				doCallback((SocketConnection)conn);
			} else {
				throw new RuntimeException("no idea what to do with this connection!!");
			}
		} catch (Throwable e) {
			lastError = e.getClass().getName() + ": " + e.getMessage();
			e.printStackTrace();
		} finally {
			if (conn != null) {
				// The socket stays open for the next request; only per-request connections are
				// closed.
				if (!(conn instanceof SocketConnection)) {
					try {
						conn.close();
					}
					catch (Exception _e) {}
				}
			}
			synchronized (this) {
				// If reset ran during this request, head was already set to 0 on an emptied ring,
				// and advancing it would move it past tail.
				if (resets == resetsSeen) {
					requests[head] = null;
					head = (head + 1) % requests.length;
				}
			}
			synchronized (ioThread) {
				ioThread.notify();
			}
		}
		// While the app is exiting, the current canvas is cleared from the display and then set
		// again.
		if (GekkoMIDlet.exiting) {
			GekkoMIDlet.display.setCurrent(null);
			GekkoMIDlet.display.setCurrent(GekkoMIDlet.getCurrentCanvas());
		}
		System.out.println("                                                      DONE");
	}

	/**
	 * Returns the cached socket whenever one exists, whatever the address. When opening an address
	 * other than fallbackUrl fails, url is switched to fallbackUrl for good and fallbackUrl is
	 * opened instead. A failure there becomes an IOException, which also ends the recursion.
	 */
	private Connection openConnection(String a_addr) throws IOException {
		if (socket != null) { return socket; }
		Connection conn;
		String addr = a_addr;
		try {
			conn = Connector.open(addr);
			if (conn instanceof HttpConnection) {
				// Set content type to binary data
				HttpConnection hconn = (HttpConnection) conn;
				hconn.setRequestProperty("Content-Type", "binary/octet-stream");
				if (httpMode == 0) {
					hconn.setRequestMethod(HttpConnection.POST);
				} else {
					hconn.setRequestMethod(HttpConnection.GET);
				}
			}
			else if (conn instanceof SocketConnection) {
				socket = (SocketConnection)conn;
			}
		} catch (Exception e) {
			// Try the fallback URL
			if (!addr.equals(fallbackUrl)) {
				url = addr = fallbackUrl;
				conn = openConnection(addr);
			} else {
				throw new IOException(e.getMessage());
			}
		}				
		return conn;
	}

	/**
	 * Example: a url with no '?' gets ?data= plus the Base64 text appended, while one that already
	 * has a query gets &data=.
	 */
	private HttpConnection openGetConnection() throws IOException {
		// GET request, so the message goes into the URL as text
		byte bytes[] = handler.serialize(requests[head]);
		bytes = com.veltenia.crypto.DiffieHillman.Base64Strings.encode(bytes);
		String data = new String(bytes);
		String delim = "?data=";
		if (url.indexOf('?') > -1) delim = "&data=";
		HttpConnection conn = (HttpConnection) openConnection(url+delim+data);

		return conn;
	}

	/**
	 * When the tail slot is taken, it reports a full queue to the handler's onFailure and returns
	 * false. Otherwise it stores the request, advances tail modulo 20 and notifies the IO thread,
	 * and also the error thread while errorWaiting is set.
	 */
	public synchronized boolean enqueue(int a_context, CxmlNode data) {
		if (requests[tail] != null) {
			System.err.println(a_context+" Queue was full: "+tail);
			lastError = "Queue was full";
			handler.onFailure(lastError, a_context, null);
			return false;
		}
		requests[tail] = data;
		requestIds[tail] = a_context;
		tail = (tail + 1) % requests.length;
		synchronized (ioThread) {
			ioThread.notify();
		}
		if (errorWaiting) {
			synchronized (errorThread) {
				errorThread.notify();
			}						
		}
		
		return true;
	}
	
	/**
	 * Synchronized with enqueue and with processRequest's head update. Errors while closing are
	 * swallowed, and input and output are nulled afterwards in every case.
	 */
	private synchronized void reset() {
		resets++;
		for (int i = 0; i < requests.length; i++) {
			requests[i] = null;
		}
		tail = 0;
		head = 0;
		try {
			url = fallbackUrl;
			if (input != null) input.close();
			if (output != null) output.close();
			if (socket != null) socket.close();
			socket = null;
		}
		catch (Exception _e) {}
		input = null;
		output = null;
	}

	// accessors used by the worker thread classes
	static boolean isErrorWaiting(RequestChannel channel) {
		return channel.errorWaiting;
	}

	static void resetChannel(RequestChannel channel) {
		channel.reset();
	}

	static NetworkClient getHandler(RequestChannel channel) {
		return channel.handler;
	}

	static String setLastError(RequestChannel channel, String lastError) {
		channel.lastError = lastError;
		return lastError;
	}

	static boolean isRunning(RequestChannel channel) {
		return channel.running;
	}

	static void processNext(RequestChannel channel) {
		channel.processRequest();
	}

	static int getTail(RequestChannel channel) {
		return channel.tail;
	}

	static int getHead(RequestChannel channel) {
		return channel.head;
	}
}
