package com.veltenia.crypto.DiffieHillman;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64 encodes a block. The Base64 chars are uppercase {@code A-Z}, lowercase {@code a-z},
 * numbers {@code 0-9} and lastly {@code +} and {@code /}.
 * 
 * <p>A Base64 encoded block contains 3 blocks of input (3 bytes), encoded as 4 characters from 
 * the Base64 table. The input data block does not have to contain 3 bytes. If the last block of
 * the input data does not fill a full block, a 4 Base64 characters output block is written. This block 
 * is padded with the {@code =} character.
 */
public final class Base64Encoder {

    /** Base64 encoding table */
    protected final byte[] alphabet = {
        (byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E',
        (byte) 'F', (byte) 'G', (byte) 'H', (byte) 'I', (byte) 'J',
        (byte) 'K', (byte) 'L', (byte) 'M', (byte) 'N', (byte) 'O',
        (byte) 'P', (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T',
        (byte) 'U', (byte) 'V', (byte) 'W', (byte) 'X', (byte) 'Y',
        (byte) 'Z', (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd',
        (byte) 'e', (byte) 'f', (byte) 'g', (byte) 'h', (byte) 'i',
        (byte) 'j', (byte) 'k', (byte) 'l', (byte) 'm', (byte) 'n',
        (byte) 'o', (byte) 'p', (byte) 'q', (byte) 'r', (byte) 's',
        (byte) 't', (byte) 'u', (byte) 'v', (byte) 'w', (byte) 'x',
        (byte) 'y', (byte) 'z', (byte) '0', (byte) '1', (byte) '2',
        (byte) '3', (byte) '4', (byte) '5', (byte) '6', (byte) '7',
        (byte) '8', (byte) '9', (byte) '+', (byte) '/'
    };

    /** Padding character */
    protected byte padding = (byte)'=';


    /** Decoding table. */
    protected final byte[] decodeTable = new byte[128];

    /**
     * Initialize decoding table.
     */
    private void initDecodeTable() {
        int i;
        for (i = 0; i < alphabet.length; i++) {
            // Every alphabet character is ASCII below 128, so its code fits as an index into the
            // 128-entry decode table.
            decodeTable[alphabet[i]] = (byte) i;
        }
    }
    
    /**
     * Create new Base64 encoder.
     */
    public Base64Encoder() {
        initDecodeTable();
    }
    
    /**
     * Encode blocks of bytes to Base64.
     *
     * @param in
     *			input byte block
     * @param inOff
     *			start index in input byte block
     * @param inLen
     *			length of input byte block
     * @param out
     *			output stream where the result is written
     * @return
     *			the number of bytes produced
     * @throws IOException
     *			if occured during writing
     */
    public final int encode(byte[] in, int inOff, int inLen, OutputStream out) throws IOException {
        /* Split input bytes in to three bytes and encode to four Base64 characters */
        int remainder = inLen % 3;
        // newInLen is the largest multiple of 3 within inLen; for example, inLen 7 gives remainder
        // 1 and newInLen 6.
        int newInLen = inLen - remainder;

        // Only whole 3-byte groups are handled here; the caller must supply at least inOff + inLen
        // bytes in the array.
        for (int i = inOff; i < inOff + newInLen; i += 3) {
            /* Get input bytes */
            final int b1 = in[i] & 0xff; // Transform to unsigned byte
            final int b2 = in[i + 1] & 0xff; // Transform to unsigned byte
            final int b3 = in[i + 2] & 0xff; // Transform to unsigned byte
            
            /* Output new four bytes from three input byte */
            out.write(alphabet[(b1 >>> 2) & 0x3f]);
            // Each output character carries 6 bits, and the mask drops the bits that belong to the
            // neighbouring character. For example, bytes 77, 97, 110 ('M', 'a', 'n') give indices
            // 19, 22, 5, 46, which encode as "TWFu".
            out.write(alphabet[((b1 << 4) | (b2 >>> 4)) & 0x3f]);
            out.write(alphabet[((b2 << 2) | (b3 >>> 6)) & 0x3f]);
            out.write(alphabet[b3 & 0x3f]);
        }
        
        /* Create Base64 characters of the remaning one or two bytes in the input array with 
         * padding bytes.
         */
        switch (remainder) {
            case 1:
                final int b1 = in[inOff + newInLen] & 0xff; // Transform to unsigned byte

                
                // One leftover byte gives 8 bits, so it becomes two characters: the top 6 bits,
                // then the low 2 bits shifted up and filled with zero bits. Two '=' follow. For
                // example, 'M' (77) encodes as "TQ==".
                final int b2 = b1 << 4 & 0x3f;
                final int b3 = (b1 >>> 2) & 0x3f;
                
                out.write(alphabet[b3]);
                out.write(alphabet[b2]);
                out.write(padding);
                out.write(padding);
                break;
                
            case 2:
                final int b21 = in[inOff + newInLen] & 0xff; // Transform to unsigned byte
                final int b22 = in[inOff + newInLen + 1] & 0xff; // Transform to unsigned byte
                
                // Two leftover bytes give 16 bits, so they become three characters, the last with
                // two zero low bits, followed by one '='.
                final int b23 = (b21 >>> 2) & 0x3f;
                final int b24 = ((b21 << 4) | (b22 >>> 4)) & 0x3f;
                final int b25 = (b22 << 2) & 0x3f;

                out.write(alphabet[b23]);
                out.write(alphabet[b24]);
                out.write(alphabet[b25]);
                out.write(padding);
                break;
                
            default:
                break;
        }
        /* Calculate number of characters in the resulting Base64 */
        return (newInLen / 3 * 4) + (remainder == 0 ? 0 : 4);
    }
}
