/*
 * Splash screen drawn while the MIDlet loads. Each paint clears the screen to white. It then draws
 * a wait message or the scaled, centred splash image, a trial banner across the top when trial
 * mode is on, a loading icon a quarter of the way down when enabled, and a progress bar near the
 * bottom. Any command marks the MIDlet as loaded.
 */
package com.veltenia.brochure.panels;

import com.veltenia.brochure.Labels;
import com.veltenia.brochure.MIDlet;
import com.veltenia.font.Font;
import com.veltenia.graphics.RenderContext;
import com.veltenia.graphics.ScaledImage;
import com.veltenia.midlet.GameMidlet;
import com.veltenia.panels.ContentPanel;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashPanel
        extends ContentPanel {
    private MIDlet midlet2;

    public SplashPanel(MIDlet midlet) {
        super(midlet);

        midlet2 = midlet;
        setPanelNames(new String[]{"splash"}, new String[]{"spl"});
    }

    /**
     * Every command sets loaded, whatever its codes, and the base handler is not called.
     */
    public final void handleCommand(int menuCommand, int realCommand) {
        ((MIDlet) midlet2).loaded = true;
    }

    public final void paintContent(Graphics g, int width, int height,
            RenderContext context) {

        g.setColor(0xffffffff);
        g.fillRect(0, 0, GameMidlet.getWidth(), GameMidlet.getHeight());
        if (midlet2.splashImage == null) {
            g.setColor(0xff000000);
            g.drawString(Labels.waitMessage, GameMidlet.getWidth() / 2, GameMidlet.getHeight() /
                    2, Graphics.BOTTOM | Graphics.HCENTER);
        }
        else {
            // The scaled result is stored back into splashImage, so later paints start from the
            // scaled copy. The target width leaves getScaledSpacing pixels less than the screen
            // width.
            midlet2.splashImage = ScaledImage.scale(midlet2.splashImage, GameMidlet.getWidth()-GameMidlet.getScaledSpacing(),
                                  GameMidlet.getHeight(), 0);
        
            g.drawImage(midlet2.splashImage, GameMidlet.getWidth() / 2, GameMidlet.getHeight
                    () /
                    2, Graphics.VCENTER | Graphics.HCENTER);
        }

        if (MIDlet.resumeGame().trialMode == true) {
            Font trialFont = (
                    (GameMidlet) midlet2).font.derive(
                    GameMidlet.getWidth() / 2, 0xffff0000, 1);

            g.setColor(0xffffffff);
            // The white strip is the font height plus 4, so text drawn at y = 2 keeps a 2-pixel
            // margin above and below.
            g.fillRect(0, 0, GameMidlet.getWidth(), trialFont.getHeight() + 4);

            trialFont.drawString(g, Labels.trialTitle, GameMidlet.getWidth() / 2, 2,
                                                          Graphics.TOP | Graphics.HCENTER);

        }

        if (MIDlet.resumeGame().showLoadingIcon == true) {
            // The configured icon name gets a leading slash to form the resource path, and a null
            // image is skipped.
            Image loadingPckIcon = GameMidlet.loadImage("/" +
                    MIDlet.resumeGame().loadingIcon);

            if (loadingPckIcon != null) {
                g.drawImage(loadingPckIcon, GameMidlet.getWidth() / 2,
                                                    GameMidlet.getHeight() / 4,
                                                    Graphics.VCENTER |
                                                    Graphics.HCENTER);
            }

        }

        //draw loading bar:
        int progress = midlet2.getLoadProgress();
        // A non-negative progress value is wrapped into 0 to 100; for example, 130 becomes 29.
        progress = progress % 101;

        int pbarx, pbary, pbarwith, pbarheight, pbarcolor;
        // On a 240x320 screen the bar starts at (24, 304), is 192 wide and 5 high.
        pbarx = GameMidlet.getWidth() / 10;
        pbary = GameMidlet.getHeight() * 95 / 100;
        pbarwith = GameMidlet.getWidth() * 8 / 10;
        pbarheight = 5;
        pbarcolor = MIDlet.resumeGame().progressColor;

        //draw outer rect:
        g.setColor(0x00ffffff);
        g.fillRect(pbarx, pbary, pbarwith, pbarheight);

        //draw filled rect:
        g.setColor(pbarcolor);
        // The filled width is proportional: at 50 percent progress, 192 * 50 / 100 gives 96
        // pixels.
        g.fillRect(pbarx, pbary, pbarwith * progress / 100, pbarheight);

    }

    public final int getBottomBarHeight() {
        return 0;
    }

    public final int getTopBarHeight() {
        return 0;
    }

    /**
     * The content height is the full screen height, and both bar heights are 0, so the splash
     * fills the display.
     */
    public final int getContentHeight() {
        return GameMidlet.getHeight();
    }

    public final int getBaseHeight() {
        return GameMidlet.getWidth();
    }
}
