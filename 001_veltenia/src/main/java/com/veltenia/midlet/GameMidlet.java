/*
 * Boots and hosts the game as a MIDlet. The first startApp builds the display, random source,
 * shared layout, highlight menu and canvas, then starts a background thread. That thread waits
 * until initCanvas marks the layout ready, then creates the PanelManager, registers the built-in
 * panels, shows the optional start panel and calls the subclass hooks initPanels and onGameReady
 * in that order. Screen size, margins, spacing, the pause and back-key flags and the canvas live
 * in static fields, so panels read them through static getters. Later startApp calls only re-show
 * the canvas, and pauseApp hides the current panel. Platform-string checks drive key mapping,
 * soft-key and title-bar drawing, and label fitting.
 */
package com.veltenia.midlet;

import com.veltenia.font.Font;
import com.veltenia.font.FontSource;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.graphics.Layout;
import com.veltenia.midp.PlatformFactory;
import com.veltenia.panels.ContentPanel;
import com.veltenia.panels.HighlightPanel;
import com.veltenia.panels.HostPanel;
import com.veltenia.panels.MenuPanel;
import com.veltenia.panels.Panel;

import java.util.Hashtable;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public abstract class GameMidlet extends MIDlet 
{
	/**
	 * Built in updateSessionStats around the highlight menu and registered with the panel manager
	 * before any start panel is shown.
	 */
	protected MenuPanel mainPanel;
	
	/**
	 * sessionCount and averageMinutes form a running mean of minutes between starts; lastStartTime
	 * of -1 means no start has been recorded while the class is loaded.
	 */
	private static int            sessionCount           = 0;
	protected static long         lastStartTime          = -1;
	private static int            averageMinutes         = 0;
		
	protected static String       message                = "";
	
	private static boolean        backPressed            = false;
	
	public static int             margin                 = 4;
	protected static boolean      largeScreen            = false;
	private static boolean        paused                 = false;
	
	/**
	 * Screen height and width start at 0 and are read by initCanvas to derive margins and font
	 * size, so they must hold the real size before initCanvas runs.
	 */
	private static int            height                 = 0;
	private static int            width                  = 0;
	
	protected static long         elapsedTime;

	/**
	 * Created in initGame; randomInt needs initGame to have run first.
	 */
	private static Random         random                 = null;

	private static int            spacing                = 6;
	private static int            leftMargin             = 10;
	private static int            rightMargin            = 4;
	
	private static MainCanvas     canvas                 = null;
	public  static Display        display                = null;
	
	public FontSource             font                   = null;

	/**
	 * Set by initCanvas and polled by the game thread under lock before it builds the panel
	 * manager.
	 */
	private boolean ready;
	
	/**
	 * Starts true, so the wait loop in runGame passes straight through unless something sets it to
	 * false.
	 */
	private volatile boolean loadComplete = true;
	/**
	 * Together with a landscape screen (height below width) this makes needsSideBar true.
	 */
	private static boolean smallScreenMode = false;
	
	/**
	 * Returned by getSideBarWidth only when a side bar is needed and the device is not a
	 * BlackBerry; otherwise 0 is used.
	 */
	public static int sideBarWidth;

	static
	{
		new Hashtable();
	}
		
	public static void setSmallScreenMode()
	{
		smallScreenMode = true;
	}
	
	/**
	 * The match is exact and case-sensitive, unlike the other platform checks, which use the
	 * upper-cased getPlatform value.
	 */
	public static boolean isAndroid()
	{
	    String platform = null;
	    if ((platform = System.getProperty("microedition.platform")) != null)
	        if ("android".equals(platform))
	            return true;
	    return false;
	}
	
	/**
	 * The order matters: lock must exist before the game thread waits on it and before initCanvas
	 * notifies it. Both theme setters receive the same Layout instance, so a style set on
	 * Panel.defaultLayout shows through getPrimaryTheme and getSecondaryTheme alike. The canvas is
	 * stored statically before display.setCurrent reads it back through getCanvas.
	 */
	protected final void initGame()
	{
		lock = new Object();
    	GraphicsUtil.initialize();
        display = Display.getDisplay(this);
        display.numColors();
        
        random = new Random( System.currentTimeMillis() );
        	
    	font = new FontSource();
    	Panel.defaultLayout = new Layout();
    	setPrimaryTheme(Panel.defaultLayout);
    	setSecondaryTheme(Panel.defaultLayout);
    	
    	menu = new HighlightPanel(Panel.defaultLayout);

    	setCanvas(new MainCanvas(this));
    	

    	display.setCurrent(getCanvas());    	
    	
    	try {
    		// Any failure in the device fixes is swallowed so start-up still reaches the game
    		// thread.
    		DeviceCheck.applyPlatformFixes(this, getCanvas());
    	} catch (Throwable t) {
    	}
    	
		// The rest of start-up runs on its own thread, so startApp returns without waiting for
		// initCanvas.
		new Thread() {
			public final void run() {
				runGame();
			}
		}.start();    
	}
	/**
	 * Waits for ready in one-second slices. Because the wait has a timeout, a notify that fires
	 * before wait begins delays start-up by at most a second. ready is checked again inside the
	 * lock so no wait starts after it is already true.
	 */
	private void runGame()
	{
		detectNokia();
    	while(!ready) {
    		synchronized(lock) {
    			if(!ready) {
					try
					{
	    				lock.wait(1000);
					}
					catch(InterruptedException ex)
					{
					}    				
    			}
			}
    	}
    	
    	// The manager exists only from here on; getPanelManager returns null before this point.
    	panelManager = new PanelManager(this);
    	// Also registers the main and host panels, so both can be found before the start panel is
    	// shown.
    	updateSessionStats();

    	try
    	{
    		// A failure while showing the start panel is printed, and start-up still goes on to
    		// initPanels.
    		String startPanel = getStartPanel();
    		if(startPanel != null)
    			getPanelManager().showPanel(startPanel);    		
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}
    	catch(Error ex)
    	{
    		ex.printStackTrace();
    	}
    	
    	try
    	{	    	
	    	initPanels();
	    	// Empties the back stack so panels shown during start-up cannot be reached with back.
	    	getPanelManager().clearStack();
			
			while (!loadComplete){
				synchronized(this){
					wait(1000);
				}
			}
	    	
			// Keys are handled only after all panels are registered.
			PlatformFactory.startKeyHandler();
			
	    	onGameReady();
    	}
    	catch(Throwable t)
    	{
    		t.printStackTrace();
    	}
	}

	/**
	 * Returning null skips showing any panel before initPanels.
	 */
	public String getStartPanel() 
	{
		return null;
	}
	
	protected abstract void initPanels();

	/**
	 * On one model the back flag follows orientation (false in portrait, true in landscape); two
	 * other models always set it. On other platforms the flag is left as it is.
	 */
	protected static void detectNokia()
	{
		if( getPlatform().toUpperCase().indexOf("NOKIAE90")>-1 ){
			if( getWidth() <= getHeight() ){
				setBackPressed(false);
			}else{
				setBackPressed(true);
			}
		}else if( getPlatform().toUpperCase().indexOf("NOKIAE71")>-1 ||
						getPlatform().toUpperCase().indexOf("NOKIAE61")>-1 ){
				setBackPressed(true);
		}
	}
	
	/**
	 * Example: with sessionCount 2, averageMinutes 10 and 16 minutes since the last start, the new
	 * average is (2*10+16)/3 = 12 and the count becomes 3; integer division truncates. A negative
	 * gap, from the clock moving back, is ignored. The first start only records the time.
	 */
	private void updateSessionStats()
	{			
		mainPanel = new MenuPanel(this, menu);
		getPanelManager().registerPanel(mainPanel);

		HostPanel hostPanel = new HostPanel(this);
		getPanelManager().registerPanel(hostPanel);
		
		// Update session stats
		if( lastStartTime == -1 )
		{
			
		}
		else
		{
			long timeSinceLastStart = System.currentTimeMillis() - lastStartTime;
			long minutesSinceLastStart = timeSinceLastStart / (60 * 1000);
			if( minutesSinceLastStart >= 0 )
			{
				averageMinutes = (sessionCount * averageMinutes + (int)minutesSinceLastStart) / (sessionCount + 1);
				sessionCount++;
			}					
		}
		lastStartTime = System.currentTimeMillis();		
	}
	
	/**
	 * Does nothing before the canvas has been set.
	 */
	public static void repaintCanvas()
	{
		if( getCanvas() == null )
			return;
		getCanvas().requestRepaint();
	}

	/**
	 * Holds the canvas monitor, the same one PanelManager uses while switching panels, so a full
	 * repaint does not interleave with a panel change.
	 */
	public final void repaint()
	{
		synchronized( getCanvas() )
		{
			getCanvas().repaintAll();
			repaintCanvas();
		}
	}

	public void goBack(){
		getPanelManager().goBack();
	}

	public static void logMessage(String s)
	{
		logTagged("", s);
	}
	/**
	 * The first call runs initGame and later calls resume. If initGame throws, started stays
	 * false, so the next startApp tries again. Errors are rethrown, but Exceptions are only
	 * printed.
	 */
	protected void startApp() throws MIDletStateChangeException
	{
		try
		{
			if(started)
			{
		        resumeGame();
		        return;
		    }
			initGame();
			started = true;
		}
		catch (Error e) 
		{
			e.printStackTrace();
			throw e;
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	/**
	 * Failures in onShow are ignored, including when no panel has been set yet.
	 */
	private void resumeGame() 
	{
	    display.setCurrent( getCanvas() );
	    try
	    {
	    	MainCanvas.currentPanel.onShow();
	    }
	    catch(Throwable t){ }
	}

	private boolean started = false;
	
    /**
     * Prints only when the platform string holds one of the two markers, so on other devices
     * logging is silent.
     */
    public static void logTagged(String tag, String s)
    {
    	if( true )
    	{
    		if( getPlatform().indexOf("SUNMICROSYSTEMS") > -1 ||
    			getPlatform().indexOf("SONYERICSSON") > -1 )
    		{
    			if( tag.length() > 0 )
    			{
    				System.out.println("[" + tag + "]: " + s);
    			}
    			else
    			{
    				System.out.println(s);
    			}
    		}
    	}
    }

	private Object lock;
	protected abstract void onGameReady();


	public void exit()
	{
		quit();		
	}

	public final void quit()
	{
		destroyApp(true);
	}

	/**
	 * If the game never started, pausing ends the MIDlet instead of hiding a panel.
	 */
	protected void pauseApp()
	{
		if(started)
		{
	        try 
	        {
	            MainCanvas.currentPanel.onHide();
	        }
	        catch(Exception ex){ex.printStackTrace();}
	    }
		else
		{
		    quit(); 
		}
	}

	public void destroyApp(boolean unconditional)
	{
	    notifyDestroyed();
	}

    /**
     * Turns a raw key code into a Canvas game action, a soft-key code (-6 or -7), or -10101 after
     * setting the back flag. Sony soft keys pass through unchanged. Nokia and the Panasonic X70
     * map fixed negative codes. Other devices are matched by key name, then by BlackBerry codes,
     * and fall back to getGameAction when nothing has matched, that is, when ret is still 0.
     */
    protected static int mapKeyCode(GameCanvas canvas, int keyCode)
    {
    	int ret = 0;
    	if( (keyCode == -6 || keyCode == -7) && getPlatform().toUpperCase().indexOf("SONY") >= 0 )
    	{
    		ret = keyCode;
    	}
    	else if( getPlatform().toUpperCase().indexOf("NOKIA") >= 0 || 
    			 (getPlatform().toUpperCase().indexOf("PANASONIC") >= 0 &&
    			  getPlatform().toUpperCase().indexOf("X70") >= 0) )
    	{
    		if( keyCode == -1 )
        		ret = Canvas.UP;
        	else if( keyCode == -2 )
        		ret = Canvas.DOWN;
        	else if( keyCode == -3 )
        		ret = Canvas.LEFT;
        	else if( keyCode == -4 )
        		ret = Canvas.RIGHT;
        	else if( keyCode == -5 || keyCode == '\n' )
        		ret = Canvas.FIRE;
        	else if( keyCode == -8 || keyCode == 8 )
        	{
        		setBackPressed(true);
        		ret = -10101;
        	}
        	else 
        		ret = keyCode;
        	
        	if( getPlatform().toUpperCase().indexOf("NOKIAE71") > -1 ||
        	    getPlatform().toUpperCase().indexOf("NOKIAE61") > -1 )
        	{
        		setBackPressed(true);
        	}
    	}
    	else
    	{
        	// A name containing SELECTION also contains SEL, so it is first taken as FIRE and is
        	// only overridden below if the name also names a side. For example, "SOFT1" becomes -6
        	// and "Soft 2" becomes -7.
        	if( canvas.getKeyName(keyCode).toUpperCase().indexOf("FIRE") >= 0 ||
				canvas.getKeyName(keyCode).toUpperCase().indexOf("SEL") >= 0 )
        	{
        		ret = Canvas.FIRE;
        	}
        	
        	if( canvas.getKeyName(keyCode).toUpperCase().indexOf("SOFT") >= 0 || 
              canvas.getKeyName(keyCode).toUpperCase().indexOf("SELECTION") >= 0 )
        	{
        		if( canvas.getKeyName(keyCode).indexOf("1") >= 0 || 
        			canvas.getKeyName(keyCode).toUpperCase().indexOf("LEFT") >= 0 )
        			ret = -6;
        		if( canvas.getKeyName(keyCode).indexOf("2") >= 0 || 
        			canvas.getKeyName(keyCode).indexOf("4") >= 0 || 
        			canvas.getKeyName(keyCode).toUpperCase().indexOf("RIGHT") >= 0 )
        			ret = -7;
        	}
        	else if( canvas.getKeyName(keyCode).toUpperCase().equals("SK2(LEFT)") )
        	{
        		ret = -6;
        	}
        	else if( canvas.getKeyName(keyCode).toUpperCase().equals("SK1(RIGHT)") )
        	{
        		ret = -7;
        	}

        	// same as SOFT KEYS
    		if( ret == 0 &&
    			((canvas.getKeyName(keyCode).toUpperCase().indexOf("CLEAR") >= 0 ) ||
    			(canvas.getKeyName(keyCode).toUpperCase().equals("C")) )  )
    		{
    			setBackPressed(true);
    			ret = -10101;
    		}

        	// BlackBerry codes are checked after the name rules and override them.
        	if( isBlackBerry() )
        	{
        		if( keyCode == 8 )
        		{
        			setBackPressed(true);
        			ret = -10101;
        		}
        		else if( keyCode == 10 )
        		{
        			ret = Canvas.FIRE;
        		}
        		else if( keyCode == -8 )
        		{
        			ret = Canvas.FIRE;
        		}
        		else if(
        			 keyCode == 114 ||
        			 keyCode == 117 ||
        			 keyCode == 97 ||
        			 keyCode == 115 ||
        			 keyCode == 100 ||
        			 keyCode == 102 ||
        			 keyCode == 101 ||
        			 keyCode == 120 ||
        			 keyCode == 69 ||
        			 keyCode == 103 ||
        			 keyCode == 114 ||
        			 keyCode == 104 ||
        			 keyCode == 106 ||
        			 keyCode == 107 ||
        			 keyCode == 108 ||
        			 keyCode == 99 ||
        			 keyCode == 98 ||
        			 keyCode == 110 ||
        			 keyCode == 109 ||
        			 keyCode == 32 ||
        			 keyCode == 48 ||
        			 keyCode == 82 ||
        			 keyCode == 89 ||
        			 keyCode == 65 ||
        			 keyCode == 83 ||
        			 keyCode == 68 ||
        			 keyCode == 70 ||
        			 keyCode == 71 ||
        			 keyCode == 72 ||
        			 keyCode == 74 ||
        			 keyCode == 75 ||
        			 keyCode == 76 ||
        			 keyCode == 88 ||
        			 keyCode == 78 ||
        			 keyCode == 77 ||
        			 keyCode == 67 ||
        			 keyCode == 85 ||
        			 keyCode == 95 ||
        			 keyCode == 36 ||
        			 keyCode == 165
        			)
        		{
        			// QWERTY keyboard
        			ret = Canvas.GAME_A;
        		}
        		else if( keyCode == 131 || keyCode == 2 ) {
        			ret = Canvas.LEFT;
        		}
        		else if( keyCode == 132 || keyCode == 5) {
        			ret = Canvas.RIGHT;
        		}
        		else if (keyCode == Canvas.KEY_POUND) {
        			ret = Canvas.KEY_POUND;
        		}
        	} // BlackBerry

        	if( ret == 0 )
        		ret = canvas.getGameAction(keyCode);
    	}
    	
    	return ret;
    }

	/**
	 * Runs once; later calls return at once because ready is already true. It needs initGame to
	 * have created font, lock and Panel.defaultLayout. For example, a width of 240 gives left and
	 * right margins of 12 and a spacing of 6. Setting ready and notifying lock releases the game
	 * thread.
	 */
	protected final void initCanvas()
	{
   		if(ready)
   			return;
   		
       	Panel.defaultLayout.setPrimaryStyle(0xFFFF0000,
       		1,
       		0xFF000000,
       		0);
       	
       	Panel.defaultLayout.setPrimaryColors(0x000000FF,0xFFFFFFFF);

       	Panel.defaultLayout.setSecondaryColors(0xFFFF0000,0xFF000000);
       	
       	Panel.defaultLayout.setSecondaryStyle(0xFF000000,
       		1,
       	    0xFF000000,
       	    0);
       	
       	Panel.defaultLayout.setBackgroundColor(0xFF000000);
       	
       	Panel.defaultLayout.setForegroundColor(0xFFFFFFFF);
       	
       	Panel.defaultLayout.setFontSource(font);
		
    	setLeftMargin( getWidth() / 20 );
		setRightMargin( getLeftMargin() );  	
		setSpacing( getRightMargin()/2 );

	    int fontSize = font.getFontSize(
				getWidth(),
				getHeight());
   		
   		Panel.defaultLayout.setFontSize(fontSize);	
 	
    	// Subclass changes run before ready is set, so the game thread never starts with a
    	// half-built layout.
    	afterInit();

    	ready = true;

    	try {
    	synchronized(lock)
    			{
    				lock.notify();
    			}
    	}catch(Exception ex) {ex.printStackTrace();}
    	catch(Error err) {err.printStackTrace();}

	}
    
    protected void afterInit() {}

    /**
     * Returns null when the image cannot be created, after logging the key.
     */
    public static Image loadImage(String key)
    {
        Image res = null;
        try
        {
        	res = Image.createImage(key);	  
        }
        catch(Error e) 
        {
            logTagged("GekkoMIDlet.loadImage", "ERROR ON LOAD: " + key);
        }
        catch(Exception e) 
        {
            logTagged("GekkoMIDlet.loadImage", "EXCEPTION ON LOAD: " + key);
        }        
        return res;    
    }

    private Layout y;
	private Layout z;
	protected PanelManager panelManager;
    private HighlightPanel menu; 

	/**
	 * Fills a strip one font-height tall across the width left of the side bar, draws the panel's
	 * footer text truncated and centred in it, and returns the strip height so callers can offset
	 * the content below it.
	 */
	public int drawTitleBar(Graphics g, ContentPanel cp)
	{
        Font f = getSecondaryTheme().getFont(false);
        int fontHeight = f.getHeight();
        
        g.setColor( getSecondaryTheme().getBackgroundColor(true) );
        g.fillRect(0,0, getWidth()-getSideBarWidth(),fontHeight);
        
        String s = f.truncate(cp.footerText, getWidth()-getSideBarWidth(), "..");
        
        f.drawString(g, s, getWidth()/2, 0, Graphics.TOP|Graphics.HCENTER);
        
        return fontHeight;
	}
	
	/**
	 * BlackBerry draws nothing. In side-bar mode a vertical strip is filled at x, with the right
	 * label at the top and the left label at the bottom; this mode returns 0 because no bottom row
	 * is used. Otherwise a bottom bar one font-height tall is drawn and its height is returned.
	 */
	public final int drawSoftKeys(Graphics g, int x, String leftText, String rightText, boolean drawSideBar)
	{
        Font f = getPrimaryTheme().getFont(false);
        int fontHeight = f.getHeight();
        
        int leftFlags = Graphics.TOP|Graphics.LEFT;
        int rightFlags = Graphics.TOP|Graphics.RIGHT;
        
        int sbWidth = getSideBarWidth();

        if( isBlackBerry() )
        {
        	return 0;
        }
        
        if( drawSideBar )
        {
            int rightSoftY = 0;
            int leftSoftY = 0;
            int margin = 10;

        	rightSoftY = f.getHeight()/2;  
        	leftSoftY = getHeight() - f.getHeight()/2;
        	leftText = f.truncate(leftText, sbWidth-margin,"...");
            rightText = f.truncate(rightText, sbWidth-margin,"...");
            
            g.setColor(getPrimaryTheme().getBackgroundColor(false));
            g.fillRect(x,0, sbWidth, getHeight());
            
            g.setColor(getPrimaryTheme().getForegroundColor(false));
            int shiftedLeft = x + sbWidth-3;
            f.drawString(g, leftText.toUpperCase(), shiftedLeft, leftSoftY, Graphics.RIGHT | Graphics.BOTTOM);
            f.drawString(g, rightText.toUpperCase(), shiftedLeft, rightSoftY, Graphics.RIGHT | Graphics.TOP);
            
            return 0;
        }
        
        g.setColor( getPrimaryTheme().getBackgroundColor(true) );
        g.fillRect(0, getHeight()-fontHeight, getWidth(), fontHeight);
        
        String[] labels = fitLabels(leftText, rightText, f);
        
        f.drawString(g, labels[0], 4, getHeight()-fontHeight, leftFlags);
        
		f.drawString(g, labels[1], getWidth()-4, getHeight()-fontHeight, rightFlags);
 
        return fontHeight;
	}

	public static int getSideBarWidth()
	{
		int sbWidth = (!isBlackBerry() && needsSideBar()) ? sideBarWidth : 0;
		return sbWidth;
	}

	/**
	 * For example, with a width of 240 and margins of 12, halfFree is 108. Labels of width 150 and
	 * 130 are both cut to 108. Labels of 150 and 60 (sum 210, within 216) stay as they are. Labels
	 * of 170 and 60 (sum 230) leave w = 180, so the left label is cut to 168.
	 */
	protected static String[] fitLabels(String leftText, String rightText, Font font)
	{
		int leftWidth = font.stringWidth(leftText);
		int rightWidth = font.stringWidth(rightText);
		int halfFree = (getWidth()-getLeftMargin()-getRightMargin())/2;
		
		if( leftWidth > halfFree && rightWidth > halfFree )
		{
			leftText = font.truncate(leftText, halfFree, "\u2026");
			rightText = font.truncate(rightText, halfFree, "\u2026");
		}
		else if( (leftWidth+rightWidth) > 2*halfFree )
		{
			int w = getWidth() - Math.min(leftWidth, rightWidth);
			if( leftWidth > halfFree )
			{
				leftText = font.truncate(leftText, w-getLeftMargin(), "\u2026");
			}
			else
			{
				rightText = font.truncate(rightText, w-getRightMargin(), "\u2026");
			}
		}
		return new String[] { leftText, rightText};
	}


	// Default implementation: fills the area with the layout's background color
	public void fillBackground(Graphics g, int fontHeight, int i) {
		g.setColor( Panel.defaultLayout.getBackgroundColor(false) );
		g.fillRect(0, fontHeight, getWidth(), i);	
		
	}
	
    /**
     * For positive max the result lies in 0..max-1. For example, with an abs value of 1000 and max
     * 5: 1000 % 60 = 40, and 40 / 12 = 3.
     */
    public static int randomInt(int max) 
    {
    	return ((Math.abs(GameMidlet.random.nextInt()) % (max * 12)) / 12);
    }
    
    public static boolean isTrialMode()
    {
		return false;
	}
    
    public static void setCanvas(MainCanvas canvas)
    {
    	GameMidlet.canvas = canvas;
    }
	
    public static MainCanvas getCanvas()
    {
    	return GameMidlet.canvas;
    }
	
    public static void setWidth(int width)
    {
    	GameMidlet.width = width;
    }
	
    public static int getWidth()
    {
    	return GameMidlet.width;
    }
	
    public static void setHeight(int height)
    {
    	GameMidlet.height = height;
    }
	
    public static int getHeight()
    {
    	return GameMidlet.height;
    }

	public static void setSpacing(int spacing) {
		GameMidlet.spacing = spacing;
	}

	/**
	 * Doubled on large screens, so layout code gets the scaled value and not the raw spacing.
	 */
	public static int getScaledSpacing() 
	{
		return (isLargeScreen()) ? spacing*2 : spacing;
	}
	
	public static void setLeftMargin(int leftMargin) {
		GameMidlet.leftMargin = leftMargin;
	}

	public static int getLeftMargin() {
		return leftMargin;
	}

	public static void setRightMargin(int rightMargin) {
		GameMidlet.rightMargin = rightMargin;
	}

	public static int getRightMargin() {
		return rightMargin;
	}

    /**
     * Always upper-cased. If the property is missing, toUpperCase on null throws, and the
     * exception is caught so "SYSTEMEX" is returned.
     */
    public static String getPlatform()
    {
        try
        {
        	return System.getProperty("microedition.platform").toUpperCase();
        }
        catch(Exception e)
        {
        	return "SYSTEMEX";
        }        
    }

    public static boolean isBlackBerry()
    {
    	return getPlatform().toUpperCase().indexOf("RIM WIRELESS") > -1 ||
               getPlatform().toUpperCase().indexOf("BLACKBERRY") > -1;
    }

	
	public static void setBackPressed(boolean backPressed)
	{
		GameMidlet.backPressed = backPressed;
	}

	public static boolean isBackPressed() 
	{
		return backPressed;
	}

	public static void setPaused(boolean paused) {
		GameMidlet.paused = paused;
	}

	public static boolean isPaused() {
		return paused;
	}
	    
	public final PanelManager getPanelManager()
	{
		return panelManager;
	}

	// Layout color
	public final void setPrimaryTheme(Layout theme)
	{
		this.y = theme;
	}

	// Layout color
	public final Layout getPrimaryTheme()
	{
		return y;
	}
	
	// Layout color
	public final void setSecondaryTheme(Layout theme)
	{
		this.z = theme;
	}

	// Layout color
	public final Layout getSecondaryTheme()
	{
		return z;
	}


	public final void setMenu(HighlightPanel menu) {
		this.menu = menu;
	}

	public static boolean isLargeScreen() {
		return largeScreen;
	}
	
	public static boolean needsSideBar()
	{
		if(smallScreenMode && height < width) // landscape with small height
			return true;
		return false;
	}
}
