/*
 * Lets the user share the app by text message from a page, optionally picking the recipient from
 * the phone's contacts. open records the page shown before and the page being shared. onResume
 * rebuilds every component through buildLayout, loads the page background and sets the key labels.
 * A search runs on a background thread and fills the contact list; choosing a contact copies its
 * number into the message field. Sending either hands a ShareMessage to the "opt_message" panel or
 * sends an SMS directly, and the results come back through the callback methods.
 */
package com.veltenia.brochure.panels;

import com.veltenia.animation.AnimationSettings;
import com.veltenia.brochure.Brochure;
import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.Page;
import com.veltenia.brochure.ShareMessage;
import com.veltenia.brochure.components.ActionComponent;
import com.veltenia.brochure.components.ButtonComponent;
import com.veltenia.brochure.components.LabelComponent;
import com.veltenia.brochure.theme.Theme;
import com.veltenia.components.ComponentBase;
import com.veltenia.components.TextComponent;
import com.veltenia.components.TextFieldComponent;
import com.veltenia.components.list.ListComponent;
import com.veltenia.components.list.ListItem;
import com.veltenia.graphics.Canvas;
import com.veltenia.graphics.ImageCache;
import com.veltenia.graphics.ImageScaler;
import com.veltenia.midlet.Device;
import com.veltenia.midlet.MenuItem;
import com.veltenia.midlet.MidletCallback;
import com.veltenia.midlet.Strings;
import com.veltenia.midp.InterfaceFactory;
import com.veltenia.midp.PIMInterface;
import com.veltenia.midp.SMSInterface;
import com.veltenia.midp.SmsCallback;
import com.veltenia.panels.ContainerPanel;
import com.veltenia.panels.PanelCallback;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SharePanel extends ContainerPanel implements MidletCallback, PanelCallback, SmsCallback
{

   /**
    * Filled by each search with up to 25 rows. Column 0 holds the name shown in the list, and
    * column 1 holds the number copied into the message field as the recipient.
    */
   private String[][] contacts;

   /**
    * Shared by all instances. It is false only while the search thread waits on the contact query,
    * and during that time onPointerPressed ignores presses.
    */
   protected static boolean backEnabled = true;

   /**
    * Null when the factory returns none, or on platforms whose name contains "RIM WIRELESS". When
    * it is null the search controls are hidden and only manual entry is offered.
    */
   private PIMInterface pimInterface;


   /**
    * Copied from the current page on each resume.
    */
   public int                 pageIndex;

   private LabelComponent     messageLabel;
   private TextFieldComponent searchField;
   private ButtonComponent    searchButton;
   private ListComponent      contactList;
   private LabelComponent     subtitleLabel;
   private TextFieldComponent messageField;
   private ButtonComponent    sendButton;
   private TextComponent      countLabel;
   private TextComponent      footerLabel;

   private Brochure           brochure;

   private ImageCache         imageCache        = null;

   /**
    * The page that we came from.
    */
   private Page               backPage;

   /**
    * The page that is currently onscreen.
    */
   private Page               currentPage;

   /**
    * Set from the page panel's menu items when the brochure's menu mode is 2, and passed to the
    * popup on command -6.
    */
   public MenuItem[]      popupItems;
   

   /**
    * The background image used by the currently onscreen panel.
    */
   private ImageScaler        backgroundImage;

   private Theme              theme             = new Theme(defaultModel);



   /**
    * Class objects cached for all instances and resolved once each through loadClass.
    */
   static Class       brochureBoxClass;
   static Class       textFieldClass;
   static Class       brochureQuestionClass;
   static Class       formComponentClass;
   static Class       listClass;
   static Class       actionClass;
   
   /**
    * Called when a message panel that has this panel as its callback closes. After an "error"
    * message closed with index 1 while the search field is empty, the list is made unfocusable and
    * focus returns to the search field so the user can type a query.
    */
   public final void onResult(Object id, final int index)
   {
      if ("error".equals(id) && (index == 1) && "".equals(searchField.getText()))
      {
         contactList.setFocusable(false);
         focusComponent(searchField);
      }
   }
   
   /**
    * Returns the current page, or null before open has set one.
    */
   public final Page findPrevFocusable()
   {
      return currentPage;
   }
   
   public final ImageScaler findNextFocusable()
   {
      return backgroundImage;
   }
   
   public SharePanel(MIDlet midlet, Brochure brochure, AnimationSettings animationSettings, ImageCache imageCache)
   {
   	super(midlet);

   	this.brochure = brochure;
   	this.imageCache = imageCache;
   
   	// Creates the same components that buildLayout creates; onResume rebuilds them, so these
   	// instances are replaced.
   	messageLabel = (LabelComponent)getComponent((brochureBoxClass != null) ? brochureBoxClass :
      (brochureBoxClass = loadClass("com.veltenia.brochure.components.i")), MIDlet.defaultStyle);
   	((ComponentBase)messageLabel).setFocusable(false);

   	searchField = (TextFieldComponent)getComponent((textFieldClass != null) ? textFieldClass :
      (textFieldClass = loadClass("com.veltenia.components.j")), MIDlet.inputStyle);
   	searchField.setTitle("");
   	searchButton = (ButtonComponent)getComponent((brochureQuestionClass != null) ? brochureQuestionClass :
      (brochureQuestionClass = loadClass("com.veltenia.brochure.components.q")), MIDlet.buttonStyle);
   	countLabel = (TextComponent)getComponent((formComponentClass != null) ? formComponentClass :
      (formComponentClass = loadClass("com.veltenia.components.f")), MIDlet.defaultStyle);
   	contactList = (ListComponent)getComponent((listClass != null) ? listClass :
      (listClass = loadClass("com.veltenia.components.list.g")), MIDlet.defaultStyle);
   	subtitleLabel = (LabelComponent)getComponent((brochureBoxClass != null) ? brochureBoxClass :
      (brochureBoxClass = loadClass("com.veltenia.brochure.components.i")), MIDlet.defaultStyle);
   	((ComponentBase)subtitleLabel).setFocusable(false);
   	messageField = (TextFieldComponent)getComponent((textFieldClass != null) ? textFieldClass :
      (textFieldClass = loadClass("com.veltenia.components.j")), MIDlet.inputStyle);
   	messageField.setMaxLength(256);
   	messageField.setTitle("");
   	sendButton = (ButtonComponent)getComponent((brochureQuestionClass != null) ? brochureQuestionClass :
      (brochureQuestionClass = loadClass("com.veltenia.brochure.components.q")), MIDlet.buttonStyle);
   	footerLabel = (LabelComponent)getComponent((brochureBoxClass != null) ? brochureBoxClass :
      (brochureBoxClass = loadClass("com.veltenia.brochure.components.i")), MIDlet.defaultStyle);

   	pimInterface = InterfaceFactory.createPimInterface();

   	String deviceName = Device.getPlatform();
   	// The platform name check overrides whatever the factory returned.
   	if (deviceName.indexOf("RIM WIRELESS") > -1)
   	{
   		pimInterface = null;
      }

   	leftKeyLabel = Strings.options;
   	// The right key label chosen here is set again in onResume once a page is known.
   	if (currentPage == brochure.getHomePage())
   	{
   		rightKeyLabel = Strings.exit;
   	}
   	else
   	{
   		rightKeyLabel = Strings.back;
   	}

   	// When the brochure asks for a menu label, it replaces the options label. The padded form is
   	// used on devices that pad soft key labels.
   	if (brochure.menuLabel)
   	{
   		if (Device.padSoftKeyLabels())
   			leftKeyLabel = " Menu ";
   		else
   			leftKeyLabel = "Menu";
   	}

   	setPanelNames(new String[] { "tellafella" }, new String[] { "tf" });
   }

   public final Canvas getDrawArea()
   {
   	return theme;
   }

   /**
    * Acts on whichever focused component reports being pressed: a contact row, the search button
    * or the send button.
    */
   public final void onBack()
   {
   	if (getFocused() == contactList)
   	{
   		if (contactList.isPressed())
   		{
   			// The list rows were built in contact order, so the selected index points to the same
   			// row in contacts.
   			int id = contactList.getSelectedIndex();
   			String number = contacts[id][1];
   			messageField.setText(number);
   			focusComponent(sendButton);
   			// After a pick the list is hidden, leaving the number in the message field and focus
   			// on the send button.
   			contactList.setVisible(false);
   			contactList.setFocusable(false);
   		}
   	}
   	else if ((getFocused() == searchButton) && searchButton.isPressed())
   	{
   		searchContacts();
   	}
   	else if ((getFocused() == sendButton) && sendButton.isPressed())
   	{
   		// The message is a fixed text followed by the brochure's download link.
   		String text = "I'd like to share this app with you. Download it via the link below.\nEnjoy.\n";
   		text += brochure.downloadLink;

   		// With server sharing, the recipient and text go in a ShareMessage to the "opt_message"
   		// panel together with both pages, and no SMS is sent from here. System.getProperty returns
   		// null on devices that define no "phone.imei" property.
   		if (brochure.shareViaServer)
   		{
   			ShareMessage msg = new ShareMessage();
   			msg.appId = brochure.appId;
   			msg.pageTitle = currentPage.title;
   			msg.imei = System.getProperty("phone.imei");
   			msg.clientId = brochure.clientId;
   			msg.clientKey = brochure.clientKey;
   			msg.recipient = messageField.getText();
   			msg.text = text;

   			Object[] contentData = new Object[4];
   			contentData[0] = "tellafella";
   			contentData[1] = backPage;
   			contentData[2] = currentPage;
   			contentData[3] = msg;
   			midlet.getNavigator().show("opt_message", contentData);
   			return;
   		}

   		sendSms(messageField.getText(), text);
   	}
   }

   private void searchContacts()
   {
   	// Both the missing-interface check and the empty-query check return before any thread starts.
   	if (pimInterface == null)
   	{
   		showMessagePanel("Your divice doesn't support contact list.", Strings.ok, "", this, "error");
   		midlet.refresh();
   		return;
   	}
   	
   	if("".equals(searchField.getText()))
   	{
   		showMessagePanel(Strings.emptySearch, Strings.ok, "", this, "error");
   		return;
   	}

   	// The list is hidden while the query runs and shown again only once it finishes.
   	contactList.setVisible(false);
   	contactList.setFocusable(false);

   	// A new 25-row table is made for each search. The loop below reads contacts[i] for every i
   	// below count, so the count from the query must not exceed these rows.
   	contacts = new String[25][2];
   	Thread waitThread = new Thread()
   	{
   		public final void run()
   		{
   			// Cleared around the blocking query so pointer presses are ignored until it returns.
   			backEnabled = false;
   			int count = pimInterface.findContacts(searchField.getText(), contacts, SharePanel.this);
   			backEnabled = true;
   			// A negative count means the search failed. A positive count fills the list with
   			// names; for count 3, rows 0 to 2 of contacts become three list items. Zero shows a
   			// single unfocusable row with the no-results text.
   			if (count < 0)
   			{
   				showMessagePanel("Search not found", Strings.ok, "", SharePanel.this, "error");
   				midlet.refresh();
   				return;
   			}
   			else if (count > 0)
   			{
   				ListItem[] countItems = new ListItem[count];
   				for (int i = 0; i < count; i++)
   				{
   					countItems[i] = new ListItem(contacts[i][0], false, 0);
   				}

   				contactList.setItems(countItems);
   				contactList.setFocusable(true);
   				contactList.setVisible(true);
             // The match count label is hidden once the list takes its place.
             countLabel.setVisible(false);
             countLabel.setFocusable(false);
             return;
            }
            if(count == 0)
            {
               ListItem[] countItems = new ListItem[1];
               countItems[0] = new ListItem(Strings.noResults, false, 0);

               contactList.setItems(countItems);
               contactList.setVisible(true);
               contactList.setFocusable(false);
               countLabel.setVisible(false);
               countLabel.setFocusable(false);
            }
         }
      };
      waitThread.start();
   }

   public final void open(String name, Object sourceData, Object contentData)
   {
      // Each element is checked for both length and type, so a shorter or differently typed array
      // leaves the old pages in place. Index 0 is the page to return to and index 1 is the page
      // being shared.
      if (contentData instanceof Object[])
      {
         Object[] data = (Object[])contentData;

         if ((data.length >= 1) && (data[0] instanceof Page))
         {
            backPage = (Page)data[0];
         }
         if ((data.length >= 2) && (data[1] instanceof Page))
         {
            currentPage = (Page)data[1];
         }
         if ((data.length >= 3) && (data[2] instanceof Integer))
         {
            if (data[2] == null)
            {
               return;
            }
            ((Integer)data[2]).intValue();
         }
      }
   }

   /**
    * Load the background image from the resources.
    */
   private void loadBackground()
   {
      // Check for a background image filename.
      if ((currentPage.background != null) && (currentPage.background.length() > 0))
      {
         // Images at least 240 pixels wide, or wider than the screen, are removed from the cache
         // and loaded again scaled to the screen width. A 320-pixel image on a 240-pixel screen is
         // reloaded at 240.
         Image backgroundImg = Device.loadImage("/" + currentPage.background);
         if (backgroundImg != null)
         {
            // Large images are reloaded scaled to the screen width.
            if ((backgroundImg.getWidth() >= 240) || (backgroundImg.getWidth() > Device.getWidth()))
            {
               imageCache.remove(currentPage.background);
               imageCache.load(currentPage.background, "/" + currentPage.background, Device.getWidth(), 0);
            }
         }

         // Fetched from the image store under the same filename, after any reload.
         backgroundImage = MIDlet.instance.getImageStore().getImage(currentPage.background);
      }
      else
      {
         backgroundImage = null;
      }
   }

   public final void onResume()
   {
      // Runs before super.onResume so the newly created components are in place. It reads
      // currentPage, so open must have supplied a page first.
      buildLayout();
      super.onResume();

      ((ComponentBase)messageLabel).setFocusable(false);
      ((ComponentBase)subtitleLabel).setFocusable(false);
      contactList.setVisible(false);
      contactList.setFocusable(false);
      ((ComponentBase)countLabel).setFocusable(false);
      ((ComponentBase)footerLabel).setFocusable(false);

      // Pages with fewer than five sections have no footer text, so the footer is hidden.
      if (currentPage.sections.length < 5)
      {
         ((ComponentBase)footerLabel).setVisible(false);
      }
      messageField.setMaxLength(256);
      messageField.setText("");

      // Load the media for the new page.
      loadBackground();

      text = currentPage.title;
      pageIndex = currentPage.index;

      searchButton.setLabel(Strings.search);
      sendButton.setLabel(Strings.send);

      // Set the right key label depending on whether this is the home page.
      if (currentPage == brochure.getHomePage())
      {
         rightKeyLabel = Strings.exit;
      }
      else
      {
         rightKeyLabel = Strings.back;
      }
   }

   /**
    * Removes all components and creates them again in display order, then fills the labels from
    * the page sections. Section 0 gives the message text and section 2 the subtitle. Section 4
    * gives the footer only when there are exactly five sections. The page therefore needs at least
    * three sections.
    */
   private void buildLayout()
   {
      clearComponents();

      // Pages with a link get an action component.
      if (currentPage.hasLink)
      {
         // Created only for pages that have a link.
         getComponent((actionClass != null) ? actionClass :
            (actionClass = loadClass("com.veltenia.brochure.components.a")), MIDlet.defaultStyle);
      }

      messageLabel = (LabelComponent)getComponent((brochureBoxClass != null) ? brochureBoxClass :
         (brochureBoxClass = loadClass("com.veltenia.brochure.components.i")), MIDlet.defaultStyle);
      ((ComponentBase)messageLabel).setFocusable(false);
      searchField = (TextFieldComponent)getComponent((textFieldClass != null) ? textFieldClass :
         (textFieldClass = loadClass("com.veltenia.components.j")), MIDlet.inputStyle);
      searchField.setTitle("");
      searchButton = (ButtonComponent)getComponent((brochureQuestionClass != null) ? brochureQuestionClass :
         (brochureQuestionClass = loadClass("com.veltenia.brochure.components.q")), MIDlet.buttonStyle);
      countLabel = (TextComponent)getComponent((brochureBoxClass != null) ? brochureBoxClass :
         (brochureBoxClass = loadClass("com.veltenia.brochure.components.i")), MIDlet.defaultStyle);
      contactList = (ListComponent)getComponent((listClass != null) ? listClass :
         (listClass = loadClass("com.veltenia.components.list.g")), MIDlet.defaultStyle);
      subtitleLabel = (LabelComponent)getComponent((brochureBoxClass != null) ? brochureBoxClass :
         (brochureBoxClass = loadClass("com.veltenia.brochure.components.i")), MIDlet.defaultStyle);
      ((ComponentBase)subtitleLabel).setFocusable(false);
      messageField = (TextFieldComponent)getComponent((textFieldClass != null) ? textFieldClass :
         (textFieldClass = loadClass("com.veltenia.components.j")), MIDlet.inputStyle);
      messageField.setMaxLength(256);
      messageField.setTitle("");
      sendButton = (ButtonComponent)getComponent((brochureQuestionClass != null) ? brochureQuestionClass :
         (brochureQuestionClass = loadClass("com.veltenia.brochure.components.q")), MIDlet.buttonStyle);
      footerLabel = (LabelComponent)getComponent((brochureBoxClass != null) ? brochureBoxClass :
         (brochureBoxClass = loadClass("com.veltenia.brochure.components.i")), MIDlet.defaultStyle);
      
      ((ComponentBase)countLabel).setText("");
      contactList.setVisible(false);
      contactList.setFocusable(false);
      
      // In any other menu mode popupItems keeps its earlier value.
      if(brochure.menuMode == 2)
      {
      	popupItems = PagePanel.menuItems;
      }      searchButton.setLabel(Strings.search);
      sendButton.setLabel(Strings.send);
      rightKeyLabel = Strings.back;
      rightKeyHint = Strings.cancel;

      ((ComponentBase)footerLabel).setFocusable(false);
      ((ComponentBase)messageLabel).setFocusable(false);
      ((ComponentBase)subtitleLabel).setFocusable(false);
      contactList.setVisible(false);
      contactList.setFocusable(false);
      messageField.setMaxLength(256);

      if (currentPage.sections.length == 5)
      {
          ((ComponentBase)footerLabel).setText(currentPage.sections[4].values[0][1]);
      }
      else
      {
          ((ComponentBase)footerLabel).setText("");
      }

      // Replaces the send label set a few lines above.
      sendButton.setLabel(Strings.sendSms);

      // Without a usable contact interface, the search field and button are hidden and focus goes
      // straight to the message field so a number can be typed in.
      if ((pimInterface == null) || !pimInterface.isAvailable())
      {
          ((ComponentBase)messageLabel).setText(currentPage.sections[0].values[0][1]);
          ((ComponentBase)subtitleLabel).setText(currentPage.sections[2].values[0][1]);
          searchField.setVisible(false);
          searchButton.setVisible(false);
          contactList.setVisible(false);
          focusComponent(messageField);
      }
      else
      {
          ((ComponentBase)messageLabel).setText(currentPage.sections[0].values[0][1]);
          searchField.setText("");
          searchButton.setLabel(Strings.search);
          ((ComponentBase)subtitleLabel).setText(currentPage.sections[2].values[0][1]);

          focusComponent(searchField);
      }
   }

   public final void onPointerPressed(final int x, final int y)
   {
      // A press is forwarded only while no search is running and only when y is -6 or -7; every
      // other press is ignored.
      if(backEnabled && ((y == -6) || (y == -7)))
      {
         super.onPointerPressed(x, y);
      }
   }


   public final void handleCommand(final int command, final int keyCode)
   {
      // When the link component is focused, key code 8 opens the link and any command other than
      // -2 is swallowed. Otherwise -7 goes back (or exits on the home page), -6 opens the popup
      // menu or the home page, -3 and -4 move to the previous or next page, and all other commands
      // go to the superclass.
      if (getFocused() instanceof ActionComponent)
      {
          // Key code 8 follows the page link.
          if (keyCode == 8)
          {
              String link = currentPage.link;
              // canOpenLink can refuse the link, and then nothing happens.
              if (!MIDlet.canOpenLink(this, link))
              {
                  return;
              }
              if (link.toLowerCase().startsWith("http://"))
              {
                  try
                  {
                  	// In MIDP, platformRequest returns true when the MIDlet must exit before the
                  	// request can go ahead, so the app is destroyed and notified here. A false
                  	// result leaves it running.
                  	if (((javax.microedition.midlet.MIDlet) midlet).platformRequest(link))
                  	{
                  		midlet.destroyApp(false);
                  		((javax.microedition.midlet.MIDlet) midlet).notifyDestroyed();
                  	}
                  }
                  catch (final ConnectionNotFoundException e)
                  {
                      e.printStackTrace();
                  }
              }
              else if (link.toLowerCase().startsWith("page:"))
              {
                  // Strips the five-character "page:" prefix, so "page:intro" looks up the page
                  // named "intro". That page then replaces the current panel.
                  currentPage = brochure.findPage(link.substring(5));
                  midlet.getNavigator().replace("page", currentPage);
              }
              return;
          }
          else if (command != -2)
          {
              return;
          }
      }
      else
      {
          if ((command == -7) || (command == -6))
          {
              if (command == -7)
              {
                  if(currentPage != brochure.getHomePage())
                  {
                     midlet.getNavigator().show("page", backPage);
                  }
                  else
                  {
                      midlet.exit();
                  }
              }
              else if (command == -6)
              {
                   if(brochure.menuMode == 2)
                   {
                     // Uses the same layout that PopupPanel.open reads: items at index 0 and the
                     // page at index 1.
                     Object[] dataArray = new Object[2];
                     dataArray[0] = popupItems;
                     dataArray[1] = backPage;

                      midlet.getNavigator().showPopup("popup", dataArray);
                      
                      return;
                   }
                  midlet.getNavigator().show("page", brochure.getHomePage());

              }

              return;
          }
          else if ((command == -3) || (command == -4))
          {
              // Handle Next and Prev.
              if(command == -3)
              {
                  // There is no previous page from the home page.
                  if(currentPage != brochure.getHomePage())
                  {
                      midlet.getNavigator().show("page", brochure.getPreviousPage(currentPage));
                  }
              }
              if (command == -4)
              {
                  // Moving forward is blocked when the brochure's navigation disables next.
                  if (!brochure.getNavigation().nextDisabled)
                  {
                      midlet.getNavigator().show("page", brochure.getNextPage(currentPage));
                  }
              }
              return;
          }
      }

      super.handleCommand(command, keyCode);
   }

   public final int getStyle()
   {
      return brochure.panelStyle;
   }




 

   /**
    * Shows an error panel when the factory returns no SMS interface. Otherwise send is given this
    * panel as its callback.
    */
   private void sendSms(String num, String text)
   {
   	SMSInterface smsInterface = InterfaceFactory.createSmsInterface();
   	if (smsInterface != null)
   	{
   		smsInterface.send(this, num, text);
      }
      else
      {
      	showPanel(Strings.smsUnsupported, Strings.ok, "", Device.errorAlert);
      }
   }

   public final void onFailure()
   {
   	showMessagePanel(Strings.smsFailed, Strings.ok, "", this, "error");
   }

   public final void onSuccess()
   {
   	// The success message reuses the send label text and the id "success", which onResult does not
   	// act on.
   	showMessagePanel(Strings.send, Strings.ok, "", this, "success");
   }

   public final void paintPanel(Graphics g, int x, int y, int w, int h)
   {
      // The image is looked up in the cache by page id. Nothing is drawn when there is no cache or
      // no cached image.
      Image backgroundImage = null;
      if(imageCache != null)
      backgroundImage = imageCache.get(currentPage.id);

      if (backgroundImage != null)
      {
         g.drawImage(backgroundImage, 0, 0, Graphics.LEFT | Graphics.TOP);
      }
   }
   /**
    * Shows the matches label followed by the count in brackets, so 3 gives the label followed by "
    * (3)", and makes the label visible.
    */
   public final void updateCount(Object count)
   {
      ((ComponentBase)countLabel).setText(Strings.matches + " (" + (Integer)count + ")");
      ((ComponentBase)countLabel).setVisible(true);
   }

   private static Class loadClass(final String clazz)
   {
      try
      {
          return Class.forName(clazz);
      }
      catch (final ClassNotFoundException e)
      {
          throw new NoClassDefFoundError(e.getMessage());
      }
   }



}
