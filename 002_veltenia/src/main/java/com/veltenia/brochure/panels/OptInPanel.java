/*
 * Collects a phone number for messaging opt-in, then either posts it to a server or sends an SMS
 * before moving on to another panel. open stores the action, the pages and the share message from
 * a result array, and onResume rebuilds the prompt and input field each time the panel shows. The
 * soft keys choose the path: one posts the form on a background thread, and the other sends
 * smsData through the platform SMS interface, whose outcome is shown as a message panel through
 * onSuccess or onFailure. onResult then waits on a new thread and opens the stored action with
 * page, or with page and altPage.
 */
package com.veltenia.brochure.panels;

import com.veltenia.animation.AnimationSettings;
import com.veltenia.brochure.Brochure;
import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.Page;
import com.veltenia.brochure.ShareMessage;
import com.veltenia.components.TextComponent;
import com.veltenia.components.TextFieldComponent;
import com.veltenia.graphics.ImageCache;
import com.veltenia.midlet.Strings;
import com.veltenia.midp.InterfaceFactory;
import com.veltenia.midp.SMSInterface;
import com.veltenia.midp.SmsCallback;
import com.veltenia.panels.ContainerPanel;
import com.veltenia.panels.PanelCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class OptInPanel extends ContainerPanel implements PanelCallback, SmsCallback {

  private TextComponent prompt;
  private TextFieldComponent phoneInput;

  private Page altPage;
  private Page page;
  /**
   * Supplies the SMS recipient and text and, through toString, the start of the posted form body.
   */
  private ShareMessage smsData;
  /**
   * Panel name passed to the panel manager after a result; it also decides how open reads its
   * array.
   */
  private String action;

  public OptInPanel(MIDlet midlet,Brochure brochure,AnimationSettings settings,ImageCache cache) {
    super(midlet);

    prompt = (TextComponent)getComponent(TextComponent.class,MIDlet.defaultStyle);
    phoneInput = (TextFieldComponent)getComponent(TextFieldComponent.class,MIDlet.inputStyle);

    leftKeyLabel = Strings.optInLeftLabel;
    rightKeyLabel = Strings.optInRightLabel;
    setPanelNames(new String[]{ "opt_message" }, new String[]{ "opt" });
  }

  public final void open(String type,Object param,Object result) {
    Object[] r = (Object[])result;

    // A non-string first entry leaves action as it was, so the branches below test the previous
    // action.
    if (r.length>=1 && r[0] instanceof String) {
      action = (String)r[0];
    }

    // For "tellafella" the array needs four entries (action, page, alternate page, share message);
    // for "page" it needs three, and altPage keeps its earlier value.
    if ("tellafella".equals(action)) {
      page = (Page)r[1];
      altPage = (Page)r[2];
      smsData = (ShareMessage)r[3];
    }

    if ("page".equals(action)) {
      page = (Page)r[1];
      smsData = (ShareMessage)r[2];
    }


  }

  public final void onResume() {
    super.onResume();

    findPrevFocusable();
    phoneInput.setText("");
  }

  /**
   * Rebuilds the opt-in form: the prompt text and the phone number input.
   */
  private void findPrevFocusable() {
    clearComponents();
    prompt = (TextComponent)getComponent(TextComponent.class,MIDlet.defaultStyle);
    phoneInput = (TextFieldComponent)getComponent(TextFieldComponent.class,MIDlet.inputStyle);

    leftKeyLabel = Strings.optInLeftLabel;
    rightKeyLabel = Strings.optInRightLabel;

    prompt.setFocusable(false);
    prompt.setText("Do you want to opt in for messaging? if yes, please input the phone number below.");
    phoneInput.setText("");
    phoneInput.setConstraints(256);
    focusComponent(phoneInput);
  }

  private void findNextFocusable() {
    System.out.println(Thread.currentThread().getName());
    SMSInterface smsInterface;
    // A null interface is reported the same way as a failed send.
    if ((smsInterface = InterfaceFactory.createSmsInterface()) != null) {
      // This panel is the SmsCallback, so the outcome arrives through onSuccess or onFailure.
      smsInterface.send(this,smsData.recipient,smsData.text);
    } else {
      onFailure();
    }
  }




  private void postOptIn() {
    // The HTTP exchange runs on its own thread, and any failure is reported from that thread
    // through showMessagePanel.
    Thread th = new Thread(new Runnable() {
      public final void run() {
        try {
          HttpConnection c = (HttpConnection) Connector.open("http://server.example/mobile/optmessage.do");
          c.setRequestMethod(HttpConnection.POST);
          c.setRequestProperty("User-Agent","Profile/MIDP-1.0 Confirguration/CLDC-1.0");
          c.setRequestProperty("Accept_Language","en-US");
          c.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
          // With the number 5551234 the body is smsData.toString() followed by
          // "&phoneNumber=5551234", and its byte length in the default encoding becomes
          // Content-length.
          String params = smsData.toString()+"&phoneNumber="+phoneInput.getText();
          c.setRequestProperty("Content-length", ""+params.getBytes().length );

          OutputStream os = c.openOutputStream();
          os.write(params.getBytes());
          os.flush();
          InputStream is = c.openInputStream();
          // Only the first byte of the response body is read, and that value is what is compared
          // with HTTP_OK below.
          int response = is.read();
          System.out.println(response);
          is.close();
          os.close();
          c.close();

          // On a match nothing is shown; otherwise the same error dialog as for an IOException
          // appears.
          if(response == HttpConnection.HTTP_OK){
            return;
          }

          showMessagePanel("sending failed, please try again...","",Strings.dialogLabel,OptInPanel.this,"error");
          midlet.refresh();
          return;
        } catch (IOException e) {
          showMessagePanel("sending failed, please try again...","",Strings.dialogLabel,OptInPanel.this,"error");
          midlet.refresh();
        }
      }
    });
	th.start();
  }

  public final void handleCommand(int key,int code) {
    // only the soft keys (-6, -7) are handled here
    if (key != -7 && key != -6) {
      super.handleCommand(key,code);
      return;
    }
    // A code of -6 posts the form, and any other code from a soft key sends the SMS.
    if (code == -6) {
      if(phoneInput.getText()!=null && !"".equals(phoneInput.getText())){
        postOptIn();
        return;
      }
      // An empty or null number shows a prompt instead of posting.
      showMessagePanel(Strings.phoneMissingMessage,Strings.dialogLabel,"",this,"");
      midlet.refresh();
      return;
    }
    findNextFocusable();
  }

  public final void onResult(Object data,int e) {
    System.out.println(" messageRemoved() "+System.currentTimeMillis() );
    // After a "success" result the next panel opens after 2000 ms; in every other case it opens
    // after 1000 ms.
    if("success".equals(data)){
      if (e == 1) {

        // Without an alternate page the panel manager gets page alone; otherwise it gets a
        // two-element array.
        if(altPage==null){
          Thread thread = new Thread(){
		    public final void run(){
              try{
                sleep(2000L);
                midlet.getPanelManager().open(action,page);
              }catch(InterruptedException e){}
             
            }
          };
          thread.start();
          return;
        }

	    Thread th = new Thread() {
          public final void run() {
            try {
              sleep(2000L);
              midlet.getPanelManager().open(action,new Object[] { page,altPage });
            } catch (InterruptedException e) {
            }
          }
        };
        th.start();

		return;

      }
    }else{
      if (e == 1) {
        if(altPage==null){
        
          Thread th = new Thread() {
            public final void run() {
              try {
                sleep(1000L);
                midlet.getPanelManager().open(action,page);
              } catch (InterruptedException e) {
              }
            }
          };
          th.start();

          return;
        }

	    Thread th = new Thread() {
          public final void run() {
            try {
              sleep(1000L);
              midlet.getPanelManager().open(action,new Object[] { page,altPage });
            } catch (InterruptedException e) {
            }
          }
        };
        th.start();

		return;

      }

      // A non-success result with e equal to 2 sends the SMS again.
      if (e == 2) {
        findNextFocusable();
      }
    }
  }

  /**
   * Type "error" is passed with the dialog, while onSuccess passes "success".
   */
  public final void onFailure() {
    showMessagePanel(Strings.smsFailedMessage,Strings.dialogLabel,"",this,"error");
  }

  public final void onSuccess() {
    showMessagePanel(Strings.smsSentMessage,Strings.dialogLabel,"",this,"success");

  }
}
