/*
 * Holds one font stream's glyph data. read() checks a leading magic int, then reads a glyph count
 * and a line height, then a code, a size and a GlyphOutline per glyph. Afterwards it closes the
 * stream and clears input, so a second call has no stream to read. release() drops the arrays
 * after an out-of-memory failure.
 */
package com.veltenia.font;

import com.veltenia.util.PrefetchInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/** 
 * Temporary store for individual font contents.  
 */
final class FontData {
	
    protected int style;
    
	protected int[] codes;

	protected int[] sizes;

	private GlyphOutline[] glyphs;

	protected int lineHeight;

	private InputStream input;

	protected FontData(InputStream input) {
		
		this.input = input;
	}

	protected final void read() throws IOException {
        DataInputStream stream = new DataInputStream(new PrefetchInputStream(input));

		if (stream.readInt() != 606225011) {
			throw new IOException("Wrong magic");
		}

		int length = stream.readInt();
		lineHeight = stream.readInt();

		glyphs = new GlyphOutline[length];
		codes = new int[length];
		sizes = new int[length];

		// codes, sizes and glyphs are parallel arrays: index i of each describes the same glyph.
		for (int i = 0; i < length; i++) {
			codes[i] = stream.readInt();
			sizes[i] = stream.readInt();
			glyphs[i] = new GlyphOutline(stream);
		}
		
		try {
		    stream.close();
		} catch (Exception e) {
			// Failures on close are ignored.
		}
		
		input = null;
	}

	protected final void release() {

		glyphs = null;
		codes = null;
		sizes = null;
	}
	
	protected final GlyphOutline[] getGlyphs() {
		
	    return glyphs;
	}
}
