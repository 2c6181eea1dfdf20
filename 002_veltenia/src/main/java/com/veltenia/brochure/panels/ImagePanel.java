/*
 * Shows one image full screen. open takes the image path as its result argument, loads it through
 * Device, scales it to the display width when needed, and hands it to the ImageComponent built in
 * the constructor. That component ignores the area it is given and draws the image at the center
 * of the whole display. paintFrame draws a gradient title bar labeled "Image", and paintContent
 * draws nothing. onResume strips margins and insets and moves focus to the image view.
 */
package com.veltenia.brochure.panels;

import com.veltenia.brochure.MIDlet;
import com.veltenia.components.ImageComponent;
import com.veltenia.font.Font;
import com.veltenia.graphics.DrawArea;
import com.veltenia.graphics.GraphicsUtils;
import com.veltenia.graphics.ImageScaler;
import com.veltenia.midlet.Device;
import com.veltenia.midlet.Strings;
import com.veltenia.panels.ContainerPanel;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImagePanel extends ContainerPanel {

  private ImageComponent imageView;
  ImageScaler scaledImage = new ImageScaler();
  private String imagePath = "";

  public final void open(String type,Object param,Object result) {
	super.open(type,param,result);
	// result must be a String path; any other type throws ClassCastException here.
	String image = (String)result;
	imagePath = image;
	int w;

	Image tmpImg;

	tmpImg = Device.loadImage(imagePath);
	w = Device.getWidth();
	getInnerHeight();
	tmpImg.getHeight();
	scaledImage = new ImageScaler(tmpImg);

    int s = tmpImg.getWidth();

	// scale the image if it is wider than the display or at least 240 pixels wide
    if (s>w || s>= 240) {
	    scaledImage = scaledImage.scale(w, 0, 1);
	}

	imageView.setImage(scaledImage);
  }


	public final void onResume() {
      super.onResume();
      setMargins(0,0,0,0);
      setInsets(0,0,0,0);
      focusComponent(imageView);
    }
	public ImagePanel(MIDlet midlet) {
		super(midlet);

    	setPanelNames(new String[]{"Image"}, new String[]{"img"});
    	rightKeyLabel = Strings.commonRightLabel;
		imageView = (ImageComponent)addComponent(new ImageComponent() {
    		public final void paintBackground(Graphics g,int x,int y,int w,int h,DrawArea d) {}

    		public final void paintForeground(Graphics g,int x,int y,int w,int h,DrawArea d) {}

            public final void paint(Graphics g,int x,int y,int w,int h) {
       			// Reads the image back from imageView and ignores the x, y, w and h arguments, so
       			// it is always positioned from half the full display width and height.
       			imageView.getImage().draw(g, (Device.getWidth()) / 2, (Device.getHeight()) / 2 , 3);

    		}
    	});
    	 
     }

	public final void paintContent(Graphics g,int x,int y,int w,int h) {
	}

	public final void paintFrame(Graphics g,int x,int y) {
      Font f = midlet.getTheme().getTitleFont();
      GraphicsUtils.fillGradient(g, 0, 0, Device.getWidth(), f.getHeight() + 4, midlet.getTheme().getTitleColor(false), midlet.getTheme().getTitleColor(true)
           );
      f.drawString(g, "Image", Device.getWidth() / 2, 2, Graphics.HCENTER | Graphics.TOP);
	}

    public final int getFullHeight() {
    	return getInnerHeight();
    }

}
