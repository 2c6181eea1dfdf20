package com.veltenia.crypto.DiffieHillman;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class Base64Strings {

    private static final Base64Encoder encoder = new Base64Encoder();

    /**
     * Encode a byte array as base64.
     *
     * @param s
     *			bytes to encode
     * @return
     *			base64 characters as bytes
     */
	public static byte[] encode(byte[] s) {
        // This is the exact encoded size, ceil(n / 3) * 4; for example, 5 bytes give 8, so the
        // buffer never has to grow.
        int len = ((s.length + 2) / 3) * 4;
        ByteArrayOutputStream sbOut = new ByteArrayOutputStream(len);
        try {
            encoder.encode(s, 0, s.length, sbOut);
        } catch (IOException e) {
            // encode declares IOException, so it is rethrown unchecked and callers need no
            // handler.
            throw new RuntimeException("exception encoding base64 string: " + e);
        }
        return sbOut.toByteArray();
    }
}
