/*
 * Checks a server for a newer build of the application and lists download links for it. The
 * constructor keeps the Brochure, whose buildId, appId, platform and page methods the panel relies
 * on. open stores the current page and the target page from an Object[] result. Each onResume
 * starts a background request, turns the returned file name into three download rows or a status
 * message, and repaints. handleCommand maps keys to page navigation or a popup, and onBack hands
 * the selected row's URL to the platform and then ends the MIDlet.
 */
package com.veltenia.brochure.panels;

import com.veltenia.brochure.Brochure;
import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.Page;
import com.veltenia.brochure.components.PageItem;
import com.veltenia.components.TextComponent;
import com.veltenia.components.list.ListComponent;
import com.veltenia.components.list.ListElement;
import com.veltenia.components.list.ListItem;
import com.veltenia.components.list.TextElement;
import com.veltenia.midlet.MenuItem;
import com.veltenia.midlet.Strings;
import com.veltenia.panels.ContainerPanel;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class LatestVersionPanel extends ContainerPanel {

  private TextComponent statusView;
  private ListComponent versionList;

  private Brochure app = null;
  private Page page;
  private Page currentPage;

  public MenuItem[] choices;

  public LatestVersionPanel(MIDlet m, Brochure y) {
    super(m);
    app = y;
    statusView = (TextComponent)getComponent(TextComponent.class,MIDlet.defaultStyle);
    versionList = (ListComponent)getComponent(ListComponent.class,MIDlet.defaultStyle);

    leftKeyLabel = Strings.versionLeftLabel;
    rightKeyLabel = Strings.commonRightLabel;

    focusComponent(versionList);
      // choices is set only on platform 2, the same case in which key -6 opens the popup with it.
      if (app.platform == 2)
          choices = PopupActions.items;

    setPanelNames(new String[] {"latest_version"}, new String[] {"vs"});
  }

  public final void open(String type,Object param,Object result) {
    if(result instanceof Object[]){
      Object[] data = (Object[])result;
      // Each slot is taken only when present and a Page. A shorter array or a non-array result
      // leaves the earlier values in place.
      if (data.length>=1 && data[0] instanceof Page) {
        currentPage = (Page)data[0];
      }
      if (data.length>=2 && data[1] instanceof Page) {
        page = (Page)data[1];
      }
    }
  }

  public final void onResume() {
    // Runs the check on every resume, so each return to this panel repeats the request.
    findPrevFocusable();

    super.onResume();
  }

  /**
   * Asks the server for the latest version and lists its download links.
   */
  private void findPrevFocusable() {
    statusView.setText("Please wait while checking for latest version...");
		// The request runs off the calling thread. Its outcome reaches the screen only through the
		// text and list setters followed by midlet.refresh.
		Thread th = new Thread(new Runnable() {
			public final void run() {
              try {
                // The parameters go in the query string, and the POST sends no body.
                String p = "buildId=" + app.buildId + "&appId=" + app.appId;
				HttpConnection c = (HttpConnection)Connector.open("http://server.example/mobile/latestversion.do?"+p);
				c.setRequestMethod(HttpConnection.POST);
				c.setRequestProperty("User-Agent","Profile/MIDP-1.0 Confirguration/CLDC-1.0");
				c.setRequestProperty("Accept_Language","en-US");
                c.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
				DataInputStream istream = c.openDataInputStream();
				int ch; String response = "";
                try {
                  // readByte signals end of stream by throwing EOFException, an IOException, which
                  // the empty catch treats as the normal exit. A 0xFF byte also reads as -1 and
                  // stops the loop. Each byte becomes one char, so only single-byte text comes
                  // through intact.
                  while ((ch = istream.readByte() ) != -1) {
                    response += (char)ch;
                  }
                }catch(IOException ioe){}  // at end of stream

        		istream.close();
				c.close();

                // parse the response string
                if (response != null && !"".equals(response)) {
                  ListItem[] rows = new ListItem[3];
                  PageItem row1 = new PageItem(new ListElement[] { new TextElement("Download Blackberry jad file") });
                  // The response must contain a dot, and the part before the first dot is the base
                  // name. For "brochure.jar" the rows point at .../brochureBB.jad,
                  // .../brochure.jar and .../brochure.jad.
                  String jad = response.substring(0, response.indexOf("."));
                  row1.url = "http://server.example/mobile/o/"+jad+"BB.jad";
                  PageItem row2 = new PageItem(new ListElement[] { new TextElement("Download J2ME jar file") });
                  row2.url = "http://server.example/mobile/o/"+response;
                    PageItem row3 = new PageItem(new ListElement[] { new TextElement("Download J2ME jad file") });
                    row3.url = "http://server.example/mobile/o/"+response.substring(0, response.indexOf("."))+".jad";
                    rows[0] = row1;
                    rows[1] = row2;
                    rows[2] = row3;
                  versionList.setItems(rows);
                  statusView.setText("");
                }else{
                  statusView.setText("No latest version for this application");
                }

                midlet.refresh();
              }catch (IOException e1) {
                statusView.setText("Unable to check for latest version");
                midlet.refresh();
              }
            }
		});
		th.start();
  }

  /**
   * Keys other than -7, -6, -3 and -4 go to the superclass. -3 opens the page before page unless
   * page is the home page. -4 opens the page after page unless the brochure's current page is
   * last. -7 returns to currentPage unless page is home. -6 opens the popup on platform 2 and the
   * home page elsewhere.
   */
  public final void handleCommand(int key,int code) {
    if (key != -7 && key != -6) {
      if (key != -3 && key != -4) {
        super.handleCommand(key,code);
      } else {
        if (key == -3 && page != app.getHomePage())
          midlet.getPanelManager().open("page",app.getPreviousPage(page));
        if (key == -4 && !app.getCurrentPage().last) {
          midlet.getPanelManager().open("page",app.getNextPage(page));
          return;
        }
      }
    } else if (key == -7) {
      if (page != app.getHomePage()) {
        midlet.getPanelManager().open("page",currentPage);
        return;
      }
    } else if (key == -6) {
      if (app.platform == 2) {
        midlet.getPanelManager().openPopup("popup", new Object[] {choices, currentPage});
        return;
      }
      midlet.getPanelManager().open("page",app.getHomePage());
      return;
    }
  }

  public final void onBack() {
    String url = "";
    try {
      // A missing selection or a row that is not a PageItem fails here and lands in the outer
      // catch. That catch shows the URL, possibly still empty, wrapped in dots.
      PageItem pi = (PageItem)versionList.getSelectedItem();
      url = pi.url;
      try {
        // The panel's midlet must also be a javax MIDlet; otherwise the ClassCastException is
        // handled by the outer catch.
        javax.microedition.midlet.MIDlet m = (javax.microedition.midlet.MIDlet)midlet;
        // If the platform cannot handle the URL it throws ConnectionNotFoundException and the URL
        // is shown instead. On success the MIDlet is destroyed right after the request.
        m.platformRequest(url.trim());
        m.notifyDestroyed();
      }catch(ConnectionNotFoundException ex) {
      	 showPanel("."+url +".", "Okay", "");
      }
    }catch(Exception e) {
      showPanel("."+url +".", "Okay", "");
    }
    // Runs after every outcome, including after notifyDestroyed.
    super.onBack();
  }
}
