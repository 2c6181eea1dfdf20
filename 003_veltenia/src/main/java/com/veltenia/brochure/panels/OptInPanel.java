/*
 * Shows an opt-in screen that asks for a phone number, then either posts that number with the
 * report parameters over HTTP or sends an SMS through the platform interface. enter must run
 * first: it stores the mode, the page or pages and the report parameters that the later steps
 * read. onShow rebuilds the form on each display, and onKeyPressed picks the HTTP or SMS path. SMS
 * outcomes come back through the SmsListener callbacks, which post a tagged message. onResult then
 * returns to the panel named by mode after a delay, or resends the SMS.
 */
package com.veltenia.brochure.panels;

import com.veltenia.brochure.AppConfig;
import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.Page;
import com.veltenia.brochure.ReportParams;
import com.veltenia.components.TextBoxItem;
import com.veltenia.components.SoftKeyComponent;
import com.veltenia.animation.Transition;
import com.veltenia.graphics.ImageStore;
import com.veltenia.midlet.Messages;
import com.veltenia.midp.MidpSupport;
import com.veltenia.midp.SMSInterface;
import com.veltenia.midp.SmsListener;
import com.veltenia.panels.ComponentPanel;
import com.veltenia.panels.ContentPanel;
import com.veltenia.panels.PanelCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class OptInPanel extends ComponentPanel implements PanelCallback, SmsListener
{
	   /**
	    * Built once at construction, then cleared and re-added by buildForm on every onShow.
	    */
	   private TextBoxItem textBox=(TextBoxItem)addComponentOfClass((textBoxClass == null) ? (textBoxClass= classForName("com.veltenia.components.TextBoxItem")) : textBoxClass,com.veltenia.brochure.MIDlet.mainTheme);
	   private SoftKeyComponent softKey=(SoftKeyComponent)addComponentOfClass((softKeyClass == null) ? (softKeyClass= classForName("com.veltenia.components.SoftKeyComponent")) : softKeyClass,com.veltenia.brochure.MIDlet.buttonTheme);
	   /**
	    * Set only in "tellafella" mode; onResult uses whether it is null to choose between passing
	    * one page or a page pair.
	    */
	   private Page extraPage;
	   private Page currentPage;
	   private ReportParams reportParams;
	   /**
	    * Panel name passed to showPanel when leaving, and the selector for how enter unpacks its
	    * parameter array.
	    */
	   private String mode;

	   public OptInPanel(MIDlet aMidlet, AppConfig appConf, Transition transition, ImageStore imageStore)
	   {
		      super(aMidlet);
		      this.titleText=Messages.optInTitle;
		      this.helpText=Messages.helpText;
		      this.setPanelNames(new String[]{"opt_message"}, new String[]{"opt"});
	   }

	   public final void enter(String nextPanel, Object prevPanel, Object param)
	   {
		      // param must be an Object[]; any other type throws ClassCastException here.
		      Object[] pState=(Object[])(Object[])param;
		      int stateCount=pState.length;
		      
		      // If the first entry is missing or is not a String, mode keeps the value from the
		      // previous entry.
		      if (stateCount >= 1 && pState[0] instanceof String)
		      {
		         this.mode=(String)pState[0];
		      }
		      // "tellafella" expects at least four entries: mode, current page, extra page, report
		      // parameters.
		      if ("tellafella".equals(this.mode))
		      {
		         this.currentPage=(Page)pState[1];
		         this.extraPage=(Page)pState[2];
		         this.reportParams=(ReportParams)pState[3];
		      }	
		      // "page" expects three entries: mode, current page, report parameters.
		      if ("page".equals(this.mode))
		      {
		         this.currentPage=(Page)pState[1];
		         this.reportParams=(ReportParams)pState[2];
		      }
	   }

	   public final void onShow()
	   {
		      super.onShow();
		      // Rebuilding on each show gives fresh components, so text typed during an earlier
		      // visit is not carried over.
		      buildForm();
		      softKey.setName("");
	   }  

	   private void buildForm()
	   {
		      // Removes the previous components so the two re-added below are not stacked on top
		      // of the old ones.
		      clearComponents();
		      textBox=(TextBoxItem)addComponentOfClass((textBoxClass == null) ? (textBoxClass= classForName("com.veltenia.components.TextBoxItem")) : textBoxClass,com.veltenia.brochure.MIDlet.mainTheme);
		      softKey=(SoftKeyComponent)addComponentOfClass((softKeyClass == null) ? (softKeyClass= classForName("com.veltenia.components.SoftKeyComponent")) : softKeyClass,com.veltenia.brochure.MIDlet.buttonTheme);	
		      this.titleText=Messages.optInTitle;
		      this.helpText=Messages.helpText;
		      // The text box is display-only, so focus and typing go to the soft key component.
		      textBox.setInteractive(false);
		      textBox.setName("Do you want to opt in for messaging? if yes, please input the phone number below.");
		      softKey.setName("");
		      softKey.setInputMode(256);
		      super.focusComponent(softKey);
	   }

	   /**
	    * Sends the message through the platform SMS interface, or reports
	    * an error when no SMS interface is available.
	    */
	   private void sendMessage()
	   {
	      System.out.println(Thread.currentThread().getName());
	      SMSInterface smsi=MidpSupport.getSmsInterface();

	      if (smsi != null)
	      {
	         // Passing this registers the panel as listener, so the interface reports back through
	         // onSmsSuccess or onSmsError.
	         smsi.send(this, reportParams.locale, reportParams.referrer);
	      }
	      else
	      {
	         // With no SMS interface the failure path runs at once, on the calling thread.
	         onSmsError();
	      }

	   }

	   /**
	    * Posts the opt-in request with the report parameters and the phone number to the server
	    * on a background thread and shows an error message when it fails.
	    */
	   private void postOptIn()
	   {  
	      Thread t=null;
	      // The network exchange runs on its own thread so the key handler that calls this returns
	      // without waiting on I/O.
	      t=new Thread(new Runnable()
	      {
	         public final void run()
	         {
	            try
	            {
	               HttpConnection httpConn=(HttpConnection)Connector.open("http://updates.example/app/optmessage.do");    
	               httpConn.setRequestMethod("POST");
	               httpConn.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Confirguration/CLDC-1.0");
	               httpConn.setRequestProperty("Accept_Language", "en-US");
	               httpConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
	               // The body is the report parameters' string form with the typed number appended
	               // as another form field.
	               String params=reportParams.toString()+"&phoneNumber="+softKey.getText2();
	               // The length is counted in bytes of the platform default encoding, which are
	               // the same bytes written below.
	               httpConn.setRequestProperty("Content-length", "" + params.getBytes().length);
	               OutputStream out=httpConn.openOutputStream();
	               out.write(params.getBytes());
	               out.flush();
	               InputStream in=httpConn.openInputStream();
	               int code=in.read();
	               System.out.println(code);
	               in.close();
	               out.close();
	               httpConn.close();
	               if (code == HttpConnection.HTTP_OK)
	               {
	                  
	               }
	               else
	               {
	                  // Posted from the worker thread, so updateCanvas is called to repaint with
	                  // the message.
	                  ContentPanel.postMessage("sending failed, please try again...", "", Messages.okLabel, OptInPanel.this, "error");
	                  ContentPanel.midlet.updateCanvas();
	               }
	            }catch (IOException e)
            {
               // Any I/O failure while connecting, writing or reading gets the same message as a
               // rejected response.
               ContentPanel.postMessage("sending failed, please try again...", "", Messages.okLabel, OptInPanel.this, "error");
               ContentPanel.midlet.updateCanvas();
            }
	         }
	      });    
	      t.start();
	   }
	   
	   public final void onKeyPressed(int aRed, int aNum)
	   {
		      // Only key codes -7 and -6 are handled here; every other key goes to the superclass.
		      if (aRed == -7 || aRed == -6)
		      {
		         if (aNum == -6)
		         {
		            // An empty or null number is refused before any network work starts.
		            if (softKey.getText2() != null && !"".equals(softKey.getText2()))
		            {	                  
		               postOptIn();
		            }
		            else
		            {
		               ContentPanel.postMessage(Messages.phoneNumberMissing, Messages.okLabel, "", this, "");
		               ContentPanel.midlet.updateCanvas();
		            }
		         }
		         else
		         {
		            // Any aNum other than -6 in this branch sends the SMS, whatever the phone
		            // field holds.
		            sendMessage(); 
		         }
		      }
		      else
		      {
		         super.onKeyPressed(aRed, aNum);
		      }
	   }
	   
	   public final void onResult(Object r, int index)
	   {
	      Thread t;

	      System.out.println(" messageRemoved() " + System.currentTimeMillis());
	      // r is compared with "success", the tag that onSmsSuccess passes to postMessage; any
	      // other value takes the failure branch.
	      if ("success".equals(r))
	      {
	         // Only index 1 leaves the panel, after 2000 ms on success or 1000 ms on failure. The
	         // sleep runs on a new thread so this callback returns at once.
	         if (index == 1)
	         {
	            if (this.extraPage == null)
	            {
	               t=new Thread()
	               {
	                  public final void run()
	                  {
	                     try
	                     {
	                        Thread.sleep(2000);
	                        ContentPanel.midlet.getPanelManager().showPanel(mode, currentPage);
	                     }
	                     catch (InterruptedException e)
	                     {
	                     }
	                  }
	               };
	               t.start();
	            }
	            else
	            {
	               t=new Thread()
	               {
	                  public final void run()
	                  {
	                     try
	                     {
	                        Thread.sleep(2000);
	                        // With an extra page, both pages go to the target panel as a
	                        // two-element array in the order current, extra.
	                        ContentPanel.midlet.getPanelManager().showPanel(mode, new Object[]
	                        {
	                           currentPage, extraPage
	                        });
	                     }
	                     catch (InterruptedException e)
	                     {
	                     }
	                  }
	               };
	               t.start();
	            }
	         }
	      }
	      else
	      {
	         // Index 1 after a failure also returns to the mode panel, but after the shorter 1000
	         // ms delay.
	         if (index == 1)
	         {	               
	            if (this.extraPage == null)
	            {
	               t=new Thread()
		               {
	                  public final void run()
	                  {
	                     try
	                     {
	                        Thread.sleep(1000);
	                        ContentPanel.midlet.getPanelManager().showPanel(mode, currentPage);
	                     }
	                     catch (InterruptedException e)
	                     {
	                     }
	                  }
	               };
	               t.start();
	            }
	            else
	            {
	               t=new Thread()
	               {
	                  public final void run()
	                  {
	                     try
	                     {
	                        Thread.sleep(1000);
	                        ContentPanel.midlet.getPanelManager().showPanel(mode, new Object[]
	                        {
	                           currentPage, extraPage
	                        });
	                     }
	                     catch (InterruptedException e)
	                     {
	                     }
	                  }
	               };
	               t.start();
	            }
	         }
	         else
	         {
	            // Index 2 after a failure sends the SMS again, so a failed send can be retried
	            // without re-entering the panel.
	            if (index == 2)
	            {
	               sendMessage();
	            }
	         }
	      }
	   }

	   /**
	    * Posts with the "error" tag, which sends onResult down its failure branch.
	    */
	   public final void onSmsError()
	   {
	      ContentPanel.postMessage(Messages.smsFailed, Messages.okLabel, "", this, "error");
	   }

	   /**
	    * Posts with the "success" tag, which onResult matches to take the 2000 ms return path.
	    */
	   public final void onSmsSuccess()
	   {
	      ContentPanel.postMessage(Messages.smsSent, Messages.okLabel, "", this, "success");
	   }

	   /**
	    * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so field
	    * initializers and buildForm can call it without a throws clause.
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

	   /**
	    * Filled on first use by the lookups above and shared by all instances, so each class name
	    * is resolved at most once unless threads race.
	    */
	   static Class textBoxClass;
	   static Class softKeyClass;

}
