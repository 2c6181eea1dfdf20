/*
 * Tracks up to 20 outstanding requests in parallel arrays, indexed by a slot number that also
 * serves as the context id handed to the RequestChannel. sendRequest fills the slot at tail and
 * moves tail round the ring. A response, a failure or a timeout found by checkTimeouts clears that
 * slot again, and every write to the arrays holds the lock on requests. Messages are encoded and
 * decoded through the TagRegistry, so setTagRegistry must be called before any data moves.
 */
package com.veltenia.network;

import com.veltenia.cxml.CxmlNode;
import com.veltenia.cxml.TagRegistry;
import com.veltenia.midlet.GekkoMIDlet;
import com.veltenia.net.TagInput;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public abstract class NetworkClient {
	protected Object contexts[] = new Object[20];
	protected Request requests[] = new Request[20];
	protected long timeouts[] = new long[20];
	protected int priorities[] = new int[20];
	
	protected RequestChannel queue;
	
	protected int tail = 0;
	
	private TagRegistry codec;
	
	public NetworkClient(String a_url, String a_fallbackUrl, GekkoMIDlet a_displayer) {
		queue = new RequestChannel(this, a_url, a_fallbackUrl);
	}
	
	public final void setTagRegistry(TagRegistry a_codec) { codec = a_codec; }
		
	protected abstract boolean handleReply(CxmlNode data);
	
	public final boolean onResponse(int a_contextId, TagInput in) throws Exception {
		System.out.println("Abstract response handler handling");
		CxmlNode data = null;
		data = codec.readNode(in);
		
		System.out.println("Tags read");

		// A context holding the "gg_cancel_con" marker sends the decoded reply to onFailure
		// instead of handleReply; in both cases the slot is freed afterwards.
		if (contexts[a_contextId] != "gg_cancel_con") {
			handleReply(data);
		}
		else {
			onFailure("gg_cancel_con", a_contextId, data);
		}
		
		clearSlot(a_contextId);

		return true;
	}
	
	protected final void clearSlot(int index) {
		synchronized(requests) {
			requests[index] = null;
			contexts[index] = null;
			timeouts[index] = 0;
			System.out.println(index +" cleared");
		}
	}
	
	public final void onFailure(String a_error, int a_contextId, CxmlNode response) {
		System.err.println(a_contextId+" Communication failed");
		
		// A negative context id returns here, before any slot is touched.
		if (a_contextId < 0) return;
		
		synchronized(requests) {
			clearSlot(a_contextId);
		}
	}
	
	protected final void sendRequest(Request request, Object context, CxmlNode data, long a_timeout, int a_priority) {
		synchronized (requests) {			
			contexts[tail] = context;
			requests[tail] = request;
			priorities[tail] = a_priority;
			System.out.println(tail +" Enqueued "+request);
			queue.enqueue(tail, data);
			// The deadline is absolute: a request queued at time T with a timeout of 5000 gets
			// T+5000. A stored 0 means no deadline, and checkTimeouts skips such slots.
			timeouts[tail] = System.currentTimeMillis() + a_timeout;
			
			// With 20 slots, tail 19 becomes 0, so the next request writes slot 0.
			tail = (tail + 1) % requests.length;			
		}
	}
	
	public final boolean checkTimeouts() {
		boolean timedOutAny=false;
		for (int i=0; i<requests.length;i++) {
			// A slot times out only when it holds a request, has a deadline set and that deadline
			// has already passed.
			if (requests[i] != null && timeouts[i]>0 && timeouts[i] < System.currentTimeMillis()) {
				System.out.println(i +" Time out");
				onFailure("Timed out", i, null);
				timedOutAny=true;
			}
		}
		return timedOutAny;
	}
	
	public final long writeRequest(CxmlNode message, DataOutputStream out) {		
		return codec.write(message, out);
	}
	
	public final byte[] serialize(CxmlNode data) {
		ByteArrayOutputStream baout = new ByteArrayOutputStream();
		DataOutputStream dout = new DataOutputStream(baout);		
		// Null data produces an empty array.
		if (data != null) {
			codec.write(data, dout);
		}
		
		return baout.toByteArray();
	}
}
