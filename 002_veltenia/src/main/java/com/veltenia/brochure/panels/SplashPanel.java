/*
 * Paints the full-screen splash: a white background with either the splash image or the splash
 * text, an optional title band and logo, and a progress bar near the bottom. Any command marks the
 * splash as skipped. Soft keys are neither drawn nor given width, so the content covers the whole
 * device screen.
 */
package com.veltenia.brochure.panels;

import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.TextResources;
import com.veltenia.font.Font;
import com.veltenia.graphics.DrawArea;
import com.veltenia.graphics.ImageScaler;
import com.veltenia.midlet.Device;
import com.veltenia.panels.ContentPanel;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashPanel extends ContentPanel {
    /**
     * Holds the constructor's argument with its brochure MIDlet type, which gives access to the
     * splash image, the progress and the skip flag.
     */
    private MIDlet midlet2;

    public SplashPanel(MIDlet midlet)
    {
        super(midlet);
        this.midlet2 = midlet;
        
        setPanelNames(new String[] { "splash" }, new String[] { "spl" });
    }
    
    public final void handleCommand(int command, final int keyCode)
    {
        midlet2.splashSkipped = true;
    }
    
    public final void drawSoftKeys(Graphics g, int width, int height, String leftLabel, String rightLabel)
    {
    }
    
    public final void paintExtras(Graphics g, int width, int height, DrawArea drawArea)
    {
       // setColor uses only the low 24 bits, so the top byte has no effect.
       g.setColor(0xFFFFFFFF);
       g.fillRect(0,0,Device.getWidth(),Device.getHeight());
       if(midlet2.splashImage == null)
       {
          g.setColor(0xFF000000);
          g.drawString(TextResources.splashText,Device.getWidth()/2,Device.getHeight()/2,Graphics.HCENTER | Graphics.BOTTOM);
       }
       else
       {
          // Scales the stored image again on every paint to the screen width minus the side
          // margin, and keeps the result in place of the original.
          midlet2.splashImage = ImageScaler.scale(midlet2.splashImage,Device.getWidth() - Device.getSideMargin(), Device.getHeight(), 0);
          g.drawImage(midlet2.splashImage,Device.getWidth()/2,Device.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
       }

       if(MIDlet.getSettings().showTitle)
       {
          Font font = ((Device) midlet2).fonts.create(Device.getWidth()/2, 0xFFFF0000, 1);
          g.setColor(0xFFFFFF);
          // The white band is the font height plus 4 pixels tall, and the title is drawn 2 pixels
          // below the top.
          g.fillRect(0, 0, Device.getWidth(), font.getHeight() + 4);
          font.drawString(g, TextResources.splashTitle, Device.getWidth()/2, 2, Graphics.HCENTER | Graphics.TOP);
       }
       
       if(MIDlet.getSettings().showLogo)
       {
          Image logo = Device.loadImage("/" + MIDlet.getSettings().logoFile);
          if(logo != null)
             g.drawImage(logo,Device.getWidth()/2, Device.getHeight()/4, Graphics.HCENTER | Graphics.VCENTER);
       }
       
       // Progress is kept in the range 0 to 100. On a 240 by 320 screen the bar starts at x 24, y
       // 304 and is 192 pixels wide, and a progress of 50 fills 96 pixels.
       int el = midlet2.getProgress() % 101;
       int fillWidth = Device.getWidth()*8/10;
       int lX = Device.getWidth()/10;
       int lY = Device.getHeight()*95/100;
       g.setColor(0xffffff);
       g.fillRect(lX,lY,fillWidth,5);
       g.setColor(MIDlet.getSettings().progressColor);
       g.fillRect(lX,lY,fillWidth*el/100,5);
    }
    
    /**
     * Returns the width of the left soft key
     * @return 0
     */
    public final int getLeftSoftKeyWidth()
    {
       return 0;
    }
    
    /**
     * Returns the width of the right soft key
     * @return 0
     */
    public final int getRightSoftKeyWidth()
    {
       return 0;
    }
    
    public final int getContentWidth()
    {
       return Device.getWidth();
    }
    
    public final int getContentHeight()
    {
       return Device.getHeight();
    }
}
