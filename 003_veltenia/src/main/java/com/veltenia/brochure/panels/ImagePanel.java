/*
 * Shows one image full-screen under a drawn title bar. enter receives the image path as its
 * parameter and loads the image. It wraps the image in a TiledImage and hands that to the single
 * RendererItem built in the constructor. That item's paintText draws its renderer centred on the
 * screen. onShow strips padding and margins and focuses the item.
 */
package com.veltenia.brochure.panels;

import com.veltenia.brochure.MIDlet;
import com.veltenia.components.RendererItem;
import com.veltenia.font.FontBase;
import com.veltenia.graphics.Bounds2;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.graphics.TiledImage;
import com.veltenia.midlet.GekkoMIDlet;
import com.veltenia.midlet.Messages;
import com.veltenia.panels.ComponentPanel;
import com.veltenia.panels.ContentPanel;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImagePanel extends ComponentPanel
{

	   private String imagePath = "";
	   /**
	    * Starts as an empty TiledImage, and enter replaces it on every visit.
	    */
	   TiledImage tiledImage = new TiledImage();
	   private RendererItem rendererItem;

	   public final void enter(String nextPanel, Object prevPanel, Object param)
	   {
		      super.enter(nextPanel, prevPanel, param);
		      // The param must be a String path; any other type throws ClassCastException here.
		      imagePath = (String)param;
		      Image image = GekkoMIDlet.loadImage(imagePath);
		      int screenWidth = GekkoMIDlet.getScreenWidth();
		      int screenHeight = this.getVisibleHeight();
		      int imageHeight = image.getHeight();
		      tiledImage = new TiledImage(image);
		      
		      // An image is rescaled if it is wider than the screen, or if it is at least 240
		      // pixels wide even when it fits. For example, a 240-pixel image on a 320-pixel
		      // screen still goes through rescale with width 320. Narrower images keep their size.
		      if (image.getWidth() > screenWidth || image.getWidth() >= 240)
		      {
		         tiledImage = tiledImage.rescale(screenWidth, 0, 1);
		      }
		      rendererItem.setRenderer(tiledImage);
	   }

	   public final void onShow()
	   {
		      super.onShow();
		      this.setPadding(0, 0, 0, 0);
		      this.setMargins(0, 0, 0, 0);
		      this.focusComponent(rendererItem);
	   }

	   public ImagePanel(MIDlet aMidlet)
	   {
		      super(aMidlet);
		      this.setPanelNames(new String[]
		      {
		         "Image"
		      }, new String[]
		      {
		         "img"
		      });
		      this.helpText = Messages.helpText;

		      // The anonymous item draws no frame or content. In paintText it draws only its
		      // renderer, centred on the whole screen rather than on the x, y, w and h it is
		      // given.
		      rendererItem = new RendererItem()
		      {
		         public final void renderFrame(javax.microedition.lcdui.Graphics gfx, int x, int y, int w, int h, Bounds2 bounds)
		         {
		         }

		         public final void renderContent(javax.microedition.lcdui.Graphics gfx, int x, int y, int w, int h, Bounds2 bounds)
		         {
		         }

		         public final void paintText(javax.microedition.lcdui.Graphics gfx, int x, int y, int w, int h)
		         {
		            rendererItem.getRenderer().draw(gfx, GekkoMIDlet.getScreenWidth() / 2, GekkoMIDlet.getScreenHeight() / 2, Graphics.HCENTER|Graphics.VCENTER);
		         }
		      };


		      // Keeps the reference that addComponent returns, so later calls act on the
		      // registered component.
		      rendererItem = (RendererItem)this.addComponent(rendererItem);
	   }

	   public final void paintBackground(Graphics g, int x, int y, int w, int h)
	   {
	   }

	   /**
	    * Draws the title bar: a gradient strip across the full width, as tall as the gap font plus
	    * 4 pixels. The title text is centred horizontally, 2 pixels from the top.
	    */
	   public final void drawPanel(Graphics g, int w, int h)
	   {
		      FontBase titlefont = ContentPanel.midlet.getSecondaryLayer().getGapFont();
		      GraphicsUtil.fillGradient(g, 0, 0, GekkoMIDlet.getScreenWidth(), titlefont.getSize() + 4, ContentPanel.midlet.getSecondaryLayer().getPadding(false), ContentPanel.midlet.getSecondaryLayer().getPadding(true));
		      titlefont.draw(g, "Image", GekkoMIDlet.getScreenWidth() / 2, 2, Graphics.HCENTER|Graphics.TOP);
	   }

	   /**
	    * Reports the visible height as the total height, so the content is sized to one screen.
	    */
	   public final int getTotalHeight()
	   {
		      return getVisibleHeight();
	   }

}
