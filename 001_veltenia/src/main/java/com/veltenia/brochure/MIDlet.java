/*
 * Runs the brochure application on top of GameMidlet. The constructor loads the built-in
 * configuration into the static config and publishes the static instance; initPanels then runs the
 * loading sequence while reporting progress, and afterInit turns config colors into the shared
 * themes. Preloaded images go into one shared ImageCache, which header, footer and background
 * drawing later read by resource name. createPanels hands highlightTheme, which only afterInit
 * assigns, to the message panel. In the top area, drawTitleBar fills a gradient, paintItemText
 * draws the centered footer text, and paintHeader draws the page animation or background image
 * below it.
 */
package com.veltenia.brochure;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.veltenia.animation.SlideTransition;
import com.veltenia.brochure.network.ResultBuffer;
import com.veltenia.brochure.panels.BrochurePanel;
import com.veltenia.brochure.panels.ImagePanel;
import com.veltenia.brochure.panels.LatestVersionPanel;
import com.veltenia.brochure.panels.MainMenuPanel;
import com.veltenia.brochure.panels.SmsOptInPanel;
import com.veltenia.brochure.panels.SplashPanel;
import com.veltenia.brochure.components.EmptyCell;
import com.veltenia.brochure.theme.BrochureTheme;
import com.veltenia.brochure.theme.FocusTheme;
import com.veltenia.components.TextBoxField;
import com.veltenia.components.Widget;
import com.veltenia.components.list.ItemList;
import com.veltenia.font.Font;
import com.veltenia.font.FontLoader;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.graphics.ImageCache;
import com.veltenia.graphics.ImageSequence;
import com.veltenia.graphics.Layout;
import com.veltenia.graphics.ScaledImage;
import com.veltenia.midlet.GameMidlet;
import com.veltenia.midlet.Labels;
import com.veltenia.midlet.MainCanvas;
import com.veltenia.panels.ContentPanel;
import com.veltenia.panels.MessagePanel;
import com.veltenia.panels.Panel;

public class MIDlet extends GameMidlet {

    /**
     * initPanels waits for this to become true, together with the two config flags, for at most 3
     * seconds.
     */
    public boolean loaded = false;

    public AudioPlayer soundPlayer;

    public Image splashImage = null;

    public static BrochureTheme defaultTheme;

    public static BrochureTheme menuTheme;

    public static BrochureTheme highlightTheme;

    public static BrochureTheme footerTheme;

    public static MIDlet instance;

    public static String appName;

    /**
     * Created lazily by runGame; every later call returns the same instance.
     */
    private ResultBuffer network;

    private ImageCache imageCache = new ImageCache();

    private int loadProgress = 0;

    /**
     * Zero until the first updateProgress call, which only records the start time.
     */
    private long startTime = 0;

    protected SlideTransition animator;

    public static Hashtable resources = new Hashtable();

    public static boolean debugMode = false;

    public final ResultBuffer runGame() {
        if (network == null) {
            network = new ResultBuffer();
        }
        return network;
    }

    /**
     * Exposes the shared image cache that preloadImages, loadBackground and getImage fill.
     */
    public final ImageCache updateSessionStats() {
        return imageCache;
    }

    /**
     * Screen width relative to 240 pixels, in tenths, clamped to 1..10 by computeScale.
     */
    private int scale = 1;

    public static BrochureConfig config;

    private static void loadConfig() {
        config = DefaultBrochureConfig.createDefault();
    }

    public MIDlet() {
        super();
        // Config is loaded before instance is published, so any code that reaches instance also
        // sees a config.
        loadConfig();
        MIDlet.instance = this;
    }

    public static BrochureConfig resumeGame() {
        return MIDlet.config;
    }

    protected final void onGameReady() {
        // addActions and movePinnedPagesToEnd both iterate actions, so they run only when a table
        // exists.
        if (MIDlet.config.actions != null) {
            MIDlet.config.addActions();
            MIDlet.config.movePinnedPagesToEnd();
        }

        // The start page is the first page with index 21, or else the first other page, and it is
        // handed to the panel manager under the key "page".
        Page page = MIDlet.config.findSplashPage();
        if (page == null) {
            page = MIDlet.config.findFirstPage();
        }

        super.getPanelManager().putPanel("page", page);
    }

    public final void initPanels() {

        // The first updateProgress call only records the start time, so this 10 is never shown.
        this.updateProgress(10);

        animator = new SlideTransition(getCanvas());

        this.updateProgress(15);

        String bestImage;
        if (((bestImage = MIDlet.config.selectImagePath(GameMidlet.getWidth(), GameMidlet.getHeight())) != null) && !bestImage.equals("/")) {

            splashImage = GameMidlet.loadImage(bestImage);

            if (splashImage != null) {
                // The cache key drops the leading slash and the last 8 characters and appends
                // ".png", so "/intro_big.png" becomes "intro.png". The path therefore needs at
                // least 8 characters after the slash.
                imageCache.put(bestImage.substring(1, bestImage.length() - 8) + ".png", splashImage);
            }
        }

        this.updateProgress(20);

        BrochureLabels.initLabels();
        // On BlackBerry each of these shared labels gets one space on each side.
        if (GameMidlet.isBlackBerry()) {
            Labels.titleLabel = " " + Labels.titleLabel + " ";
            Labels.homeLabel = " " + Labels.homeLabel + " ";
            Labels.menuPanelName = " " + Labels.menuPanelName + " ";
            Labels.detailPanelName = " " + Labels.detailPanelName + " ";
            Labels.listPanelName = " " + Labels.listPanelName + " ";
            Labels.bannerLabel = " " + Labels.bannerLabel + " ";
            Labels.trialLabel = " " + Labels.trialLabel + " ";
        }
        this.updateProgress(35);

        this.updateProgress(50);

        preloadImages();

        registerSounds();

        this.updateProgress(70);

        computeScale();

        initWidgets();

        this.updateProgress(80);

        createPanels();

        this.updateProgress(90);

        // Polls every 10 ms until loading is done or 3000 ms have passed since startTime.
        // updateProgress(100) is capped by elapsed time, so the bar reaches 100 only as the 3
        // seconds run out. Interruptions of the sleep are ignored.
        while ((!loaded || config.loadingAssets || config.showingSplash) && System.currentTimeMillis() - startTime < 3000) {
            try {
                Thread.sleep(10);
            } catch (Exception ignored) {
            }

            this.updateProgress(100);
        }

        // The background is loaded after the wait and scaled to the screen size at that moment.
        loadBackground();

    }

    /**
     * Width 176 gives 1760 / 240 = 7, width 240 gives 10, and width 480 gives 20, clamped to 10.
     */
    private void computeScale() {
        scale = Math.max(1, Math.min(10, (getWidth() * 10) / 240));
    }

    private void registerSounds() {
        soundPlayer = new AudioPlayer();

        for (int j = 0; j < MIDlet.config.getPages().size(); j++) {
            final Page page = (Page) MIDlet.config.getPages().elementAt(j);

            for (int i = 0; i < page.elements.length; i++) {
                final String action;

                if ((action = page.elements[i].title) != null) {
                    // A title such as "play:beep" loads the sound named after the 5-character
                    // prefix, here "beep". Each page's elements array must be non-null.
                    if (action.startsWith("play")) {
                        final String sound = action.substring("play:".length());
                        soundPlayer.loadPlayer(sound);
                    }
                }
            }
        }
    }

    private void preloadImages() {
        if (imageCache == null) {
            imageCache = new ImageCache();
        }

        for (int i = 0; i < MIDlet.config.getPages().size(); i++) {
            final Page page = (Page) MIDlet.config.getPages().elementAt(i);

            // Only pages with a non-empty footer image name and no hint are preloaded. The image
            // is cached under the bare name, without the slash.
            if (page.footer != null && !"".equals(page.footer) && page.hint == null) {
                Image temp;

                if ((temp = GameMidlet.loadImage("/" + page.footer)) != null) {
                    // The file is loaded first only to read its width. Images narrower than 240
                    // pixels that also fit the screen are passed sizes 0, 0; any other, such as a
                    // 300-pixel image on a 240-pixel screen, is passed the screen width.
                    if (temp.getWidth() < 240 && temp.getWidth() <= getWidth()) {
                        imageCache.loadScaled(page.footer, "/" + page.footer, 0, 0);
                    } else {
                        imageCache.loadScaled(page.footer, "/" + page.footer, getWidth(), 0);
                    }
                }
            }

        }
    }

    private void loadBackground() {
        if (imageCache == null) {
            imageCache = new ImageCache();
        }

        if (MIDlet.config != null && MIDlet.config.backgroundImageName != null) {
            Image image;

            // The old entry is removed first so a reload replaces it; fillBackground reads the
            // same BACKGROUNDIMAGE key.
            imageCache.remove("BACKGROUNDIMAGE");

            image = GameMidlet.loadImage("/" + MIDlet.config.backgroundImageName);
            image = ScaledImage.scaleToSize(image, getWidth(), getHeight(), 0);
            imageCache.put("BACKGROUNDIMAGE", image);
        }
    }

    public final int getScale() {
        return scale;
    }

    protected final void afterInit() {
        Layout layout;
        FocusTheme focusTheme;

        defaultTheme = new BrochureTheme(Panel.layoutParams);
        // Layout mode 2 loads a bundled font resource for the default theme; otherwise BlackBerry
        // gets a -1 offset.
        if (MIDlet.config.layoutMode == 2) {
            FontLoader fontLoader;
            fontLoader = new FontLoader(font);
            fontLoader.load(getClass().getResourceAsStream("/HelveticaLTStd-Roman.res"), 0);
            defaultTheme.setFont(fontLoader);
        } else if (GameMidlet.isBlackBerry()) {
            defaultTheme.setOffset(-1);
        }
        defaultTheme.setBorder(MIDlet.config.textColor, 0, MIDlet.config.lineColor, 0);
        defaultTheme.setColors(MIDlet.config.fontSize, MIDlet.config.selectedTextColor);
        defaultTheme.setHighlight(MIDlet.config.fontSize, MIDlet.config.selectedTextColor);

        highlightTheme = new BrochureTheme(Panel.layoutParams);
        // A lineColor of 0 switches the highlight and footer colors to opaque black instead of the
        // configured values.
        if (MIDlet.config.lineColor == 0) {
            highlightTheme.setColors(0xFF000000, 0xFF000000);
        } else {
            highlightTheme.setColors(MIDlet.config.fontSize, MIDlet.config.selectedTextColor);
        }
        highlightTheme.setInsets(MIDlet.config.textColor, 0, MIDlet.config.lineColor, 0);
        highlightTheme.setHighlight(MIDlet.config.textColor, MIDlet.config.lineColor);

        footerTheme = new BrochureTheme(Panel.layoutParams);
        footerTheme.setColors(0, 0);
        footerTheme.setBorder(MIDlet.config.lineColor, 0, MIDlet.config.lineColor, 0);
        footerTheme.setInsets(MIDlet.config.textColor, 0, MIDlet.config.lineColor, 0);
        if (MIDlet.config.lineColor == 0) {
            footerTheme.setHighlight(0xFF000000, 0xFF000000);
        } else {
            footerTheme.setHighlight(MIDlet.config.fontSize, MIDlet.config.lineColor);
        }

        layout = new Layout(defaultTheme);
        layout.setMargins(MIDlet.config.panelColor, 1, MIDlet.config.panelColor, 1);
        layout.setShadow(MIDlet.config.shadowColor, MIDlet.config.highlightColor);
        setPrimaryTheme(layout);
        setSecondaryTheme(layout);

        focusTheme = new FocusTheme(defaultTheme);
        focusTheme.setBorderColors(MIDlet.config.lineColor, MIDlet.config.lineColor);
        focusTheme.setTextColors(MIDlet.config.fontSize, MIDlet.config.selectedTextColor);
        focusTheme.setItemInsets(MIDlet.config.textColor, 1, MIDlet.config.lineColor, 1);
        focusTheme.setItemPadding(2, 2, 2, 2);
        focusTheme.setItemMargins(0, 2, 1, 2);
        setPrimaryTheme(focusTheme);

        // Runs after the themes above were built from Panel.layoutParams, and then changes
        // Panel.layoutParams itself.
        createMenuTheme();
    }

    protected static void createMenuTheme() {
        menuTheme = new BrochureTheme(Panel.layoutParams);
        menuTheme.setBorder(MIDlet.config.textColor, 0, MIDlet.config.lineColor, 0);
        menuTheme.setColors(MIDlet.config.fontSize, MIDlet.config.selectedTextColor);
        menuTheme.setHighlight(MIDlet.config.fontSize, MIDlet.config.selectedTextColor);
        // These three calls change the shared Panel.layoutParams, which affects any theme or panel
        // that reads it later.
        Panel.layoutParams.setBorder(MIDlet.config.borderColorAlt, 0, MIDlet.config.borderColorAlt, 0);
        Panel.layoutParams.setColors(MIDlet.config.dividerColor, MIDlet.config.dividerColor);
        Panel.layoutParams.setHighlight(MIDlet.config.dividerColor, MIDlet.config.dividerColor);

        menuTheme.setOffset(-1);
    }

    /**
     * Registers the splash panel and names it as the panel to show first.
     */
    public final String getStartPanel() {
        getPanelManager().addPanel(new SplashPanel(this));
        return "splash";
    }

    private void createPanels() {
        getPanelManager().addPanel(new BrochurePanel(this, MIDlet.config, animator, imageCache));
        getPanelManager().addPanel(new ImagePanel(this));
        getPanelManager().addPanel(new SmsOptInPanel(this));

        getPanelManager().addPanel(new MessagePanel(this, Panel.layoutParams, highlightTheme));

        getPanelManager().addPanel(new LatestVersionPanel(this, MIDlet.config));

        MainMenuPanel mainMenuPanel = new MainMenuPanel(this, MIDlet.config);
        getPanelManager().addPanel(mainMenuPanel);
        // Looks up the main menu panel by the name "gekkoMenuPanel" right after adding it, so it
        // must register under that name. Its margins and padding are then set to zero.
        getPanelManager().findPanel("gekkoMenuPanel").getLayout().setMargins(0, 0, 0, 0);
        getPanelManager().findPanel("gekkoMenuPanel").getLayout().setPadding(0, 0, 0, 0);
    }

    private static void initWidgets() {
        Panel.setWidgets(new Widget[]{
                    new ItemList(),
                    new TextBoxField()
                });
    }

    public final void goBack() {
        // Exits only once the panel manager has no panels left; otherwise nothing happens here.
        if (getPanelManager().hasPanels() == false) {
            exit();
        }
    }

    public final void exit() {
        // Shows a panel through the current panel using the menu, detail and list label names,
        // then pauses the game.
        MainCanvas.currentPanel.showPanelWithIndex(Labels.menuPanelName, Labels.detailPanelName, Labels.listPanelName, GameMidlet.margin);

        GameMidlet.isBlackBerry();
        GameMidlet.setPaused(true);
    }

    public final int paintItemText(Graphics graphics, ContentPanel panel) {
        Layout layout = getSecondaryTheme();

        // In layout mode 2 the text offset grows with the page index: column width 60 on page 3
        // gives 60 * 3 / 12 = 15.
        if (MIDlet.config.layoutMode == 2) {
            layout.setDrawable(defaultTheme.getDrawable());
            if (panel instanceof BrochurePanel) {
                BrochurePanel brochurePanel = (BrochurePanel) panel;
                layout.setOffset((Panel.layoutParams.getColumnWidth() * brochurePanel.pageIndex) / 12);
            }
        } else if (GameMidlet.isBlackBerry()) {
            layout.setOffset(-1);
        }
        Font font = layout.getFont(false);

        // The text band is two font heights tall, the text is centered vertically in it, and that
        // height is returned.
        int spacer = 2 * font.getHeight();

        // shorten the text with an ellipsis so it fits within the screen width minus 40 pixels
        if (font.stringWidth(panel.footerText) > (getWidth() - 40)) {
            while (font.stringWidth(panel.footerText) + font.stringWidth("...") > (getWidth() - 40)) {
                // Truncation rewrites panel.footerText itself, so later draws start from the
                // shortened text. footerText must be non-null here, which drawTitleBar checks
                // before calling.
                panel.footerText = panel.footerText.substring(0, panel.footerText.length() - 1);
            }
            panel.footerText = panel.footerText.concat("...");
        }

        font.drawString(graphics, panel.footerText, getWidth() / 2, spacer / 2, Graphics.VCENTER | Graphics.HCENTER);
        return spacer;
    }

    public final int drawTitleBar(Graphics graphics, ContentPanel panel) {
        int maxHeight = 0;
        Layout theme = getSecondaryTheme();
        int footerHeight = 0;

        if (MIDlet.config.layoutMode == 2) {
            theme.setDrawable(defaultTheme.getDrawable());
            try {
                // The cast sits in a try block, so panels that are not a BrochurePanel skip the
                // offset instead of failing.
                BrochurePanel brochurePanel = (BrochurePanel) panel;
                theme.setOffset((Panel.layoutParams.getColumnWidth() * brochurePanel.pageIndex) / 12);
            } catch (Exception e) {
            }
        } else if (GameMidlet.isBlackBerry()) {
            theme.setOffset(-1);
        }
        Font font = theme.getFont(false);
        if (panel.footerText != null && !"".equals(panel.footerText)) {
            int spring = 2;
            // The gradient covers the text band of two font heights, plus the background image
            // height when there is one.
            footerHeight = spring * font.getHeight();
        }
        if ((panel instanceof BrochurePanel)) {
            BrochurePanel bpanel = (BrochurePanel) panel;
            if (bpanel.getBackground() != null) {
                footerHeight += bpanel.getBackground().getHeight();
            }
        }

        if (footerHeight > 0) {
            GraphicsUtil.fillGradient(graphics, 0, 0, getWidth(), footerHeight, theme.getGradient(false), theme.getGradient(true));
        }

        if (panel.footerText != null && !"".equals(panel.footerText)) {
            // maxHeight equals the text band height here, so paintHeader draws directly below the
            // text.
            maxHeight = paintItemText(graphics, panel);
        }

        if (panel instanceof BrochurePanel) {
            BrochurePanel bpanel = (BrochurePanel) panel;

            if ((bpanel.getBackground() != null) || (bpanel.getCurrentPage().hint != null)) {
                maxHeight += paintHeader(graphics, bpanel, maxHeight);
            }

            if (bpanel.getContentArea() instanceof EmptyCell) {
                // The array starts all zero. With alpha 150 and focus color -1, every pixel
                // becomes the margin color at alpha 150, unless the margin is exactly 0, which
                // leaves every pixel fully transparent.
                int[] pixels = new int[maxHeight * getWidth()];

                TransparencyKeyer.applyColorKey(pixels, 150, bpanel.getMargin(), -1);
                graphics.drawImage(Image.createRGBImage(pixels, getWidth(), maxHeight, true), 0, 0, Graphics.TOP | Graphics.LEFT);
            }
        }

        // Stored statically so other code can read the height of the last drawn title bar.
        lastRenderedHeight = maxHeight;
        return maxHeight;
    }

    public static int lastRenderedHeight;
    /**
     * The hint the current imageSequence was built for; a different hint forces a rebuild.
     */
    private String lastTextKey = "";
    private ImageSequence imageSequence = null;

    public final int paintHeader(Graphics graphics, Panel panel, int y) {
        int extraHeight = 0;
        int height;
        String hint = null;

        if (panel instanceof BrochurePanel) {
            hint = ((BrochurePanel) panel).getCurrentPage().hint;
        }

        if (hint != null && hint.trim().length() > 0) {

            // The animation is rebuilt when none exists, the hint has changed or textDirty is set.
            // The old one is removed from the canvas first so only one runs.
            if (imageSequence == null || !hint.equals(lastTextKey) || textDirty) {
                textDirty = false;
                getCanvas().removeAnimation(imageSequence);
                imageSequence = null;

                lastTextKey = hint;

                FrameTable frameTable;

                // Each frame row holds an image name and a delay parsed as an int. A hint with no
                // frame table leaves imageSequence null, so nothing is drawn.
                if ((frameTable = (FrameTable) MIDlet.config.frameTables.get(lastTextKey)) != null) {
                    final int[] delays = new int[frameTable.frames.length];
                    final ScaledImage[] imageFrames = new ScaledImage[frameTable.frames.length];

                    for (int i = 0; i < imageFrames.length; i++) {
                        imageFrames[i] = createScaledImage(frameTable.frames[i][0]);
                        delays[i] = Integer.parseInt(frameTable.frames[i][1]);
                    }

                    imageSequence = new ImageSequence(imageFrames, delays);
                    getCanvas().addAnimation(imageSequence);
                }
            }

            if (imageSequence != null) {
                imageSequence.draw(graphics, getWidth() / 2, y, Graphics.TOP | Graphics.HCENTER);
                extraHeight += imageSequence.getHeight();
            }
        }
        else if ((panel instanceof BrochurePanel) && ((BrochurePanel) panel).getBackground() != null) {

            ((BrochurePanel) panel).getBackground().draw(graphics, getWidth() / 2, y, Graphics.TOP | Graphics.HCENTER);
            extraHeight += ((BrochurePanel) panel).getBackground().getHeight();
        }
        // Returns the height of whatever was drawn, or 0 when nothing was.
        height = extraHeight;
        return height;
    }

    private ScaledImage createScaledImage(final String name) {
        ScaledImage image;
        Image source;

        // Starts from an empty ScaledImage so a missing source still yields a non-null image.
        image = new ScaledImage();

        int width = getWidth();

        if ((source = getImage(name)) != null) {
            ScaledImage scaled = new ScaledImage(source);

            // wide images are scaled down to the screen width
            if (source.getWidth() >= 240 || source.getWidth() > width) {
                scaled = scaled.scaled(width, 0, ((width * 100) / getWidth() > 40 ? 1 : 0));
            }

            image = scaled;
        }

        return image;
    }

    /**
     * On a cache miss the image is loaded through cacheImage and the cache is read again, with the
     * key unchanged.
     */
    public final Image getImage(final String key) {
        Image image;

        if ((image = imageCache.get(key)) == null) {
            cacheImage(key);
            image = imageCache.get(key);
        }

        return image;
    }

    public final void cacheImage(final String key) {
        Image image = null;

        // Keys with and without a leading slash load the same resource but are cached as separate
        // entries, such as "a.png" and "/a.png".
        if (key.startsWith("/")) {
            image = GameMidlet.loadImage(key);
        }
        else {
            image = GameMidlet.loadImage("/" + key);
        }

        imageCache.put(key, image);
    }

    public final int getLoadProgress() {
        return loadProgress;
    }

    /**
     * A call with 70 after 1500 ms sets min(70, 1500 * 100 / 3000) = 50.
     */
    private void updateProgress(int progress) {
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
            return;
        }

        // progress never runs ahead of the elapsed share of the 3 second loading time
        loadProgress = Math.min(progress, (int) ((System.currentTimeMillis() - startTime) * 100 / 3000));
        refresh();
    }

    public final void fillBackground(Graphics graphics, int y, int height) {
        if (MIDlet.config != null) {
            // With a background image name, the cached full-screen image is drawn at 0,0
            // regardless of y and height, and nothing is drawn if it is not cached yet. Otherwise
            // a gradient fills the requested band.
            if (MIDlet.config.backgroundImageName != null) {
                Image image = null;

                if (imageCache != null) {
                    image = imageCache.get("BACKGROUNDIMAGE");
                }

                if (image != null) {
                    graphics.drawImage(image, 0, 0, Graphics.TOP | Graphics.LEFT);
                }
            }
            else {
                GraphicsUtil.fillGradient(graphics, 0, y, getWidth(), height, MIDlet.config.gradientTop, MIDlet.config.gradientBottom);
            }
        }
    }

    public static boolean checkLinkAllowed(Panel panel, String url) {
        url = url.toLowerCase();

        if (url.startsWith("sms:") || url.startsWith("http://") || url.startsWith("tel:") || url.startsWith("video:")) {
            if ("MICROEMULATOR".equalsIgnoreCase(GameMidlet.getPlatform())) {
                panel.showMessage("MicroEmulator Device can not access to " + url, Labels.titleLabel, "", GameMidlet.margin);
                return false;
            }
        }

        return true;
    }

    /**
     * Setting this makes paintHeader rebuild the header animation once; paintHeader then clears
     * it.
     */
    public boolean textDirty = false;

    public static int frameTick = 0;
    public static int frameCount = 0;
    public static int startOffset = 0;
    public static int stateCounter = 0;

    public static FontLoader smallFont;
    public static FontLoader mediumFont;
    public static FontLoader largeFont;

}
