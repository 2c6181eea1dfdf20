/*
 * Wraps a DataInputStream so that each read first marks the inherited ChangeTracker dirty and
 * commits, as an Integer, the number of bytes the read asks for.
 */
package com.veltenia.net;

import com.veltenia.util.ChangeTracker;

import java.io.DataInputStream;
import java.io.IOException;

public final class TagInput extends ChangeTracker {

	private DataInputStream stream;
	
	public TagInput(DataInputStream headerStream) {
		stream = headerStream;
	}
	
	private void prepareRead(int length) {
		markDirty();
		commit(new Integer(length));
	}
	
	/**
	 * The committed count is the requested length, which can be larger than the count that read
	 * returns.
	 */
	public final int readBytes (byte[] bytes) throws IOException {
		prepareRead(bytes.length);
		return stream.read(bytes);
	}
	
	public final int read(byte[] bytes, int offset, int length) throws IOException {
		prepareRead(length);
		return stream.read(bytes,offset,length);
	}
	
	public final int readInt() throws IOException {
		prepareRead(4);
		return stream.readInt();
	}
	
	public final long readLong() throws IOException {
		prepareRead(8);
		return stream.readLong();
	}
	
	/**
	 * The string must be read before anything is committed, because its size is only known
	 * afterwards. The count is its byte length plus the two-byte prefix that readUTF consumes, so
	 * "abc" commits 5.
	 */
	public final String readString() throws IOException {
		String res = stream.readUTF();
		prepareRead(res.getBytes().length + 2);
		return res;
	}
	
	public final int bytesAvailable() throws IOException {
		return stream.available();
	}
	
	public final void close() throws IOException {
		stream.close();
	}
}
