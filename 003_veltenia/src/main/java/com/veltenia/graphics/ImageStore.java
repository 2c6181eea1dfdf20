/*
 * Maps string keys either to ready Image objects or to Entry records that describe a sprite by
 * resource path or raw bytes with an expected size. getSprite builds a TiledImage from an Entry on
 * demand and keeps it only through a weak reference, so it can be reclaimed and is rebuilt on a
 * later request. getImage returns only values stored as Image.
 */
package com.veltenia.graphics;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public final class ImageStore
{
	/**
	 * Width or height of zero turns off the size handling in createSprite.
	 */
	private static final class Entry
	{
		String path;
		WeakReference ref;
		final byte bytes[];
		int width;
		int height;

		Entry(String _path, byte _bytes[], int _width, int _height)
		{
			path = _path;
			bytes = _bytes;
			width = _width;
			height = _height;
		}
	}

	private Hashtable images;

	public ImageStore()
	{
		images = new Hashtable();
	}

	public final void putImage(String key, Image image)
	{
		images.put(key, image);
	}

	public final void putFile(String key, String path, int width, int height)
	{
		images.put(key, new Entry(path, null, width, height));
	}

	public final void remove(String key)
	{
		images.remove(key);
	}

	public final Image getImage(String path)
	{
		if(images.containsKey(path))
			if(images.get(path) instanceof Image)
				return (Image)images.get(path);
		return null;
	}

	public final TiledImage getSprite(String key)
	{
		return loadSprite(key, true);
	}

	private TiledImage loadSprite(String key, boolean softError)
	{
		TiledImage panel = null;
		Entry entry;
		if((entry = (Entry)images.get(key)) != null)
		{
			// Reuses the sprite while the weak reference still holds it, otherwise builds a new
			// one from the entry.
			if(entry.ref != null)
				panel = (TiledImage)entry.ref.get();
			if(panel == null)
				panel = createSprite(entry, softError);
		}
		return panel;
	}

	private static TiledImage createSprite(Entry ref, boolean silent)
	{
		TiledImage panel = null;
		try
		{
			if(ref.path != null)
			{
				panel = new TiledImage(Image.createImage(ref.path));
				int i = 0;
				// A loaded image is rescaled only when a nonzero declared size differs from its
				// own by more than 5 pixels; declaring 40 for a 48-pixel-wide image gives 8 and
				// triggers rescaling.
				if(ref.width != 0 && Math.abs(ref.width - panel.getWidth2()) > 5)
					i = 1;
				if(ref.height != 0 && Math.abs(ref.height - panel.getHeight2()) > 5)
					i = 1;
				if(i != 0)
					panel = panel.rescale(ref.width, ref.height, 1);
				ref.ref = new WeakReference(panel);
			} else
			if(ref.bytes != null)
			{
				if(ref.width != 0 && ref.height != 0)
					panel = new TiledImage(Image.createImage(ref.bytes, 0, ref.bytes.length), ref.width, ref.height, 1);
				else
					panel = new TiledImage(Image.createImage(ref.bytes, 0, ref.bytes.length));
				ref.ref = new WeakReference(panel);
			}
		}
		catch(IOException ioexception)
		{
			ioexception.printStackTrace();
		}
		catch(OutOfMemoryError outofmemoryerror)
		{
			outofmemoryerror.printStackTrace();
			// Out-of-memory is rethrown only when not silent; getSprite passes true, so through it
			// such failures give null.
			if(!silent)
				throw outofmemoryerror;
		}
		return panel;
	}

	private void storeBytes(String key, byte bytes[], int automagicWidth, int automagicHeight)
	{
		Entry entry = new Entry(null, bytes, automagicWidth, automagicHeight);
		images.put(key, entry);
		try
		{
			// Builds the sprite at once so that, if building throws, the key is removed instead of
			// left registered.
			getSprite(key);
		}
		catch(Throwable throwable)
		{
			throwable.printStackTrace();
			images.remove(key);
		}
	}

	public final void putBytes(String key, byte bytes[])
	{
		storeBytes(key, bytes, 0, 0);
	}
}
