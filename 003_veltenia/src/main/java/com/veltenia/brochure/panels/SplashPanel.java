/*
 * Full-screen loading panel. Each paint clears the screen to white and draws either a wait message
 * or the splash image scaled to the screen, then, if configured, a trial banner and an intro
 * image, and finally a progress bar near the bottom. Any key press sets the MIDlet's ready2 flag.
 * Header and footer heights are zero and the content area is the whole screen.
 */
package com.veltenia.brochure.panels;

import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.BrochureMessages;
import com.veltenia.font.FontBase;
import com.veltenia.graphics.Bounds2;
import com.veltenia.graphics.TiledImage;
import com.veltenia.midlet.GekkoMIDlet;
import com.veltenia.panels.ContentPanel;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashPanel extends ContentPanel {
    private MIDlet midlet;

    public SplashPanel(MIDlet midlet) {
        super(midlet);
        this.midlet = midlet;
        setPanelNames(new String[]{"splash"}, new String[]{"spl"});
    }

    /**
     * Sets ready2 whatever key was pressed; the key code and action are not examined.
     */
    public final void onKeyPressed(int keyValue, int action) {
        midlet.ready2 = true;
    }

    public final void paintPanel(Graphics g, int w, int h, Bounds2 b) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, GekkoMIDlet.getScreenWidth(), GekkoMIDlet.getScreenHeight());
        if (midlet.splashImage == null) {
            g.setColor(0x000000);
            g.drawString(BrochureMessages.waitText, GekkoMIDlet.getScreenWidth() / 2, GekkoMIDlet.getScreenHeight() / 2, Graphics.HCENTER | Graphics.BOTTOM);
        } else {
            // Replaces the shared splash image with a copy scaled to the screen width minus the
            // band height and to the full screen height, then centers it.
            midlet.splashImage = TiledImage.scaleImage(midlet.splashImage, GekkoMIDlet.getScreenWidth() - GekkoMIDlet.getBandHeight(), GekkoMIDlet.getScreenHeight(), 0);
            g.drawImage(midlet.splashImage, GekkoMIDlet.getScreenWidth() / 2, GekkoMIDlet.getScreenHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
        }
        // The banner sits on a white strip 4 pixels taller than the font, with the text 2 pixels
        // from the top.
        if (MIDlet.setupPanels().hideNav) {
            FontBase f = ((GekkoMIDlet) midlet).resources.getFont(GekkoMIDlet.getScreenWidth() / 2, 0xFFFF0000, 1);
            g.setColor(0xffffff);
            g.fillRect(0, 0, GekkoMIDlet.getScreenWidth(), f.getSize() + 4);
            f.draw(g, BrochureMessages.trialText, GekkoMIDlet.getScreenWidth() / 2, 2, Graphics.HCENTER | Graphics.TOP);
        }
        if (MIDlet.setupPanels().hideStatus) {
            // The intro image is loaded from its resource path on every paint and centered a
            // quarter of the way down the screen.
            Image img = GekkoMIDlet.loadImage("/" + MIDlet.setupPanels().introImage);
            if (img != null) {
                g.drawImage(img, GekkoMIDlet.getScreenWidth() / 2, GekkoMIDlet.getScreenHeight() / 4, Graphics.VCENTER | Graphics.HCENTER);
            }
        }
        // Progress is wrapped into 0..100 by % 101, so 150 becomes 49. On a 240-pixel-wide screen
        // the bar starts at x 24 and spans 192 pixels, so 50 percent fills 96.
        int p = midlet.getProgress() % 101;
        int x = GekkoMIDlet.getScreenWidth() / 10;
        int y = 95 * GekkoMIDlet.getScreenHeight() / 100;
        int maxWidth = 8 * GekkoMIDlet.getScreenWidth() / 10;
        int lineWidth = 5;
        g.setColor(0xffffff);
        g.fillRect(x, y, maxWidth, lineWidth);
        // The white track is drawn first, then the filled part in the configured pad color.
        g.setColor(MIDlet.setupPanels().pad);
        g.fillRect(x, y, maxWidth * p / 100, lineWidth);
    }

    public final int getFooterHeight() {
        return 0;
    }

    public final int getHeaderHeight() {
        return 0;
    }

    public final int getContentHeight() {
        return GekkoMIDlet.getScreenHeight();
    }

    public final int getContentWidth() {
        return GekkoMIDlet.getScreenWidth();
    }

    /**
     * Left empty so no status text is drawn over the splash.
     */
    public final void drawStatusText(Graphics g, int fontStyle, int alignment, String message, String clientClassInfo) {
    }
}
