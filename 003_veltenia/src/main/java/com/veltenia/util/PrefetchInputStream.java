package com.veltenia.util;

/**
 * An InputStream that prefetches a source stream into the
 * buffer of a ByteArrayInputStream
 *
 */
public final class PrefetchInputStream extends java.io.ByteArrayInputStream {

    /**
     * The buffer size to use
     */
    private static final int BUFFER_SIZE = 8192;

    /**
     * The decorated source stream
     */
    private final java.io.InputStream source;

    /**
     * Creates a stream that prefetches the given source
     * @param source the source stream
     */
    public PrefetchInputStream( java.io.InputStream source ) {
        this( source, BUFFER_SIZE );
    }

    /**
     * Creates a stream that prefetches the given source
     * @param source the source stream
     * @param bufferSize the buffer size
     */
    private PrefetchInputStream( java.io.InputStream source, int bufferSize ) {
        super( allocateBuffer( bufferSize ) );
        this.source = source;
        try {
            // One chunk is read eagerly. An IOException or an end of stream (-1) leaves the buffer
            // empty with count 0.
            count = Math.max( source.read( buf, 0, buf.length ), 0 );
        } catch( java.io.IOException ignore ) {
            count = 0;
        }
    }

    /**
     * Allocates a buffer of the specified size, halving
     * the size on OOM.
     */
    private static byte[] allocateBuffer( int size ) {
        byte[]  bytes = null;
        int     count = size;

        // Halves on each OutOfMemoryError, 8192, 4096, 2048 and so on, and stops trying once the
        // size is 10 or less.
        while( bytes == null && count > 10 ) {
            try {
                bytes = new byte[count];
            } catch( java.lang.OutOfMemoryError failure ) {
                count = (count / 2);
            }
        }
        return( bytes );
    }

    @Override
    public final int read() {

        try {
            // Refills only when no buffered byte is left.
            fillBuffer( 1 );
        } catch( java.io.IOException ignore ) {
            // do nothing
        }
        return super.read( );
    }


    /**
     * Fetches more data from the source stream
     */
    private void fillBuffer( int size ) throws java.io.IOException {
        int available = super.available();

        if (available < size) {
            // Moves the unread bytes to the front so new data follows them. With pos=8000 and
            // count=8192, 192 bytes move to 0..191 and up to 8000 more are read.
            System.arraycopy(buf, pos, buf, 0, available);

            int read = source.read(buf, available, BUFFER_SIZE - available);
            pos = 0;
            // the source returns -1 at its end
            count = available + Math.max(read, 0);
        }
    }

    /**
     * @see java.io.InputStream#available()
     */
    public final synchronized int available() {

        int total = super.available();
        try {
            // Buffered bytes plus the source's estimate; if the source throws, only the buffered
            // count is returned.
            total = total + source.available();
        } catch( java.io.IOException ignore ) {
            // do nothing
        };
        return total;
    }

    /**
     * @see java.io.InputStream#close()
     */
    public final synchronized void close() throws java.io.IOException {
        super.close();
        source.close();
    }


    /**
     * @see java.io.InputStream#markSupported()
     */
    public final boolean markSupported() {
        // fillBuffer moves bytes within buf, so a marked position would no longer point at the
        // same byte.
        return false;
    }

    /**
     * @see java.io.InputStream#read(byte[], int, int)
     */
    public final synchronized int read(byte[] b, int off, int len) {

        try {
            fillBuffer( len );
        } catch( java.io.IOException ignore ) {
            // do nothing
        }
        return super.read(b, off, len);
    }

    /**
     * @see java.io.InputStream#skip(long)
     */
    public final synchronized long skip( long n ) {
        long amount = super.skip( n );
        if (amount < n) {
            try {
                // The skipped buffered bytes count first; the rest is skipped on the source
                // directly.
                amount += source.skip(n - amount);
            } catch( java.io.IOException ignore ) {
                // do nothing
            }
        }
        return amount;
    }

}
