/*
 * Shows a menu of commands as a list and carries out the chosen one. enter receives an Object
 * array holding a MenuCommand array and the page the menu was opened from. buildRows turns the
 * non-null commands into CommandMenuCell rows, and onShow loads them into the list box. On fire or
 * key -6 the panel first goes back. It then opens the panel named by the cell's caption, or acts
 * on sortedCellOrder. Taps inside the list area that leave the selection unchanged are treated as
 * fire.
 */
package com.veltenia.brochure.panels;

import com.veltenia.brochure.AppConfig;
import com.veltenia.brochure.IndexedText;
import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.Page;
import com.veltenia.brochure.components.CommandMenuCell;
import com.veltenia.components.BaseComponent;
import com.veltenia.components.list.ListBox;
import com.veltenia.components.list.ListRow;
import com.veltenia.midlet.GekkoMIDlet;
import com.veltenia.midlet.MenuCommand;
import com.veltenia.midlet.Messages;
import com.veltenia.panels.ComponentPanel;
import com.veltenia.panels.ContentPanel;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class PopupPanel extends ComponentPanel
 {
	   private ListBox listBox;
	   private ListRow[] rows;
	   private Page page;
	   public MenuCommand[] commands;
	   private AppConfig appConfig;

	   public PopupPanel(MIDlet aMidlet, AppConfig appConf)
	   {
		      super(aMidlet);
		      appConfig = appConf;
		      try
		      {
		         // A blank item is added before the list box.
		         this.addComponent((BaseComponent)((blankItemClass == null) ? (blankItemClass= classForName("com.veltenia.brochure.components.BlankListItem")) : blankItemClass).newInstance());
		         this.listBox = (ListBox)this.addComponentWithLayout((BaseComponent)((listBoxClass == null) ? (listBoxClass= classForName("com.veltenia.components.list.ListBox")) : listBoxClass).newInstance(), com.veltenia.brochure.MIDlet.mainTheme);
		      } catch (InstantiationException e1) {} catch (IllegalAccessException e2) {}
		      this.titleText = Messages.okLabel;
		      this.helpText = Messages.helpText;  
		      this.setPanelNames(new String[]
		      {
		         "popup"
		      }, new String[]
		      {
		         "pop"
		      });
	   }

	   public final void enter(String nextPanel, Object prevPanel, Object param)
	   {
		      super.enter(nextPanel, prevPanel, param);
		      // The param must be an Object array with at least two entries. Index 0 replaces the
		      // commands and rows only if it is a MenuCommand array. Index 1 replaces the page
		      // only if it is a Page. Other values keep the state from the previous visit.
		      Object[] pState = (Object[])(Object[])param;
		      if (pState[0] instanceof MenuCommand[])
		      {
		         this.commands = (MenuCommand[])pState[0];
		         this.rows = buildRows(this.commands);
		      }
		      if (pState[1] instanceof Page)
		      {
		         this.page = (Page)pState[1];
		      }
	   }

	   public final void onShow()
	   {
		   super.onShow();
		      this.setMargins(0, 0, 0, 0);
		      // Each show sets the row height to 32, scrolls to the top and reloads the rows built
		      // in enter.
		      this.setRowHeight(32);
		      this.setScrollPos(0);
		      listBox.setItems(this.rows);
		      this.focusComponent(listBox);
		      // Opening the menu empties the shared MIDlet registry.
		      if(com.veltenia.brochure.MIDlet.registry.size()>0){
		    	  com.veltenia.brochure.MIDlet.registry.clear();
		      }
	   }


	   public final boolean onScrollBarDrag(int aX, int aY)
	   {
		      
		      int controls = GekkoMIDlet.getScreenWidth();
		      // The hit area runs in x from 0 to half the screen width plus a sixth plus 5 pixels.
		      // On a 240-pixel screen that is 120 + 40 + 5 = 165. In y it runs from getInnerRight
		      // minus getTotalHeight up to getInnerRight.
		      int sbX = controls / 2 + controls / 6 + 5;
		      int sbY = (this.getInnerRight() - this.getTotalHeight());

		      //Set out default retVal to false
		      boolean retVal = false;

		      //Record the initially selected item
		      int selectedItemBefore = listBox.getSelectedIndex();
		      //Ensure that we are inside the ranges of the ScrollBar
		      if (aX >= 0 && aX <= sbX && aY >= sbY && aY <= this.getInnerRight())
		      {
		         retVal = super.onScrollBarDrag(aX, aY);
		         //A tap that did not change the selection selects the item
		         if (listBox.getSelectedIndex() == selectedItemBefore)
		         {
		            // Passing Canvas.FIRE as aNum sends the tap through the fire branch of
		            // onKeyPressed.
		            this.onKeyPressed(Canvas.FIRE, Canvas.FIRE);
		         }
		      }

		      return retVal;
	   }


	   public final void onKeyPressed(int aRed, int aNum)
	   {
		      
		      // Switches on aNum, not aRed. Key -6 and fire act on the selection, key -7 only
		      // closes the popup, and any other key reaches the superclass.
		      switch (aNum)
		      {
		         case -6:
		         case Canvas.FIRE:
		            // goBack runs first, so the popup closes even when the focus is not on the
		            // list.
		            ContentPanel.midlet.getPanelManager().goBack();
		            if (this.getFocusedComponent() instanceof ListBox)
		            {
		               CommandMenuCell cell = (CommandMenuCell)listBox.getSelectedItem();
		               
		               // A cell with a caption names a panel directly. The panel goes back once
		               // more and shows that panel, skipping the numbered actions below.
		               if(cell.getCaption() != null)
		               {
		            	   ContentPanel.midlet.getPanelManager().goBack();
		            	   ContentPanel.midlet.getPanelManager().showPanel(cell.getCaption());
		            	   return;
		               }
		               
		               // Values of sortedCellOrder outside 1 to 5 do nothing beyond the goBack;
		               // order 4 ends the MIDlet.
		               if (cell.sortedCellOrder() == 2)
		               {
		                  // Order 2 opens the footer page in panel page1 with a true flag. First
		                  // it pushes the current page's name onto the PagePanel history, unless
		                  // page is null or is already the footer page.
		                  if (page != null && page != appConfig.getFooterPage())
		                  {
		                     IndexedText text = new IndexedText(0, page.name);
		                     PagePanel.history.addElement(text);
		                  }
		                  ContentPanel.midlet.getPanelManager().showPanel("page1", new Object[]
		                  {
		                     appConfig.getFooterPage(), new Boolean(true)
		                  });
		               }
		               else
		                  if (cell.sortedCellOrder() == 1)
		                  {
		                     // Order 1 opens the first content page.
		                     Page p = appConfig.getFirstContentPage();
		                     ContentPanel.midlet.getPanelManager().showPanel("page", p);
		                  }
		                  else
		                     if (cell.sortedCellOrder() == 3)
		                     {
		                        // Order 3 opens tellafella with the current page and the flagged
		                        // page.
		                        ContentPanel.midlet.getPanelManager().showPanel("tellafella", new Object[]
		                        {
		                           this.page, appConfig.getFlaggedPage()
		                        });
		                     }
		                     else
		                        if (cell.sortedCellOrder() == 4)
		                        {
		                           ((javax.microedition.midlet.MIDlet)ContentPanel.midlet).notifyDestroyed();
		                        }
		                        else
		                           if (cell.sortedCellOrder() == 5)
		                           {
		                        	   System.out.println("Check for latest version...");
		                        	   Page latestPage = null;
		                        	   
		                              // Order 5 opens latest_version with this page and the page
		                              // to move on to. That is the first content page when coming
		                              // from the header page, and the page after this one
		                              // otherwise.
		                              if (this.page == appConfig.getHeaderPage())
		                              latestPage = appConfig.getFirstContentPage();
		                              else
		                              latestPage = appConfig.getNextPage(this.page);
		                     
		                              ContentPanel.midlet.getPanelManager().showPanel("latest_version", new Object[]
		                                                  {
		                                     				this.page, latestPage
		                                                  });
		                           }
		            }
		            return;
		         case -7:
		            ContentPanel.midlet.getPanelManager().goBack();
		            return;
		      }

		      super.onKeyPressed(aRed, aNum);
	   }

	   /**
	    * Works in two passes. The first counts the non-null commands so the array has the exact
	    * size; the second fills it in order. For example, commands {a, null, b} give two rows, a
	    * then b.
	    */
	   private ListRow[] buildRows(MenuCommand[] cmds)
	   {
		      int size = 0;
		      for (int i = 0; i < cmds.length; i++)
		      {
		         if (cmds[i] != null)
		            ++size;
		      }
		      
		      ListRow[] rows = new ListRow[size];
		      int ix = 0;
		      
		      for (int i = 0; i < cmds.length; i++)
		      {
		         if (cmds[i] != null)
		         {
		            rows[ix] = new CommandMenuCell(cmds[i].getLabel(),cmds[i].getMenuId(), cmds[i].getDescription(), this);
		            ++ix;
		         }
		      }
		      return rows;
	   }

	   public final void paintBackground(Graphics g, int x, int y, int w, int h)
	   {
	   }

	   public final void drawPanel(Graphics g, int w, int h)
	   {
	   }
	   
	   public final int getDisabledColor()
	   {
		      // Colours come from appConfig rather than from a theme.
		      return appConfig.disabledColor;
	   }
	   
	   public final int getMenuTextColor()
	   {
		      return appConfig.menuTextColor;
	   }
	   
	   /**
	    * Missing classes become NoClassDefFoundError, so the only checked exceptions left in the
	    * constructor are the instantiation ones it catches.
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

	   static Class blankItemClass;
	   static Class listBoxClass;



}
