package com.veltenia.net;

import com.veltenia.util.Drawable;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Helper class for reading data and counting bytes simultaneously.
 * DataInputStream is used as a data source.
 */
public final class DataReader extends Drawable {
	/**
	 * Input stream to read data from
	 */
	private DataInputStream stream;
	
	/**
	 * Constructor
	 * 
	 * @param stream input stream to read data from
	 */
	public DataReader(DataInputStream stream) {
		this.stream = stream;
	}
	
	/**
	 * Records the number of bytes to be read
	 *  
	 * @param count bytes to read
	 */
	private void trackBytes(int count) {
		// Called before each fixed-size read, so the count is recorded even if the read then
		// throws.
		flushCounter();
		addCounter(new Integer(count));
	}

	/**
	 * Reads bytes and counts them.
	 * 
	 * @param buf buffer to read the bytes into
	 * @param offset offset in array pointing to the beginning of the elements
	 * @param size number of bytes to read
	 * @return reading result (Positive when bytes were read, -1 when no more bytes available)
	 * @throws IOException
	 */
	public final int readBytes(byte[] buf, int offset, int size)
	throws IOException {
		// Counts the requested size, not what read returns, which may be fewer bytes or -1.
		trackBytes(size);
		return stream.read(buf, offset, size);
	}

	/**
	 * Reads int and counts it.
	 * 
	 * @return value
	 * @throws IOException
	 */
	public final int readInt()
	throws IOException {
		trackBytes(4);
		return stream.readInt();
	}
	
	/**
	 * Reads long and counts it.
	 * 
	 * @return value
	 * @throws IOException
	 */
	public final long readLong()
	throws IOException {
		trackBytes(8);
		return stream.readLong();
	}

	/**
	 * Reads UTF and counts it.
	 * 
	 * @return UTF value
	 * @throws IOException
	 */
	public final String readUTF()
	throws IOException {
		// The string length is only known after reading, so the count comes afterwards. The 2 is
		// the length prefix; for example, "abc" counts 3 + 2 = 5.
		String s = stream.readUTF();
		trackBytes(s.getBytes().length + 2);
		return s;
	}
}
