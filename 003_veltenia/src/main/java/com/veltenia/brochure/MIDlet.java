/*
 * Runs a brochure-style app on top of GekkoMIDlet, driven entirely by the static AppConfig that
 * the constructor loads. Loading shows a splash and steps a progress value. It then caches page
 * and banner images in one shared ImageStore, preloads sounds for "play" links, and builds menu
 * commands and panels. The splash is held until the app is ready or three seconds pass.
 * onLoadComplete builds the static themes and layers that panels read. The paint helpers each
 * return the height they used, so a panel can lay out its content below a status line, a header
 * image or animation, or above the soft-key bar.
 */
package com.veltenia.brochure;

import com.veltenia.animation.Transition;
import com.veltenia.brochure.components.BlankCell;
import com.veltenia.brochure.panels.ImagePanel;
import com.veltenia.brochure.panels.ContactSharePanel;
import com.veltenia.brochure.panels.LatestVersionPanel;
import com.veltenia.brochure.panels.OptInPanel;
import com.veltenia.brochure.panels.PagePanel;
import com.veltenia.brochure.panels.PopupPanel;
import com.veltenia.brochure.panels.SplashPanel;
import com.veltenia.brochure.theme.BackgroundTheme;
import com.veltenia.brochure.theme.HighlightTheme;
import com.veltenia.components.BaseComponent;
import com.veltenia.components.TextBoxItem;
import com.veltenia.components.list.ListBox;
import com.veltenia.font.FontBase;
import com.veltenia.font.FontSet;
import com.veltenia.graphics.BoxStyle;
import com.veltenia.graphics.FrameAnimation;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.graphics.ImageStore;
import com.veltenia.graphics.TiledImage;
import com.veltenia.midlet.GameView;
import com.veltenia.midlet.GekkoMIDlet;
import com.veltenia.midlet.MenuCommand;
import com.veltenia.panels.ComponentPanel;
import com.veltenia.panels.ContentPanel;
import com.veltenia.panels.MessagePanel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MIDlet extends GekkoMIDlet {

   /**
    * Shared cache for icon, page, frame and background images; loadPageImages and loadBackground
    * recreate it if it is null, and getImage fills it on a miss.
    */
   private ImageStore imageCache = new ImageStore();

   /**
    * Splash progress from 0 to 100, never ahead of elapsed time because updateProgress caps it
    * against three seconds.
    */
   private int progress = 0;

   /**
    * Zero means the load clock has not started; the first updateProgress call sets it, and the
    * splash wait loop measures against it.
    */
   private long startTime2 = 0;

   protected Transition animator;

   /**
    * Width-based factor clamped to 1..10 by computeScale and returned by resumeApp.
    */
   private int scale = 1;

   /**
    * Static so that static helpers such as setupHeaderTheme and setupPanels can reach it; it is
    * set by loadConfig from the constructor.
    */
   public static AppConfig config;

   public Image splashImage = null;

   public boolean ready2 = false;

   public AudioPlayer soundPlayer;

   public static BackgroundTheme mainTheme;

   public static BackgroundTheme headerTheme;

   public static BackgroundTheme menuTheme;

   public static BackgroundTheme buttonTheme;

   public static MIDlet instance;

   public static String platform;

   public static Hashtable registry = new Hashtable();

   public static boolean emulated = false;

   public static boolean initialized2 = false;

   public static int counterY = 0;

   public static int counterZ = 0;

   /**
    * Frame animation for the current header key; it is rebuilt by drawHeaderImage and registered
    * on the canvas while in use.
    */
   private FrameAnimation layerSet = null;

   /**
    * Height of the soft-key bar, written by paintSoftKeys; drawText and paintPanel use local
    * variables of the same name and leave it untouched.
    */
   public static int bottomBarHeight = 0;

   /**
    * Bottom of the header area from the last paintPanel call that drew a header.
    */
   public static int headerHeight = 0;

   /**
    * Header key the current layerSet was built for; it starts empty, so the first non-empty key
    * always triggers a build.
    */
   private String lastKey = "";

   public MenuCommand homeCommand;

   public MenuCommand pageCommand;

   public MenuCommand infoCommand;

   public MenuCommand helpCommand;

   public static int typeInfo = 1;

   public static int typeHome = 2;

   public static int typeCall = 3;

   public static int typeGuide = 4;

   public static int typeSettings = 5;

   /**
    * Setting this true forces drawHeaderImage to rebuild the animation on its next call even if
    * the key is unchanged.
    */
   public boolean dirty = false;

   public static int mode = 0;

   /**
    * Built only by buildCommands, so it stays null unless config.columns is 2.
    */
   public MenuCommand[] commands;

   public MIDlet() {
      super();
      // loadConfig is protected and called from the constructor, so an override runs before any
      // subclass field initializers; config must be set here because the static helpers read it.
      loadConfig();
      MIDlet.instance = this;
   }

   /**
    * Returns the shared image cache that panels receive in addPanels.
    */
   public final ImageStore runStartup() {
      return imageCache;
   }

   public static AppConfig setupPanels() {
      return config;
   }

   /**
    * A configured header page takes precedence over the first content page as the page the "page"
    * panel opens on.
    */
   protected final void startGame() {
      if (config.hasHeaderPage) {
         getPanelManager().showPanel("page", config.getHeaderPage());
      }
      else {
         getPanelManager().showPanel("page", config.getFirstContentPage());
      }
   }

   public final void loadContent() {
      // The first updateProgress call only starts the clock, so this 10 is never shown.
      updateProgress(10);
      animator = new Transition(getCurrentCanvas());
      getPanelManager().setTransition(animator);
      updateProgress(15);
      // Removes the leading slash and the final eight characters, then appends ".png" to form the
      // cache key; for "/splash_a_1.png" that is substring(1, 7), which gives "splash.png". A path
      // shorter than nine characters makes substring throw.
      String iconPath = config.getIconPath(getScreenWidth(), getScreenHeight());
      if (iconPath != null && !iconPath.equals("/")) {
         splashImage = loadImage(iconPath);
         imageCache.putImage(iconPath.substring(1, iconPath.length() - 8)
               + ".png", splashImage);
      }
      updateProgress(20);
      BrochureMessages.initStrings();

      // Pads each shared label with one space on each side; this runs once per loadContent, and a
      // second call would pad the labels again.
      if (isBlackBerry()) {
         com.veltenia.midlet.Messages.okLabel = " "
               + com.veltenia.midlet.Messages.okLabel + " ";
         com.veltenia.midlet.Messages.softKeyLabel = " "
               + com.veltenia.midlet.Messages.softKeyLabel + " ";
         com.veltenia.midlet.Messages.exitMessage = " "
               + com.veltenia.midlet.Messages.exitMessage + " ";
         com.veltenia.midlet.Messages.exitLeftLabel = " "
               + com.veltenia.midlet.Messages.exitLeftLabel + " ";
         com.veltenia.midlet.Messages.exitRightLabel = " "
               + com.veltenia.midlet.Messages.exitRightLabel + " ";
         com.veltenia.midlet.Messages.guideLabel = " "
               + com.veltenia.midlet.Messages.guideLabel + " ";
         com.veltenia.midlet.Messages.infoLabel = " "
               + com.veltenia.midlet.Messages.infoLabel + " ";
      }

      updateProgress(35);
      updateProgress(50);
      loadPageImages();
      loadSounds();
      updateProgress(70);

      // computeScale runs after the images are loaded, and initComponents runs before addPanels so
      // that the shared list and text box exist when panels are built.
      computeScale();
      initComponents();
      updateProgress(80);
      if (config.columns == 2) {
         buildCommands();
      }
      addPanels();
      updateProgress(90);

      // keep the splash screen for up to three seconds while it is not ready
      long timeSince = System.currentTimeMillis() - startTime2;
      // The loop waits while the app is not ready, or while hideNav or hideStatus is set, in which
      // case it always runs the full three seconds. Each pass asks for 100, but updateProgress
      // caps that at elapsed/30, so the bar fills in step with time.
      while ((!ready2 || config.hideNav || config.hideStatus)
            && timeSince < 3000) {
         try {
            Thread.sleep(10);
         }
         catch (Exception e) {
         }

         updateProgress(100);
         timeSince = System.currentTimeMillis() - startTime2;
      }
      // The banner is loaded only after the wait, so paintBackground finds no BACKGROUNDIMAGE
      // entry while the splash is up.
      loadBackground();
   }

   /**
    * Builds the menu in a fixed order: home, call, info, settings, then guide, which is always
    * added last. With no footer page, slot 0 keeps its null placeholder. For example, no footer, a
    * highlighted page with hasLastPage, showInfo off and showSettings on gives [null, call,
    * settings, guide].
    */
   private void buildCommands() {
      commands = new MenuCommand[1];
      commands[0] = null;
      if (config.hasFooterPage) {
         homeCommand = new MenuCommand(
               com.veltenia.midlet.Messages.homeLabel, typeHome);
         commands = new MenuCommand[] { homeCommand };
      }

      // Only the first highlighted page matters; break stops at it, so at most one call command is
      // added.
      for (int i = 0; i < config.getPages().size(); i++) {
         Page p = (Page)config.getPages().elementAt(i);
         if (p.highlighted && config.hasLastPage) {
            pageCommand = new MenuCommand(com.veltenia.midlet.Messages.callLabel,
                  typeCall);
            MenuCommand[] commands2 = new MenuCommand[commands.length + 1];
            System.arraycopy(commands, 0, commands2, 0, commands.length);
            commands2[commands.length] = pageCommand;
            commands = commands2;
            break;
         }
      }

      if (config.showInfo) {
         infoCommand = new MenuCommand(com.veltenia.midlet.Messages.infoLabel,
               typeInfo);
         MenuCommand[] commands2 = new MenuCommand[commands.length + 1];
         System.arraycopy(commands, 0, commands2, 0, commands.length);
         commands2[commands.length] = infoCommand;
         commands = commands2;
      }

      if (config.showSettings) {
         // helpCommand holds the settings label and the typeSettings id.
         helpCommand = new MenuCommand(com.veltenia.midlet.Messages.settingsLabel,
               typeSettings);
         MenuCommand[] commands2 = new MenuCommand[commands.length + 1];
         System.arraycopy(commands, 0, commands2, 0, commands.length);
         commands2[commands.length] = helpCommand;
         commands = commands2;
      }

      MenuCommand guideCommand = new MenuCommand(com.veltenia.midlet.Messages.guideLabel, typeGuide);
      MenuCommand[] commands2 = new MenuCommand[commands.length + 1];
      System.arraycopy(commands, 0, commands2, 0, commands.length);
      commands2[commands.length] = guideCommand;
      commands = commands2;
   }

   private void computeScale() {
      int width = getScreenWidth();
      // Linear in width with 240 pixels giving 10; 176 gives 1760/240 = 7, 480 is clamped to 10,
      // and widths under 24 are raised to 1.
      scale = Math.max(1, Math.min(10, width * 10 / 240));
   }

   private void loadSounds() {
      soundPlayer = new AudioPlayer();
      for (int i = 0; i < config.getPages().size(); i++) {
         Page p = (Page)config.getPages().elementAt(i);

         for (int j = 0; j < p.sections.length; j++) {
            String command = p.sections[j].link;
            // Strips the five characters of "play:" to get the file, so "play:intro.wav" loads
            // "intro.wav"; each matching link in every section of every page is passed to
            // loadPlayer.
            if (command != null && command.startsWith("play")) {
               String fileName = command.substring("play:".length());
               soundPlayer.loadPlayer(fileName);
            }
         }
      }
   }

   private void loadPageImages() {
      if (imageCache == null) {
         imageCache = new ImageStore();
      }

      for (int i = 0; i < config.getPages().size(); i++) {
         Page p = (Page)config.getPages().elementAt(i);
         // Only pages with a non-empty imagePath and no hint are cached here; pages with a hint
         // get their images through drawHeaderImage instead. The cache key is the path without a
         // leading slash.
         if (p.imagePath != null && !"".equals(p.imagePath)) {
            if (p.hint == null) {
               String imageKey = p.imagePath;
               Image image = loadImage("/" + p.imagePath);
               if (image != null) {
                  // wide images are stored scaled to the screen width
                  if (image.getWidth() >= 240
                        || image.getWidth() > getScreenWidth()) {
                     imageCache.putFile(imageKey, "/" + p.imagePath,
                           getScreenWidth(), 0);
                  }
                  else {
                     imageCache.putFile(imageKey, "/" + p.imagePath, 0, 0);
                  }
               }
            }
         }
      }
   }

   private void loadBackground() {
      if (imageCache == null) {
         imageCache = new ImageStore();
      }

      if (config != null && config.bannerImage != null) {
         // Any earlier background is removed first, so a reload replaces it rather than keeping
         // the old scaled copy.
         imageCache.remove("BACKGROUNDIMAGE");
         Image image = loadImage("/" + config.bannerImage);
         // Stretched to the full screen because paintBackground draws it at 0,0 with no further
         // scaling.
         Image rimage = TiledImage.scaleImage(image, getScreenWidth(),
               getScreenHeight(), 0);
         imageCache.putImage("BACKGROUNDIMAGE", rimage);
      }
   }

   /**
    * Returns the factor set by computeScale, which is 1 until loadContent has run.
    */
   public final int resumeApp() {
      return scale;
   }

   protected final void onLoadComplete() {
      mainTheme = new BackgroundTheme(ComponentPanel.defaultLayout);
      // With two rows a bundled font resource is loaded, and drawText and paintPanel later copy
      // this font factory into the secondary layer.
      if (config.rows == 2) {
         FontSet fs = new FontSet(resources);
         fs.load(getClass().getResourceAsStream("/HelveticaLTStd-Roman.res"),
               0);
         mainTheme.setFontFactory(fs);
      }
      else {
         if (isBlackBerry()) {
            mainTheme.setFontSize(-1);
         }
      }

      mainTheme.setBorder(config.menuBackColor, 0, config.shadowColor, 0);
      mainTheme.setColors(config.disabledColor, config.menuTextColor);
      mainTheme.setFocusColors(config.disabledColor, config.menuTextColor);

      menuTheme = new BackgroundTheme(ComponentPanel.defaultLayout);
      // A zero shadow colour switches the menu to opaque black 0xFF000000 instead of the
      // configured colours.
      if (config.shadowColor == 0) {
         menuTheme.setColors(0xFF000000, 0xFF000000);
      }
      else
         menuTheme.setColors(config.disabledColor, config.menuTextColor);
      menuTheme.setFocusBorder(config.menuBackColor, 0, config.shadowColor, 0);
      menuTheme.setFocusColors(config.menuBackColor, config.shadowColor);

      buttonTheme = new BackgroundTheme(ComponentPanel.defaultLayout);
      buttonTheme.setColors(0, 0);
      buttonTheme.setFocusBorder(config.menuTextColor, 0, config.menuTextColor, 0);
      if (config.shadowColor == 0) {
         buttonTheme.setFocusColors(0xFF000000, 0xFF000000);
      }
      else
         buttonTheme.setFocusColors(config.shadowColor, config.shadowColor);
      buttonTheme.setBorder(config.shadowColor, 0, config.shadowColor, 0);

      // One BoxStyle object serves as both primary and secondary layer, so font changes made by
      // drawText or paintPanel on the secondary layer also affect the font paintSoftKeys reads
      // from the primary layer.
      BoxStyle temp = new BoxStyle(ComponentPanel.defaultLayout);
      temp.setBorder(config.highlightColor, 1, config.highlightColor, 1);
      temp.setColors(config.borderColor, config.focusColor);
      setPrimaryLayer(temp);
      setSecondaryLayer(temp);

      HighlightTheme temp2 = new HighlightTheme(mainTheme);
      temp2.setFocusColors(config.shadowColor, config.shadowColor);
      temp2.setColors(config.disabledColor, config.menuTextColor);
      temp2.setFocusBorder(config.menuBackColor, 1, config.shadowColor, 1);
      temp2.setMargins(2, 2, 2, 2);
      temp2.setPaddings(0, 2, 1, 2);
      setDialogLayer(temp2);
      // Called last, after the other themes were constructed from defaultLayout.
      setupHeaderTheme();
   }

   protected static void setupHeaderTheme() {
      headerTheme = new BackgroundTheme(ComponentPanel.defaultLayout);
      headerTheme.setBorder(config.menuBackColor, 0, config.shadowColor, 0);
      headerTheme.setColors(config.disabledColor, config.menuTextColor);
      headerTheme.setFocusColors(config.disabledColor, config.menuTextColor);

      // Changes the shared default layout that addPanels later hands to MessagePanel.
      ComponentPanel.defaultLayout.setBorder(config.frameColor, 0,
            config.frameColor, 0);
      ComponentPanel.defaultLayout.setColors(config.hintColor, config.hintColor);
      ComponentPanel.defaultLayout.setFocusColors(config.hintColor, config.hintColor);

      // 0xFFFFFFFF is the int -1, the same size mainTheme gets on BlackBerry.
      headerTheme.setFontSize(0xFFFFFFFF);
   }

   protected void loadConfig() {
      config = DefaultAppConfig.createConfig();
   }

   public final String getStartupMessage() {
      // The splash panel is registered here, before loadContent adds the other panels; the
      // returned string is "splash".
      getPanelManager().addPanel(new SplashPanel(this));
      return "splash";
   }

   private void addPanels() {
      getPanelManager().addPanel(//
            new PagePanel(this, config, animator, imageCache));
      getPanelManager().addPanel(//
            new ContactSharePanel(this, config, animator, imageCache));

      getPanelManager().addPanel(//
            new ImagePanel(this));

      getPanelManager().addPanel(//
            new OptInPanel(this, config, animator, imageCache));

      getPanelManager().addPanel(//
            new MessagePanel(this, ComponentPanel.defaultLayout, menuTheme));

      getPanelManager().addPanel(//
            new LatestVersionPanel(this, config));

      getPanelManager().addPanel(//
            new PopupPanel(this, config));

      // Clears padding and margins on a panel registered as "gekkoMenuPanel", which none of the
      // panels added above provide.
      getPanelManager().findPanel("gekkoMenuPanel").getLayout()
            .setPaddings(0, 0, 0, 0);
      getPanelManager().findPanel("gekkoMenuPanel").getLayout()
            .setMargins(0, 0, 0, 0);

   }

   private static void initComponents() {
      ComponentPanel.addSharedComponents(new BaseComponent[] { new ListBox(),
            new TextBoxItem() }

      );
   }

   public final void exit() {
      // Shows a confirmation with the exit labels, then marks the app suppressed; the app is not
      // terminated here.
      GameView.panel.showMessageWithId(com.veltenia.midlet.Messages.exitMessage,
            com.veltenia.midlet.Messages.exitLeftLabel,
            com.veltenia.midlet.Messages.exitRightLabel, defaultPadding);
      isBlackBerry();
      setSuppressed(true);
   }

   public final void goBack() {
      // Back navigation falls through to the exit prompt when the panel manager has nothing to go
      // back to.
      if (!getPanelManager().goBack()) {
         exit();
      }
   }

   public final int drawText(Graphics g, ContentPanel parent) {
      // This local shadows the static field, so the static bar height is not changed here.
      int bottomBarHeight = 0;

      BoxStyle style = getSecondaryLayer();
      if (config.rows == 2) {
         style.setFontFactory(mainTheme.getFontFactory());
         if (parent instanceof PagePanel) {
            PagePanel pagePanel = (PagePanel)parent;
            // Scales the default font size by the page's pageOrder in twelfths; a default size of
            // 12 and pageOrder 10 give 12*10/12 = 10.
            style.setFontSize((ComponentPanel.defaultLayout.getFontSize() * pagePanel.pageOrder)
                  / 12);
         }
         else if (parent instanceof ContactSharePanel) {
            ContactSharePanel panel = (ContactSharePanel)parent;
            style.setFontSize((ComponentPanel.defaultLayout.getFontSize() * panel.pageIndex)
                  / 12);
         }
      }
      else {
         if (isBlackBerry()) {
            style.setFontSize(0xFFFFFFFF);
         }
      }
      FontBase font = style.getMetricFont(false);

      bottomBarHeight = font.getSize() * 2;
      // shorten the status text with an ellipsis until it fits the screen
      if (font.stringWidth(parent.statusText) > getScreenWidth() - 40) {
         while ((font.stringWidth(parent.statusText)
               + font.stringWidth("...")) > getScreenWidth() - 40) {
            parent.statusText = parent.statusText.substring(0,
                  parent.statusText.length() - 1);
         }
         parent.statusText = parent.statusText.concat("...");
      }
      // Centred in a band twice the font height at the top of the screen; that band height is what
      // is returned.
      font.draw(g, parent.statusText, getScreenWidth() / 2, bottomBarHeight / 2,
            Graphics.HCENTER | Graphics.VCENTER);
      return bottomBarHeight;
   }

   /**
    * Draws at y either the hint's frame animation or, without a hint, the panel's background, and
    * returns the drawn height or 0.
    */
   public final int drawHeaderImage(Graphics g, ComponentPanel parent, int y) {
      int bottomBarHeight = 0;

      String key = null;
      if (parent instanceof PagePanel) {
         PagePanel pagePanel = (PagePanel)parent;
         key = pagePanel.getCurrentPage().hint;
      }
      if (parent instanceof ContactSharePanel) {
         ContactSharePanel panel = (ContactSharePanel)parent;
         key = panel.getCurrentPage().hint;
      }
      if (key != null && key.trim().length() > 0) {

         // rebuild the frame animation when the key changes
         if (layerSet == null || !key.equals(lastKey) || dirty) {
            dirty = false;
            getCurrentCanvas().removeAnimation(layerSet);
            StringTable table;
            lastKey = key;
            table = (StringTable)config.attributes.get(lastKey);
            if (table != null) {
               // Each table row is an image key and a duration; the duration must parse as an int
               // or parseInt throws NumberFormatException.
               TiledImage[] images = new TiledImage[table.table.length];
               int[] durations = new int[table.table.length];
               for (int i = 0; i < images.length; i++) {
                  images[i] = createLayer(table.table[i][0]);
                  durations[i] = Integer.parseInt(table.table[i][1]);
               }
               layerSet = new FrameAnimation(images, durations);
               getCurrentCanvas().addAnimation(layerSet);
            }
            else {
               layerSet = null;
            }
         }

         if (layerSet != null) {
            layerSet.draw(g, getScreenWidth() / 2, y,
                  Graphics.HCENTER + Graphics.TOP);
            bottomBarHeight += layerSet.getHeight2();
         }
      }
      else {
         if (parent instanceof PagePanel
               && ((PagePanel)parent).getBackground() != null) {
            ((PagePanel)parent).getBackground().draw(g, getScreenWidth() / 2,
                  y, Graphics.HCENTER + Graphics.TOP);

            bottomBarHeight = ((PagePanel)parent).getBackground().getHeight2();
         }
         if (parent instanceof ContactSharePanel
               && ((ContactSharePanel)parent).getBackground() != null) {
            ((ContactSharePanel)parent).getBackground().draw(g, getScreenWidth() / 2, y,
                  Graphics.HCENTER + Graphics.TOP);
            bottomBarHeight = ((ContactSharePanel)parent).getBackground().getHeight2();
         }
      }
      return bottomBarHeight;
   }

   /**
    * Returns an empty TiledImage when the key has no image, so the frame still occupies a slot in
    * the animation.
    */
   private TiledImage createLayer(String key) {
      TiledImage sprite2 = new TiledImage();
      int screenWidth = getScreenWidth();
      Image image = getImage(key);
      if (image != null) {
         TiledImage sprite1 = new TiledImage(image);
         Image image2 = image;
         if (image2.getWidth() >= 240 || image2.getWidth() > screenWidth) {
            // screenWidth comes from getScreenWidth, so pct is 100 (176*100/176), above 40, and
            // rescale gets 1.
            int pct = screenWidth * 100 / getScreenWidth();
            boolean smooth = pct > 40;
            sprite1 = sprite1.rescale(screenWidth, 0, smooth ? 1 : 0);
         }
         sprite2 = sprite1;
      }
      return sprite2;
   }

   /**
    * Reads through the cache: on a miss it loads the image via loadImage2 and then reads the cache
    * again.
    */
   public final Image getImage(String key) {
      Image image = imageCache.getImage(key);
      if (image == null) {
         loadImage2(key);
         image = imageCache.getImage(key);
      }
      return image;
   }

   public final void loadImage2(String imagePath) {
      Image image = null;
      // A leading slash is added only for loading; the image is cached under the key as given, so
      // "a.png" and "/a.png" are separate entries.
      if (imagePath.startsWith("/")) {
         image = loadImage(imagePath);
      }
      else {
         image = loadImage("/" + imagePath);
      }
      imageCache.putImage(imagePath, image);
   }

   /**
    * Paints the top area of a panel: a gradient band, then the status text, then the header image,
    * plus an overlay when a BlankCell has focus. It returns the y where the panel's content should
    * start.
    */
   public final int paintPanel(Graphics g, ContentPanel parent) {
      int bottomBarHeight = 0;
      BoxStyle style = getSecondaryLayer();
      if (config.rows == 2) {
         style.setFontFactory(mainTheme.getFontFactory());
         // For a parent that is not a PagePanel the cast throws and is ignored, leaving the font
         // size as it was; drawText then sets the size for ContactSharePanel itself.
         try {
            PagePanel pagePanel = (PagePanel)parent;
            style.setFontSize((ComponentPanel.defaultLayout.getFontSize() * pagePanel.pageOrder)
                  / 12);
         }
         catch (Exception e) {
         }
      }
      else {
         if (isBlackBerry()) {
            style.setFontSize(0xFFFFFFFF);
         }
      }

      FontBase font = style.getMetricFont(false);

      // The gradient band is sized first, as 2×font for a status text plus the background height,
      // so that the text and header are painted on top of it.
      if (parent.statusText != null && !"".equals(parent.statusText)) {
         bottomBarHeight = font.getSize() * 2;

      }

      if (parent instanceof PagePanel
            && ((PagePanel)parent).getBackground() != null) {
         bottomBarHeight += ((PagePanel)parent).getBackground().getHeight2();
      }

      if (parent instanceof ContactSharePanel
            && ((ContactSharePanel)parent).getBackground() != null) {
         bottomBarHeight += ((ContactSharePanel)parent).getBackground().getHeight2();
      }

      if (bottomBarHeight > 0) {
         GraphicsUtil.fillGradient(g, 0, 0, getScreenWidth(), bottomBarHeight,
               style.getPadding(false), style.getPadding(true));
      }
      int topY = 0;

      int lh = 0;
      // Status text comes first and the header is drawn below it, each adding its height to topY.
      if (parent.statusText != null && !"".equals(parent.statusText)) {
         lh = drawText(g, parent);
      }
      topY += lh;
      if (parent instanceof PagePanel) {
         PagePanel pagePanel = (PagePanel)parent;
         if (pagePanel.getBackground() != null
               || pagePanel.getCurrentPage().hint != null) {
            topY += drawHeaderImage(g, pagePanel, topY);
            headerHeight = topY;
         }
         // a blank cell gets a translucent overlay over the header area
         if (pagePanel.getFocusedComponent() instanceof BlankCell && topY > 0) {
            int[] rgbBuff = new int[getScreenWidth() * topY];
            AlphaMapper.applyColorAlpha(rgbBuff, 150, pagePanel.getPageColor(),
                  0xFFFFFFFF);
            Image imgH = Image.createRGBImage(rgbBuff, getScreenWidth(),
                  topY, true);
            g.drawImage(imgH, 0, 0, Graphics.LEFT + Graphics.TOP);
         }
      }

      if (parent instanceof ContactSharePanel) {
         ContactSharePanel pagePanel = (ContactSharePanel)parent;
         if (pagePanel.getBackground() != null || pagePanel.getCurrentPage().hint != null) {
            topY += drawHeaderImage(g, pagePanel, topY);
            headerHeight = topY;
         }
         if (pagePanel.getFocusedComponent() instanceof BlankCell && topY > 0) {
            int[] rgbBuff = new int[getScreenWidth() * topY];
            AlphaMapper.applyColorAlpha(rgbBuff, 150, pagePanel.getPageColor(),
                  0xFFFFFFFF);
            Image imgH = Image.createRGBImage(rgbBuff, getScreenWidth(),
                  topY, true);
            g.drawImage(imgH, 0, 0, Graphics.LEFT + Graphics.TOP);
         }
      }

      return topY;

   }

   /**
    * Draws the soft-key bar at the bottom and returns its height, which is one font height. On
    * BlackBerry it draws nothing and returns 0.
    */
   public final int paintSoftKeys(Graphics g, String command1, String command2) {
      if (isBlackBerry()) {
         return 0;
      }
      BoxStyle style = getPrimaryLayer();
      FontBase font = style.getMetricFont(false);
      int bottomBarHeight = font.getSize();

      GraphicsUtil.fillGradient(g, 0, getScreenHeight() - bottomBarHeight,
            getScreenWidth(), bottomBarHeight, style.getPadding(false),
            style.getPadding(true));

      // fitSoftKeyLabels returns the two labels to draw; the left one is inset 4 pixels from the
      // left edge and the right one 4 pixels from the right edge.
      String[] labels = fitSoftKeyLabels(command1, command2, font);
      font.draw(g, labels[0], 4, getScreenHeight() - bottomBarHeight,
            Graphics.TOP + Graphics.LEFT);
      font.draw(g, labels[1], getScreenWidth() - 4, getScreenHeight()
            - bottomBarHeight, Graphics.TOP + Graphics.RIGHT);
      this.bottomBarHeight = bottomBarHeight;
      return bottomBarHeight;
   }

   public final int getProgress() {
      return progress;
   }

   // the first call starts the clock; later calls report elapsed time against three seconds
   private void updateProgress(int progress) {
      // Example: with the clock started, a request for 90 after 1500 ms gives min(90,
      // 1500*100/3000) = 50.
      if (startTime2 == 0) {
         startTime2 = System.currentTimeMillis();
      }
      else {
         this.progress = Math.min(progress,
               (int)((System.currentTimeMillis() - startTime2) * 100 / 3000));
         updateCanvas();
      }
   }

   /**
    * x is used as the gradient's top and y as its height, so (0, 320) fills 320 rows from the top.
    * A cached banner is drawn at 0,0 regardless of x and y.
    */
   public final void paintBackground(Graphics g, int x, int y) {
      if (config == null) {
         return;
      }
      // With a banner configured but not yet cached (for example, before loadBackground has run),
      // nothing is painted.
      if (config.bannerImage != null) {
         Image image = null;
         if (imageCache != null) {
            image = imageCache.getImage("BACKGROUNDIMAGE");
         }
         if (image != null) {
            g.drawImage(image, 0, 0, Graphics.TOP | Graphics.LEFT);
         }
      }
      else {
         GraphicsUtil.fillGradient(g, 0, x, getScreenWidth(), y, config.bgColor,
               config.textColor);
      }
   }

   public static boolean handleLink(ComponentPanel panel, String url) {
      String urlLC = url.toLowerCase();
      // MicroEmulator cannot open these links
      if ((urlLC.startsWith("sms:") || urlLC.startsWith("http://")
            || urlLC.startsWith("tel:") || urlLC.startsWith("video:"))
            && "MICROEMULATOR".equalsIgnoreCase(GekkoMIDlet.getPlatform())) {
         panel.showMessageWithId("MicroEmulator Device" + " can not access to "
               + urlLC, com.veltenia.midlet.Messages.okLabel,
               "", defaultPadding);

         return false;
      }

      return true;
   }

}
