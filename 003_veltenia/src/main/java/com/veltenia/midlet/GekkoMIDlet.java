package com.veltenia.midlet;

import com.veltenia.font.FontBase;
import com.veltenia.font.FontManager;
import com.veltenia.graphics.BoxStyle;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.midp.MidpSupport;
import com.veltenia.panels.ComboBoxPanel;
import com.veltenia.panels.ComponentPanel;
import com.veltenia.panels.ContentPanel;
import com.veltenia.panels.HighlightGraphic;
import com.veltenia.panels.MenuPanel;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Base MIDlet of the game. Sets up the display, the canvas, the default
 * layout and the {@link PanelManager}; the game itself is implemented in a
 * subclass.
 */
public abstract class GekkoMIDlet extends MIDlet
{
   private static int sampleCount = 0;

   protected static long lastStartTime = -1;

   private static int averageMinutes = 0;

   protected static String statusText = "";

   /** flag for devices (e.g. Nokia e90) that need 2-key exit */
   private static boolean exitFlag = false;

   public static int defaultPadding = 4;

   /** When set, the band height is doubled. */
   protected static boolean doubleScale = false;

   private static boolean suppressed = false;

   /**
    * Matches only the exact lowercase value, unlike getPlatform, which upper-cases. A missing
    * property returns false.
    */
   public static boolean isAndroid() {
	   String p;
	   if ((p = System.getProperty("microedition.platform")) != null) {
		   if ("android".equals(p)) {
			   return true;
		   }
	   }
	   return false;
   }
   
   /** Screen height - may vary in landscape/portrait mode */
   private static int screenHeight = 0;

   private static int screenWidth = 0;

   protected static long startTime;

   private static Random random;

   private static int bandHeight = 6;

   private static int leftSoftWidth = 10;

   private static int rightSoftWidth = 4; 

   /** the canvas to paint for the game */
   private static GameView currentCanvas;

   public static Display display;

   protected MenuPanel gamePanel;

   public FontManager resources;

   /** Determines if the loading has completed */
   private boolean initialized;

   /** The startup thread waits while this is false before starting the game. */
   private volatile boolean ready = true;

   /** lock used to wait until the loading has completed */
   private Object syncLock;

   /** style used for the soft keys */
   private BoxStyle primaryLayer;

   /** style used for the panel titles */
   private BoxStyle secondaryLayer;

   private HighlightGraphic dialogLayer;

   /** handles the transition between menu panel and back */
   protected PanelManager panelManager;

   private boolean appStarted = false;

   /**
    * Constructs and initializes the {@link GekkoMIDlet}. The rest of the
    * startup happens in {@link GekkoMIDlet#runStartup()} on a separate thread,
    * which finally calls {@link GekkoMIDlet#startGame()}.
    */
   protected final void initialize() {
      // syncLock must exist before the startup thread starts, since that thread waits on it.
      syncLock = new Object();
      GraphicsUtil.init();
      display = Display.getDisplay(this);
      display.numColors();
      random = new Random(System.currentTimeMillis());

      resources = new FontManager();

      ComponentPanel.defaultLayout = new BoxStyle();

      setPrimaryLayer(ComponentPanel.defaultLayout);
      setSecondaryLayer(ComponentPanel.defaultLayout);

      setDialogLayer(new HighlightGraphic(ComponentPanel.defaultLayout));
      // The canvas is created and shown before the platform setup and the startup thread, which
      // both use it.
      setCurrentCanvas(new GameView(this));
      display.setCurrent(getCurrentCanvas());
      try {
         // Any failure in platform setup is swallowed, so startup continues.
         PlatformSetup.configure(this, getCurrentCanvas());
      } catch (Throwable t) {
      }

      // Loading and waiting run on their own thread, so initialize, and with it startApp, returns
      // without waiting for finishLoading.
      new Thread() {
         private final GekkoMIDlet midlet;

         {
            this.midlet = GekkoMIDlet.this;
         }

         @Override
         public final void run() {
            GekkoMIDlet.runStartupOn(midlet);
         }
      }.start();

   }

   static void runStartupOn(GekkoMIDlet midlet) {
	 midlet.runStartup();
}

private void runStartup() {
      // Determine "quirks" to enable specific handling of some Nokia phones.
      detectPhoneQuirks();

      // waits for finishLoading() to complete
      while (!initialized) {
         // The timed wait re-checks initialized every second, so a notify sent before this thread
         // waits delays startup by at most that long instead of blocking it.
         synchronized (syncLock) {
            if (!initialized) {
               try {
                  syncLock.wait(1000);
               } catch (InterruptedException e) {

               }
            }
         }
      }

      // sets up and performs anything else that we need after loading
      panelManager = new PanelManager(this);
      setupPanels();
      try {
         // show the startup panel, if any
         String currentInfo;
         // The startup panel is shown before loadContent so it is visible during loading. A
         // failure here is printed and loading still proceeds.
         if ((currentInfo = getStartupMessage()) != null) {
            this.getPanelManager().showPanel(currentInfo);
         }
      } catch (Exception e) {
         e.printStackTrace();
      } catch (Error e) {
         e.printStackTrace();
      }

      try {
         // Panels pushed during loading are dropped by the clearHistory call below. Any Throwable
         // from loading or startGame is printed and ends this thread without starting the game.
         loadContent();

         // to remove any panel that was pushed onto the stack during loading
         this.getPanelManager().clearHistory();
         // ready starts true, so this normally falls straight through; while false it polls once a
         // second. wait needs this object's monitor, hence the synchronized block.
         while (!ready) {
            synchronized (this) {
               this.wait(1000);
            }
         }
         MidpSupport.init();

         this.startGame();
      } catch (Throwable t) {
         t.printStackTrace();
      }

   }

   /**
    * Returning null skips the startup panel; a subclass returns a registered panel id to show one.
    */
   public String getStartupMessage() {
		return null;
	}

   /** Abstract method for registering anything that loads other content. */
   protected abstract void loadContent();

   /**
    * Sets the exit flag for devices that need a special exit handling.
    */
   protected static void detectPhoneQuirks() {
      if (GekkoMIDlet.getPlatform().toUpperCase().indexOf("NOKIAE90") > -1) {

         // Screen sizes start at 0, so before they are set 0 <= 0 takes this branch and clears the
         // flag. For this platform the flag is set only in landscape, when width exceeds height.
         if (GekkoMIDlet.getScreenWidth() <= GekkoMIDlet.getScreenHeight()) {

            GekkoMIDlet.setExitFlag(false);

         } else {
            GekkoMIDlet.setExitFlag(true);

         }

      } else if (GekkoMIDlet.getPlatform().toUpperCase().indexOf("NOKIAE71") > -1
            || GekkoMIDlet.getPlatform().toUpperCase().indexOf("NOKIAE61") > -1) {

         GekkoMIDlet.setExitFlag(true);
      }
   }

   /** Constructs and registers the default panels. */
   private void setupPanels() {

      this.gamePanel = new MenuPanel(this, dialogLayer);
      panelManager.addPanel(gamePanel);

      ComboBoxPanel cbp = new ComboBoxPanel(this);
      panelManager.addPanel(cbp);

      // Update timers
      if (lastStartTime != -1) {

         long lastStopTime = System.currentTimeMillis();
         long sessionTime = lastStopTime - lastStartTime;
         // Whole minutes only, so 119999 ms counts as 1.
         long sessionTimeMinutes = sessionTime / 60000;
         // lastStartTime is static and starts at -1, so the first setup only records the time. A
         // negative duration, from the clock moving backwards, is skipped. The average uses
         // integer division: 10 over 2 samples plus a 16-minute session gives (20 + 16) / 3 = 12.
         if (sessionTimeMinutes >= 0) {
            // Count average time per session in minutes.
            averageMinutes = (averageMinutes * sampleCount + (int) sessionTimeMinutes) / (sampleCount + 1);
            sampleCount++;
         }
      }
      lastStartTime = System.currentTimeMillis();

   }

   /**
    * Requests a redraw of the current game canvas.
    */
   public static void repaintCanvas() {

      if (getCurrentCanvas() == null) {
         return;
      }

      getCurrentCanvas().requestRedraw();
   }

   /** Updates the graphic, often used with key action and animation */
   public final void updateCanvas() {
      // This holds the canvas monitor, the same one PanelManager takes while switching panels, so
      // the clip reset and redraw do not interleave with a switch. Unlike repaintCanvas, it needs
      // a canvas to exist.
      synchronized (getCurrentCanvas()) {
         getCurrentCanvas().resetClip();
         repaintCanvas();
      }
   }

   /** called from the command back the force back */
   public void goBack() {
      panelManager.goBack();
   }

   /**
    * Log a message.
    * 
    * @param message Message to log.
    */
   public static void log(String message) {
      logTagged("", message);
   }

   /*
    * (non-Javadoc)
    * 
    * @see javax.microedition.midlet.MIDlet#startApp()
    */
   protected void startApp() throws MIDletStateChangeException {
      
      // startApp runs again after each pause, so appStarted separates the first start from a
      // resume. Errors are rethrown after printing; exceptions are only printed.
      try {
         if (appStarted) {
            this.resumeApp();
         } else {
            this.initialize();
            appStarted = true;
         }
      } catch (Error t) {
         t.printStackTrace();
         throw t;
      } catch (Exception t) {
         t.printStackTrace();
      }
   }

   /**
    * Resumes app
    */
   private void resumeApp() {
      // Failures from the current panel are ignored, so resuming always shows the canvas again.
      display.setCurrent(getCurrentCanvas());
      try {
         GameView.panel.onDismiss();
      } catch (Throwable t) {
      }
   }

   /**
    * Debug logging of strings, only on some platforms.
    * 
    * @param tag the tag for the log
    * @param message the message to log
    */
   public static void logTagged(String tag, String message) {
      // Prints only when the platform string contains one of these two names; elsewhere messages
      // are dropped. tag must not be null.
      if (GekkoMIDlet.getPlatform().indexOf("SUNMICROSYSTEMS") > -1 || GekkoMIDlet.getPlatform().indexOf("SONYERICSSON") > -1) {
         if (tag.length() > 0) {
            System.out.println("[" + tag + "]: " + message);
         } else {
            System.out.println(message);
         }
      }
   }

   /**
    * Starts the game. <b>In a separate thread</b>, this method is called when
    * the resources are prepared and it's time to start playing the game.
    */
   protected abstract void startGame();

   public void exit() {
      terminate();
   }

   public final void terminate() {
      destroyApp(true);
   }

   protected void pauseApp() {

      // If the app was never started, terminate it.
      if (appStarted) {
         try {
            GameView.panel.onResume();
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else {
         // A pause before the first start completed destroys the MIDlet instead.
         this.terminate();
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see javax.microedition.midlet.MIDlet#destroyApp(boolean)
    */
   public void destroyApp(boolean unconditional) {

      this.notifyDestroyed();
   }

   /** Translates a platform key code into a game action or soft key code. */
   protected static int translateKeyCode(GameCanvas canvas, int key) {
      int keyCode = 0;

      // On platforms containing this string, the soft key codes pass through unchanged and no
      // other mapping applies.
      if ((key == -6 || key == -7) && getPlatform().toUpperCase().indexOf("SONY") > -1) {
         keyCode = key;
      } else if (getPlatform().toUpperCase().indexOf("NOKIA") > -1 || (getPlatform().toUpperCase().indexOf("PANASONIC") > -1 && getPlatform().toUpperCase().indexOf("X70") > -1)) {

         if (key == -1) {
            keyCode = Canvas.UP;
         } else if (key == -2) {
            keyCode = Canvas.DOWN;
         } else if (key == -3) {
            keyCode = Canvas.LEFT;
         } else if (key == -4) {
            keyCode = Canvas.RIGHT;
         } else if (key == -5 || key == 10) {
            keyCode = Canvas.FIRE;
         } else if (key == -8 || key == 8) {
            GekkoMIDlet.setExitFlag(true);
            keyCode = -10101;
         } else {
            keyCode = key;
         }

         // For these two platform strings every key sets the exit flag, not only the exit keys.
         if (GekkoMIDlet.getPlatform().toUpperCase().indexOf("NOKIAE71") > -1 || GekkoMIDlet.getPlatform().toUpperCase().indexOf("NOKIAE61") > -1) {

            GekkoMIDlet.setExitFlag(true);
         }
      } else {
         // getKeyName throws IllegalArgumentException for a code the device does not define, and
         // it is not caught here. A name such as "SELECTION" contains "SEL", so it first maps to
         // FIRE, and the soft-key check below may then replace that with -6 or -7.
         if (canvas.getKeyName(key).toUpperCase().indexOf("FIRE") >= 0 || canvas.getKeyName(key).toUpperCase().indexOf("SEL") >= 0) {
            keyCode = Canvas.FIRE;
         }

         if (canvas.getKeyName(key).toUpperCase().indexOf("SOFT") >= 0 || canvas.getKeyName(key).toUpperCase().indexOf("SELECTION") >= 0) {
            // Both side checks run, so a name matching both ends as -7.
            if (canvas.getKeyName(key).indexOf("1") >= 0 || canvas.getKeyName(key).toUpperCase().indexOf("LEFT") >= 0) {
               keyCode = -6;
            }

            if (canvas.getKeyName(key).indexOf("2") >= 0 || canvas.getKeyName(key).indexOf("4") >= 0 || canvas.getKeyName(key).toUpperCase().indexOf("RIGHT") >= 0) {
               keyCode = -7;
            }
         } else if (canvas.getKeyName(key).toUpperCase().equals("SK2(LEFT)")) {
            keyCode = -6;
         } else if (canvas.getKeyName(key).toUpperCase().equals("SK1(RIGHT)")) {
            keyCode = -7;
         }

         // Keys named CLEAR or C trigger the exit handling.
         if (keyCode == 0 && (canvas.getKeyName(key).toUpperCase().indexOf("CLEAR") >= 0 || canvas.getKeyName(key).toUpperCase().equals("C"))) {
            GekkoMIDlet.setExitFlag(true);
            keyCode = -10101;
         }

         // Special key handling for BlackBerry devices
         if (isBlackBerry()) {
            // This block runs after the name-based checks and overrides their result for the
            // listed raw codes. Any other code keeps the name-based result.
            if (key == 8) {
               GekkoMIDlet.setExitFlag(true);
               keyCode = -10101;
            }
            else if (key == 10) {
               keyCode = Canvas.FIRE;
            }
            else if (key == -8){
               keyCode = Canvas.FIRE;
            }
            else if (key == 114 || key == 117 || key == 97 || key == 115 || key == 100 || key == 102 || key == 101 || key == 120 || key == 69 || key == 103 || key == 114 || key == 104
                  || key == 106 || key == 107 || key == 108 || key == 99 || key == 98 || key == 110 || key == 109 || key == 32 || key == 48 || key == 82 || key == 89 || key == 65
                  || key == 83 || key == 68 || key == 70 || key == 71 || key == 72 || key == 74 || key == 75 || key == 76 || key == 88 || key == 78 || key == 77 || key == 67
                  || key == 85 || key == 95 || key == 36 || key == 165) {
               keyCode = Canvas.GAME_A;
            }
            else if (key == 131 || key == 2) {
               keyCode = Canvas.LEFT;
            } else if (key == 132 || key == 5) {
               keyCode = Canvas.RIGHT;
            } else if (key == 35) {
               keyCode = 35;
            }

         }
        
         // Only codes that no check mapped fall back to the platform's game action, which can
         // itself be 0.
         if (keyCode == 0) {
            keyCode = canvas.getGameAction(key);
         }
      }

      return keyCode;
   }

   protected final void finishLoading() {
      // A second call returns at once, so styles and sizes are set only once.
      if (initialized) {
         return;
      }

      ComponentPanel.defaultLayout.setBorder(0xffff0000, 1, 0xff000000, 0);
      ComponentPanel.defaultLayout.setColors(0x000000ff, 0xffffffff);
      ComponentPanel.defaultLayout.setFocusColors(0xffff0000, 0xff000000);
      ComponentPanel.defaultLayout.setFocusBorder(0xff000000, 1, 0xff000000, 0);
      ComponentPanel.defaultLayout.setExtraSpacing(0xff000000);
      ComponentPanel.defaultLayout.setGlyphSpacing(0xffffffff);
      ComponentPanel.defaultLayout.setFontFactory(resources);

      // set sizes
      setLeftSoftWidth(getScreenWidth() / 20);
      // Both soft widths are one twentieth of the screen width and the band height half of that. A
      // screen 240 wide gives 12, 12 and 6.
      setRightSoftWidth(GekkoMIDlet.getLeftSoftWidth());
      setBandHeight(getRightSoftWidth() / 2);

      int fontSize = resources.chooseHeight(getScreenWidth(), getScreenHeight());

      ComponentPanel.defaultLayout.setFontSize(fontSize);

      // initialization method called by specific implementations of this base
      onLoadComplete();

      // initialized is set only after onLoadComplete, so the startup thread cannot build panels
      // before subclass setup ends. notify wakes the one thread waiting on syncLock.
      initialized = true;
      try {
         synchronized (syncLock) {
            syncLock.notify();
         }
      } catch (Exception e) {
         e.printStackTrace();
      } catch (Error e) {
         e.printStackTrace();
      }

   }

   /** Called when loading has completed; subclasses may override. */
   protected void onLoadComplete() {
   }

   /**
    * Loads an image from the given resource path.
    * 
    * @param path the resource path of the image
    * @return the image, or null if it could not be loaded
    */
   public static Image loadImage(String path) {
      Image image = null;
      try {
         // Both Error and Exception are caught, so a missing or unreadable image yields null
         // rather than a throw, and callers must check for it.
         image = Image.createImage(path);
      } catch (java.lang.Error e) {
         logTagged("GekkoMIDlet.loadImage", "ERROR ON LOAD: " + path);

      } catch (Exception e) {
         logTagged("GekkoMIDlet.loadImage", "EXCEPTION ON LOAD: " + path);
      }
      return image;
   }

   /**
    * Text on the top of a panel describing the title of the panel
    * 
    * @param graphics the Graphics to draw onto
    * @param panel the panel that needs a title writing
    * @return the height of the title bar
    */
   public int paintPanel(Graphics graphics, ContentPanel panel) {

      FontBase font = getSecondaryLayer().getMetricFont(false);
      int height = font.getSize();

      // The title bar is one font height tall and filled across the full width. The title is
      // truncated with ".." to the screen width and centered.
      graphics.setColor(getSecondaryLayer().getPadding(true));
      graphics.fillRect(0, 0, GekkoMIDlet.getScreenWidth(), height);

      font.draw(graphics, font.truncate(panel.statusText, GekkoMIDlet.getScreenWidth(), ".."), GekkoMIDlet.getScreenWidth() / 2, 0, Graphics.TOP | Graphics.HCENTER);

      return height;
   }

   /**
    * Prints the soft buttons at the bottom of the screen.
    * 
    * @param graphics the graphics to draw on
    * @param left the text on the left soft button
    * @param right the text on the right soft button
    * @return the height of the soft key bar, 0 on BlackBerry
    */
   public int paintSoftKeys(Graphics graphics, String left, String right) {
      // On the platforms isBlackBerry matches, nothing is drawn and the bar takes no height.
      if (isBlackBerry()) {
         return 0;
      }

      graphics.setColor(getPrimaryLayer().getPadding(true));

      FontBase font = getPrimaryLayer().getMetricFont(false);
      int height = font.getSize();

      graphics.fillRect(0, getScreenHeight() - height, getScreenWidth(), height);

      String[] leftRight = fitSoftKeyLabels(left, right, font);

      font.draw(graphics, leftRight[0], 4, getScreenHeight() - height, Graphics.TOP | Graphics.LEFT);
      font.draw(graphics, leftRight[1], getScreenWidth() - 4, getScreenHeight() - height, Graphics.TOP | Graphics.RIGHT);

      return height;
   }

   /**
    * Truncates soft key labels when running into each other
    * 
    * @param left the text on the left soft key
    * @param right the text on the right soft key
    * @param font the font to calculate the width
    * @return the left and right labels in a String array
    */
   protected static String[] fitSoftKeyLabels(String left, String right, FontBase font) {
      int leftWidth = font.stringWidth(left);
      int rightWidth = font.stringWidth(right);
      // Each label gets half the width left after both soft widths. At 240 wide with soft widths
      // of 12 this is (240 - 12 - 12) / 2 = 108.
      int maxWidth = (GekkoMIDlet.getScreenWidth() - getLeftSoftWidth() - getRightSoftWidth()) / 2;

      // When both labels exceed their half, each is cut to that half.
      if (leftWidth > maxWidth && rightWidth > maxWidth) {
         return new String[] {
               font.truncate(left, maxWidth, "\u2026"), font.truncate(right, maxWidth, "\u2026")
         };
      } else if ((leftWidth + rightWidth) > 2 * maxWidth) {
         // prioritize softkey labels that are shorter, give the other one more
         // width and truncate
         int oppositeMaxWidth = getScreenWidth() - Math.min(leftWidth, rightWidth);
         // Only the longer label is cut, to the screen width minus the shorter label's width and
         // its own soft width. With left 50 and right 200 on 240, the right label gets 240 - 50 -
         // 12 = 178.
         if (leftWidth > maxWidth) {
            return new String[] {
                  font.truncate(left, oppositeMaxWidth - getLeftSoftWidth(), "\u2026"), right
            };
         } else {
            return new String[] {
                  left, font.truncate(right, oppositeMaxWidth - getRightSoftWidth(), "\u2026")
            };
         }

      } else {
         return new String[] {
               left, right
         };
      }
   }

   /** Fills a horizontal band of the screen with the background color. */
   public void paintBackground(Graphics g, int y, int h) {
      g.setColor(ComponentPanel.defaultLayout.getPadding(false));
      g.fillRect(0, y, GekkoMIDlet.getScreenWidth(), h);
   }

   /*
    * Return a random integer in the given range.
    */
   public static int randomInt(int range) {
      // range must be at least 1, since zero makes the modulus zero and throws
      // ArithmeticException. The value is reduced modulo range * 12 and then divided by 12. For
      // range 5 it is taken modulo 60 (0..59) and yields 0..4.
      return (Math.abs(random.nextInt()) % (range * 12)) / 12;
   }

   public static boolean isLocked() {
      return false;
   }

   public static void setCurrentCanvas(GameView currentCanvas) {
      GekkoMIDlet.currentCanvas = currentCanvas;
   }

   public static GameView getCurrentCanvas() {
      return currentCanvas;
   }

   public static void setScreenWidth(int screenWidth) {
      GekkoMIDlet.screenWidth = screenWidth;
   }

   public static int getScreenWidth() {
      return screenWidth;
   }

   public static void setScreenHeight(int width) {
      GekkoMIDlet.screenHeight = width;
   }

   public static int getScreenHeight() {
      return screenHeight;
   }

   public static void setBandHeight(int bandHeight) {
      GekkoMIDlet.bandHeight = bandHeight;
   }

   public static int getBandHeight() {
      // The stored value stays as set; doubling applies only on read.
      return isDoubleScale() ? 2*bandHeight : bandHeight;
   }

   public static void setLeftSoftWidth(int leftSoftWidth) {
      GekkoMIDlet.leftSoftWidth = leftSoftWidth;
   }

   public static int getLeftSoftWidth() {
      return leftSoftWidth;
   }

   public static void setRightSoftWidth(int rightSoftWidth) {
      GekkoMIDlet.rightSoftWidth = rightSoftWidth;
   }

   public static int getRightSoftWidth() {
      return rightSoftWidth;
   }

   /** returns the platform in upper case */
   public static String getPlatform() {
      // A missing property makes toUpperCase throw NullPointerException, which is caught, so
      // callers get "SYSTEMEX" and never null. The property is read on every call.
      try {
         return System.getProperty("microedition.platform").toUpperCase();
      } catch (Exception e) {
         return "SYSTEMEX";
      }
   }

   /**
    * Checks whether the platform is a BlackBerry.
    */
   public static boolean isBlackBerry() {
      if (getPlatform().toUpperCase().indexOf("RIM WIRELESS") > -1 ||
            getPlatform().toUpperCase().indexOf("BLACKBERRY") > -1) {
         return true;
      }
      return false;
   }

   public static void setExitFlag(boolean exitFlag) {
      GekkoMIDlet.exitFlag = exitFlag;
   }

   public static boolean isExitFlag() {
      return exitFlag;
   }

   public static void setSuppressed(boolean suppressed) {
      GekkoMIDlet.suppressed = suppressed;
   }

   public static boolean isSuppressed() {
      return suppressed;
   }

   public final PanelManager getPanelManager() {
      return panelManager;
   }

   public final void setPrimaryLayer(BoxStyle primaryLayer) {
      this.primaryLayer = primaryLayer;
   }

   public final BoxStyle getPrimaryLayer() {
      return primaryLayer;
   }

   public final void setSecondaryLayer(BoxStyle secondaryLayer) {
      this.secondaryLayer = secondaryLayer;
   }

   public final BoxStyle getSecondaryLayer() {
      return secondaryLayer;
   }

   public final void setDialogLayer(HighlightGraphic dialogLayer) {
      this.dialogLayer = dialogLayer;
   }

   public static boolean isDoubleScale() {
      return doubleScale;
   }

   /**
    * Indicates whether this MIDlet should exit
    */
   public static boolean exiting = false;
   public static void markExiting() {
      exiting = true;
   }


}
