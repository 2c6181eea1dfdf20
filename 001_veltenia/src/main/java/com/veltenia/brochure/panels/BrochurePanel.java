/*
 * Shows one brochure page from BrochureConfig and, in a second mode named "sendFriendPanel", a
 * form for sharing the app by message or SMS. onNavigate stores the target Page, and refresh
 * rebuilds the components, picking the body component from the page's index value, then fills it
 * in showPage or showSendForm. Key handling moves between pages through the panel manager, while
 * pushHistory records Caption entries in the static history vector that goBack pops and that
 * showPage and onShow use to restore selection and scroll. Link strings reach onValue, which
 * dispatches on their prefix. Images and feeds are fetched asynchronously, stored by onResult in
 * hashtables keyed by URL, and picked up on the repaint that follows.
 */
package com.veltenia.brochure.panels;

import com.veltenia.animation.SlideTransition;
import com.veltenia.brochure.BrochureConfig;
import com.veltenia.brochure.Caption;
import com.veltenia.brochure.FrameTable;
import com.veltenia.brochure.GalleryItem;
import com.veltenia.brochure.Labels;
import com.veltenia.brochure.ListEntry;
import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.Padding;
import com.veltenia.brochure.Page;
import com.veltenia.brochure.PageSettings;
import com.veltenia.brochure.PageUtils;
import com.veltenia.brochure.QueryParams;
import com.veltenia.brochure.ThumbnailItem;
import com.veltenia.brochure.components.BrochureCarousel;
import com.veltenia.brochure.components.ContentList;
import com.veltenia.brochure.components.IconGrid;
import com.veltenia.brochure.components.RecordStoreGrid;
import com.veltenia.brochure.components.ThumbnailStrip;
import com.veltenia.brochure.components.ValueCallback;
import com.veltenia.brochure.components.j;
import com.veltenia.brochure.network.ImageProducer;
import com.veltenia.brochure.network.QuizzConsumer;
import com.veltenia.brochure.network.QuizzProducer;
import com.veltenia.brochure.network.ResultListener;
import com.veltenia.brochure.network.RssProducer;
import com.veltenia.brochure.theme.BrochureTheme;
import com.veltenia.components.list.ItemList;
import com.veltenia.components.list.ListCell;
import com.veltenia.components.list.ListValue;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.graphics.ImageCache;
import com.veltenia.graphics.Layout;
import com.veltenia.graphics.ScaledImage;
import com.veltenia.midlet.GameMidlet;
import com.veltenia.midlet.MainCanvas;
import com.veltenia.midlet.Strings;
import com.veltenia.midp.PlatformFactory;
import com.veltenia.midp.SMSInterface;
import com.veltenia.midp.SmsListener;
import com.veltenia.network.rss.Feed;
import com.veltenia.panels.Panel;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Acts as its own SMS listener (onSent, onFailed), value callback for the body components, and
 * result listener for the image, RSS and quiz producers that it starts.
 */
public final class BrochurePanel extends Panel implements SmsListener, ValueCallback, ResultListener {

    /**
     * Cleared by onResult when a producer reports type -1 and checked by onLoad; this class never
     * sets it back to true.
     */
    public boolean online = true;
    private RecordStoreGrid thumbnailGrid;
    private ItemList itemList;
    private com.veltenia.brochure.components.a splash;
    private IconGrid pageSelector;
    private BrochureCarousel carousel;
    private ThumbnailStrip gallery;
    private BrochureConfig brochure;
    private SlideTransition transition;
    private Page currentPage;
    private PageSettings pageSettings;
    private ScaledImage background;
    private ImageCache imageCache = null;
    /**
     * Maps a requested URL to its ScaledImage once onResult receives type 3; getImage reads it.
     */
    private Hashtable images = new Hashtable();
    private BrochureTheme theme = new BrochureTheme(defaultTheme);
    /**
     * Static, so all instances share it; each Caption keeps the list selection, the page header
     * and the scroll offset in count.
     */
    public static Vector history = new Vector();
    /**
     * Set by goBack and read by showPage and onShow; onShow clears it, so the restored scroll is
     * applied once per return.
     */
    private Caption restoreEntry = null;
    /**
     * When non-null, showPage preselects the list element whose link ends with this text.
     */
    private String pendingTarget;
    public int pageIndex;
    /**
     * Shared by getImage and getFeed, so a URL is requested at most once per panel instance,
     * whatever kind it was first requested as.
     */
    private Vector requestedUrls = new Vector();
    private Hashtable feeds = new Hashtable();
    public static boolean rssLoading = false;
    private MIDlet midlet;
    private j sendFriendForm;
    private com.veltenia.components.l textInput;
    private com.veltenia.components.i statusBar;
    private j messageField;
    /**
     * These four Class objects are loaded lazily by the "field == null ? (field = loadClass(...))
     * : field" expressions, so each class name is resolved once per run.
     */
    static Class emptyCellClass;
    static Class tintedItemClass;
    static Class textInputClass;
    static Class textWidgetClass;

    /**
     * When the component held in splash exists, a tap at or above the content top focuses it and
     * replays ucs 8 through handleKey, which follows the page's emptyText link; the tap is then
     * reported as not consumed.
     */
    public final boolean handleTap(final int x, final int y) {
        if (splash != null && y <= getContentTop()) {
            setFocused(splash);
            handleKey(8, 8);
            return false;
        } else {
            return super.handleTap(x, y);
        }
    }

    public final Layout getTheme() {
        return theme;
    }

    public final ScaledImage getBackground() {
        return background;
    }

    /**
     * initImages runs last because it reads brochure; before that assignment it would return early
     * and cache no page images.
     */
    public BrochurePanel(final MIDlet midlet, final BrochureConfig config, final SlideTransition transition,
            final ImageCache cache) {
        super(midlet);
        this.midlet = midlet;
        imageCache = cache;
        itemList = new ItemList();
        splash = new com.veltenia.brochure.components.a();
        // Body components are all created up front; refresh only chooses which one to add for the
        // current page.
        final Padding gridPadding = new Padding(2, 2, 2, 2);
        pageSelector = new IconGrid(this, gridPadding, 5, 5);
        carousel = new BrochureCarousel();
        // One padding object is shared by the thumbnail grid and the gallery strip.
        final Padding thumbPadding = new Padding(1, 1, 1, 1);
        thumbnailGrid = new RecordStoreGrid(this, 4, thumbPadding, 1, 1);
        gallery = new ThumbnailStrip(this, 10, thumbPadding, 3);
        title = "";
        // Registers the two modes this panel can run in, each with a short alias; isArgument later
        // tests which one is active.
        setArguments(new String[]{"page", "sendFriendPanel"}, new String[]{"p", "sfp"});
        brochure = config;
        this.transition = transition;
        initImages();
    }

    /**
     * An arg2 that is not a Page leaves currentPage as it was.
     */
    public final void onNavigate(final String panelName, final Object arg1, final Object arg2) {
        super.onNavigate(panelName, arg1, arg2);
        if (panelName.equals("page") || panelName.equals("sendFriendPanel")) {
            if (arg2 instanceof Page) {
                currentPage = (Page) arg2;
            }
        }
    }

    public final void onShow() {
        super.onShow();
        if (restoreEntry != null) {
            // The scroll stored in the entry's count is applied once, then the entry is dropped.
            setScrollY(restoreEntry.count);
            restoreEntry = null;
        }
    }

    /**
     * Needs currentPage to be non-null, since it is dereferenced before any check.
     */
    public final void refresh() {
        removeAllComponents();
        splash = null;
        // splash is recreated only for pages whose selected flag is set; otherwise it stays null,
        // which disables the tap redirect in handleTap.
        if (currentPage.selected) {
            splash = (com.veltenia.brochure.components.a) createComponent(emptyCellClass == null ? (emptyCellClass =
                    loadClass("com.veltenia.brochure.components.a")) : emptyCellClass, MIDlet.bodyTheme);
        }
        if (isArgument("page")) {
            // The body component is added before super.refresh and filled after it, by showPage.
            showContent((Page) currentPage);
            super.refresh();
            pageSettings = ((Page) currentPage).style;
            // These MIDlet statics stay set until overwritten, so a page with a null style leaves
            // the previous page's values in place.
            if (pageSettings != null) {
                MIDlet.debugMode = pageSettings.logoVisible;
                MIDlet.defaultPaddingX = pageSettings.paddingX;
                MIDlet.defaultPaddingY = pageSettings.soundLevel;
            }
            showPage(currentPage);
            // Reaching a page refresh while appName is "loadingRss" ends the RSS loading state.
            if (MIDlet.appName != null && MIDlet.appName.equals("loadingRss")) {
                rssLoading = false;
            }
        } else if (isArgument("sendFriendPanel")) {
            initSendForm();
            super.refresh();
            showSendForm(currentPage);
        }
        // Runs in both modes, after the mode-specific setup.
        updateMenuLabels();
    }

    /**
     * On the splash page only the left label changes, so rightLabel keeps whatever it held before.
     * The same rules are repeated in onMenuVisibility.
     */
    private void updateMenuLabels() {
        if (currentPage == brochure.findSplashPage()) {
            leftLabel = Strings.ok;
        } else {
            leftLabel = Strings.menu;
            if (GameMidlet.isBlackBerry()) {
                leftLabel = " Menu ";
            } else if (brochure.actions != null) {
                leftLabel = "Menu";
            }
            if (currentPage == brochure.findFirstPage()) {
                rightLabel = Strings.exit;
            } else {
                rightLabel = Strings.back;
            }
        }
    }

    /**
     * goBack looks the page up by the entry's caption, and showPage and onShow read its position
     * and count to restore the selection and scroll.
     */
    private void pushHistory() {
        final Caption entry = new Caption(itemList.getSelectedIndex(), currentPage.header);
        entry.count = getScrollY();
        history.addElement(entry);
    }

    public final void handleKey(final int key, final int ucs) {
        // Any key stops sound playback, except the two BlackBerry codes -150 and -151.
        if (!GameMidlet.isBlackBerry() || (key != -150 && key != -151)) {
            MIDlet.instance.soundPlayer.stop();
        }
        // While the component in splash has focus, every key ends at the return below, so the
        // soft-key branches further down do not run.
        if (getFocused() instanceof com.veltenia.brochure.components.a) {
            if (ucs == 1) {
                // ucs 1 moves focus to the item list only on list-body pages whose list has items.
                if (!isTextPage(currentPage) && !isSelectorPage(currentPage) && !isCarouselPage(currentPage)) {
                    if (!itemList.isEmpty()) {
                        setFocused(itemList);
                    }
                }
            } else if (ucs == 6) {
                // ucs 6 focuses the page's body component; the icon grid is reset to its first
                // cell first.
                if (isCarouselPage(currentPage)) {
                    setFocused(carousel);
                } else if (isSelectorPage(currentPage) || isTextPage(currentPage)) {
                    pageSelector.setFocus(0);
                    setFocused(pageSelector);
                } else {
                    setFocused(itemList);
                }
            } else if (ucs == 8) {
                pushHistory();
                final String text = ((Page) currentPage).emptyText;
                if (!MIDlet.checkLinkAllowed(this, text)) {
                    return;
                }
                if (text.toLowerCase().startsWith("http://")) {
                    try {
                        boolean request;
                        request = ((javax.microedition.midlet.MIDlet) midlet).platformRequest(text);
                        // A true platformRequest result means the MIDlet must exit before the
                        // request is served, so the app is destroyed here.
                        if (request) {
                            ((GameMidlet) midlet).destroyApp(false);
                            ((javax.microedition.midlet.MIDlet) midlet).notifyDestroyed();
                        }
                    } catch (ConnectionNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (text.toLowerCase().startsWith("page:")) {
                    pushHistory();
                    Page page = brochure.findPageByName(text.substring(5));
                    if (page.scrollable) {
                        ((GameMidlet) midlet).getPanelManager().show("sendFriendPanel", page);
                    } else {
                        ((GameMidlet) midlet).getPanelManager().open("page", page);
                    }
                }
            }
            return;
        } else if (ucs == -6 && brochure.findSplashPage() != currentPage && !leftLabel.equalsIgnoreCase("Play") &&
                brochure.actions != null) {
            pushHistory();
            ((GameMidlet) midlet).getPanelManager().showPopup("popup", new Object[]{currentPage});
        } else if (ucs == -6 && brochure.findSplashPage() != currentPage && !leftLabel.equalsIgnoreCase("Play") &&
                currentPage != brochure.findFirstPage()) {
            // Without actions, the same key on any page other than the first jumps straight to the
            // first page and clears MIDlet.resources.
            clearHistory();
            currentPage = brochure.findFirstPage();
            ((GameMidlet) midlet).getPanelManager().show("page", currentPage.header);
        } else if (ucs == -6 || ucs == 8) {
            // On the splash page this advances. Elsewhere ucs -6 is passed on only when the left
            // label is not Strings.menu; for example, on the first page of a brochure without
            // actions on a non-BlackBerry device the label is Strings.menu, so the key does
            // nothing.
            if (brochure.findSplashPage() == currentPage) {
                goHome();
            } else if (ucs == 8 || !Strings.menu.equals(leftLabel)) {
                super.handleKey(key, ucs);
            }
        } else if (ucs == -7) {
            // With useCache set, ucs -7 is ignored on the splash page; on the first page it exits
            // the app and elsewhere goes back.
            if (!brochure.useCache || brochure.findSplashPage() != currentPage) {
                if (brochure.findFirstPage() == currentPage) {
                    midlet.exit();
                } else {
                    goBack();
                }
            }
        } else if ((ucs == 5) && !isCarouselPage(currentPage) &&
                !isSelectorPage(currentPage) && !isTextPage(currentPage) && !isThumbnailPage(currentPage) &&
                !isGalleryPage(currentPage)) {
            goHome();
        } else if ((ucs == 2) && !isCarouselPage(currentPage) && !isSelectorPage(currentPage) &&
                !isTextPage(currentPage) && !isThumbnailPage(currentPage) && !isGalleryPage(currentPage)) {
            goNext();
        } else {
            super.handleKey(key, ucs);
        }
    }

    /**
     * Takes the newest history entry, looks its page up by caption and removes the entry; with
     * empty history the first page is used.
     */
    private void goBack() {
        if (!history.isEmpty()) {
            restoreEntry = (Caption) history.lastElement();
        }
        if (restoreEntry != null) {
            currentPage = brochure.findPageByName(restoreEntry.caption);
            history.removeElement(restoreEntry);
        } else {
            currentPage = brochure.findFirstPage();
        }
        rssLoading = false;
        clearHistory();
        // goBack and goNext pass the same effect arguments, while goHome uses 0, 2, 0, 2.
        transition.setEffects(0, 5, 0, 5);
        // Scrollable pages open in send-form mode with the Page itself; other pages are shown by
        // their header.
        if (currentPage != null && currentPage.scrollable) {
            ((GameMidlet) midlet).getPanelManager().show("sendFriendPanel", currentPage);
        } else {
            ((GameMidlet) midlet).getPanelManager().show("page", currentPage.header);
        }
    }

    /**
     * Despite the name, this empties MIDlet.resources, the collection onLoad hands to
     * QuizzProducer; the history vector is left untouched.
     */
    private static void clearHistory() {
        if (MIDlet.resources.size() > 0) {
            MIDlet.resources.clear();
        }
    }

    /**
     * Does nothing on the first page; otherwise records history and moves to
     * brochure.getPreviousPage. restoreEntry is cleared so the target page starts unscrolled.
     */
    private void goNext() {
        if (currentPage != brochure.findFirstPage()) {
            pushHistory();
            restoreEntry = null;
            currentPage = brochure.getPreviousPage(currentPage);
            transition.setEffects(0, 5, 0, 5);
            clearHistory();
            if (currentPage != null && currentPage.scrollable) {
                ((GameMidlet) midlet).getPanelManager().show("sendFriendPanel", currentPage);
            } else {
                ((GameMidlet) midlet).getPanelManager().show("page", currentPage.header);
            }
        }
    }

    /**
     * Moves forward: from the splash page to the first page, else to brochure.getNextPage; it does
     * nothing on the last page.
     */
    private void goHome() {
        if (currentPage != brochure.getLastPage()) {
            pushHistory();
            Page nextPage = null;
            if (currentPage == brochure.findSplashPage()) {
                nextPage = brochure.findFirstPage();
            } else {
                nextPage = brochure.getNextPage(currentPage);
            }
            transition.setEffects(0, 2, 0, 2);
            clearHistory();
            // Unlike goBack and goNext, the Page object itself is passed for page mode, not its
            // header.
            if (nextPage != null && nextPage.scrollable) {
                ((GameMidlet) midlet).getPanelManager().show("sendFriendPanel", nextPage);
            } else {
                ((GameMidlet) midlet).getPanelManager().show("page", nextPage);
            }
        }
    }

    /**
     * In send-form mode only activation on the status bar does anything. A page with dirty false
     * goes to the message panel through sendShare, and a dirty page sends an SMS to the number
     * typed in textInput.
     */
    public final void activate() {
        if (isArgument("sendFriendPanel")) {
            if (getFocused() == statusBar) {
                final String title = "I'd like to share this app with you. Download it via the link below.\n" + "Enjoy.\n" +
                        brochure.url;
                if (!((Page) currentPage).dirty) {
                    sendShare(title);
                } else {
                    sendSms(textInput.getText(), title);
                }
            }
            return;
        }
        // In page mode the link comes from whichever body component is active: the carousel's
        // current index, the icon grid's focus, or the item list's selected entry.
        String data = null;
        if (isCarouselPage(currentPage)) {
            data = currentPage.elements[BrochureCarousel.getCurrentIndex()].link;
        } else if (isSelectorPage(currentPage) || isTextPage(currentPage)) {
            data = currentPage.elements[pageSelector.getFocus()].link;
        } else {
            final ContentList entry = (ContentList) itemList.getSelectedItem();
            data = entry.link;
        }

        // A null link is reported only on text pages (index 20); on other pages it is ignored.
        if (data != null) {
            onValue(data);
        } else {
            if (isTextPage(currentPage)) {
                showAlert("There is no file or link reference to be loaded!", Strings.ok, "");
            }
        }
    }

    /**
     * Packs the share details into QueryParams, with the message text in version and the typed
     * text in sessionId, and opens "opt_message" with the originating mode name, the page and the
     * params. onValue's sms path builds the same array with "page".
     */
    private void sendShare(final String data) {
        final QueryParams params = new QueryParams();
        params.appName = brochure.title;
        params.pageName = currentPage.subtitle;
        params.phoneModel = System.getProperty("phone.imei");
        params.userId = brochure.rootKey;
        params.buildId = brochure.startPageKey;
        params.sessionId = textInput.getText();
        params.version = data;
        ((GameMidlet) midlet).getPanelManager().show("opt_message", new Object[]{"sendFriendPanel",
                currentPage, params});
    }

    /**
     * Also sets title from subtitle and pageIndex from fontSize before handling the background.
     */
    private void applyPage(final Page page) {
        title = page.subtitle;
        pageIndex = page.fontSize;
        if (page.footer != null && page.footer.length() > 0) {
            // This Image is used only to measure width; the cache is then told to load the same
            // path itself.
            final Image image = GameMidlet.loadImage("/" + page.footer);
            if (image != null) {
                // A narrow image is cached with width argument 0 and a wide one at screen width;
                // for example, a 200-pixel image on a 176-pixel screen is under 240 but wider than
                // the screen, so it is cached at 176.
                if (image.getWidth() < 240 && image.getWidth() <= GameMidlet.getWidth()) {
                    // The old entry is removed first so the load replaces it rather than leaving
                    // an earlier size.
                    imageCache.remove(page.footer);
                    imageCache.load(page.footer, "/" + page.footer, 0, 0);
                } else {
                    imageCache.remove(page.footer);
                    imageCache.load(page.footer, "/" + page.footer, GameMidlet.getWidth(), 0);
                }
            }
            background = imageCache.getScaled(page.footer);
        } else {
            background = null;
        }
    }

    /**
     * Index 11 selects the carousel, 15 or 20 the icon grid, 22 the thumbnail grid, 23 the gallery
     * strip, and any other value the item list; showPage fills the same component by the same
     * tests.
     */
    private void showContent(final Page page) {
        if (isCarouselPage(currentPage)) {
            addComponent(carousel, MIDlet.bodyTheme);
        } else if (isSelectorPage(currentPage) || isTextPage(currentPage)) {
            addComponent(pageSelector, MIDlet.bodyTheme);
        } else if (isThumbnailPage(currentPage)) {
            addComponent(thumbnailGrid, MIDlet.bodyTheme);
        } else if (isGalleryPage(page)) {
            addComponent(gallery, MIDlet.bodyTheme);
        } else {
            addComponent(itemList, MIDlet.bodyTheme);
        }
    }

    /**
     * Each element needs at least four attribute pairs; only the value half ([k][1]) of each is
     * used. The page header is given to the grid along with the items.
     */
    private void fillThumbnails(final Page page) {
        final ThumbnailItem[] items = new ThumbnailItem[page.elements.length];

        for (int index = 0; index < items.length; index++) {
            final ThumbnailItem item = new ThumbnailItem();
            item.index = index;
            item.link = page.elements[index].thumbnailLink;
            item.startTime = page.elements[index].startTime;
            item.endTime = page.elements[index].endTime;
            item.title = page.elements[index].attributes[0][1];
            item.subtitle = page.elements[index].attributes[1][1];
            item.imageName = page.elements[index].attributes[2][1];
            item.detail = page.elements[index].attributes[3][1];
            items[index] = item;
        }
        thumbnailGrid.load(page.header, items);
    }

    /**
     * Each element needs image and thumbnail URLs in its first two attribute values.
     */
    private void fillGallery(final Page page) {
        final GalleryItem[] items = new GalleryItem[page.elements.length];
        for (int index = 0; index < items.length; index++) {
            final GalleryItem item = new GalleryItem();
            item.link = page.elements[index].link;
            item.imageUrl = page.elements[index].attributes[0][1];
            item.thumbnailUrl = page.elements[index].attributes[1][1];
            items[index] = item;
        }
        gallery.setPercent(20);
        gallery.setBrochures(items);
    }

    /**
     * Resets the list, scroll and background before filling the body component chosen by the page
     * index.
     */
    private void showPage(final Page page) {
        currentPage = page;
        itemList.clear();
        int bottom = 0;
        setScrollY(0);
        applyPage(page);
        if (isCarouselPage(page)) {
            // The carousel is filled only when the first element's link starts with
            // "pageCarousel", and this early return also skips the restoreEntry scroll at the end.
            // A carousel page without that prefix is neither filled nor focused here.
            if (currentPage.elements[0].link.startsWith("pageCarousel")) {
                fillCarousel(page);
                setFocused(carousel);
                return;
            }
        } else if (isSelectorPage(page) || isTextPage(page)) {
            showSelector(page);
            setFocused(pageSelector);
        } else if (isThumbnailPage(page)) {
            fillThumbnails(page);
            setFocused(thumbnailGrid);
        } else if (isGalleryPage(page)) {
            fillGallery(page);
            setFocused(gallery);
        } else {
            // -1 means no selection unless a pending target matches or a history entry is being
            // restored.
            int entry = -1;
            ListCell[] items = new ListCell[page.elements.length];
            for (int index = 0; index < page.elements.length; index++) {
                final ContentList item = new ContentList();
                item.list = itemList;
                item.setMargins(0, 0, 0, 0);
                item.setPadding(0, 0, 0, 0);
                item.bind(this, page.elements[index], index);
                // With layoutMode 2 each item gets a width in twelfths of the default width; for
                // example, with width 176 and span 5, 176 * 5 / 12 = 73 after integer division.
                if (brochure.layoutMode == 2) {
                    final BrochureTheme dialogItemTheme = new BrochureTheme(MIDlet.bodyTheme);
                    dialogItemTheme.setWidth((defaultTheme.getWidth() * page.elements[index].span) / 12);
                    item.setTheme(dialogItemTheme);
                }
                items[index] = item;
                // For cells with exactly two values, the second one is given alignment 2.
                if (items[index].getValues().length == 2) {
                    items[index].getValues()[1].setAlignment(2);
                }
                // The loop keeps going, so the last element whose link ends with pendingTarget
                // wins.
                if (pendingTarget != null && page.elements[index].link != null) {
                    if (page.elements[index].link.endsWith(pendingTarget)) {
                        entry = index;
                    }
                }
            }
            itemList.setItems(items);
            // A restored history entry overrides the pendingTarget match.
            if (restoreEntry != null) {
                entry = restoreEntry.position;
            }
            itemList.setSelectedIndex(entry);
            // onValue stores the selected index in frameTick before opening the message panel, so
            // the selection comes back on return. Index 0 cannot be carried this way, since 0
            // means nothing is pending. The scroll reached by selecting is kept in bottom, and
            // frameTick is reset so later pages ignore it.
            if (MIDlet.frameTick != 0) {
                itemList.setSelectedIndex(MIDlet.frameTick);
                bottom = getScrollY();
                MIDlet.frameTick = 0;
            }
            setFocused(itemList);
            setScrollY(bottom);
        }
        // Applied after everything else so the restored scroll wins over the selection-driven
        // scroll.
        if (restoreEntry != null) {
            setScrollY(restoreEntry.count);
        }
    }

    /**
     * sendFriendForm and messageField are both built from the same cached class, but they are
     * separate components.
     */
    private void initSendForm() {
        sendFriendForm = (j) createComponent(tintedItemClass == null ? (tintedItemClass =
                loadClass("com.veltenia.brochure.components.j")) : tintedItemClass, MIDlet.bodyTheme);
        textInput = (com.veltenia.components.l) createComponent(textInputClass == null ? (textInputClass =
                loadClass("com.veltenia.components.l")) : textInputClass, MIDlet.footerTheme);
        statusBar = (com.veltenia.components.i) createComponent(textWidgetClass == null ? (textWidgetClass =
                loadClass("com.veltenia.components.i")) : textWidgetClass, MIDlet.highlightTheme);
        messageField = (j) createComponent(tintedItemClass == null ? (tintedItemClass =
                loadClass("com.veltenia.brochure.components.j")) : tintedItemClass, MIDlet.bodyTheme);
    }

    /**
     * Text comes from the first attribute value of element 0 and, when there are more than two
     * elements, of element 2; messageField stays disabled otherwise.
     */
    private void showSendForm(final Page page) {
        applyPage(page);
        sendFriendForm.setVisible(false);
        sendFriendForm.setText(currentPage.elements[0].attributes[0][1]);
        textInput.setCommandLabels(Strings.back, Strings.ok);
        textInput.setWidth(getContentWidth());
        statusBar.setLabel(Strings.send);
        statusBar.setVisible(true);
        messageField.setVisible(false);
        messageField.setEnabled(false);
        if (currentPage.elements.length > 2) {
            messageField.setEnabled(true);
            messageField.setText(currentPage.elements[2].attributes[0][1]);
        }
        setFocused(textInput);
    }

    public final void onLoad() {
        // Starts the quiz producer and consumer with this panel as listener; once online is false,
        // a disabled-network alert is shown instead.
        if (online) {
            new QuizzProducer(midlet.runGame(), MIDlet.resources, this);
            new QuizzConsumer(midlet.runGame(), this);
        } else {
            showAlert(Labels.networkDisabledMessage, Strings.ok, "");
        }
    }

    /**
     * The icon grid serves two page types: selector pages (15) show labels and text pages (20) do
     * not.
     */
    private void showSelector(final Page page) {
        fillSelector(page);
        if (isSelectorPage(page)) {
            pageSelector.showLabels = true;
        } else if (isTextPage(page)) {
            pageSelector.showLabels = false;
        }
    }

    /**
     * The link goes into description, which onFeedItemSelected later forwards to onValue. Text
     * pages need only one attribute pair per element; selector pages also need the image name in
     * the second.
     */
    private void fillSelector(final Page page) {
        final ListEntry[] entries = new ListEntry[page.elements.length];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new ListEntry();
            entries[i].description = page.elements[i].link;
            entries[i].title = page.elements[i].attributes[0][1];
            if (isTextPage(page)) {
                entries[i].imageName = "";
            } else {
                entries[i].imageName = page.elements[i].attributes[1][1];
            }
        }
        pageSelector.setItems(entries);
    }

    /**
     * The first call for a URL starts an ImageProducer and usually returns null; once onResult
     * stores the image and repaints, later calls return it. The URL stays in requestedUrls
     * whatever the outcome, so it is requested only once per panel.
     */
    public final ScaledImage getImage(final String resourceName, final String url, final int width) {
        if (!requestedUrls.contains(url)) {
            new ImageProducer(midlet.runGame(), resourceName, url, width, 0, this);
            requestedUrls.addElement(url);
        }
        return (ScaledImage) images.get(url);
    }

    public final int getPageWidth() {
        // Returns the brochure's gradientTop value, the same field paint passes as the gradient's
        // first value.
        return brochure.gradientTop;
    }

    public final int getPageHeight() {
        return brochure.gradientBottom;
    }

    public final int getMargin() {
        return brochure.fontSize;
    }

    public final int getPadding() {
        return brochure.lineColor;
    }

    /**
     * pageSettings is set only by refresh in page mode, and it is null when the page has no style;
     * these getters dereference it.
     */
    public final boolean isTitleVisible() {
        return pageSettings.titleVisible;
    }

    public final boolean isFooterVisible() {
        return pageSettings.footerVisible;
    }

    public final boolean isHeaderVisible() {
        return pageSettings.headerVisible;
    }

    public final boolean isNavigationVisible() {
        return pageSettings.navigationVisible;
    }

    public final boolean isShareVisible() {
        return pageSettings.shareVisible;
    }

    public final boolean isSearchVisible() {
        return pageSettings.searchVisible;
    }

    public final boolean isLogoVisible() {
        return pageSettings.logoVisible;
    }

    /**
     * The same value that refresh copies into MIDlet.defaultPaddingY.
     */
    public final int getSoundLevel() {
        return pageSettings.soundLevel;
    }

    public final boolean isAudioEnabled() {
        return pageSettings.audioEnabled;
    }

    public final boolean isVideoEnabled() {
        return pageSettings.videoEnabled;
    }

    public final boolean isAnimated() {
        return pageSettings.animated;
    }

    public final boolean isLocked() {
        return pageSettings.locked;
    }

    public final String getTitle() {
        return pageSettings.title;
    }

    public final String getDescription() {
        return pageSettings.description;
    }

    public final String getHint() {
        return pageSettings.hint;
    }

    public final int getLayout() {
        return pageSettings.layout;
    }

    public final String getFooterText() {
        return pageSettings.footerText;
    }

    /**
     * Page type tests compare Page.index with fixed values; the value 23 here is the one
     * showContent and showPage route to the gallery strip.
     */
    private static boolean isGalleryPage(final Page page) {
        if (page.index == 23) {
            return true;
        }
        return false;
    }

    private static boolean isThumbnailPage(final Page page) {
        if (page.index == 22) {
            return true;
        }
        return false;
    }

    /**
     * An "imageAnimation" attribute names an animation: for the value "spin" the URL is
     * "spin.png", unless brochure.frameTables holds "spin", in which case its first frame entry is
     * used. The same URL serves as both image and thumbnail.
     */
    private void fillCarousel(final Page page) {
        final GalleryItem[] items = new GalleryItem[page.elements.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = new GalleryItem();
            items[i].caption = page.elements[i].attributes[1][1];
            String url = null;
            if (page.elements[i].attributes[0][0].equals("imageAnimation")) {
                url = page.elements[i].attributes[0][1] + ".png";
                final FrameTable frameTable = (FrameTable) brochure.frameTables.get(
                        page.elements[i].attributes[0][1]);
                if (frameTable != null) {
                    url = frameTable.frames[0][0];
                }
            } else {
                url = page.elements[i].attributes[0][1];
            }
            items[i].imageUrl = url;
            items[i].thumbnailUrl = url;
            items[i].link = page.elements[i].link;
        }
        carousel.setBrochures(items);
    }

    /**
     * The platform factory can return no sender, in which case an unsupported alert is shown;
     * otherwise the result arrives later through onSent or onFailed.
     */
    private void sendSms(final String number, final String body) {
        final SMSInterface sms = PlatformFactory.createSmsSender();
        if (sms != null) {
            sms.sendSms(this, number, body);
        } else {
            showAlert(Strings.smsUnsupported, Strings.ok, "", GameMidlet.margin);
        }
    }

    public final void onFailed() {
        // The repaint makes the alert appear even though this is called from outside the key or
        // paint flow.
        showAlert(Strings.smsFailed, Strings.ok, "", GameMidlet.margin);
        ((GameMidlet) midlet).repaint();
    }

    public final void onSent() {
        showAlert(Strings.smsSent, Strings.ok, "", GameMidlet.margin);
        ((GameMidlet) midlet).repaint();
    }

    private static boolean isCarouselPage(final Page page) {
        if (page.index == 11) {
            return true;
        }
        return false;
    }

    private static boolean isSelectorPage(final Page page) {
        if (page.index == 15) {
            return true;
        }
        return false;
    }

    private static boolean isTextPage(final Page page) {
        if (page.index == 20) {
            return true;
        }
        return false;
    }

    public final Page getCurrentPage() {
        return currentPage;
    }

    public final BrochureConfig getBrochure() {
        return brochure;
    }

    /**
     * Only acts in page mode. It saves scroll and selection, resets the current cells of locked
     * pages, rebuilds through refresh and onShow, then puts scroll and selection back over
     * whatever those set.
     */
    public final void refreshContent() {
        if (isArgument("page")) {
            final int position = getScrollY();
            final int key = itemList.getSelectedIndex();
            final ListCell[] items;
            if (currentPage != null && ((Page) currentPage).locked) {
                items = itemList.getItems();
                if (items != null) {
                    for (int i = 0; i < items.length; i++) {
                        items[i].reset();
                    }
                }
            }
            refresh();
            onShow();
            setScrollY(position);
            itemList.setSelectedIndex(key);
        }
    }

    /**
     * Prefixes are matched in lower case, but substrings are cut from the original text, so case
     * in page and file names is kept. Text that matches no prefix is ignored.
     */
    public final void onValue(final String data) {
        if (!MIDlet.checkLinkAllowed(this, data)) {
            return;
        }
        if (data.toLowerCase().startsWith("sms:")) {
            // An sms: link needs the selected item list entry; an unselected entry goes to the
            // message panel with its details, and a selected one sends the SMS directly.
            final ContentList entry = (ContentList) itemList.getSelectedItem();
            if (!entry.selected) {
                final QueryParams params = new QueryParams();
                params.appName = getBrochure().title;
                params.pageName = currentPage.subtitle;
                params.phoneModel = System.getProperty("phone.imei");
                params.userId = getBrochure().rootKey;
                params.buildId = getBrochure().startPageKey;
                params.sessionId = data.substring("sms:".length());
                params.version = entry.title;
                // The SMS title is taken from the entry's second value, so these cells need at
                // least two values.
                params.smsTitle = ((ListValue) entry.getValues()[1]).getText();
                MIDlet.frameTick = itemList.getSelectedIndex();
                ((GameMidlet) midlet).getPanelManager().show("opt_message", new Object[]{"page",
                        currentPage, params});
            } else {
                sendSms(data.substring("sms:".length()), entry.title);
            }
        } else if (data.toLowerCase().startsWith("http://") || data.toLowerCase().startsWith("tel:")) {
            try {
                // True from platformRequest means the MIDlet must exit before the request is
                // served.
                final boolean request = ((javax.microedition.midlet.MIDlet) midlet).platformRequest(data);
                if (request) {
                    ((javax.microedition.midlet.MIDlet) midlet).notifyDestroyed();
                }
            } catch (ConnectionNotFoundException e) {
                e.printStackTrace();
            }
        } else if (data.toLowerCase().startsWith("image:")) {
            // Opens the "Image" panel with the file name prefixed by "/", e.g. "image:map.png"
            // gives "/map.png".
            final String filename = data.substring("image:".length());
            ((GameMidlet) midlet).getPanelManager().open("Image", "/" + filename);
        } else if (data.toLowerCase().startsWith("page:")) {
            pushHistory();
            final Page page = brochure.findPageByName(data.substring(5));
            // Non-scrollable pages are shown in page mode with direction -1; scrollable ones open
            // in send-form mode.
            if (!page.scrollable) {
                ((GameMidlet) midlet).getPanelManager().show("page", page);
                ((GameMidlet) midlet).getPanelManager().setDirection(-1);
            } else {
                ((GameMidlet) midlet).getPanelManager().show("sendFriendPanel", page);
            }
        } else if (data.toLowerCase().startsWith("play:")) {
            final String filename = data.substring("play:".length());
            final boolean success = MIDlet.instance.soundPlayer.play(filename);
            // The alert appears only when playback fails and the player reports state 0.
            if (!success && (MIDlet.instance.soundPlayer.getState() == 0)) {
                showAlert("Your device doesn't support audio playback for this sound.", "",
                        "Back", alertMargin);
            }
        } else if (data.toLowerCase().startsWith("video:")) {
            final String filename = data.substring("video:".length());
            // The video URL is built from a fixed base, the brochure's rootKey and the file name,
            // then handed to the platform.
            final String vurl = "http://video.example/mobile/o/" +
                    getBrochure().rootKey + "/" + filename;
            try {
                final boolean succes = ((javax.microedition.midlet.MIDlet) midlet).platformRequest(vurl);
                if (succes) {
                    ((javax.microedition.midlet.MIDlet) midlet).notifyDestroyed();
                }
            } catch (ConnectionNotFoundException e) {
                e.printStackTrace();
            }
        } else if (data.toLowerCase().startsWith("pagecarousel")) {
            pushHistory();
            // substring(13) skips "pageCarousel" plus its separator, e.g. "pageCarousel:Tour"
            // looks up "Tour".
            final Page page = brochure.findPageByName(data.substring(13));
            if (!page.scrollable) {
                ((GameMidlet) midlet).getPanelManager().open("page", page);
            } else {
                ((GameMidlet) midlet).getPanelManager().show("sendFriendPanel", page);
            }
        } else if (data.toLowerCase().startsWith("pagegrid")) {
            pushHistory();
            // "pagegrid:" is 9 characters, so "pagegrid:Shop" looks up "Shop".
            final Page page = brochure.findPageByName(data.substring("pagegrid:".length()));
            if (page.scrollable) {
                ((GameMidlet) midlet).getPanelManager().show("sendFriendPanel", page);
            } else {
                ((GameMidlet) midlet).getPanelManager().open("page", page);
            }
        }
    }

    /**
     * With show false nothing changes. A "Play" label here makes handleKey skip the popup and the
     * jump to the first page.
     */
    public final void onMenuVisibility(final boolean canPlay, final boolean show) {
        if (show && canPlay) {
            if (GameMidlet.isBlackBerry()) {
                leftLabel = " Play ";
            } else {
                leftLabel = "Play";
            }
        } else if (show) {
            if (currentPage == brochure.findSplashPage()) {
                leftLabel = Strings.ok;
            } else {
                leftLabel = Strings.menu;
                if (GameMidlet.isBlackBerry()) {
                    leftLabel = " Menu ";
                } else if (brochure.actions != null) {
                    leftLabel = "Menu";
                }
                if (currentPage == brochure.findFirstPage()) {
                    rightLabel = Strings.exit;
                } else {
                    rightLabel = Strings.back;
                }
            }
        }
    }

    /**
     * Uses the page image that initImages cached under the page header, drawn from the screen
     * origin. Without one, a full-screen gradient is drawn unless the page's visible flag is set.
     */
    public final void paint(final Graphics g, final int x1, final int y1, final int x2, final int y2) {
        Image i = null;
        if (imageCache != null) {
            i = imageCache.getImage(currentPage.header);
        }
        if (i != null) {
            g.drawImage(i, 0, 0, Graphics.TOP | Graphics.LEFT);
        } else {
            if (!currentPage.visible) {
                GraphicsUtil.fillGradient(g, x1, y1, GameMidlet.getWidth(), GameMidlet.getHeight(), brochure.gradientTop,
                        brochure.gradientBottom);
            }
        }
    }

    /**
     * Pages with a caption image get it scaled to the screen size and cached under their header
     * for paint. Pages whose caption is the empty literal or the background image name are
     * excluded by reference comparison.
     */
    private void initImages() {
        if (imageCache == null) {
            imageCache = new ImageCache();
        }
        if (brochure == null || brochure.getPages() == null) {
            return;
        }
        final Vector pages = brochure.getPages();
        for (int index = 0; index < pages.size(); index++) {
            final Page page = (Page) pages.elementAt(index);
            if (page.caption != "" && page.caption != brochure.backgroundImageName) {
                final Image image = GameMidlet.loadImage("/" + page.caption);
                if (image != null) {
                    final Image image2 = ScaledImage.scale(image, GameMidlet.getWidth(), GameMidlet.getHeight(), 0);
                    imageCache.put(page.header, image2);
                }
            }
        }
    }

    /**
     * Same once-per-URL rule as getImage; it returns null until onResult stores the feed for this
     * URL.
     */
    public final Feed getFeed(final String url) {
        if (!requestedUrls.contains(url)) {
            midlet.runGame();
            new RssProducer(url, this);
            requestedUrls.addElement(url);
            System.out.println(">>>>>Get Feed ");
        }
        return (Feed) feeds.get(url);
    }

    public final void onResult(final int type, Object data) {
        // data must be an Object[] for every type, since it is cast before the type is checked;
        // key at index 0, value at index 1.
        final Object[] params = (Object[]) data;
        if (type == 1) {
            feeds.put((String) params[0], (Feed) params[1]);
        } else if (type == 3) {
            images.put((String) params[0], (ScaledImage) params[1]);
        } else if (type == 5 && params[0].equals(String.valueOf(HttpConnection.HTTP_OK))) {
            MainCanvas.currentPanel.showAlert(Labels.submittedMessage, Strings.ok, "", GameMidlet.margin);
        } else if (type == -1) {
            online = false;
        }
        ((GameMidlet) midlet).repaint();
    }

    /**
     * Items with both times -1 open without a check; the rest open only when PageUtils.isAvailable
     * accepts them. Opened items are marked visited and saved back to the grid after the link is
     * followed.
     */
    public final void onThumbnailSelected(final ThumbnailItem item) {
        if (item.startTime == -1 && item.endTime == -1) {
            onValue(item.link);
            item.visited = true;
            thumbnailGrid.save(item);
        } else if (PageUtils.isAvailable(item)) {
            onValue(item.link);
            item.visited = true;
            thumbnailGrid.save(item);
        }
    }

    public final void onGallerySelected(final GalleryItem item) {
        onValue(item.link);
    }

    public final void onFeedItemSelected(final ListEntry item) {
        // The description carries the element's link, as filled in by fillSelector.
        final String data = item.description;
        onValue(data);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError with the same message, so
     * the lazy Class lookups inside expressions need no try block.
     */
    private static Class loadClass(final String name) {
        try {
            return Class.forName(name);
        } catch (final ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
