/*
 * Shows one image full-screen. handleArgs loads the named image, scales it down to the screen
 * width when it is wider than the screen or at least 240 pixels wide, and stores it in an inner
 * content component. That component paints nothing in its background or content passes. In its
 * overlay pass it draws the stored image centred on the screen, reaching the field through the
 * static accessor getDrawable.
 */
package com.veltenia.brochure.panels;

import com.veltenia.brochure.MIDlet;
import com.veltenia.components.ContentComponent;
import com.veltenia.graphics.RenderContext;
import com.veltenia.graphics.ScaledImage;
import com.veltenia.midlet.GameMidlet;
import com.veltenia.midlet.Labels;
import com.veltenia.panels.Panel;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImagePanel extends Panel {
	private String imageName = "";
	ScaledImage image = new ScaledImage();
	private ContentComponent drawable;

	public final void handleArgs(String id, Object newArgs, Object oldArgs) {
		super.handleArgs(id, newArgs, oldArgs);
		// The image name is read from the third argument, cast to String; any other type throws
		// ClassCastException.
		imageName = ((String) oldArgs);

		Image imageOld = GameMidlet.loadImage(imageName);
		int width = GameMidlet.getWidth();
		int height = getVisibleHeight();
		
		int oldHeight = imageOld.getHeight();
		
		image = new ScaledImage(imageOld);
		
		// For example, a 200-wide image on a 176-wide screen is resized. A 240-wide image is
		// resized even on a 320-wide screen, while a 230-wide image there keeps its size.
		if (imageOld.getWidth() > width || imageOld.getWidth() >= 240) {
			
			image = image.resize(width,0,1);
		}
		this.drawable.setDrawable(image);

	}

	public final void onShow() {
		super.onShow();
		removeLayoutRect(0, 0, 0, 0);
		this.addLayoutRect(0, 0, 0, 0);
		setFocus(this.drawable);
	}

	public ImagePanel(MIDlet midlet) {
		super(midlet);

		this.setPanelNames(new String[] { "Image" }, new String[] { "img" });

		rightLabel = Labels.back;

		this.drawable = new ContentComponent() {
			private final ImagePanel panel;

			{
				panel = ImagePanel.this;
			}

			public final void paintBackground(Graphics g, int x, int y,
					int width, int height, RenderContext context) {
			}

			public final void paintContent(Graphics g, int x, int y, int width,
					int height, RenderContext context) {
			}

			public final void paintOverlay(Graphics g, int x, int y, int width,
					int height) {
				getDrawable(panel).getDrawable().draw(g,
						GameMidlet.getWidth() / 2,
						GameMidlet.getHeight() / 2, Graphics.VCENTER
								| Graphics.HCENTER);
			}
		};

		// The instance addComponent returns replaces the local one, so handleArgs and paintOverlay
		// both work on that returned component.
		this.drawable = (ContentComponent) addComponent(this.drawable);
	}

	public final void paintBackground(Graphics g, int x, int y, int width,
			int height) {
	}

	public final void paintHeader(Graphics g, int x, int y) {
	}

	public final int getPreferredHeight() {
		return getVisibleHeight();
	}

	/**
	 * Static accessor the anonymous component uses to read this panel's drawable field.
	 */
	static ContentComponent getDrawable(ImagePanel x0) {
		return x0.drawable;
	}
}
