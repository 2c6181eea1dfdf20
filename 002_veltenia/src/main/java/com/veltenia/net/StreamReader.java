package com.veltenia.net;

import com.veltenia.util.Notifier;

import java.io.DataInputStream;
import java.io.IOException;

public final class StreamReader extends Notifier {

	private DataInputStream stream;
	
	public StreamReader(DataInputStream headerStream) {
		stream = headerStream;
	}
	
	private void prepareRead(int length) {
		markChanged();
		notifyListeners(new Integer(length));
	}
	
	public final int readBytes (byte[] bytes) throws IOException {
		prepareRead(bytes.length);
		return stream.read(bytes);
	}
	
	public final int readBytesAt(byte[] bytes, int offset, int length) throws IOException {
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
	
	public final String readUTF() throws IOException {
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
