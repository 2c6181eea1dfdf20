/*
 * Hands out fonts by size, color and style. getFont reuses a cached TextRenderer that matches,
 * otherwise builds one from loaded FontData, and defers to the FontManager when fallback is on or
 * no data is loaded. A read or memory failure during load switches the set to fallback and
 * repoints every cached renderer at a manager font.
 */
package com.veltenia.font;

import com.veltenia.graphics.GraphicsUtil;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Picks custom glyph renderers by size and style, and falls back to the
 * manager's fonts when no custom font is loaded or loading failed.
 */
public final class FontSet extends FontFactory {

	private Vector fonts;

	private Vector glyphs;

	/**
	 * Set when the graphics level is below 4 or on any load failure, and never cleared. From then
	 * on getFont always asks the manager and load is ignored.
	 */
	private boolean useFallback = false;

	public FontSet(FontManager manager) {
		super(manager);

		fonts = new Vector();
		glyphs = new Vector();
		if (GraphicsUtil.getLevel() < 4) {
			useFallback = true;
		}
	}

	public final FontBase getFont(int size, int color, int style) {

		if (useFallback) {
			return manager.getFont(size, color, style);
		}
		
		if (size < 0) {
			// Negative sizes are resolved to a height by the manager.
			size = manager.heightOf(size);
		}

		for (int i = 0; i < glyphs.size(); i++) {

			TextRenderer candidate = (TextRenderer) glyphs.elementAt(i);
			// Matches when color passes matchesColor, the cached style contains every requested
			// style bit, and the size is equal. For example, requested style 1 matches cached
			// style 3.
			if (matchesColor(color, candidate) && 
					(candidate.getStyle() & style) == style && 
					candidate.getSize() == size) {
				return candidate;
			}
		}

		if (fonts == null || fonts.size() == 0)
			return manager.getFont(size, color, style);
		
		return createFont(size, color, style);
	}

	private FontBase createFont(int size, int color, int style) {
		FontData data = null;
		for (int i = 0; i < fonts.size(); i++) {
			if ((((FontData) fonts.elementAt(i)).style & style) == style) {
				data = (FontData) fonts.elementAt(i);
				break;
			}
		}
		// If no font matches the style, use the first one
		if (data == null)
			data = (FontData) fonts.elementAt(0);

		// The renderer takes the data's own style rather than the requested one, and is cached in
		// glyphs for later lookups.
		TextRenderer candidate = new TextRenderer(this, data, size, color,
				data.style);
		glyphs.addElement(candidate);

		return candidate;
	}

	public final void load(InputStream in, int style) {
		addData(new FontData(in), style);
	}

	private void addData(FontData data, int style) {

		if (useFallback)
			return;

		try {
			data.read();
		} catch (IOException e) {
			e.printStackTrace();
			reportOutOfMemory();
			return;
		} catch (OutOfMemoryError e) {
			data.release();
			System.gc();
			reportOutOfMemory();
			return;
		}

		// The style is set only after a successful read, so failed data never enters fonts.
		data.style = style;
		fonts.addElement(data);
	}

	protected final void reportMissingGlyph(int c) {
		super.reportMissingGlyph(c);
	}

	protected final void reportOutOfMemory() {
		super.reportOutOfMemory();

		useFallback = true;

		for (int i = 0; i < glyphs.size(); i++) {
			TextRenderer candidate = (TextRenderer) glyphs.elementAt(i);
			candidate.setFallback(manager.getFont(candidate.getSize(),
					candidate.getColor(), candidate.getStyle()));
		}
	}
}
