/*
 * Shows a menu popup built from a MenuItem array and carries out the entry the user picks. open
 * takes an Object array holding the items and the page the popup was raised from, and turns the
 * non-null items into MenuEntry list items. onResume loads those entries into the list and focuses
 * it. Key input and taps on the selected entry both reach handleCommand, which dismisses the popup
 * and then follows the entry's target or action code, using the stored page as context.
 */
package com.veltenia.brochure.panels;

import com.veltenia.brochure.Brochure;
import com.veltenia.brochure.HistoryEntry;
import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.Page;
import com.veltenia.brochure.components.MenuEntry;
import com.veltenia.components.ComponentBase;
import com.veltenia.components.list.ListComponent;
import com.veltenia.components.list.ListItem;
import com.veltenia.midlet.Device;
import com.veltenia.midlet.MenuItem;
import com.veltenia.midlet.Strings;
import com.veltenia.panels.ContainerPanel;

import javax.microedition.lcdui.Graphics;

public final class PopupPanel extends ContainerPanel
{
    /**
     * List that shows the entries; it is created once in the constructor and refilled on every
     * resume.
     */
    private ListComponent           menuList;

    /**
     * Built from items in open, so it holds only the non-null items, in their original order.
     */
    private ListItem[]              menuEntries;

    private Brochure                brochure;

    /**
     * Page the popup was opened over, used by the history, share and latest-version actions; it
     * stays null until open receives a Page.
     */
    private Page                    menuPage;

    /**
     * The menu entries.
     */
    public MenuItem[]               items;

    /**
     * Cached across instances, so each class name is resolved through loadClass at most once.
     */
    static Class                    menuItemClass;
    static Class                    listClass;

    public PopupPanel(final MIDlet midlet, Brochure brochure)
    {
        super(midlet);

        this.brochure = brochure;

        // Get some components.
        try
        {
            // Both components are created by reflection. The first is added plain, and the second
            // is added with the default style and kept as the menu list. Instantiation and access
            // exceptions are caught and nothing is done with them.
            addComponent((ComponentBase) (menuItemClass != null ? menuItemClass : (menuItemClass = loadClass("com.veltenia.brochure.components.m"))).newInstance());
            menuList = (ListComponent) addStyledComponent((ComponentBase) (listClass != null ? listClass : (listClass = loadClass("com.veltenia.components.list.g"))).newInstance(), MIDlet.defaultStyle);
        }
        catch (InstantiationException e)
        {
        }
        catch (IllegalAccessException e)
        {
        }

        leftKeyLabel = Strings.ok;
        rightKeyLabel = Strings.cancel;
        setPanelNames(new String[] { "popup" }, new String[] { "pop" });
    }

    public final void open(String name, Object sourceData, Object contentData)
    {
        super.open(name, sourceData, contentData);

        // contentData must be an Object array with at least two elements. Index 0 replaces the
        // items only if it is a MenuItem array, and index 1 sets the page only if it is a Page;
        // otherwise the previous values stay.
        Object[] dataArray = (Object[]) contentData;
        if (dataArray[0] instanceof MenuItem[])
        {
            items = (MenuItem[]) dataArray[0];
            menuEntries = buildEntries(items);
        }
        if (dataArray[1] instanceof Page)
        {
            menuPage = (Page) dataArray[1];
        }
    }

    public final void onResume()
    {
        super.onResume();

        // Clears the insets and scroll offset each time, so the list starts at the top with a
        // 32-pixel scroll step.
        setInsets(0, 0, 0, 0);
        setScrollStep(32);
        setScrollOffset(0);

        // Reset the menu entries - they may need to change.
        menuList.setItems(menuEntries);
        focusComponent(menuList);
        
        // Events queued before the popup appeared are dropped, so the popup never receives them.
        if (MIDlet.pendingEvents.size() > 0)
        {
            MIDlet.pendingEvents.clear();
        }
    }

    public final boolean handlePointerDrag(final int x, final int y)
    {
        boolean result = false;
        // A drag only counts inside a box at the left edge. On a 240-pixel wide screen the box is
        // 120 + 40 + 5 = 165 pixels wide.
        int menuWidth = (Device.getWidth() / 2)
                + (Device.getWidth() / 6) + 5;
        int menuHeight = getFullHeight();
        int selectedIndex;
        int menuTop = getContentRight() - menuHeight;

        selectedIndex = 0;
        // Read before the drag is handled, so the check below can tell whether the selection
        // stayed on the same entry.
        selectedIndex = menuList.getSelectedIndex();

        if ((x >= 0) && (x <= menuWidth) && (y >= menuTop) && (y <= getContentRight()))
        {
            result = super.handlePointerDrag(x, y);
            // A tap on the already selected entry activates it.
            if ((menuList.getSelectedIndex()) == selectedIndex)
            {
            	// Takes the same path as key code 8.
            	handleCommand(8, 8);
            }
        }

        return result;
    }

    public final void handleCommand(final int command, final int keyCode)
    {
        // Key codes -6 and 8 activate the selected entry, -7 only closes the popup, and every
        // other code goes to the superclass.
        switch (keyCode)
        {
            case -6:
            case 8:
              // The popup is dismissed before any navigation, so the next panel is shown from the
              // panel underneath it.
              midlet.getNavigator().dismiss();
              if (getFocused() instanceof ListComponent)
              {
              	HistoryEntry historyEntries;
                  // The cast holds for entries from buildEntries, which are all MenuEntry objects.
                  // A non-null target takes priority over the action code.
                  MenuEntry ce = (MenuEntry) menuList.getSelectedItem();
                  if (ce.getTarget() != null)
                  {
                      midlet.getNavigator().dismiss();
                      midlet.getNavigator().navigate(ce.getTarget());
                  }
                  else if (ce.getAction() == 2)
                  {
                     // Adds the page the popup came from to the shared page history, unless that
                     // page is the contents page itself. It then opens the contents page with a
                     // true flag.
                     if(menuPage != null && menuPage != brochure.getContentsPage())
                     {
                        historyEntries = new HistoryEntry(0, menuPage.id);
                        PagePanel.history.addElement(historyEntries);
                     }
                     Object[] dataArray = new Object[2];
                     dataArray[0] = brochure.getContentsPage();
                     dataArray[1] = new Boolean(true);
                     midlet.getNavigator().show("page1", dataArray);
                  }
                  else if (ce.getAction() == 1)
                  {
                     midlet.getNavigator().show("page", brochure.getHomePage());
                  }
                  else if(ce.getAction() == 3)
                  {
                     // Passes the current page and the share page, which SharePanel.open reads as
                     // its back page and its current page.
                     midlet.getNavigator().show("tellafella",new Object[]{menuPage, brochure.getSharePage()});
                  }
                  else if(ce.getAction() == 4)
                  {
                    ((javax.microedition.midlet.MIDlet) midlet).notifyDestroyed();
                  }
                  else if (ce.getAction() == 5)
                  {
                      System.out.println("Check for latest version...");

                      Page latestVersionPage = null;
                      // Wraps around: from the last page the target is the home page, and from any
                      // other page it is the next page.
                      if (menuPage == brochure.getLastPage())
                      {
                          latestVersionPage = brochure.getHomePage();
                      }
                      else 
                      {
                          latestVersionPage = brochure.getNextPage(menuPage);
                      }
                                      
                      midlet.getNavigator().show("latest_version", new Object[] {menuPage, latestVersionPage});
                  }
              
              }
              break;


            case -7:
              midlet.getNavigator().dismiss();
              break;

            default:
                super.handleCommand(command, keyCode);
                break;
        }
    }

    private ListItem[] buildEntries(MenuItem[] items)
    {
        int count = 0;
        for (int index = 0; index < items.length; index++)
        {
            if (items[index] != null)
            {
                count++;
            }
        }

        ListItem[] listItems = new ListItem[count];
        int pos = 0;
        for (int index = 0; index < items.length; index++)
        {
            if (items[index] != null)
            {
                listItems[pos] = new MenuEntry(items[index].getLabel(), items[index].getAction(),
                        items[index].getTarget(), this);
                pos++;
            }
        }

        return listItems;
    }

    /**
     * Left empty, so the panel paints nothing of its own.
     */
    public final void paintPanel(final Graphics g, final int x, final int y, final int w,
            final int h)
    {
    }

    public final void paintFrame(final Graphics g, final int x, final int y)
    {
    }


    /**
     * Returns the brochure's panel style value.
     */
    public final int findPrevFocusable()
    {
        return brochure.panelStyle;
    }

    /**
     * Returns the brochure's popup style value.
     */
    public final int findNextFocusable()
    {
        return brochure.popupStyle;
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
