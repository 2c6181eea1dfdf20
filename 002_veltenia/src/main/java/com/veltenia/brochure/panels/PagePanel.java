/*
 * Shows one brochure page at a time inside a container panel. Depending on the page's kind, it
 * fills a list, a carousel or a menu grid from the page's items, then turns key presses and item
 * links into navigation, platform requests, SMS sends or audio checks. onResume rebuilds the
 * components and soft-key labels and then calls showPage, which loads the page image and fills the
 * chosen component. handleCommand and onBack pass input on to goBack, goUp, goParent or
 * handleLink. Forward moves push a HistoryEntry onto the static history vector, and goBack pops
 * the last one into pendingEntry so that showPage and onExit can restore its selection and scroll
 * offset. The RSS service behind getFeed and getImage is created only on first use.
 */
package com.veltenia.brochure.panels;

import com.veltenia.animation.AnimationSettings;
import com.veltenia.brochure.Brochure;
import com.veltenia.brochure.HistoryEntry;
import com.veltenia.brochure.ImageSet;
import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.Page;
import com.veltenia.brochure.Settings;
import com.veltenia.brochure.ShareMessage;
import com.veltenia.brochure.components.ActionComponent;
import com.veltenia.brochure.components.CarouselComponent;
import com.veltenia.brochure.components.IconCell;
import com.veltenia.brochure.components.MenuGrid;
import com.veltenia.brochure.components.PageItem;
import com.veltenia.brochure.components.PageListener;
import com.veltenia.brochure.theme.Theme;
import com.veltenia.components.list.ChoiceElement;
import com.veltenia.components.list.ListComponent;
import com.veltenia.components.list.ListElement;
import com.veltenia.components.list.ListItem;
import com.veltenia.components.list.TextElement;
import com.veltenia.graphics.Canvas;
import com.veltenia.graphics.ImageCache;
import com.veltenia.graphics.ImageScaler;
import com.veltenia.midlet.Device;
import com.veltenia.midlet.MenuItem;
import com.veltenia.midlet.MidletCallback;
import com.veltenia.midlet.Strings;
import com.veltenia.midp.InterfaceFactory;
import com.veltenia.midp.SMSInterface;
import com.veltenia.midp.SmsCallback;
import com.veltenia.network.rss.ItemList;
import com.veltenia.network.rss.RssService;
import com.veltenia.panels.ContainerPanel;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Serves as the SMS result callback, the MIDlet status callback and the PageListener for its own
 * list items. Every PageItem built in showPage is bound to this instance, and getFeed and getImage
 * pass this as the RSS callback, so all of those report back here.
 */
public final class PagePanel extends ContainerPanel
		implements SmsCallback, MidletCallback, PageListener {

    /**
     * The drawing theme.
     */
    private Theme theme = new Theme(defaultModel);

    /**
     * The list component
     */
    private ListComponent list;

    /**
     * The brochure data.
     */
    private Brochure brochure;

    /**
     * Animation settings.
     */
    private AnimationSettings animation;

    /**
     * The current page.
     */
    private Page page;

    /**
     * The current page settings.
     */
    private Settings settings;

    /**
     * RSS service.
     */
    private RssService rss;

    /**
     * RSS images cache.
     */
    private ImageCache rssImages;

    /**
     * The page image.
     */
    private ImageScaler background;

    /**
     * Shared image cache.
     */
    private ImageCache images = null;
    /**
     * The page history.
     */
    public static Vector history = new Vector();

    /**
     * The history entry being restored.
     */
    private HistoryEntry pendingEntry = null;

    /**
     * Link suffix of the item to preselect.
     */
    private String focusTarget;

    /**
     * The carousel icon cells.
     */
    private IconCell[] iconCells;

    /**
     * The carousel component.
     */
    private CarouselComponent carousel;

    /**
     * The carousel labels.
     */
    private String[] carouselLabels;

    /**
     * The popup menu entries.
     */
    public static MenuItem[] menuEntries;

    /**
     * The scroll offset of the current page.
     */
    public int pageOffset;
    /**
     * The menu grid.
     */
    public MenuGrid menuGrid;

    /**
     * Static, so it is shared by all panels. This class only ever sets it to false: in goBack, and
     * in onResume once MIDlet.loadingState reads "loadingRss".
     */
    public static boolean loading = false;

    /**
     * Gets the component that supports drawing
     * @return the component
     */
    public Canvas getDrawArea() {
        // The Theme is built from defaultModel when the field is initialised, and it also serves
        // as the drawing canvas.
        return this.theme;
    }

    /**
     * Gets the background image if any
     * @return the image
     */
    public ImageScaler getBackground() {
        // Set by showPage from the shared image cache; it is null when the current page has no
        // imageName.
        return this.background;
    }

    /**
     * Creates a new page panel.
     * @param midlet the parent
     * @param brochure the brochure
     * @param settings the animation settings
     * @param images the image cache
     */
    public PagePanel(MIDlet midlet, Brochure brochure,
            AnimationSettings settings, ImageCache images) {
        super(midlet);
        this.images = images;
        // Creating the list here means this.list is non-null before the first onResume picks a
        // component, so addHistory, refresh and initialize can use it at any time.
        this.list = (ListComponent)getComponent(ListComponent.class, MIDlet.theme);
        this.text = "";
        // Registers both the long and the short panel names; open tells "page" and "page1" apart
        // by the first of these.
        this.setPanelNames(new String[] { "page", "page1" },
                new String[] { "p", "page1" });
        this.brochure = brochure;
        this.animation = settings;
        // In mode 2 the popup menu entries are built from the MIDlet's home, back, search and exit
        // items. They are kept in a static array that handleCommand later hands to the "popup"
        // panel.
        if (brochure.mode == 2) {
            for (int i = 0; i < brochure.getPages().size(); i++) {
            	Page p = (Page)brochure.getPages().elementAt(i);
                if (p.special) {
                    break;
                }
            }
            menuEntries = new MenuItem[] { midlet.menuHome,  midlet.menuBack, midlet.menuSearch, midlet.menuExit };
        }
        // Pre-scales every page's background to screen size and stores it under the page name,
        // which is the key paintPanel uses.
        this.loadImages();
    }

    /**
     * "page" expects a Page as the argument, while "page1" expects an Object[] whose first element
     * is the Page. Any other argument type leaves the current page unchanged, and onResume then
     * shows the previous page again.
     */
    public void open(String panelName, Object source, Object argument) {
        if (panelName.equals("page")) {
            if (argument instanceof Page) {
                this.page = (Page)argument;
            }
        } else if (panelName.equals("page1")) {
            // The array must hold at least two elements, because the second one is read as well.
            Object[] params = (Object[])argument;
            if (params[0] instanceof Page) {
                this.page = (Page)params[0];
            }

            if (params[1] instanceof Boolean) {
                ((Boolean)params[1]).booleanValue();
            }
        }
    }

    /**
     * Raised when the panel is closed.
     */
    public void onExit() {
        // Runs after the base exit handling. A history entry being restored has its scroll offset
        // applied once here and is then dropped, so the next page starts from a fresh position.
        super.onExit();
        if (this.pendingEntry != null) {
            this.setScrollOffset(this.pendingEntry.scrollOffset);
            this.pendingEntry = null;
        }
    }

    /** (non-Javadoc)
     * @see com.veltenia.panels.ContainerPanel#onResume()
     */
    public void onResume() {
        // Components are rebuilt from scratch on every resume, because the page may have changed
        // kind since the last one was shown.
        this.clearComponents();
        // The action component is requested before the main component. handleCommand moves focus
        // from it to the main component with game action 6 and back to the list with game action
        // 1.
        if (this.page.showAction) {
            this.getComponent(ActionComponent.class, MIDlet.theme);
        }
        // Exactly one of carousel, menuGrid or list is refreshed per resume, chosen by the same
        // kind checks that showPage uses to decide how to fill it.
        if (isCarousel(this.page)) {
            this.carousel = (CarouselComponent)
            	this.getComponent(CarouselComponent.class, MIDlet.theme);
        } else if (isMenu(this.page) || isForm(this.page)) {
            this.menuGrid = (MenuGrid)this.getComponent(MenuGrid.class, MIDlet.theme);
        } else {
        	this.list = (ListComponent)this.getComponent(ListComponent.class, MIDlet.theme);
        }

        // The base resume must run after the components exist and before the labels and page
        // content are set.
        super.onResume();

        // Both soft-key labels are cleared first. On the menuFirst menu page the right label
        // therefore stays empty, and labels from the previous page do not carry over.
        this.leftKeyLabel = (""); 
        this.rightKeyLabel=(""); 

        // handleCommand compares leftKeyLabel with Strings.menuLabel and "Play", and
        // updateSoftKeys repeats this same logic, so the three places must stay in step. In mode 2
        // the literal "Menu" is used, padded with spaces on touch devices.
        if (this.brochure.menuFirst && this.page == this.brochure.getMenuPage()) {
            this.leftKeyLabel = Strings.ok;
        } else {
            this.leftKeyLabel = Strings.menuLabel;
            if (this.brochure.mode == 2){
            	if (Device.isTouch())    
            		this.leftKeyLabel = " Menu ";
            	else
            		this.leftKeyLabel = "Menu";
            }
            if (this.page == this.brochure.getHomePage()) {
            	this.rightKeyLabel = Strings.exitLabel; 
            }else {
            	this.rightKeyLabel = Strings.backLabel; 
            }
        }

        // The page settings are copied into the MIDlet globals only when present; a page without
        // settings keeps whatever the previous page set. The PageListener getters below read this
        // field, so they need non-null settings.
        this.settings = this.page.settings;
        if (this.settings != null) {
            MIDlet.showScrollbar=settings.showScrollbar;
            MIDlet.showHeader=settings.showHeader;
            MIDlet.footerHeight=settings.footerHeight;
        }
        // Fills the component chosen above and restores any pending history selection and scroll
        // offset.
        this.showPage(this.page);
        
        // A pending RSS load ends here once the page has been shown again.
        if (MIDlet.loadingState != null && MIDlet.loadingState.equals("loadingRss")){
        	loading=false;
        }

    }
    
    /**
     * Records the list's selected index, the page name and the current scroll offset. goBack later
     * reads this entry back through pendingEntry, and showPage restores the index and offset from
     * it.
     */
    private void addHistory() {
        HistoryEntry entry = new HistoryEntry(this.list.getSelected(),
                this.page.name);
        entry.scrollOffset =  this.getScrollOffset();
        this.history.addElement(entry);
    }

    /** (non-Javadoc)
     * @see com.veltenia.panels.ContainerPanel#handleCommand(int, int)
     */
    public void handleCommand(int keyCode, int gameAction) {
    	
    	// Audio is reset for every key except key codes -150 and -151 on touch devices, which
    	// leave playback running.
    	if (!Device.isTouch() || !(keyCode == -150 || keyCode == -151)) {
    		MIDlet.screen.audio.reset();
    	}
    	
        // While the action component has focus, game actions 1, 6 and 8 are handled here and all
        // others are dropped. In the other branch they may reach the base class.
        if (this.getFocused() instanceof ActionComponent) {
            // Focus returns to the list only on plain list pages that have items. On carousel,
            // menu and form pages the key is consumed and focus stays where it is.
            if (gameAction == 1) {
                if (!isForm(this.page) &&
                        !isMenu(this.page) &&
                        !isCarousel(this.page) &&
                        !this.list.isEmpty()) {
                    this.focusComponent(this.list);
                }
                return;
            } else if (gameAction == 6) {

                // Moves focus to whichever main component onResume created for this page kind.
                if (isCarousel(this.page)) {
                    //move focus to CarouselComponent
                    this.focusComponent(this.carousel);
                } else if (isMenu(this.page) || isForm(this.page)) {
                    //move focus to MenuGrid
                    this.focusComponent(this.menuGrid);
                } else {
                    this.focusComponent(this.list);
                }

                return;
            } else if (gameAction == 8) {
                // Fires the page's own link. History is recorded before the confirm dialog, so
                // cancelling still leaves the entry on the stack.
                this.addHistory();
                //Handle the action.

                String link = this.page.link;
                if (!MIDlet.confirm(this, link)) {
                    return;
                }

                // platformRequest returns true when the MIDlet must exit before the platform can
                // handle the request, so the app is destroyed and reports itself destroyed. A
                // ConnectionNotFoundException, raised when no handler exists, is only printed.
                if (link.toLowerCase().startsWith("http://")) {
                    try {
                        if (((javax.microedition.midlet.MIDlet)
                                this.midlet).platformRequest(link)) {
                            this.midlet.destroyApp(false);
                            ((javax.microedition.midlet.MIDlet)
                                    this.midlet).notifyDestroyed();
                        }
                    } catch (ConnectionNotFoundException e) {
                        e.printStackTrace();
                    }
                    return;
                } else if (link.toLowerCase().startsWith("page:")) {
                    this.addHistory();
                    Page target = this.brochure.findPage(link.substring(5));
                    if (target.special) {
                        this.midlet.getNavigator().navigate(
                                "tellafella", new Page[] { this.page, target });
                    } else {
                        this.midlet.getNavigator().show("page", target);
                    }
                }
                return;
            }
        } else {

            // In mode 2, action -6 opens the popup menu on any page except the menu page, unless
            // the left label currently reads "Play" as set by updateSoftKeys.
            if (this.brochure.mode == 2 && 
                    gameAction == -6 &&
                    this.brochure.getMenuPage() != this.page && !this.leftKeyLabel.trim().equalsIgnoreCase("Play")) {
                this.midlet.getNavigator().openPopup("popup",
                        new Object[] { menuEntries, page });
                return;
            } else if (gameAction == -6 &&
                    this.brochure.getMenuPage() != this.page && !this.leftKeyLabel.trim().equalsIgnoreCase("Play")
                    && this.page != this.brochure.getHomePage()) {
                // Outside mode 2, action -6 on a page other than the menu page or the home page
                // jumps straight to the home page by name, after clearing the shared menu items.
                clearMenu();
                this.page = this.brochure.getHomePage();
                this.midlet.getNavigator().navigate("page", this.page.name);
                return;
            } else if (gameAction == -6 || gameAction == 8) {
            	
                // On the menuFirst menu page both actions go to the previous page. Otherwise
                // action 8, or -6 when the left label is not the plain menu label, goes to the
                // base class. A -6 that still reads Strings.menuLabel is consumed with no effect.
                if (this.brochure.menuFirst &&
                        this.brochure.getMenuPage() == this.page) {
                    this.goUp();
                    return;
                } else if (8 == gameAction ||
                        !Strings.menuLabel.equals(this.leftKeyLabel)) {
                    super.handleCommand(keyCode, gameAction);
                    return;
                }
                return;
            } else if (gameAction == -7) {

            	// The menuFirst menu page ignores -7. The home page exits the app, and every other
            	// page goes back through history.
            	if (this.brochure.menuFirst &&
                        this.brochure.getMenuPage() == this.page) {
                    return;
                } else if (this.brochure.getHomePage() == this.page) {
                    this.midlet.exitApp();
                    //Exit program
                    return;
                } else {
                    this.goBack();
                    return;
                }
            } else if (gameAction == 5 && !isCarousel(this.page)
                    && !isMenu(this.page) && !isForm(this.page)) {
                // Only on list pages do game action 5 move to the previous page and game action 2
                // to the next page. The other kinds leave these keys to their own components
                // through the base class.
                this.goUp();
                return;
            } else if (gameAction == 2 && !isCarousel(this.page)
                    && !isMenu(this.page) && !isForm(this.page)) {
                this.goParent();
                return;
            }

            // Anything not handled above, such as list movement, falls through to the base class.
            super.handleCommand(keyCode, gameAction);
        }
    }

    /**
     * Pops the most recent history entry into pendingEntry and shows its page. If history is empty
     * and nothing is pending, it falls back to the home page. The entry stays in pendingEntry
     * until onExit, so showPage can reapply its selection and scroll offset.
     */
    private void goBack() {
        if (!this.history.isEmpty()) {
            this.pendingEntry = (HistoryEntry)this.history.lastElement();
        }
        if (this.pendingEntry != null) {
            this.page = this.brochure.findPage(this.pendingEntry.pageName);
            this.history.removeElement(this.pendingEntry);
        } else {
            this.page = this.brochure.getHomePage();
        }
        
        // Going back cancels any loading state, and the shared menu is emptied before the next
        // page builds its own.
        loading=false;
        clearMenu();
        // These margins are used for the transition to the page being restored.
        this.animation.setMargins(0, 5, 0, 5);
        // A special page is shown through "tellafella", paired with the page that precedes it.
        // Other pages are opened by name.
        if (this.page != null && this.page.special) {
            this.midlet.getNavigator().navigate("tellafella",
                    new Object[] { this.brochure.getPrevPage(this.page),
                    this.page } );
        } else {
            this.midlet.getNavigator().navigate("page",  this.page.name);
        } 
    }

    /**
     * MIDlet.menuItems is shared by all pages, so it is emptied before each page change; otherwise
     * the next page would inherit old entries.
     */
    private static void clearMenu(){
        if(MIDlet.menuItems.size()>0)
            MIDlet.menuItems.clear();
    }

    /**
     * Goes to the next top-level page.
     */
    private void goParent() {
        // Does nothing on the home page or when the brochure has no page after the current one.
        if (this.page == this.brochure.getHomePage() || this.brochure.getNextPage(this.page) == null) {
            return;
        }
        this.addHistory();
        // Clearing pendingEntry makes the new page open at its default selection and offset
        // instead of a stale restore.
        this.pendingEntry = null;
        this.page = this.brochure.getNextPage(this.page);
        this.animation.setMargins(0, 5, 0, 5);
        clearMenu();
        if (this.page != null && this.page.special) {
            this.midlet.getNavigator().navigate("tellafella",
                    new Object[] { this.brochure.getPrevPage(this.page),
                    this.page });
        } else {
            this.midlet.getNavigator().navigate("page",  this.page.name);
        }
    }

    /**
     * Goes to the previous top-level page.
     */
    private void goUp() {
        // Does nothing on the top page.
        if (this.page == this.brochure.getTopPage()) {
            return;
        }
        this.addHistory();
        Page prev = null;
        // The menu page steps back to the home page; any other page steps back to its predecessor
        // in the brochure.
        if (this.page == this.brochure.getMenuPage()) {
            prev = this.brochure.getHomePage();
        } else {
            prev = this.brochure.getPrevPage(this.page);
        }
        // Uses narrower margins than goBack and goParent for this transition.
        this.animation.setMargins(0, 2, 0, 2);
        clearMenu();
        // The special-page pair here is current page then target, whereas goBack and goParent pass
        // the predecessor then the page. Non-special pages are passed as a Page object rather than
        // by name.
        if (prev != null && prev.special) {
            this.midlet.getNavigator().navigate("tellafella",
                    new Object[] { this.page, prev });
        } else {
            this.midlet.getNavigator().navigate("page",  prev);
        }
    }

    /** (non-Javadoc)
     * @see
     * com.veltenia.panels.ContainerPanel#onBack()
     */
    public void onBack() {
        // Takes the action of the selected item from whichever component the page kind uses.
        // Carousel selection comes from a static accessor on CarouselComponent. List pages read
        // the current PageItem's link instead of the page item's action.
        String i = null; //Stands for item.

        if (isCarousel(this.page)) {
            i = this.page.items[CarouselComponent.getSelectedIndex()].action;
        } else if (isMenu(this.page) || isForm(this.page)) {
            i = this.page.items[this.menuGrid.getSelectedIndex()].action;
        } else {
            i = ((PageItem) this.list.getCurrent()).link;
        }

        // A missing action on a form page shows an explanatory panel; on other page kinds it is
        // ignored.
        if (i != null) {
            this.handleLink(i);
        } else {
            if (isForm(this.page)) {
                this.showPanel("There is no file or link reference to be loaded!",
                        Strings.ok, "");
                return;
            }
        }
    }
    /**
     * Shows the given page.
     * @param page the page
     */
    private void showPage(Page page) {

        // Resets the list and scroll position and takes the title from the page before anything is
        // built, so no content from the previous page survives.
        this.page = page;
        this.list.clear();
        this.setScrollOffset(0);
        this.text = (page.title);
        
        this.pageOffset = page.scrollOffset;
        int offset = 0;

        Image image = null;
        // The image is first loaded at full size only to read its width. A width under 240 that
        // also fits the screen is cached at native size, passed as zero dimensions; anything wider
        // is cached scaled to screen width. For example, a 200-pixel image on a 320-pixel screen
        // stays at 200, while a 480-pixel one becomes 320. Removing the key first forces a fresh
        // load each time the page is shown.
        if (page.imageName != null && page.imageName.length() > 0) {
            image = Device.loadImage("/" + page.imageName);
            if (image != null) {
                if(image.getWidth() < 240 && image.getWidth() <= Device.getScreenWidth()) {
                    this.images.remove(page.imageName);
                    this.images.load(page.imageName, "/" + page.imageName, 0, 0);
                } else {
                    this.images.remove(page.imageName);
                    this.images.load(page.imageName, "/" + page.imageName, Device.getScreenWidth(), 0);
                }
            }
            // The background is taken from the cache even when the raw load returned null, so it
            // then depends on what the cache holds under that name.
            ImageScaler bg = this.images.get(page.imageName);
            this.background = bg;
        } else {
            this.background = null;
        }
        // A carousel page is built only when its first item's action starts with "pageCarousel",
        // so it needs at least one item. This path returns early and skips the pending scroll
        // restore at the end.
        if (isCarousel(page)) {
            if (page.items[0].action.startsWith("pageCarousel")) {
                this.setupCarousel(page);
                this.focusComponent(this.carousel);
                return;
            }
        } else if (isMenu(page) || isForm(page)) {
            this.configurePage(page);
            this.focusComponent(this.menuGrid);
        } else {

            // Each page item becomes a PageItem bound to this listener with its index, so the item
            // can query the getters below while it draws.
            ListItem[] items = new ListItem[page.items.length];

            int index = -1;
            for (int i = 0; i < page.items.length; i++) {
                PageItem item = new PageItem();
                item.list = this.list;
                item.setMargins(0, 0, MIDlet.screen.getWidth() / 4, 0);
                item.setPadding(3, 3, 0, 0);
                item.bind(this, page.items[i], i);
                // In icon mode 2 each item gets a canvas icon whose height is the model unit times
                // the item's columns over 12. For example, a unit of 16 with 6 columns gives a
                // height of 8. Its margins, size and offset come from the brochure's icon
                // settings.
                if (this.brochure.iconMode == 2) {
                	Canvas p = new Canvas(defaultModel);
                	p.setFont(MIDlet.theme.getFont());
                	p.setHeight(defaultModel.getUnit()*page.items[i].columns/12);
                	p.setMargins(this.brochure.iconTop, 0, this.brochure.iconLeft, 0);
                	p.setSize(brochure.iconWidth,brochure.iconGap);
                	p.setOffset(brochure.iconWidth,brochure.iconGap);
                    item.setIcon(p);
                }

                items[i] = item;

                // The item whose action ends with focusTarget is preselected. The loop does not
                // stop at a match, so the last matching item wins, and -1 means no match.
                if (this.focusTarget != null &&
                        page.items[i].action != null &&
                        page.items[i].action.endsWith(this.focusTarget)) {
                    index = i;
                }
            }
            this.list.setItems(items);
            
            // A selection restored from history overrides the focusTarget match.
            if (this.pendingEntry != null) {
                index = this.pendingEntry.selectedIndex;
            }
            this.list.setSelected(index);
            
            // A non-zero restoreIndex, saved by handleLink before it opens the message panel,
            // reselects that item. The scroll offset this produces is kept, and the index is
            // cleared so it applies only once.
            if(MIDlet.restoreIndex!=0){
            	this.list.setSelected(MIDlet.restoreIndex);
            	offset = this.getScrollOffset();
            	MIDlet.restoreIndex=0;
            }
            // Focusing the list may scroll it, so the offset is reapplied afterwards. It is 0
            // unless the restore step above captured one.
            this.focusComponent(this.list);
            this.setScrollOffset(offset);
            
            PageItem item = null;
            ListItem listItem = null;
            ListElement[] elements = null;
            ListElement element = null;
            
            int x,y,w,h;

            // Lays out the elements inside each item: items with exactly two elements are spaced
            // and placed here, and wide items with any other count centre their first element.
            for (int i = 0; i < items.length; i++) {
                listItem = items[i];
                item = (PageItem)items[i];

                elements = listItem.getElements();
                if (elements.length==2) {
                	for (int j = 0; j < elements.length; j++) {
                		element = elements[j];
                		if (this.settings != null) {
                			// With settings present, text elements are placed only when the page
                			// is indented. The alignment codes "1" and "2" set spacing only when
                			// not in compact mode.
                			if (this.settings.indented && element instanceof TextElement) {
                				x = element.measure(16);
                				y = element.measure(4);
                				w = element.measure(8);
                				h = element.measure(32);
                				element.place(x-4, h+5, y, w);
                			}
                			// When the first element is at least as wide as the current one, the
                			// current element gets the spacing; otherwise the first element does.
                			// For example, with alignment "1", widths of 80 and 60 give spacing 20
                			// to the 60-wide element.
                			if (!MIDlet.compact){
                				if (elements[0].getWidth() >= element.getWidth() &&
                						(this.settings.alignment.equals("1") )) {
                					element.setSpacing(20);
                				} else if (this.settings.alignment.equals("1")) {
                					elements[0].setSpacing(20);
                				}

                				if (elements[0].getWidth() >= element.getWidth() &&
                						(this.settings.alignment.equals("2") )) {
                					element.setSpacing(24);
                				} else if (this.settings.alignment.equals("2")) {
                					elements[0].setSpacing(24);
                				}
                			}
                		} else {
                			// Without page settings, every text or choice element is placed from
                			// its own measurements.
                			x = element.measure(16);
                			y = element.measure(4);
                			w = element.measure(8);
                			h = element.measure(32);

                			if (element instanceof TextElement || element instanceof ChoiceElement) {
                				element.place(x-4, h+5, y, w);
                			}
                			element.setSpacing(6);
                		}
                		// This runs after both branches for every element, so it sets the spacing
                		// each element keeps.
                		element.setSpacing(20);
                	}
                } else if (item.wide) {
                	x = elements[0].measure(16);
                    // The third placement argument is half the screen width minus half the
                    // element's height; on a 240-pixel screen with a 20-pixel element that gives
                    // 110. The item must have at least one element.
                    y = (Device.getScreenWidth()/2)-(elements[0].getHeight()/2);
                    w = elements[0].measure(8);
                    h = elements[0].measure(32);
                    elements[0].place(x-4, h+5, y, w);
                }
            }
        }


        // Applied after layout so that measuring and placing cannot undo the restored offset.
        if (this.pendingEntry != null) {
            this.setScrollOffset(this.pendingEntry.scrollOffset);
        }

        boolean touchScreen = Device.isTouch();

    }

    /**
     * Gets the RSS feed.
     * @param url the URL
     * @return the feed
     */
    public ItemList getFeed(String url) {
        // Creates the RSS service on first use and loads the feed with this panel as its callback.
        this.ensureRss();
        return this.rss.loadFeed(url, false, this, null);
    }

    /**
     * The service gets its own image cache, separate from the shared page images, and a fixed
     * service address.
     */
    private void ensureRss() {
        if (this.rss == null) {
            this.rssImages = new ImageCache();
            String rssUrl = "http://brochure.example/mobile/news.do";
            RssService service = new RssService(this.rssImages,
                    rssUrl, this.midlet);
            this.rss = service;
        }
    }

    /** (non-Javadoc)
     * @see com.veltenia.brochure.components.PageListener#refresh()
     */
    public void refresh() {
        // The scroll offset is saved before refocusing the list and set again afterwards, so a
        // reload does not jump the view.
        System.out.println("Refreshing!");
        this.list.reload();
        int index = this.getScrollOffset();
        this.focusComponent(this.list);
        this.setScrollOffset(index);

        this.midlet.repaint();
    }

    /**
     * Configures a form or menu grid page.
     * @param page the page
     */
    private void configurePage(Page page) {
        // The same grid serves both kinds; only the menuStyle flag tells menu pages from form
        // pages.
        this.setupGrid(page);
        if (isMenu(page)) {
            this.menuGrid.menuStyle = true;
        } else if (isForm(page)) {
            this.menuGrid.menuStyle = false;
        }
    }

    /**
     * Sets up the menu grid
     * @param page the page
     */
    private void setupGrid(Page page) {
        // Builds three parallel arrays with one slot per page item and hands them to the grid
        // together. Icons come from keys that prepareGridIcons loads, and the same scaler is used
        // for both icon states of a cell.
        IconCell[] cells = new IconCell[page.items.length];
        String[] labels = new String[page.items.length];
        String[] links = new String[page.items.length];
        this.prepareGridIcons(page);
        ImageScaler icon = null;
        for (int i = 0; i < cells.length; i++) {
            String key = page.name + "PGrid_icon" + i + "_s";
            icon = this.images.get(key);
            // Labels come from the second data row, so items with fewer than two rows get an empty
            // label.
            if (page.items[i].data.length >= 2) {
                cells[i] = new IconCell(page.items[i].data[1][1], icon, icon);
            } else {
                cells[i] = new IconCell("", icon, icon);
            }

            if (page.items[i].data.length >= 2 &&
                    page.items[i].data[1][1] != null) { //label
                labels[i] = page.items[i].data[1][1];
            } else {
                labels[i] = "";
            }

            // Only "play:" actions are kept as grid links; every other action becomes an empty
            // string.
            if (page.items[i].action != null &&
                    page.items[i].action.startsWith("play:")) {
                links[i] = page.items[i].action;
            } else {
                links[i] = "";
            }
        }

        this.menuGrid.setItems(cells, labels, links);
    }

    /** (non-Javadoc)
     * @see com.veltenia.brochure.components.PageListener#getImage(java.lang.String, java.lang.String, int)
     */
    public ImageScaler getImage(String url, String defaultFile, int width) {
        // Shares the lazily created RSS service with getFeed, so images and feeds go through the
        // same cache.
        this.ensureRss();
        return this.rss.loadImage(url, defaultFile, width, 0, this, null);
    }

    /** (non-Javadoc)
     * @see com.veltenia.brochure.components.PageListener#getInsetTop()
     */
    public int getInsetTop() {
        return this.brochure.insetTop;
    }

    /** (non-Javadoc)
     * @see com.veltenia.brochure.components.PageListener#getInsetBottom()
     */
    public int getInsetBottom() {
        return this.brochure.insetBottom;
    }

    /** (non-Javadoc)
     * @see com.veltenia.brochure.components.PageListener#getIconWidth()
     */
    public int getIconWidth() {
        return this.brochure.iconWidth;
    }

    /** (non-Javadoc)
     * @see com.veltenia.brochure.components.PageListener#getIconLeft()
     */
    public int getIconLeft() {
        return this.brochure.iconLeft;
    }

    /** (non-Javadoc)
     * @see com.veltenia.brochure.components.PageListener#isTitleVisible()
     */
    public boolean isTitleVisible() {
        // This and the settings getters below dereference the settings copied in onResume, so they
        // can be called only once a page with settings has been resumed.
        return this.settings.titleVisible;
    }

    /** (non-Javadoc)
     * @see com.veltenia.brochure.components.PageListener#isBorderVisible()
     */
    public boolean isBorderVisible() {
        return this.settings.borderVisible;
    }

    /** (non-Javadoc)
     * @see com.veltenia.brochure.components.PageListener#isDividerVisible()
     */
    public boolean isDividerVisible() {
        return this.settings.dividerVisible;
    }

    /** (non-Javadoc)
     * @see com.veltenia.brochure.components.PageListener#getFooterText()
     */
    public String getFooterText() {
        return this.settings.footerText;
    }

    /** (non-Javadoc)
     * @see com.veltenia.brochure.components.PageListener#isIconVisible()
     */
    public boolean isIconVisible() {
        return this.settings.iconVisible;
    }

    /** (non-Javadoc)
     * @see com.veltenia.brochure.components.PageListener#isHintVisible()
     */
    public boolean isHintVisible() {
        return this.settings.hintVisible;
    }

    /** (non-Javadoc)
     * @see com.veltenia.brochure.components.PageListener#isShadowVisible()
     */
    public boolean isShadowVisible() {
        return this.settings.shadowVisible;
    }

    /** (non-Javadoc)
     * @see com.veltenia.brochure.components.PageListener#getHeaderText()
     */
    public String getHeaderText() {
        return this.settings.headerText;
    }
    
    /** (non-Javadoc)
     * @see com.veltenia.brochure.components.PageListener#isShowScrollbar()
     */
    public boolean isShowScrollbar() {
        return this.settings.showScrollbar;
    }
    
    /** (non-Javadoc)
     * @see com.veltenia.brochure.components.PageListener#getFooterHeight()
     */
    public int getFooterHeight() {
        return this.settings.footerHeight;
    }

    /** (non-Javadoc)
     * @see com.veltenia.brochure.components.PageListener#isBoldText()
     */
    public boolean isBoldText() {
        return this.settings.boldText;
    }

    /**
     * (non-Javadoc)
     * @see com.veltenia.brochure.components.PageListener#isItalicText()
     */
    public boolean isItalicText() {
        return this.settings.italicText;
    }

    /** (non-Javadoc)
     * @see com.veltenia.brochure.components.PageListener#getLabelText()
     */
    public String getLabelText() {
        return this.settings.labelText;
    }

    /** (non-Javadoc)
     * @see com.veltenia.brochure.components.PageListener#isCentered()
     */
    public boolean isCentered() {
        return this.settings.centered;
    }

    /** (non-Javadoc)
     * @see com.veltenia.brochure.components.PageListener#isIndented()
     */
    public boolean isIndented() {
        return this.settings.indented;
    }

    /** (non-Javadoc)
     * @see com.veltenia.brochure.components.PageListener#getAlignment()
     */
    public String getAlignment() {
        return this.settings.alignment;
    }

    /** (non-Javadoc)
     * @see com.veltenia.brochure.components.PageListener#getSpacing()
     */
    public int getSpacing() {
        return this.settings.spacing;
    }

    //---------------[ Touch code ]-------------------

    /**
     * Sets the carousel
     * @param page the page
     */
    private void setupCarousel(Page page) {
        // Every item must have a second data row, because its label is read without a length
        // check. Each cell pairs the large and small icons loaded by prepareCarouselIcons.
        this.iconCells = new IconCell[page.items.length];
        this.prepareCarouselIcons(page);
        for (int i = 0; i < this.iconCells.length; i++) {
            ImageScaler icon = this.images.get("icon" + i);
            ImageScaler iconSmall = this.images.get("icon" +
                    i + "_s");
            this.iconCells[i] = new IconCell(page.items[i].data[1][1], icon,
                    iconSmall);
        }

        // A null label becomes an empty string so the carousel always receives one label per icon.
        this.carouselLabels = new String[page.items.length];
        for (int i = 0; i < page.items.length; i++) {
            if (page.items[i].data[1][1] != null) { //label
                this.carouselLabels[i] = page.items[i].data[1][1];
            } else {
                this.carouselLabels[i] = "";
            }
        }

        this.carousel.setItems(this.iconCells,  this.carouselLabels);
    }

    /**
     * Loads the grid icons.
     * @param page the page
     */
    private void prepareGridIcons(Page page) {
        // The icon size is a third of the shorter screen side minus 20, plus 10 for forms and plus
        // 15 on screens at least 640 wide. A 240×320 screen gives 60, or 70 on a form.
        int width = Device.getScreenWidth()/3 - 20;
        if (Device.getScreenWidth() > Device.getScreenHeight()) {
            width = Device.getScreenHeight()/3 - 20;
        }
        System.out.println("icon: " + width);
        if (this.isForm(page))
        	width += 10;

        if (Device.getScreenWidth()>=640)
        	width += 15;

        for (int i = 0; i < page.items.length; i++) {
            String key = page.name + "PGrid_icon" + i + "_s";
            ImageScaler icon = this.images.get(key);
            // Stops as soon as any key for this page is already cached. This assumes icons are
            // always loaded for a whole page at once, so if the first is there, all the rest are
            // too.
            if (icon != null) {
                return;
            }

            String fileName = null;
            // Animated items use the first frame of their image set when the brochure defines one,
            // and the item name with ".png" otherwise.
            if (page.items[i].data[0][0].equals("imageAnimation")) {
                fileName = page.items[i].data[0][1] + ".png";
                ImageSet set = (ImageSet)this.brochure.imageSets.get(page.items[i].data[0][1]);
                if (set != null) {
                    fileName = set.frames[0][0];
                }
            } else {
                fileName = page.items[i].data[0][1];
            }
            this.images.load(key,"/" + fileName, width, width);
        }
    }

    /**
     * Loads the carousel icons.
     * @param page the page
     */
    private void prepareCarouselIcons(Page page) {

        // The large icon is the model unit times 5, capped at 60, and the small one is three
        // fifths of that, computed with integer division first. A unit of 10 gives 50 and 30, and
        // a unit of 16 gives 60 and 36.
        int width = Math.min(60, defaultModel.getUnit() * 5);
        int width2 = width / 5 * 3;

        String fileName = null;
        for (int i = 0; i < page.items.length; i++) {

            if (page.items[i].data[0][0].equals("imageAnimation")) {
                fileName = page.items[i].data[0][1] + ".png";
                ImageSet set = (ImageSet)
                	this.brochure.imageSets.get(page.items[i].data[0][1]);
                if (set != null) {
                    fileName = set.frames[0][0];
                }
            } else {
                fileName = page.items[i].data[0][1];
            }

            // The keys do not include the page name, so each carousel page overwrites the icons of
            // the one shown before it.
            this.images.load("icon" + i, "/" + fileName, width, width);
            this.images.load("icon" + (i) + "_s","/" + fileName, width2, width2);

        }

    }

    //--------------------------[ SMS code ]--------------------------

    /**
     * Sends an SMS message.
     * @param number the destination phone number
     * @param message the message to send
     */
    private void sendSms(String number, String message) {
        // The factory returns null where SMS is not available, and the error panel is then shown
        // instead. Otherwise the result arrives later through onSuccess or onFailure.
        SMSInterface sms = InterfaceFactory.createSmsInterface();
        if (sms != null) {
            sms.send(this, number, message);
        } else {
            showPanel(Strings.errorTitle, Strings.ok, "", Device.messageTimeout);
        }
    }


    /** (non-Javadoc)
     * @see com.veltenia.midp.SmsCallback#onFailure()
     */
    public void onFailure() {
        // Both callbacks show a timed panel and repaint, because they may arrive after the page
        // was last drawn.
        showPanel(Strings.failedTitle, Strings.ok, "", Device.messageTimeout);
        this.midlet.repaint();
    }

    /** (non-Javadoc)
     * @see com.veltenia.midp.SmsCallback#onSuccess()
     */
    public void onSuccess() {
        showPanel(Strings.sentTitle, Strings.ok, "", Device.messageTimeout);
        this.midlet.repaint();
    }

    //--------------------------[ Page type methods ]-----------------------

    /**
     * Indicates if the given page is a carousel.
     * @return the result
     */
    private static boolean isCarousel(Page page) {
        // Kind codes 11, 15 and 20 mark carousel, menu grid and form pages; every other kind is
        // shown as a list.
        if (page.kind == 11) {
            return true;
        }
        return false;
    }

    /**
     * Indicates if the given page is a menu grid.
     * @return the result
     */
    private static boolean isMenu(Page page) {
        if (page.kind == 15) {
            return true;
        }
        return false;
    }

    /**
     * Indicates if the given page is a form.
     * @return the result
     */
    private static boolean isForm(Page page) {
        if (page.kind == 20) {
            return true;
        }
        return false;
    }

    /**
     * Returns the current page.
     * @return the page
     */
    public Page getPage() {
        return this.page;
    }

    /**
     * Returns the current brochure.
     * @return the brochure
     */
    public Brochure getBrochure() {
        return this.brochure;
    }

    /* (non-Javadoc)
     * @see com.veltenia.midlet.MidletCallback#updateStatus(java.lang.
     * Object)
     */
    public void updateStatus(Object info) {
        Device.log("updating status");
        // The status must be an Integer, because it is cast without a check; its value is shown in
        // the title of a timed panel.
        Integer value = (Integer)info;
        showPanel(Strings.updatingTitle + " (" + value + ")", "", "",
                Device.messageTimeout);
        this.midlet.repaint();
    }

    /* (non-Javadoc)
     * @see com.veltenia.midlet.MidletCallback#initialize()
     */
    public void initialize() {
        // Saves the scroll offset and list selection, rebuilds the page through onResume and
        // onExit, and then reapplies both, so a rebuild does not lose the user's position.
        int i = this.getScrollOffset();
        int index = this.list.getSelected();
        this.onResume();
        this.onExit();
        this.setScrollOffset(i);
        this.list.setSelected(index);
    }

    /**
     * Processes the link in question.
     * @param link the link
     */
    public void handleLink(String link) {
        // Every link is confirmed first, and a refusal stops all handling.
        if (!MIDlet.confirm(this, link)) {
            return;
        }
        // With sharing enabled, a ShareMessage is built from the brochure, the page and the
        // current item, and the "opt_message" panel is opened. The current item's second element
        // must be a ChoiceElement. "phone.imei" is not a standard property, so it can be null.
        // sendSms is called whether or not sharing is enabled.
        if (link.toLowerCase().startsWith("sms:")) {
            if (this.getBrochure().smsEnabled) {
            	ShareMessage msg = new ShareMessage();
            	msg.brochureId = this.getBrochure().brochureId;
            	msg.title = this.page.title;
            	msg.imei = System.getProperty("phone.imei");
            	msg.brochureCode = this.getBrochure().brochureCode;
            	msg.brochureKey = this.getBrochure().brochureKey;
            	msg.message = link.substring("sms:".length());
            	msg.contact = ((PageItem) this.list.getCurrent()).phone;
            	msg.selection = ((ChoiceElement) ((PageItem)this.list.getCurrent()).getElements()[1]).getSelectedValue();
            	
            	//Saves the selected index before switching canvas
            	MIDlet.restoreIndex=this.list.getSelected();
                this.midlet.getNavigator().navigate("opt_message", new Object[] {"page", this.page,  msg });
            }
            this.sendSms(link.substring("sms:".length()),
                    ((PageItem) this.list.getCurrent()).phone);
        } else if (link.toLowerCase().startsWith("http://") ||
                link.toLowerCase().startsWith("tel:")) {
            try {
                // These links only report the app destroyed after platformRequest; they do not
                // call destroyApp.
                if (((javax.microedition.midlet.MIDlet)
                        this.midlet).platformRequest(link)) {
                    ((javax.microedition.midlet.MIDlet)
                            this.midlet).notifyDestroyed();
                }
            } catch (ConnectionNotFoundException e) {
                e.printStackTrace();
            }
            return;
        } else if (link.toLowerCase().startsWith("image:")) {
            // The "Image" panel receives the name after the prefix as an absolute resource path.
            String name = link.substring("image:".length());
            this.midlet.getNavigator().show("Image", "/" + name);
        } else if (link.toLowerCase().startsWith("page:")) {
            this.addHistory();
            Page target = this.brochure.findPage(link.substring(5));
            if (!target.special) {
                this.midlet.getNavigator().show("page", target);
            } else {
                this.midlet.getNavigator().navigate("tellafella",
                        new Page[] { this.page, target });
            }
        } else if (link.toLowerCase().startsWith("play:")) {
            // Only checks audio support here. The warning appears only when the sound is
            // unsupported and the player reports a count of zero.
            String sound = link.substring("play:".length());
            if (!MIDlet.screen.audio.isSupported(sound)) {
                if (MIDlet.screen.audio.getCount() == 0) {
                    this.showPanel("Your device doesn't support audio playback " +
                                    "for this sound." , "", "Back", panelId);
                }
            }
            return;
        } else if (link.toLowerCase().startsWith("video:")) {
            // The video address is built from a fixed base, the brochure code and the name after
            // the prefix.
            String videoName = link.substring("video:".length());

            videoName = "http://brochure.example/mobile/o/" +
                getBrochure().brochureCode + "/" + videoName;
            try {
                if (((javax.microedition.midlet.MIDlet)
                        this.midlet).platformRequest(videoName)) {
                    ((javax.microedition.midlet.MIDlet)
                            this.midlet).notifyDestroyed();
                }
            } catch (ConnectionNotFoundException e) {
                e.printStackTrace();
            }
            return;
        } else if (link.toLowerCase().startsWith("pagecarousel")) {
            this.addHistory();
            Page target = this.brochure.findPage(link.substring("pagecarousel:".length()));
            if (!target.special) {
                this.midlet.getNavigator().show("page", target);
            } else {
                this.midlet.getNavigator().navigate("tellafella",
                        new Page[] { this.page, target });
            }
        } else if (link.toLowerCase().startsWith("pagegrid")) {
            this.addHistory();
            Page target = this.brochure.findPage(link.substring("pagegrid:".length()));
            if (!target.special) {
                this.midlet.getNavigator().show("page", target);
            } else {
                this.midlet.getNavigator().navigate("tellafella",
                        new Page[] { this.page, target });
            }
        }
    }

    /* (non-Javadoc)
     * @see com.veltenia.midlet.MidletCallback#updateSoftKeys(boolean, boolean)
     */
    public void updateSoftKeys(boolean popupInitializing, boolean menuClosed) {
        // Both flags together switch the left label to "Play", padded on touch devices.
        // handleCommand then stops action -6 from opening the popup or jumping home. menuClosed
        // alone restores the same labels onResume sets, and neither flag leaves them unchanged.
        if (menuClosed && popupInitializing) {
            if (Device.isTouch()) {
            	this.leftKeyLabel = " Play ";
            	return;
            }else{
            	this.leftKeyLabel = "Play";
            	return;
            }
        }else if(menuClosed){
            if (this.brochure.menuFirst && this.page == this.brochure.getMenuPage()) {
                this.leftKeyLabel = Strings.ok;
            } else {
                this.leftKeyLabel = Strings.menuLabel;
                if (this.brochure.mode == 2){
                	if (Device.isTouch())    
                		this.leftKeyLabel = " Menu ";
                	else
                		this.leftKeyLabel = "Menu";
                }
                if (this.page == this.brochure.getHomePage()) {
                	this.rightKeyLabel = Strings.exitLabel; 
                }else {
                	this.rightKeyLabel = Strings.backLabel; 
                }
            }
        }
    }

    /* (non-Javadoc)
     * @see com.veltenia.panels.ContainerPanel#paintPanel(
     * javax.microedition.lcdui.Graphics, int, int, int, int)
     */
    public void paintPanel(Graphics g, int x, int y, int width,
            int height) {
        // Draws the background stored by loadImages under the page name at the top-left corner.
        // The clip arguments are ignored, and this image is separate from the one getBackground
        // returns.
        Image image = null;
        if (this.images != null) {
            image = this.images.getImage(this.page.name);
        }
        if (image != null) {
            g.drawImage(image, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Loads the images.
     */
    private void loadImages() {
        // A cache is created when the constructor was given none, so the later lookups always have
        // one to use.
        if(this.images == null) {
            this.images = new ImageCache();
        }
        if (this.brochure == null || this.brochure.getPages() == null) {
            return;
        }

        Vector pages = this.brochure.getPages();
        Image image = null;
        for(int i = 0; i < pages.size(); i++) {
            Page page = (Page) pages.elementAt(i);
            if (page.backgroundName != "") {
                // Each page's background is scaled to the full screen once and stored under the
                // page name, so paintPanel can draw it without scaling again.
                image = Device.loadImage("/" + page.backgroundName); //Loads the image to RAM
                if (image != null) {
                    //scale image according to screen height and width
                    image = ImageScaler.scale(image, Device.getScreenWidth(),
                            Device.getScreenHeight(), 0);
                    this.images.put(page.name, image);
                }
            }
        }
    }
}
