/*
 * Shows one brochure page as a list, an icon grid or a carousel, and moves between pages on keys
 * and item links. enter sets currentPage, onShow rebuilds the components, and showPage fills them
 * and sets focus and scroll. pushHistory records IndexedText entries in the static history vector;
 * goBack pops one into pendingEntry, which showPage and onDismiss use to restore the selection and
 * scroll. submit dispatches links by prefix to SMS, the platform, image and page panels, or the
 * sound player. Icons and backgrounds are stored in an ImageStore under string keys that later
 * lookups must match.
 */
package com.veltenia.brochure.panels;

import com.veltenia.animation.Transition;
import com.veltenia.brochure.AppConfig;
import com.veltenia.brochure.IndexedText;
import com.veltenia.brochure.ListStyle;
import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.Page;
import com.veltenia.brochure.ReportParams;
import com.veltenia.brochure.StringTable;
import com.veltenia.brochure.components.BrochureItemComponent;
import com.veltenia.brochure.components.CarouselPage;
import com.veltenia.brochure.components.FormAction;
import com.veltenia.brochure.theme.BackgroundTheme;
import com.veltenia.components.list.IconItem;
import com.veltenia.components.list.ListItem;
import com.veltenia.components.list.ListRow;
import com.veltenia.components.list.TextItem;
import com.veltenia.graphics.BoxStyle;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.graphics.ImageStore;
import com.veltenia.graphics.TiledImage;
import com.veltenia.midlet.Callback;
import com.veltenia.midlet.GekkoMIDlet;
import com.veltenia.midlet.MenuCommand;
import com.veltenia.midlet.Messages;
import com.veltenia.midp.MidpSupport;
import com.veltenia.midp.SMSInterface;
import com.veltenia.midp.SmsListener;
import com.veltenia.network.rss.RssFeedClient;
import com.veltenia.network.rss.RssItemList;
import com.veltenia.panels.ComponentPanel;
import com.veltenia.panels.ContentPanel;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Passes itself to SMS sends, RSS requests and each BrochureItemComponent's setItem. The style
 * getters below read pageSettings, which onShow takes from the page's action.
 */
public final class PagePanel extends ComponentPanel
	implements SmsListener, Callback, FormAction {

	/**
	 * Built from defaultLayout and returned by getLayout.
	 */
	private BackgroundTheme theme = new BackgroundTheme( defaultLayout );
	private com.veltenia.components.list.ListBox list;
	private AppConfig brochure;
	private Transition animator;
	private Page currentPage;
	private ListStyle pageSettings;
	private RssFeedClient rssClient;
	private ImageStore rssImageStore;
	private TiledImage background; //styles the current page
	private ImageStore imageCache = null; //caches rendered pages
	/**
	 * Static, so one history is shared by every PagePanel instance and outlives a rebuild of the
	 * panel. Each entry holds the page name in text, the list index in index and the scroll offset
	 * in count.
	 */
	public static Vector history = new Vector(); //visited pages
	/**
	 * Set by goBack from the newest history entry. showPage uses its index and count to reselect
	 * and scroll, and onDismiss applies the scroll again and then sets it back to null.
	 */
	private IndexedText pendingEntry = null; //return address
	/**
	 * Compared with the end of each section link in showPage to preselect a row.
	 */
	private String highlight; //selected item
	private CarouselPage[] gridItems; //buttons
	private com.veltenia.brochure.components.BrochureCarousel gridPanel; //icon grid
	private String[] gridLabels; //button labels
	/**
	 * Set in the constructor only for two-column brochures, and handed to the "popup" panel in
	 * onKeyPressed.
	 */
	public static MenuCommand[] tabs;
	/**
	 * Copied from the page's fontSize in showPage.
	 */
	public int pageOrder;
	/**
	 * Holds the BrochureGrid used for grid and menu pages; gridPanel holds the BrochureCarousel
	 * used for carousel pages.
	 */
	public com.veltenia.brochure.components.BrochureGrid carousel;
	/**
	 * Static flag cleared by goBack, and by onShow when MIDlet.platform equals "loadingRss".
	 */
	public static boolean loadingRss = false;
	
	public final BoxStyle getLayout() { return theme; }
	public final TiledImage getBackground() { return background; }
	
	/**
	 Creates the panel and initializes the image cache.
	 */
	public PagePanel( MIDlet midlet, AppConfig config, Transition transition,
		ImageStore cache ) {
		
		super( midlet );
		imageCache = cache;
		// Adds a ListBox at once so that list is non-null before the first onShow. The class
		// object is loaded once and cached in listBoxClass.
		list = (com.veltenia.components.list.ListBox)addComponentOfClass( listBoxClass == null ?
			(listBoxClass = loadClass( "com.veltenia.components.list.ListBox" )) :
			listBoxClass, MIDlet.mainTheme ); //list box in the theme
		statusText = "";
		// Registers the names that enter compares against: "page" expects a Page parameter and
		// "page1" an Object array.
		setPanelNames( new String[] { "page", "page1" },
			new String[] { "p", "page1" } );
		brochure = config;
		animator = transition;
		if( config.columns == 2 ) {
			Page page;
			for( int i = 0 ; i < config.getPages().size(); i++ ) {
				page = (Page)config.getPages().elementAt( i );
				if( page.highlighted ) break;
			}
			
			// The menu commands offered by the two-column popup.
			tabs = new MenuCommand[] { midlet.infoCommand, midlet.homeCommand,
				midlet.pageCommand, midlet.helpCommand };
		}
		// Runs after brochure is assigned, because initImageCache reads its pages.
		initImageCache();
	}
	
	/**
	 * Only sets currentPage. For "page" the parameter must be a Page, and for "page1" the first
	 * array element must be one. Any other parameter leaves the previous page in place.
	 */
	public final void enter( String name, Object oldName, Object parameter ) {
		if( name.equals( "page" ) && parameter instanceof Page )
			currentPage = (Page)parameter;
		else if( name.equals( "page1" ) ) {
			Object[] parms = (Object[])parameter;
			
			if( parms[0] instanceof Page )
				currentPage = (Page)parms[0];
		}
	}
	
	public final void onDismiss() {
		super.onDismiss();
	
		if( pendingEntry != null ) { //returning from history
			setScrollPos( pendingEntry.count ); //scroll to sel. position
			pendingEntry = null;
		}
	}
	
	public final void onShow() {
		// Removes all components, so each call builds the page's component set from scratch.
		clearComponents(); //clean old components
		// A BlankCell goes first on enabled pages. onKeyPressed treats focus on it specially and
		// routes up, down and key 8 from there.
		if( currentPage.enabled ) {
			addComponentOfClass( blankCellClass == null ?
				(blankCellClass = loadClass( "com.veltenia.brochure.components.BlankCell" )) :
				blankCellClass, MIDlet.mainTheme );
		}
		// One content component follows: a carousel for priority 11, a grid for 15 or 20,
		// otherwise a new list box. In the carousel and grid cases, list keeps its earlier
		// instance, and showPage still resets it.
		if( isCarouselPage( currentPage ) ) {
			gridPanel = (com.veltenia.brochure.components.BrochureCarousel)addComponentOfClass( carouselClass == null ?
				(carouselClass = loadClass( "com.veltenia.brochure.components.BrochureCarousel" )) :
				carouselClass, MIDlet.mainTheme );
		}
		else if( isGridPage( currentPage ) || isMenuPage( currentPage ) ) {
			carousel = (com.veltenia.brochure.components.BrochureGrid)addComponentOfClass( gridClass == null ?
				(gridClass = loadClass( "com.veltenia.brochure.components.BrochureGrid" )) :
				gridClass, MIDlet.mainTheme );
		} else {
			list = (com.veltenia.components.list.ListBox)addComponentOfClass( listBoxClass == null ?
				(listBoxClass = loadClass( "com.veltenia.components.list.ListBox" )) :
				listBoxClass, MIDlet.mainTheme ); //scrolling list
		}
		// Runs after the components exist and before the labels and showPage.
		super.onShow();
		
		// Both labels are cleared first, so the header page ends up with OK and an empty title.
		leftLabel = "";
		titleText = "";
		
		if( brochure.hasHeaderPage && currentPage == brochure.getHeaderPage() ) {
			leftLabel = Messages.okLabel;
		} else { //the normal pages
			leftLabel = Messages.home;
			// Two-column brochures replace Home with Menu, padded with spaces on BlackBerry.
			if( brochure.columns == 2 ) {
				if( GekkoMIDlet.isBlackBerry() ) leftLabel = " Menu ";
				else leftLabel = "Menu";
			}
			if( currentPage == brochure.getFirstContentPage() ) {
				titleText = Messages.exit;
			} else {
				titleText = Messages.backLabel;
			}
		}
		
		// A page without an action leaves pageSettings null and the MIDlet scroll fields at their
		// previous values.
		pageSettings = currentPage.action;
		if( pageSettings != null ) {
			MIDlet.initialized2 = pageSettings.scrolling;
			MIDlet.counterY = pageSettings.scrollStep;
			MIDlet.counterZ = pageSettings.scrollSpeed;
		}

		
		// showPage refocuses components and sets the scroll, so it runs after super.onShow.
		showPage( currentPage ); //set all icons and captions
		if( MIDlet.platform != null && MIDlet.platform.equals( "loadingRss" ) )
			loadingRss = false;
	}
	
	/**
	 Records the current page, list selection and scroll position in the
	 history list for back navigation.
	 */
	private void pushHistory() {
		// Stores the list's selected index, even on grid and carousel pages where that list is not
		// shown.
		IndexedText entry = new IndexedText( //list position
			list.getSelectedIndex(), currentPage.name );
			
		// The scroll offset goes into count. goBack, showPage and onDismiss read it back.
		entry.count = getScrollPos(); //scroll position
		history.addElement( entry ); //add a record
	}
	
	/**
	 * Loaded lazily with loadClass the first time a BlankCell is added.
	 */
	private static Class blankCellClass;
	
	public final void onKeyPressed( int action, int keyCode ) {
		// Any key stops all sounds, except BlackBerry actions -150 and -151, which leave them
		// playing.
		if( !GekkoMIDlet.isBlackBerry() ||
			(action != -150 && action != -151) )
			MIDlet.instance.soundPlayer.stopAll();
		
		// While the BlankCell has focus, keys 1 and 6 move focus into the page content and key 8
		// follows the page's description link. Other keys are ignored there.
		if( getFocusedComponent() instanceof com.veltenia.brochure.components.BlankCell ) {
			if( keyCode == 1 ) { //up
				// Up moves to the list only on list pages that have rows.
				if( !isMenuPage( currentPage ) && !isGridPage( currentPage )
					&& !isCarouselPage( currentPage ) && list.getItemCount() > 0 )
					focusComponent( list ); //move selection to list
			}
			else if( keyCode == 6 ) { //down
				if( isCarouselPage( currentPage ) )
					focusComponent( gridPanel ); //move to grid
				else if( isGridPage( currentPage ) || isMenuPage( currentPage ) )
					focusComponent( carousel ); //move to menu
				else focusComponent( list ); //move to list
			}
			else if( keyCode == 8 ) {
				// History is pushed before the link is tried, so a link that handleLink stops, or
				// that fails, still leaves a history entry.
				pushHistory(); //send off to destination
				String link = currentPage.description;
				// handleLink returning false ends processing here.
				if( !MIDlet.handleLink( this, link ) ) return;
				// Prefixes are tested on a lower-cased copy, but the original link is what gets
				// passed on.
				if( link.toLowerCase().startsWith( "http://" ) ) {
					try {
						// When the platform reports that the app must close to open the link, the
						// app is destroyed and exits.
						if( ContentPanel.midlet.platformRequest( link ) ) {
							ContentPanel.midlet.destroyApp( false );
							ContentPanel.midlet.notifyDestroyed(); //close app
						}
					}
					catch( ConnectionNotFoundException ex ) { //http: failed
						ex.printStackTrace();
					}
				}
				else if( link.toLowerCase().startsWith( "page:" ) ) {
					// The five characters of "page:" are cut off to get the page name. A
					// highlighted target opens the "tellafella" panel with the current and target
					// pages; otherwise the "page" panel gets the Page itself.
					Page page = brochure.findPageByName( link.substring(
					5 ) ); //next page
					if( page.highlighted ) ContentPanel.midlet
						.getPanelManager().showPanel(
						"tellafella", new Page[] { currentPage, page } );
					else ContentPanel.midlet
						.getPanelManager().showPanel( "page", page ); //show new page
					return;
				}
			}
		} else {
		// With two columns, key -6 opens the popup of tabs unless this is the header page or the
		// label reads Play. The trim lets the padded BlackBerry label " Play " match too.
		if( brochure.columns == 2 && keyCode == -6 &&
			brochure.getHeaderPage() != currentPage &&
			!leftLabel.trim().equalsIgnoreCase( "Play" ) ) {
			ContentPanel.midlet.getPanelManager().showPanelNoHistory(
				"popup", new Object[] { tabs, currentPage } );
			return;
		}
		else if( keyCode == -6 && brochure.getHeaderPage() != currentPage &&
			!leftLabel.trim().equalsIgnoreCase( "Play" ) &&
			currentPage != brochure.getFirstContentPage() ) {
			// With one column, key -6 clears MIDlet.registry and jumps by name to the first
			// content page, unless this is the header page, Play mode or already the first content
			// page.
			clearStack();
			currentPage = brochure.getFirstContentPage();
			ContentPanel.midlet.getPanelManager().showPanel(
				"page", currentPage.name );
			return;
		}
		else if( keyCode == -6 || keyCode == 8 ) {
			// Reached for key 8, and for key -6 when the earlier cases do not apply. The header
			// page advances to the first content page. Otherwise key 8, or -6 when the label is
			// not Home, goes to the base class. Example: in a one-column brochure, -6 on the first
			// content page with the label Home does nothing.
			if( brochure.hasHeaderPage && brochure.getHeaderPage() ==
				currentPage ) goToHome();
			else if( 8 == keyCode || !Messages.home.equals( leftLabel ) )
				super.onKeyPressed( action, keyCode );
		}
		else if( keyCode == -7 ) {
			// Key -7 does nothing on the header page; it exits the app on the first content page
			// and returns through history elsewhere. Keys 5 and 2 below step to the next and
			// previous page, but only on list pages.
			if( !brochure.hasHeaderPage || //not on front page
				brochure.getHeaderPage() != currentPage ) {
				if( brochure.getFirstContentPage() == currentPage )
					ContentPanel.midlet.exit(); //exit on first page
				else goBack(); //Go back
			}
		}
   	    else if( keyCode == 5 && !isCarouselPage( currentPage ) &&
			!isGridPage( currentPage ) && !isMenuPage( currentPage ) )
   			goToHome();
		else if( keyCode == 2 && !isCarouselPage( currentPage ) &&
			!isGridPage( currentPage ) && !isMenuPage( currentPage ) )
			goToPrevious();
		else super.onKeyPressed( action, keyCode );
		}
	}
	
	/**
	 Use the stored history to return to the previous page. Focuses the same
	 component or list entry, and scrolls to the same position on the page.
	 */
	private void goBack() {
		// Peeks at the newest entry. If history is empty, pendingEntry keeps its earlier value,
		// and the first content page is chosen only when that value is null.
		if( !history.isEmpty() ) {
			pendingEntry = (IndexedText)history.lastElement();
		}
		if( pendingEntry != null ) { //return to last position
			// The entry's page name is looked up again, and the entry is then removed from the
			// vector.
			currentPage = brochure.findPageByName(
				pendingEntry.text ); //last page
			history.removeElement( pendingEntry ); //clear
		} else currentPage =
			brochure.getFirstContentPage(); //go to home
		// The RSS flag and MIDlet.registry are reset before the new page is shown.
		loadingRss = false;
		clearStack();
		animator.start( 0, 5, 0, 5 );
		// A highlighted target goes to the "tellafella" panel together with the page after it.
		// Otherwise the "page" panel gets the name, and pendingEntry stays set so showPage and
		// onDismiss can restore the selection and scroll.
		if( currentPage != null && currentPage.highlighted )
			ContentPanel.midlet.getPanelManager().showPanel(
			"tellafella", new Object[] {
			brochure.getNextPage( currentPage ), currentPage } );
		else ContentPanel.midlet.getPanelManager().showPanel(
			"page", currentPage.name );
	}
	
	/**
	 * Empties MIDlet.registry. goBack, goToPrevious, goToHome and the -6 jump call it before
	 * showing the next panel.
	 */
	private static void clearStack() {
		if( MIDlet.registry.size() > 0 ) MIDlet.registry.clear();
	}
	
	/**
	 Moves to the page before the current one, unless this is the first
	 content page.
	 */
	private void goToPrevious() {
		// Nothing happens on the first content page.
		if( currentPage != brochure.getFirstContentPage() ) {
			pushHistory();
			// Clearing pendingEntry after the push makes the previous page open at its default
			// selection instead of a restored one.
			pendingEntry = null;
			currentPage = brochure.getPreviousPage( currentPage );
			animator.start( 0, 5, 0, 5 );
			clearStack();
			if( currentPage != null && currentPage.highlighted )
				ContentPanel.midlet.getPanelManager().showPanel(
					"tellafella", new Object[] { 
					brochure.getNextPage( currentPage ), currentPage } );
			else ContentPanel.midlet.getPanelManager().showPanel(
				"page", currentPage.name );
		}	
	}
	
	/**
	 Moves to the page after the current one; from the header page this is
	 the first content page. Does nothing on the last page.
	 */
	private void goToHome() {
		// The last page is a dead end. From the header page the target is the first content page;
		// from any other page it is the next page.
		if( currentPage != brochure.getLastPage() ) {
			pushHistory();
			Page page;
			if( currentPage == brochure.getHeaderPage() ) {
				page = brochure.getFirstContentPage();
			} else {
				page = brochure.getNextPage( currentPage );
			}
			animator.start( 0, 2, 0, 2 );
			clearStack();
			// Unlike goBack, the tellafella arguments here are the current page followed by the
			// target.
			if( page != null && page.highlighted ) {
				ContentPanel.midlet.getPanelManager().showPanel(
					"tellafella", new Object[] { currentPage, page } );
				return;
			}
			ContentPanel.midlet.getPanelManager().showPanel( "page", page );
		}
	}
	
	/**
	 * Reads the link of the selected item: the carousel's static current index, the grid's
	 * selection, or the list's selected row. A null link shows a message on a menu page and does
	 * nothing elsewhere.
	 */
	public final void init() {
		String action = null;
		if( isCarouselPage( currentPage ) ) {
			action = currentPage.sections[
				com.veltenia.brochure.components.BrochureCarousel.getCurrentIndex() ].link;
		}
		else if( isGridPage( currentPage ) || isMenuPage( currentPage ) ) {
			action = currentPage.sections[carousel.getSelected()].link;
		}
		else action = ((BrochureItemComponent)
			list.getSelectedItem()).action;
		if( action != null ) submit( action );
		else if( isMenuPage( currentPage ) ) {
			showMessage( "There is no file or link reference to be loaded!",
				Messages.okLabel, "" );
		}
	}
	
	/**
	 Builds the components of the given page.
	 */
	private void showPage( Page page ) {
		currentPage = page; //used to create status bar
		// The list is reset and scrolled to the top before any rows are added.
		list.reset();
		setScrollPos( 0 );
		statusText = page.label;
		pageOrder = page.fontSize;
		int position = 0;
		
		// Backgrounds narrower than 240 pixels that also fit the screen are cached at their own
		// size (0, 0); others are scaled to the screen width. Example: a 320-pixel image on a
		// 240-pixel screen is stored at width 240, while a 200-pixel one is kept as is. The cache
		// entry is replaced on each visit.
		if( page.imagePath != null && page.imagePath.length() > 0 ) {
			Image image = GekkoMIDlet.loadImage( "/" + page.imagePath );
			if( image != null ) {
				if( image.getWidth() < 240 && image.getWidth() <=
					GekkoMIDlet.getScreenWidth() ) {
					imageCache.remove( page.imagePath );
					imageCache.putFile( page.imagePath,
						"/" + page.imagePath, 0, 0 );
				} else {
					imageCache.remove( page.imagePath );
					imageCache.putFile( page.imagePath,
						"/" + page.imagePath, // width, height
						GekkoMIDlet.getScreenWidth(), 0 );
				}
			}
			// If loading failed, this returns whatever the cache already holds under that path.
			background = imageCache.getSprite(
				page.imagePath ); //get the image
		}
		else background = null; //no background
		// A carousel page is built only when its first section link starts with "pageCarousel".
		// That branch returns early and skips the final scroll restore; other carousel pages get
		// no items.
		if( isCarouselPage( page ) ) {
			if( ( currentPage.sections[0].link ).startsWith( "pageCarousel" ) ) {
				buildIcons( page );
				focusComponent( gridPanel );
				return;
			}
		}
		else if( isGridPage( page ) || isMenuPage( page ) ) {
			// Grid and menu pages share the icon loading and differ only in showCaptions.
			applyPageMode( page );
			focusComponent( carousel );
		}
		else {
			// -1 leaves no row chosen unless highlight or a history entry supplies one.
			int selected = -1;
			ListRow[] items =
				new ListRow[page.sections.length]; //new rows
			for( int i = 0 ; i < page.sections.length ; i++ ) {
				BrochureItemComponent sec = new BrochureItemComponent();
				sec.listBox = list; //list instance
				// The bottom margin is a quarter of MIDlet.instance.resumeApp().
				sec.setMargin( 0, 0, MIDlet.instance.resumeApp() / 4, 0 );
				
				sec.setPadding( 3, 3, 0, 0 ); 
				sec.setItem( this, page.sections[i], i ); // list,sections
				// With rows == 2, each row gets its own style whose font size scales the default
				// by textSize / 12, multiplying first. Example: default 16 and textSize 18 give 16
				// * 18 / 12 = 24, while textSize 12 keeps 16.
				if( brochure.rows == 2 ) {
					BoxStyle style = new BoxStyle( defaultLayout );
					style.setFontFactory( MIDlet.mainTheme.getFontFactory() );
					style.setFontSize( defaultLayout.getFontSize() *
						page.sections[i].textSize / 12 );
					style.setBorder(
						brochure.menuBackColor, 0, brochure.shadowColor, 0 );
					style.setColors(
						brochure.disabledColor, brochure.menuTextColor );
					style.setFocusColors(
						brochure.disabledColor, brochure.menuTextColor );
					sec.setFont( style );
				}
				items[i] = sec; // row
				// If several links match, the last matching section wins.
				if( highlight != null && page.sections[i].link != null &&
					page.sections[i].link.endsWith( highlight ) ) {
					selected = i; //row number
				}
			}
			list.setItems( items ); //add a list of items
			// A restored history position overrides the highlight match.
			if( pendingEntry != null ) { //go back to same position
				selected = pendingEntry.index;
			}
			list.selectIndex( selected );
			
			// A nonzero MIDlet.mode, which submit sets before the SMS report panel, overrides both
			// and is then reset. Row 0 cannot be restored this way, because 0 means unset.
			// position picks up the scroll that selecting the row produced.
			if( MIDlet.mode != 0 ) {
				list.selectIndex( MIDlet.mode );
				position = getScrollPos(); // scroll position
				MIDlet.mode = 0; // clean mode
			}
			
			// Focusing the list can change the scroll, so the saved position is applied
			// afterwards.
			focusComponent( list ); //focus the list
			setScrollPos( position ); //scroll to saved position
			
			// A second pass adjusts margins and alignment after setItems has built every row's
			// cells.
			for( int i = 0 ; i < items.length ; i++ ) {
				ListRow row = items[i];
				BrochureItemComponent section =
					(BrochureItemComponent)items[i];
				ListItem[] cells = row.getCells();
				
				// Two-cell rows are styled from pageSettings when the page has an action.
				// Otherwise they get the default shift and vertical centering.
				if( cells.length == 2 ) {
					for( int j = 0 ; j < cells.length ; j++ ) {
						ListItem cell = cells[j];
						if( pageSettings != null ) {
							// Highlighted styles move icon cells up by 4 and right by 5 from the
							// margins read back from the cell.
							if( pageSettings.highlighted ) {
								if( cell instanceof IconItem ) {
									int topm = cell.getMargin( 16 );
									int rightm = cell.getMargin( 4 );
									int bottomm = cell.getMargin( 8 );
									int leftm = cell.getMargin( 32 );
									cell.setMargins( topm-4, leftm+5, rightm, bottomm );
								}
							}
							// Skipped when MIDlet.emulated is set. fontName "1" aligns top-left
							// and "2" top-right. The alignment goes on the current cell when the
							// first cell is at least as tall, else on the first cell.
							if( !MIDlet.emulated ) {
									if(cells[0].getOuterHeight()>=cell.getOuterHeight() && pageSettings.fontName.equals( "1" ) )
										cell.setAlignment( Graphics.TOP | Graphics.LEFT );
									else if( pageSettings.fontName.equals( "1" ) )
										cells[0].setAlignment( Graphics.TOP | Graphics.LEFT );
									if(cells[0].getOuterHeight()>=cell.getOuterHeight() && pageSettings.fontName.equals( "2" ) )
										cell.setAlignment( Graphics.TOP | Graphics.RIGHT );
									else if( pageSettings.fontName.equals( "2" ) )
										cells[0].setAlignment( Graphics.TOP | Graphics.RIGHT );
								}
							}
						else {

							// Without page settings, icon and text cells get the same shift of 4
							// up and 5 right, and every cell in the row is vertically centered at
							// the left.
							int topm = cell.getMargin( 16 );
							int rightm = cell.getMargin( 4 );
							int bottomm = cell.getMargin( 8 );
							int leftm = cell.getMargin( 32 );
							if( cell instanceof IconItem || cell instanceof TextItem ) {
							cell.setMargins( topm-4, leftm+5, rightm, bottomm );
							}
							cell.setAlignment( Graphics.VCENTER | Graphics.LEFT );
						}
					}
				}
				else { //single-column, center
					// Compact single-cell rows get a centering offset of half the screen minus
					// half the cell size, placed where the two-cell code puts the right margin.
					// Example: a 240 screen and size 100 give 120 - 50 = 70.
					if( section.compact ) {
						int top = cells[0].getMargin( 16 );
						int center = GekkoMIDlet.getScreenWidth() / 2 - cells[0].getSize() / 2;
						int bottom = cells[0].getMargin( 8 );
						int left = cells[0].getMargin( 32 );
						cells[0].setMargins( top-4, left+5, center, bottom );
					}
				}
			}
		} //end of pages
		// Applied again at the end so a restored scroll offset wins over the position set above.
		if( pendingEntry != null )
			setScrollPos( pendingEntry.count );
	}
	
	public final RssItemList getRssItems( String url ) {

		// Creates the client on demand, then requests the feed with this panel passed in.
		ensureRssClient();
		return rssClient.getFeed( url, false, this, null );
	}
	
	/**
	 Creates the RSS feed client on first use.
	 */
	private void ensureRssClient() {
		
		if( rssClient == null ) { //first time only
			// The RSS client gets its own ImageStore, separate from imageCache.
			rssImageStore = new ImageStore();
			rssClient = new RssFeedClient( rssImageStore,
				"http://brochure.example/mobile/news.do",
				ContentPanel.midlet );
		}
	}
	
	/**
	 * Re-lays out the rows. The scroll offset is saved before the list is focused and put back
	 * afterwards, then the canvas is repainted.
	 */
	public final void refresh() {
		System.out.println( "Refreshing!" );
		list.layoutItems();
		int position = getScrollPos();
		focusComponent( list ); // refocuses list
		setScrollPos( position ); // scroll
		ContentPanel.midlet.updateCanvas();
	}
	
	/**
	 * Loads icons and fills the grid. Captions are shown on priority 15 pages and hidden on
	 * priority 20 pages.
	 */
	private void applyPageMode( Page page ) {
		setGridItems( page );
		if( isGridPage( page ) ) {
			carousel.showCaptions = true;
		} else if( isMenuPage( page ) ) {
			carousel.showCaptions = false;
		}
	}
	
	/**
	 * Builds one grid entry per section from the icons that buildIconFiles stored under page.name
	 * + "PGrid_icon" + i + "_s", using the same sprite for both sizes.
	 */
	private void setGridItems( Page page ) {
		CarouselPage[] items = new CarouselPage[page.sections.length];
		String[] labels = new String[page.sections.length];
		String[] urls = new String[page.sections.length];
		String key;
		TiledImage sprite;
		TiledImage small;		
		
		buildIconFiles( page );
		for( int i = 0 ; i < items.length ; i++ ) {
			key = page.name + "PGrid_icon" + i + "_s";
			sprite = imageCache.getSprite( key ); // push icon
			small = sprite;
			
			// The caption comes from attributes[1][1] when the section has at least two attribute
			// rows. labels turns a missing or null caption into "".
			if( page.sections[i].attributes.length >= 2 ) // rows
				items[i] = new CarouselPage( page.sections[i].attributes[1][1],
				sprite, small ); //captions
			else items[i] = new CarouselPage( "", sprite, small );
			if( page.sections[i].attributes.length >= 2 && 
				page.sections[i].attributes[1][1] != null ) // caption text
				labels[i] = page.sections[i].attributes[1][1]; //hints
			else labels[i] = "";
			// Only "play:" links are passed to the grid; other sections get "".
			if( page.sections[i].link != null && page.sections[i].link.startsWith( "play:" ) )
			urls[i] = page.sections[i].link;
			else urls[i] = "";
		}
		carousel.setItems( items, labels, urls );
	}
	
	/**
	 Returns an RSS feed image from the web server.
	 */
	public final TiledImage getRssImage(
		String id, String url, int dim ) {

		// Uses the same lazy client creation as getRssItems. dim and the 0 after it are passed
		// through to the client.
		ensureRssClient();
		return rssClient.getImage( id, url, dim,
			0, this, null );
	}
	
	/**
	 * Shared by the constructor and onShow.
	 */
	private static Class listBoxClass;
	
	/**
	 * Returns brochure.bgColor under this name. The next three getters likewise pass brochure
	 * fields through.
	 */
	public final int getLeftMargin() { return brochure.bgColor; }
	
	public final int getTopMargin() { return brochure.textColor; }
	
	public final int getPageColor() { return brochure.disabledColor; }
	
	public final int getBottomMargin() { return brochure.shadowColor; }
	
	/**
	 Returns the page style's visibility setting.
	 */
	public final boolean isVisible() { return pageSettings.visible; }
	
	/**
	 Returns the page style's bold setting.
	 */
	public final boolean isBold() { return pageSettings.bold; }
	
	/**
	 Returns the page style's italic setting.
	 */
	public final boolean isItalic() { return pageSettings.italic; }
	
	/**
	 Returns the page style's setting for the first row.
	 */
	public final boolean findPreviousFocusable() { return pageSettings.wrapTop; }
	
	/**
	 Returns the page style's setting for the last row.
	 */
	public final boolean findNextFocusable() { return pageSettings.wrapBottom; }
	
	/**
	 Returns the page style's centering setting.
	 */
	public final boolean isCentered() { return pageSettings.centered; }
	
	/**
	 Returns the page style's scroll setting.
	 */
	public final boolean isScrolling() { return pageSettings.scrolling; }
	
	/**
	 Returns the page style's scroll speed.
	 */
	public final int getScrollSpeed() { return pageSettings.scrollSpeed; }
	
	/**
	 Returns the page style's auto play setting.
	 */
	public final boolean isAutoPlay() { return pageSettings.autoPlay; }
	
	/**
	 Returns the page style's loop setting.
	 */
	public final boolean isLooping() { return pageSettings.looping; }
	
	/**
	 Returns the page style's wrap setting.
	 */	
	public final boolean isWrapped() { return pageSettings.wrapped; }
	
	/**
	 Returns the page style's highlight setting.
	 */
	public final boolean isHighlighted() { return pageSettings.highlighted; }

	/**
	 Returns the page style's font setting.
	 */
	public final String getFontName() { return pageSettings.fontName; }
	
	/**
	 Returns the page style's text.
	 */
	public final String getText() { return pageSettings.text; }
	
	/**
	 Returns the page style's title.
	 */
	public final String getTitle() { return pageSettings.title; }
	
	/**
	 Returns the page style's line spacing.
	 */
	public final int getLineSpacing() { return pageSettings.lineSpacing; }
	
	/**
	 Returns the page style's subtitle.
	 */
	public final String getSubtitle() { return pageSettings.subtitle; }
	
	/**
	 Retrieves the current page of the application.
	 @return The current page instance.
	 */
	public final Page getCurrentPage() { return currentPage; }
	
	/**
	 Retrieves the brochure's configuration.
	 @return The <code>AppConfig</code> instance.
	 */
	public final AppConfig getBrochure() { return brochure; }
	
	private static Class carouselClass;
	
	/**
	 Creates carousel icons and text labels for the active page.
	 */
	private void buildIcons( Page page ) {

		// One entry per section. Each section needs at least two attribute rows, because
		// attributes[1][1] is read for every one.
		gridItems = new CarouselPage[page.sections.length];
		buildIconImages( page ); //create icons
		
		String key;
		TiledImage sprite;
		TiledImage small;		
		for( int i = 0 ; i < gridItems.length ; i++ ) {
			// The keys "icon" + i and "icon" + i + "_s" carry no page name, so buildIconImages
			// writes the same keys for every carousel page.
			key = "icon" + i;
			sprite = imageCache.getSprite( key );
			key = "icon" + i + "_s";
			small = imageCache.getSprite( key ); //mini
			gridItems[i] = new CarouselPage(
				page.sections[i].attributes[1][1], sprite, small ); //caption
		}
		gridLabels = new String[page.sections.length]; //labels
		for( int j = 0 ; j < page.sections.length ; j++ ) {
			if( page.sections[j].attributes[1][1] != null ) {
				gridLabels[j] = page.sections[j].attributes[1][1];
			} else {
				gridLabels[j] = "";
			}
		}
		// gridPanel exists only after onShow has added it, which happens for priority 11 pages.
		gridPanel.setPages( gridItems, gridLabels );
	}
	
	private void buildIconFiles( Page page ) {
		// The icon side is a third of the shorter screen side minus 20, plus 10 on menu pages and
		// 15 more on screens at least 640 wide. Example: 240 x 320 gives 240 / 3 - 20 = 60, or 70
		// on a menu page.
		int iconDim = GekkoMIDlet.getScreenWidth() / 3 - 20;
		if( GekkoMIDlet.getScreenWidth() > GekkoMIDlet.getScreenHeight() ) {
			iconDim = GekkoMIDlet.getScreenHeight() / 3 - 20;
		}
		System.out.println("icon: "+iconDim );
		if( isMenuPage( page ) ) iconDim = iconDim + 10;
		String key;
		String fileName;
		if( GekkoMIDlet.getScreenWidth() >= 640 ) iconDim += 15;
		for( int i = 0 ; i < page.sections.length ; i++ ) {
			key = page.name + "PGrid_icon" + i + "_s";
			// Loading stops at the first section whose icon is already cached, so a page whose
			// first icon is present loads none.
			if( imageCache.getSprite( key ) != null ) break;
			// For "imageAnimation" sections the file is the first image of the named StringTable
			// in brochure.attributes, or that name plus ".png" when no table exists. Other
			// sections name the file directly in attributes[0][1].
			if( page.sections[i].attributes[0][0].equals( "imageAnimation" ) ) {
				fileName = page.sections[i].attributes[0][1] + ".png"; // image
				StringTable table = (StringTable)brochure.attributes.get(
					page.sections[i].attributes[0][1] );
				if( table != null ) {
					fileName = table.table[0][0]; // first image
				}
			} else {
				fileName = page.sections[i].attributes[0][1];
			}
			
			imageCache.putFile( key, "/" + fileName, iconDim, iconDim ); // size
		}
	}
	
	/**
	 Loads the full-size and small icons for each section of a carousel page.
	 */
	private void buildIconImages( Page page ) {
		// Full icons are five times the default font size, capped at 60; minis are three fifths of
		// that. Example: font size 8 gives 40 and 24, and size 14 gives 60 and 36.
		int fullIcon = Math.min( 60, defaultLayout.getFontSize() * 5 );
		//large
		int miniIcon = (fullIcon / 5) * 3; // thumbnail
		//small
		String key;
		String fileName;
		for( int i = 0 ; i < page.sections.length ; i++ ) {
			// Same file choice as in buildIconFiles.
			if( page.sections[i].attributes[0][0].equals( "imageAnimation" ) ) {
				fileName = page.sections[i].attributes[0][1] + ".png"; //image
				StringTable table = (StringTable)brochure.attributes.get(
					page.sections[i].attributes[0][1] );
				if( table != null ) {
					fileName = table.table[0][0]; //first image
				}
			} else {
				fileName = page.sections[i].attributes[0][1];
			}
			key = "icon" + i;
			imageCache.putFile(
				key, "/" + fileName, fullIcon, fullIcon );
			key = "icon" + i + "_s";
			imageCache.putFile(
				key, "/" + fileName, miniIcon, miniIcon ); //mini
		}
	}
	
	/**
	 * Without SMS support a message is shown; otherwise the send is started with this panel as the
	 * listener.
	 */
	private void sendSms( String recipient, String message ) {
		SMSInterface sms = MidpSupport.getSmsInterface();
		
		if( sms != null ) {
			sms.send( this, recipient, message );
		} else {
			showMessageWithId( Messages.smsUnsupported, Messages.okLabel, "",
				GekkoMIDlet.defaultPadding );
		}
	}
	
	/**
	 * Both SMS callbacks show a message and repaint.
	 */
	public final void onSmsError() {
		showMessageWithId( Messages.smsFailed, Messages.okLabel, "",
			GekkoMIDlet.defaultPadding );
		
		ContentPanel.midlet.updateCanvas();
	}
	
	public final void onSmsSuccess() {
		showMessageWithId( Messages.smsSent, Messages.okLabel, "",
			GekkoMIDlet.defaultPadding );
		
		ContentPanel.midlet.updateCanvas();
	}
	
	/**
	 * The layout is chosen from page.priority: 11 carousel, 15 grid, 20 menu, anything else the
	 * list.
	 */
	private static boolean isCarouselPage( Page page ) {
		return (page.priority == 11);
	}
	
	private static boolean isGridPage( Page page ) {
		return (page.priority == 15);
	}
	
	private static boolean isMenuPage( Page page ) {
		return (page.priority == 20);
	}
	
	/**
	 * Shared by the grid and menu branches of onShow.
	 */
	private static Class gridClass;
	
	/**
	 Updates the status message with the given value.
	 */
	public final void onEvent( Object val ) {
		GekkoMIDlet.log( "updating status" );
		showMessageWithId( Messages.countText + " (" +
		  (Integer)val + ")", "", "", GekkoMIDlet.defaultPadding );
		ContentPanel.midlet.updateCanvas();
	}
	
	/**
	 Rebuilds the page, keeping the scroll position and list selection.
	 */
	public final void onLayout() {
		// onShow rebuilds the components, then onDismiss applies and clears any pending history
		// scroll. The saved scroll and selection are put back last, so they win.
		int position = getScrollPos();
		int selected = list.getSelectedIndex(); // row
		// rebuild
		onShow();
		onDismiss();
		setScrollPos( position );
		list.selectIndex( selected ); //stays the same
	}
	
	/**
	 Follows a link: sends an SMS, opens a web or phone address, shows an
	 image or page, plays a sound or opens a video.
	 
	 @param action The link to follow.
	 */
	public final void submit( String action ) {
		// handleLink sees every link first, and returning false ends processing. Prefixes are
		// matched on a lower-cased copy while substrings come from the original, so names keep
		// their case.
		if( !MIDlet.handleLink( this, action ) ) return;
		if( action.toLowerCase().startsWith( "sms:" ) ) {
			// In demo mode the report panel opens with the page, and MIDlet.mode keeps the
			// selected row so showPage can restore it. The SMS is still sent afterwards. smsTitle
			// requires the selected row's second cell to be a TextItem.
			if( brochure.demo ) {
				ReportParams params = new ReportParams();
				params.appName = getBrochure().appCode;
				params.pageName = currentPage.label;
				params.phoneModel = System.getProperty( "phone.imei" );
				params.userId = getBrochure().appVersion;
				params.buildId = getBrochure().buildNumber;
				params.locale = action.substring( "sms:".length() );
				params.referrer =
				  ((BrochureItemComponent)list.getSelectedItem()).caption;
				params.smsTitle =
				  ((TextItem)((BrochureItemComponent)
					list.getSelectedItem()).getCells()[1]).getText();
				MIDlet.mode = list.getSelectedIndex();
				ContentPanel.midlet.getPanelManager().showPanel(
					"opt_message", new Object[] { "page", currentPage, params } ); //sms report
			}
			// The number is the text after "sms:", and the message body is the selected row's
			// caption.
			sendSms( action.substring( "sms:".length() ), //sms:
				((BrochureItemComponent)list.getSelectedItem()).caption );
			return;
		}
		else if( action.toLowerCase().startsWith( "http://" )
			|| action.toLowerCase().startsWith( "tel:" ) ) {
			try {

				// If the platform says the app must close to open the address, it calls
				// notifyDestroyed without destroyApp.
				if( ContentPanel.midlet.platformRequest( action ) ) { //make web call
					ContentPanel.midlet.notifyDestroyed(); //close app
				}
			}
			catch( ConnectionNotFoundException ex ) { //http failed
				ex.printStackTrace();
			}
			return;
		}
		else if( action.toLowerCase().startsWith( "image:" ) ) {
			// The image path after "image:" is made absolute with a leading slash.
			String address = action.substring( "image:".length() );
			ContentPanel.midlet.getPanelManager().showPanel(
				"Image", "/" + address ); //send off to image
		}
		else if( action.toLowerCase().startsWith( "page:" ) ) {
			// Page links push history first, so goBack returns to this row and scroll offset.
			pushHistory(); //record return address
			Page page = brochure.findPageByName(
				action.substring( 5 ) ); //next page
			if( page.highlighted ) ContentPanel.midlet.getPanelManager().showPanel(
				"tellafella", new Page[] { currentPage, page } );
			else ContentPanel.midlet.getPanelManager().showPanel( "page", page ); //create page
		}
		else if( action.toLowerCase().startsWith( "play:" ) ) {
			String address = action.substring( "play:".length() );
			// A failed play shows a message only when no other sound is active.
			if( !MIDlet.instance.soundPlayer.playTrack( address ) ) {
				if( MIDlet.instance.soundPlayer.countActive() == 0 )
					showMessageWithId( "Your device doesn't support audio playback for this sound.", "", "Back", selectedIndex );
			}
		}
		else if( action.toLowerCase().startsWith( "video:" ) ) {
			String address = action.substring( "video:".length() );
			// The video address is joined to a fixed server path with the brochure's appVersion
			// and handed to the platform.
			String url = "http://brochure.example/mobile/o/" + getBrochure( ).appVersion + "/" + address;
			try {
				if( ContentPanel.midlet.platformRequest( url ) ) { //make web call
					ContentPanel.midlet.notifyDestroyed(); //close app
				}
			}
			catch( ConnectionNotFoundException ex ) { //http failed
				ex.printStackTrace();
			}
		}
		else if( action.toLowerCase().startsWith( "pagecarousel" ) ) {
			// "pagecarousel" links skip 13 characters, the 12-letter prefix plus one separator,
			// while "pagegrid" uses the length of "pagegrid:". Both push history and open the page
			// as "page:" does.
			pushHistory();
			Page page = brochure.findPageByName(
				action.substring( 13 ) ); //next page
			if( page.highlighted ) ContentPanel.midlet.getPanelManager().showPanel(
				"tellafella", new Page[] { currentPage, page } );
			else ContentPanel.midlet.getPanelManager().showPanel( "page", page );
		}
		else if( action.toLowerCase().startsWith( "pagegrid" ) ) {
			pushHistory();
			Page page = brochure.findPageByName(
				action.substring( "pagegrid:".length() ) ); //next page
			if( page.highlighted ) ContentPanel.midlet.getPanelManager().showPanel(
				"tellafella", new Page[] { currentPage, page } );
			else ContentPanel.midlet.getPanelManager().showPanel(
				"page", page ); //create page
		}
	}
	
	/**
	 Updates the soft key labels; shows Play when both flags are set.
	 */
	public final void updateLabels( boolean doPlay, boolean doMenu ) {
		// Play wins when both flags are set. doMenu alone repeats onShow's label choice, and
		// doPlay alone changes nothing. On the header page titleText is left as it was.
		if( doMenu && doPlay ) {
			if( GekkoMIDlet.isBlackBerry() ) leftLabel = " Play ";
			else leftLabel = "Play";
		}
		else if( doMenu ) {
			if( brochure.hasHeaderPage && currentPage ==
				brochure.getHeaderPage() ) { //the intro page
				leftLabel = Messages.okLabel;
			} else { //the normal pages
				leftLabel = Messages.home;
				if( brochure.columns == 2 ) {
					if( GekkoMIDlet.isBlackBerry() ) leftLabel = " Menu ";
					else leftLabel = "Menu";
				}
				if( currentPage == brochure.getFirstContentPage() ) {
					titleText = Messages.exit;
				} else {
					titleText = Messages.backLabel;
				}
			}
		}
	}

	/**
	 * Draws the full-screen image that initImageCache cached under the page name at the origin.
	 * Without one, pages whose visible flag is false get a screen-sized gradient from bgColor to
	 * textColor; visible pages are not painted here.
	 */
	public final void paintBackground( Graphics graphics,
		int x, int y, int width, int height ) {
		Image image = null;
		
		if( imageCache != null ) {
			image = imageCache.getImage( currentPage.name );
		}
		if( image != null ) {
			graphics.drawImage( image, 0, 0, Graphics.TOP | Graphics.LEFT );
		} else {
			if( !currentPage.visible ) //not visible
				GraphicsUtil.fillGradient( graphics, x, y,
				GekkoMIDlet.getScreenWidth(), GekkoMIDlet.getScreenHeight(),
				brochure.bgColor, brochure.textColor );
		}
	}
	
	/**
	 * Called from the constructor. Each page whose tooltip names an image other than the banner
	 * has that image scaled to the screen size and stored under the page name, which
	 * paintBackground looks up. Images that fail to load are skipped.
	 */
	private void initImageCache() {
		if( imageCache == null ) imageCache = new ImageStore();
		
		if( brochure != null && brochure.getPages() != null ) {
			Vector pages = brochure.getPages();
			for( int i = 0; i < pages.size(); i++ ) {
				Page page = (Page)pages.elementAt( i );
				if( page.tooltip != null && page.tooltip.length() > 0 &&
					!page.tooltip.equals( brochure.bannerImage ) ) {
					Image image1 = GekkoMIDlet.loadImage( "/" + page.tooltip );
					if( image1 != null ) {
						Image image2 = TiledImage.scaleImage(
							image1, GekkoMIDlet.getScreenWidth(),
							GekkoMIDlet.getScreenHeight(), 0 );
						
						imageCache.putImage( page.name, image2 );
					}
				}
			}
		}
	}
	
	/**
	 * Turns a missing class into NoClassDefFoundError, so a bad name fails when the component is
	 * first needed instead of returning null.
	 */
	private static Class loadClass( String name ) {
		Class type = null;
		
		try {
			type = Class.forName( name );
		}
		catch( ClassNotFoundException ex ) {
			throw new NoClassDefFoundError( ex.getMessage() );
		}
		return type;
	}
	
}
