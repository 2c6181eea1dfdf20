/*
 * Plays tiled images as an animation that joins the current canvas's animation list when shown and
 * leaves it when hidden. Each nextUpdateTime call moves to the next frame, asks for a redraw and
 * returns when the next step is due. Drawing and size go to the current frame.
 */
package com.veltenia.graphics;

import javax.microedition.lcdui.Graphics;

import com.veltenia.animation.Animatable;
import com.veltenia.midlet.GekkoMIDlet;

public final class FrameAnimation extends Drawable implements Animatable
{
	private TiledImage frames[] = null;
	private int delays[];
	private int index = 0;

	public FrameAnimation(TiledImage images[], int delays[])
	{
		index = 0;
		frames = images;
		this.delays = delays;
	}

	private TiledImage currentFrame()
	{
		return frames[index];
	}

	public final void draw(Graphics g, int x, int y, int align)
	{
		if(currentFrame() != null)
			currentFrame().draw(g, x, y, align);
	}

	public final long nextUpdateTime()
	{
		long l = System.currentTimeMillis();
		index = index + 1;
		// Wraps around; with three frames, index 2 becomes 0.
		index = index %= frames.length;
		// redraw so the new frame is shown
		GekkoMIDlet.getCurrentCanvas().midlet.updateCanvas();
		// The delay is that of the frame just selected, so after wrapping to 0 the next step is
		// due at now plus delays[0].
		return l + (long)delays[index];
	}

	public final void onShow()
	{
		GekkoMIDlet.getCurrentCanvas().addAnimation(this);
	}

	public final void onHide()
	{
		GekkoMIDlet.getCurrentCanvas().removeAnimation(this);
	}

	public final int getWidth2()
	{
		if(currentFrame() != null)
			return currentFrame().getWidth2();
		else
			return 0;
	}

	public final int getHeight2()
	{
		if(currentFrame() != null)
			return currentFrame().getHeight2();
		else
			return 0;
	}
}
