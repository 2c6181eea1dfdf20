/*
 * Asks the update server for the newest build of this app and offers download links for it. The
 * constructor adds a status text box and a list box. enter stores two pages passed in an Object
 * array. onShow starts checkLatestVersion on a background thread, which fills the list with three
 * rows, each holding a download URL in its action, and then asks the MIDlet to repaint. init hands
 * the selected row's URL to platformRequest and ends the MIDlet. Soft and direction keys move
 * between content pages through appConfig.
 */
package com.veltenia.brochure.panels;

import com.veltenia.brochure.AppConfig;
import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.Page;
import com.veltenia.brochure.components.BrochureItemComponent;
import com.veltenia.components.TextBoxItem;
import com.veltenia.components.list.ListBox;
import com.veltenia.components.list.ListItem;
import com.veltenia.components.list.ListRow;
import com.veltenia.components.list.MarqueeItem;
import com.veltenia.midlet.MenuCommand;
import com.veltenia.midlet.Messages;
import com.veltenia.panels.ComponentPanel;
import com.veltenia.panels.ContentPanel;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class LatestVersionPanel extends ComponentPanel
{

	   private TextBoxItem statusItem;
	   private ListBox listBox;
	   private Page page;
	   private AppConfig appConfig = null;
	   private Page target;

	   /**
	    * Set to the shared PagePanel tabs only in two-column layouts; otherwise it stays null.
	    */
	   public MenuCommand[] commands;

	   public LatestVersionPanel(MIDlet aMidlet, AppConfig g1)
	   {
		      super(aMidlet);

		      appConfig = g1;
		      // Component classes are looked up by name once and cached in the static fields at
		      // the bottom, so later constructions reuse the Class objects.
		      statusItem = (TextBoxItem)this.addComponentOfClass((textBoxClass == null) ? (textBoxClass= classForName("com.veltenia.components.TextBoxItem")) : textBoxClass,com.veltenia.brochure.MIDlet.mainTheme);
		      listBox = (ListBox)addComponentOfClass((listBoxClass == null) ? (listBoxClass= classForName("com.veltenia.components.list.ListBox")) : listBoxClass,com.veltenia.brochure.MIDlet.mainTheme);
		      this.titleText = Messages.backLabel;
		      this.helpText = Messages.helpText;
		      // The list box gets focus at construction, while it is still empty.
		      this.focusComponent(listBox);
		      if (g1.columns == 2)
		      {
		         this.commands = PagePanel.tabs;
		      }
		      setPanelNames(new String[]
		      {
		         "latest_version"
		      }, new String[]
		      {
		         "vs"
		      });
	   }

	   public final void enter(String nextPanel, Object prevPanel, Object param)
	   {
		      // Anything other than an Object array leaves target and page as they were on the
		      // previous visit. Index 0 becomes target, which key -7 returns to. Index 1 becomes
		      // page, which previous/next navigation uses. Each is taken only if it is a Page.
		      if (param instanceof Object[])
		      {
		         Object[] pState = (Object[])(Object[])param;
		         int stateCount = pState.length;

		         if (stateCount >= 1 && pState[0] instanceof Page)
		            target = (Page)pState[0];

		         if (pState.length >= 2 && pState[1] instanceof Page)
		            page = (Page)pState[1];
		      }
	   }

	   public final void onShow()
	   {
		      // The waiting message is set before super.onShow runs.
		      this.checkLatestVersion();
		      super.onShow();
	   }

	   private void checkLatestVersion()
	   {
		      statusItem.setName("Please wait while checking for latest version...");
		      // Network work runs on its own thread so onShow returns at once. The thread updates
		      // the status and the list, then calls updateCanvas to repaint.
		      Thread t = new Thread(new Runnable()
		      {
		         public final void run()
		         {
		            try
		            {
		               String latestURL = "";
		               // The build number and app id travel as query parameters even though the
		               // method is POST; no request body is written.
		               String params = "buildId=" + appConfig.buildNumber + "&appId=" + appConfig.appId + "";
		               HttpConnection httpConn = (HttpConnection)Connector.open(latestURL + "http://updates.example/app/latestversion.do?" + params);
		               httpConn.setRequestMethod("POST");
		               httpConn.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Confirguration/CLDC-1.0");
		               httpConn.setRequestProperty("Accept_Language", "en-US");
		               httpConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		               DataInputStream dis = httpConn.openDataInputStream();
		               byte inByte;
		               latestURL = "";
		               try
		               {
		                  // Reading stops at the first byte equal to -1, or when readByte throws
		                  // at the end of the stream. The empty catch treats either as the end of
		                  // the reply. Each byte becomes one char, so the reply is read as
		                  // single-byte text.
		                  while ((inByte = dis.readByte()) != -1)
		                  {
		                     latestURL += ((char)inByte);
		                  }
		               }
		               catch (IOException e1)
		               {
		               }
		               dis.close();
		               httpConn.close();
		               // A non-empty reply is taken as the file name of the latest jar. For a
		               // reply of app12.jar, the text before the first dot is app12. The three
		               // rows then link to names ending app12BB.jad, app12.jar and app12.jad.
		               if (latestURL != null && !"".equals(latestURL))
		               {
		            	   BrochureItemComponent bbiCom = new BrochureItemComponent(new ListItem[]{new MarqueeItem("Download Blackberry jad file")});
		            	   String s1 = latestURL.substring(0,latestURL.indexOf("."));
		            	   bbiCom.action="http://updates.example/app/o/"+s1+"BB"+".jad";
		            	   
		            	   BrochureItemComponent jarCom = new BrochureItemComponent(new ListItem[]{new MarqueeItem("Download J2ME jar file")});
		            	   jarCom.action="http://updates.example/app/o/"+latestURL;
		            	   
		            	   BrochureItemComponent jadCom = new BrochureItemComponent(new ListItem[]{new MarqueeItem("Download J2ME jad file")});
		            	   String s2 = latestURL.substring(0,latestURL.indexOf("."));
		            	   jadCom.action="http://updates.example/app/o/"+s2+".jad";
		            	   
		            	   ListRow[] rows = new ListRow[]{bbiCom,jarCom,jadCom};
		            	   listBox.setItems(rows);
		                  statusItem.setName("");
		               }
		               else
		               {
		                  statusItem.setName("No latest version for this application");
		               }
		               ContentPanel.midlet.updateCanvas();
		            }
		            catch (IOException e)
		            {
		               statusItem.setName("Unable to check for latest version");
		               ContentPanel.midlet.updateCanvas();
		            }
		         }
		      });
		      t.start();
	   }



	   public final void onKeyPressed(int aRed, int aNum)
	   {
		      // Only key codes -7, -6, -3 and -4 are handled here; every other key goes to the
		      // superclass.
		      if (aRed == -7 || aRed == -6 || aRed == -3 || aRed == -4)
		      {
		         if (aRed == -7)
		         {
		            // Key -7 returns to target unless page is the first content page, in which
		            // case nothing happens.
		            if (this.page != appConfig.getFirstContentPage())
		            {
		               ContentPanel.midlet.getPanelManager().showPanel("page", target);
		            }
		         }
		         else
		         if (aRed == -6)
		         {
		            // In two-column layouts, key -6 opens the popup menu with the stored tabs and
		            // target, without adding to history. Otherwise it jumps to the first content
		            // page.
		            if (appConfig.columns == 2)
		            {
		               ContentPanel.midlet.getPanelManager().showPanelNoHistory("popup", new Object[]
		               {
		                  this.commands, this.target
		               });
		            }
		            else
		            {
		               Page p = appConfig.getFirstContentPage();

		               ContentPanel.midlet.getPanelManager().showPanel("page", p);
		            }
		         }
		         else
		         if (aRed == -3 || aRed == -4)
		         {
		            // Key -3 moves to the page before page unless page is the first content page.
		            // Key -4 moves to the page after it unless the last page is marked
		            // highlighted.
		            if (aRed == -3)
		            {
		               if (this.page != appConfig.getFirstContentPage())
		               {
		                  ContentPanel.midlet.getPanelManager().showPanel("page", appConfig.getPreviousPage(this.page));
		               }
		            }
		            if (aRed == -4)
		            {
		               if (!appConfig.getLastPage().highlighted)
		               {
		                  ContentPanel.midlet.getPanelManager().showPanel("page", appConfig.getNextPage(this.page));
		               }
		            }
		         }
		      }
		      else
		      {
		         super.onKeyPressed(aRed, aNum);
		      }
	   }

	   /**
	    * The selected row's action URL goes to platformRequest, and then the MIDlet is destroyed.
	    * If the platform cannot handle the URL, a message shows the URL wrapped in dots instead.
	    * The same happens if the selection is missing or is not a BrochureItemComponent.
	    * super.init runs in every case.
	    */
	   public final void init()
	   {
		      String body = "";
		      try
		      {
		         body = ((BrochureItemComponent)listBox.getSelectedItem()).action;
		         try
		         {
		            ((javax.microedition.midlet.MIDlet)ContentPanel.midlet).platformRequest(body.trim());
		            ((javax.microedition.midlet.MIDlet)ContentPanel.midlet).notifyDestroyed();
		         }
		         catch (ConnectionNotFoundException e)
		         {
		            showMessage("." + body + ".", "Okay", "");
		         }
		      }
		      catch (Exception e)
		      {
		         showMessage("." + body + ".", "Okay", "");
		      }
		      super.init();
	   }

	   /**
	    * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no
	    * try block.
	    */
	   private static Class classForName(String name)
	   {
		      try
		      {
		         return Class.forName(name);
		      }
		      catch (ClassNotFoundException e)
		      {
		         throw new NoClassDefFoundError(e.getMessage());
		      }
	   }

	   static Class textBoxClass;
	   
	   static Class listBoxClass;

}
