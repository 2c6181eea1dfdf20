/*
 * Lets the user send an SMS that shares the application's download link, and can first look up the
 * recipient in the device contacts. enter() records the previous and current pages. onShow() then
 * rebuilds every component from the current page's sections and picks the starting focus: the name
 * field when contacts are usable, otherwise the number field. Selecting an item goes through
 * init(): the search command starts a background contact search, a chosen result copies its number
 * into the message field, and the send command either sends the SMS or, in demo builds, opens the
 * "opt_message" panel. Dialog results come back through onResult, and SMS outcomes arrive through
 * onSmsSuccess and onSmsError.
 */
package com.veltenia.brochure.panels;

import com.veltenia.animation.Transition;
import com.veltenia.brochure.AppConfig;
import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.Page;
import com.veltenia.brochure.ReportParams;
import com.veltenia.brochure.components.BlankCell;
import com.veltenia.brochure.components.ToggleImageCell;
import com.veltenia.brochure.components.ToggleImageListCell;
import com.veltenia.brochure.theme.BackgroundTheme;
import com.veltenia.components.SoftKeyComponent;
import com.veltenia.components.TextBoxItem;
import com.veltenia.components.list.ListBox;
import com.veltenia.components.list.ListRow;
import com.veltenia.graphics.BoxStyle;
import com.veltenia.graphics.ImageStore;
import com.veltenia.graphics.TiledImage;
import com.veltenia.midlet.Callback;
import com.veltenia.midlet.GekkoMIDlet;
import com.veltenia.midlet.MenuCommand;
import com.veltenia.midlet.Messages;
import com.veltenia.midp.MidpSupport;
import com.veltenia.midp.PIMInterface;
import com.veltenia.midp.SMSInterface;
import com.veltenia.midp.SmsListener;
import com.veltenia.panels.ComponentPanel;
import com.veltenia.panels.ContentPanel;
import com.veltenia.panels.PanelCallback;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Panel for sharing the application by SMS, with an optional search of the
 * device's contact list for the recipient.
 */
public final class ContactSharePanel extends ComponentPanel implements Callback, PanelCallback, SmsListener {
    // name and number of each contact found by the search
    private String[][] searchResults;
    // false while a contact search is running
    protected static boolean keysEnabled = true;
    /**
     * Contact search backend; null when MidpSupport supplies none or the platform string contains
     * "RIM WIRELESS", and buildFields() then hides the name search.
     */
    private PIMInterface contactList;
    /**
     * Copied from currentPage.fontSize on each onShow().
     */
    public int pageIndex;
    /**
     * The component fields below are created in the constructor and replaced by new instances
     * every time buildFields() runs, so any reference taken before onShow() points at a discarded
     * component.
     */
    private ToggleImageCell titleLabel;
    private SoftKeyComponent contactNameField;
    private ToggleImageListCell contactNameCommand;
    private ListBox contactListBox;
    private ToggleImageCell messageLabel;
    private SoftKeyComponent messageField;
    private ToggleImageListCell messageCommand;
    private TextBoxItem countLabel;
    private TextBoxItem footerLabel;
    private AppConfig appConfig;
    /**
     * Image cache used twice: loadBackgroundImage() re-registers wide page images in it, and
     * paintBackground() reads from it by page name.
     */
    private ImageStore imageLoader = null;
    /**
     * Set by enter() from the extras array and passed on when navigating back or opening the
     * popup.
     */
    private Page previousPage;
    /**
     * Set by enter(); onShow(), buildFields(), init() and the key handlers all dereference it, so
     * enter() must supply a Page before the panel is shown.
     */
    private Page currentPage;
    /**
     * Filled from PagePanel.tabs only in two-column layouts, and handed to the popup panel when
     * the left soft key is pressed.
     */
    public MenuCommand[] popupPages;
    private TiledImage backgroundImage;
    private BackgroundTheme theme = new BackgroundTheme(defaultLayout);

    /**
     * Dialog callback. When an "error" dialog closes with id 1 and the name field is still empty,
     * the result list is made non-interactive and focus returns to the name field so a name can be
     * typed.
     */
    public final void onResult(Object result, int id) {
        if ("error".equals(result) && id == 1) {
            if ("".equals(contactNameField.getText2())) {
                contactListBox.setInteractive(false);
                focusComponent(contactNameField);
            }
        }
    }

    public final Page getCurrentPage() {
        return currentPage;
    }

    public final TiledImage getBackground() {
        return backgroundImage;
    }

    /**
     * Builds the first component set in the same order that buildFields() uses, picks the contact
     * backend and sets the soft-key labels. enter() has not yet set currentPage at this point, and
     * onShow() works out titleText again once a page is known.
     */
    public ContactSharePanel(MIDlet midlet, AppConfig appConfig, Transition transition, ImageStore imageLoader) {
        super(midlet);
        this.appConfig = appConfig;
        this.imageLoader = imageLoader;
        titleLabel = (ToggleImageCell) addComponentOfClass(ToggleImageCell.class, MIDlet.mainTheme);
        titleLabel.setInteractive(false);
        contactNameField = (SoftKeyComponent) addComponentOfClass(SoftKeyComponent.class, MIDlet.buttonTheme);
        contactNameField.setDefaultName("");
        contactNameCommand = (ToggleImageListCell) addComponentOfClass(ToggleImageListCell.class, MIDlet.menuTheme);
        countLabel = (TextBoxItem) addComponentOfClass(TextBoxItem.class, MIDlet.mainTheme);
        contactListBox = (ListBox) addComponentOfClass(ListBox.class, MIDlet.mainTheme);
        messageLabel = (ToggleImageCell) addComponentOfClass(ToggleImageCell.class, MIDlet.mainTheme);
        messageLabel.setInteractive(false);
        messageField = (SoftKeyComponent) addComponentOfClass(SoftKeyComponent.class, MIDlet.buttonTheme);
        messageField.setInputMode(256);
        messageField.setDefaultName("");
        messageCommand = (ToggleImageListCell) addComponentOfClass(ToggleImageListCell.class, MIDlet.menuTheme);
        footerLabel = (ToggleImageCell) addComponentOfClass(ToggleImageCell.class, MIDlet.mainTheme);
        contactList = MidpSupport.getPimInterface();
        // Platforms reporting "RIM WIRELESS" get no contact backend, so showContactPicker()
        // reports that contacts are not supported.
        if (GekkoMIDlet.getPlatform().indexOf("RIM WIRELESS") > -1) {
            contactList = null;
        }
        leftLabel = Messages.home;
        if (currentPage == appConfig.getFirstContentPage()) {
            titleText = Messages.exit;
        } else {
            titleText = Messages.backLabel;
        }
        // With a last page configured, the left label becomes a menu label; BlackBerry gets a
        // space-padded variant.
        if (appConfig.hasLastPage) {
            if (GekkoMIDlet.isBlackBerry()) {
                leftLabel = " Menu ";
            } else {
                leftLabel = "Menu";
            }
        }
        setPanelNames(new String[]{"tellafella"}, new String[]{"tf"});
    }

    public final BoxStyle getLayout() {
        return theme;
    }

    /**
     * Acts as the select handler for whichever component has focus. A focused, visible result list
     * takes priority; the two command branches are checked only when the list box is not focused.
     */
    public final void init() {
        if (getFocusedComponent() == contactListBox) {
            if (contactListBox.isVisible()) {
                // Column 1 of each result row holds the number, and the list index maps straight
                // into searchResults because the rows were built in the same order.
                String phone = searchResults[contactListBox.getSelectedIndex()][1];
                messageField.setName(phone);
                // Focus moves to the send command and the list hides, so the next select sends to
                // the number just picked.
                focusComponent(messageCommand);
                contactListBox.setVisible(false);
                contactListBox.setInteractive(false);
                return;
            }
        } else {
            if (getFocusedComponent() == contactNameCommand && contactNameCommand.isVisible()) {
                showContactPicker();
                return;
            }
            if (getFocusedComponent() == messageCommand && messageCommand.isVisible()) {
                // The message body is fixed text followed by the configured download URL.
                String message = "I'd like to share this app with you. Download it via the link below.\nEnjoy.\n" + appConfig.jarUrl;
                // Demo builds do not send anything. They pass the typed recipient and the message
                // text inside ReportParams to the "opt_message" panel, together with both pages.
                if (appConfig.demo) {
                    ReportParams params = new ReportParams();
                    params.appName = appConfig.appCode;
                    params.pageName = currentPage.label;
                    params.phoneModel = System.getProperty("phone.imei");
                    params.userId = appConfig.appVersion;
                    params.buildId = appConfig.buildNumber;
                    params.locale = messageField.getText2();
                    params.referrer = message;
                    midlet.getPanelManager().showPanel("opt_message", new Object[]{"tellafella", previousPage, currentPage, params});
                } else {
                    // The recipient is whatever text the message field holds, whether typed or
                    // copied from a contact.
                    sendSms(messageField.getText2(), message);
                }
            }
        }
    }

    /**
     * Checks that contacts are usable and that a name was typed, then searches on a new thread so
     * painting can continue; matches land in searchResults and the list box.
     */
    private void showContactPicker() {
        if (contactList == null) {
            ContentPanel.postMessage("Your divice doesn't support contact list.", Messages.okLabel, "", this, "error");
            midlet.updateCanvas();
            return;
        }
        if ("".equals(contactNameField.getText2())) {
            ContentPanel.postMessage(Messages.noContacts, Messages.okLabel, "", this, "error");
            return;
        }
        contactListBox.setVisible(false);
        contactListBox.setInteractive(false);
        // Room for 25 matches, each row holding {name, number}; a fresh array per search keeps
        // rows from an earlier search out of this one.
        searchResults = new String[25][2];
        new Thread() {
            public final void run() {
                // keysEnabled is static and stays false for the whole search, so onMessageClosed
                // ignores soft keys until the search returns.
                keysEnabled = false;
                int count = contactList.search(contactNameField.getText2(), searchResults, ContactSharePanel.this);
                keysEnabled = true;
                // A negative count posts a not-found error, a positive count lists the names, and
                // zero shows one non-interactive no-results row. For example, count 3 builds three
                // rows from searchResults[0..2][0].
                if (count < 0) {
                    ContentPanel.postMessage("Search not found", Messages.okLabel, "", ContactSharePanel.this, "error");
                    midlet.updateCanvas();
                } else if (count > 0) {
                    ListRow[] items = new ListRow[count];
                    for (int i = 0; i < count; i++) {
                        items[i] = new ListRow(searchResults[i][0], false, 0);
                    }
                    contactListBox.setItems(items);
                    contactListBox.setInteractive(true);
                    contactListBox.setVisible(true);
                    // The running count shown by onEvent is hidden once the final list is in
                    // place.
                    countLabel.setVisible(false);
                    countLabel.setInteractive(false);
                } else if (count == 0) {
                    contactListBox.setItems(new ListRow[]{new ListRow(Messages.noResults, false, 0)});
                    contactListBox.setVisible(true);
                    contactListBox.setInteractive(false);
                    countLabel.setVisible(false);
                    countLabel.setInteractive(false);
                }
                // Repaints from the worker thread so the new list or dialog appears.
                midlet.updateCanvas();
            }
        }.start();
    }

    /**
     * Reads the navigation extras: element 0 becomes the previous page and element 1 the page to
     * show. An element of the wrong type is skipped and leaves the earlier value in place.
     */
    public final void enter(String key, Object category, Object extras) {
        if (extras != null && extras instanceof Object[]) {
            Object[] extrasArray = (Object[]) extras;
            if (extrasArray.length >= 1 && extrasArray[0] instanceof Page) {
                previousPage = (Page) extrasArray[0];
            }
            if (extrasArray.length >= 2 && extrasArray[1] instanceof Page) {
                currentPage = (Page) extrasArray[1];
            }
            if (extrasArray.length >= 3 && extrasArray[2] instanceof Integer) {
                if (extrasArray[2] == null) {
                    return;
                }
                ((Integer) extrasArray[2]).intValue();
            }
        }
    }

    /**
     * Loads the file once only to read its width. Images at least 240 pixels wide, or wider than
     * the screen, are removed from the cache and registered again with the screen width before the
     * sprite is fetched. For example, on a 176-pixel screen a 200-pixel image is re-registered and
     * a 160-pixel one is not; an empty or null imagePath clears the background.
     */
    private void loadBackgroundImage() {
        if (currentPage.imagePath != null && currentPage.imagePath.length() > 0) {
            Image image;
            if ((image = GekkoMIDlet.loadImage("/" + currentPage.imagePath)) != null && (image.getWidth() >= 240 || image.getWidth() > GekkoMIDlet.getScreenWidth())) {
                imageLoader.remove(currentPage.imagePath);
                imageLoader.putFile(currentPage.imagePath, "/" + currentPage.imagePath, GekkoMIDlet.getScreenWidth(), 0);
            }
            backgroundImage = MIDlet.instance.runStartup().getSprite(currentPage.imagePath);
        } else {
            backgroundImage = null;
        }
    }

    /**
     * Rebuilds the components before super.onShow(), so the base class works on the new set, then
     * applies visibility again and loads the background for currentPage.
     */
    public final void onShow() {
        buildFields();
        super.onShow();
        titleLabel.setInteractive(false);
        messageLabel.setInteractive(false);
        contactListBox.setVisible(false);
        contactListBox.setInteractive(false);
        countLabel.setInteractive(false);
        footerLabel.setInteractive(false);
        // The footer only gets text when the page has exactly five sections; with fewer than five
        // it is hidden.
        if (currentPage.sections.length < 5) {
            footerLabel.setVisible(false);
        }
        messageField.setInputMode(256);
        messageField.setName("");
        loadBackgroundImage();
        statusText = currentPage.label;
        pageIndex = currentPage.fontSize;
        // These replace the labels that buildFields() set, so the send command ends up showing
        // Messages.contactsLabel.
        contactNameCommand.setText(Messages.contactLabel);
        messageCommand.setText(Messages.contactsLabel);
        // This is the first point where currentPage is known, so titleText is decided here: exit
        // on the first content page, back elsewhere.
        if (currentPage == appConfig.getFirstContentPage()) {
            titleText = Messages.exit;
        } else {
            titleText = Messages.backLabel;
        }
    }

    /**
     * Discards all components and recreates them in display order: an optional BlankCell for
     * enabled pages, then title, name field, search command, count label, result list, message
     * label, message field, send command and footer. Text comes from attributes[0][1] of sections
     * 0 and 2, and of section 4 when present, so the page needs at least three sections.
     */
    private void buildFields() {
        clearComponents();
        if (currentPage.enabled) {
            // This BlankCell is the focus target that onKeyPressed treats as a link to
            // currentPage.description.
            addComponentOfClass(BlankCell.class, MIDlet.mainTheme);
        }
        titleLabel = (ToggleImageCell) addComponentOfClass(ToggleImageCell.class, MIDlet.mainTheme);
        titleLabel.setInteractive(false);
        contactNameField = (SoftKeyComponent) addComponentOfClass(SoftKeyComponent.class, MIDlet.buttonTheme);
        contactNameField.setDefaultName("");
        contactNameCommand = (ToggleImageListCell) addComponentOfClass(ToggleImageListCell.class, MIDlet.menuTheme);
        countLabel = (TextBoxItem) addComponentOfClass(ToggleImageCell.class, MIDlet.mainTheme);
        contactListBox = (ListBox) addComponentOfClass(ListBox.class, MIDlet.mainTheme);
        messageLabel = (ToggleImageCell) addComponentOfClass(ToggleImageCell.class, MIDlet.mainTheme);
        messageLabel.setInteractive(false);
        messageField = (SoftKeyComponent) addComponentOfClass(SoftKeyComponent.class, MIDlet.buttonTheme);
        messageField.setInputMode(256);
        messageField.setDefaultName("");
        messageCommand = (ToggleImageListCell) addComponentOfClass(ToggleImageListCell.class, MIDlet.menuTheme);
        footerLabel = (ToggleImageCell) addComponentOfClass(ToggleImageCell.class, MIDlet.mainTheme);
        countLabel.setName("");
        contactListBox.setVisible(false);
        contactListBox.setInteractive(false);
        if (appConfig.columns == 2) {
            popupPages = PagePanel.tabs;
        }
        contactNameCommand.setText(Messages.contactLabel);
        messageCommand.setText(Messages.smsSent);
        titleText = Messages.backLabel;
        helpText = Messages.helpText;

        footerLabel.setInteractive(false);
        titleLabel.setInteractive(false);
        messageLabel.setInteractive(false);
        contactListBox.setVisible(false);
        contactListBox.setInteractive(false);
        messageField.setInputMode(256);
        if (currentPage.sections.length == 5) {
            footerLabel.setName(currentPage.sections[4].attributes[0][1]);
        } else {
            footerLabel.setName("");
        }
        // This later text replaces the smsSent text set above.
        messageCommand.setText(Messages.contactsLabel);
        // Without a usable contact backend, the name search is hidden and focus starts on the
        // number field; otherwise focus starts on the name field.
        if (contactList == null || !contactList.isAvailable()) {
            titleLabel.setName(currentPage.sections[0].attributes[0][1]);
            messageLabel.setName(currentPage.sections[2].attributes[0][1]);
            contactNameField.setVisible(false);
            contactNameCommand.setVisible(false);
            contactListBox.setVisible(false);
            focusComponent(messageField);
        } else {
            titleLabel.setName(currentPage.sections[0].attributes[0][1]);
            contactNameField.setName("");
            contactNameCommand.setText(Messages.contactLabel);
            messageLabel.setName(currentPage.sections[2].attributes[0][1]);
            focusComponent(contactNameField);
        }
    }

    /**
     * Forwards only the two soft-key codes -6 and -7 to the base class, and nothing at all while a
     * contact search is running.
     */
    public final void onMessageClosed(int keyCode, int gameCode) {
        if (keysEnabled) {
            if (gameCode == -6 || gameCode == -7) {
                super.onMessageClosed(keyCode, gameCode);
            }
        }
    }

    /**
     * Routes keys by focus. With the BlankCell focused, select (action 8) follows the page's
     * description link, key -2 goes to the base class, and other keys are dropped. With other
     * components focused, soft keys and left/right arrows move between pages, and all remaining
     * keys go to the base class.
     */
    public final void onKeyPressed(int keyCode, int action) {
        if (getFocusedComponent() instanceof BlankCell) {
            if (action == 8) {
                String description = currentPage.description;
                // A false result from handleLink ends handling; the http and page prefixes below
                // are checked only when it returns true.
                if (!MIDlet.handleLink(this, description)) {
                    return;
                }
                // In MIDP, a true result from platformRequest means the MIDlet must exit before
                // the request can be served, so the application destroys itself and notifies the
                // platform.
                if (description.toLowerCase().startsWith("http://")) {
                    try {
                        if (midlet.platformRequest(description)) {
                            midlet.destroyApp(false);
                            midlet.notifyDestroyed();
                        }
                    } catch (ConnectionNotFoundException ce) {
                        ce.printStackTrace();
                    }
                } else if (description.toLowerCase().startsWith("page:")) {
                    // The five characters of "page:" are stripped, so "page:news" looks up the
                    // page named "news".
                    Page newPage = appConfig.findPageByName(description.substring(5));
                    // Highlighted targets reopen this share panel with the same previous page;
                    // other targets open as a normal page without adding history.
                    if (newPage.highlighted) {
                        midlet.getPanelManager().showPanel("tellafella", new Page[]{previousPage, newPage});
                        return;
                    } else {
                        midlet.getPanelManager().showPanelNoHistory("page", newPage);
                    }
                }
            } else if (keyCode == -2) {
                super.onKeyPressed(keyCode, action);
            }
        } else if (keyCode == -7 || keyCode == -6) {
            // back or menu key
            if (keyCode == -7) {
                // The right soft key goes back to the previous page, or exits on the first content
                // page.
                if (currentPage != appConfig.getFirstContentPage()) {
                    midlet.getPanelManager().showPanel("page", previousPage);
                } else {
                    midlet.exit();
                }
            } else if (keyCode == -6) {
                // The left soft key opens the tab popup in two-column layouts and otherwise jumps
                // to the first content page.
                if (appConfig.columns == 2) {
                    midlet.getPanelManager().showPanelNoHistory("popup", new Object[]{popupPages, previousPage});
                } else {
                    midlet.getPanelManager().showPanel("page", appConfig.getFirstContentPage());
                }
            }
        } else if (keyCode == -3 || keyCode == -4) {
            // left and right arrows
            if (keyCode == -3 && currentPage != appConfig.getFirstContentPage()) {
                // show the previous page
                midlet.getPanelManager().showPanel("page", appConfig.getPreviousPage(currentPage));
            }
            // The right arrow moves forward unless the configured last page is highlighted.
            if (keyCode == -4 && !appConfig.getLastPage().highlighted) {
                // show the next page
                midlet.getPanelManager().showPanel("page", appConfig.getNextPage(currentPage));
            }
        } else {
            super.onKeyPressed(keyCode, action);
        }
    }

    public final int getPageColor() {
        return appConfig.disabledColor;
    }

    /**
     * Sends with this panel as listener, which then receives onSmsSuccess or onSmsError; without
     * an SMS interface a not-supported message is shown instead.
     */
    private void sendSms(String phoneNumber, String body) {
        SMSInterface smsInterface = MidpSupport.getSmsInterface();
        if (smsInterface != null) {
            smsInterface.send(this, phoneNumber, body);
        } else {
            showMessageWithId(Messages.smsUnsupported, Messages.okLabel, "", GekkoMIDlet.defaultPadding);
        }
    }

    /**
     * Both SMS outcomes post a dialog tagged "error" or "success"; onResult reacts only to the
     * "error" tag with id 1.
     */
    public final void onSmsError() {
        ContentPanel.postMessage(Messages.smsFailed, Messages.okLabel, "", this, "error");
    }

    public final void onSmsSuccess() {
        ContentPanel.postMessage(Messages.smsSent, Messages.okLabel, "", this, "success");
    }

    /**
     * Draws the cached image keyed by the current page's name with its top-left corner at the
     * origin (anchor 20 is TOP | LEFT); nothing is drawn when the loader or the image is missing.
     */
    public final void paintBackground(Graphics g, int w, int h, int r, int b) {
        // paint the image at the top-left.
        Image img = null;
        if (imageLoader != null) {
            img = imageLoader.getImage(currentPage.name);
        }
        if (img != null) {
            g.drawImage(img, 0, 0, 20);
        }
    }

    /**
     * Shows a running count in the count label; the event must be an Integer, so 7 displays
     * countText followed by " (7)".
     */
    public final void onEvent(Object e) {
        countLabel.setName(Messages.countText + " (" + (Integer) e + ")");
        countLabel.setVisible(true);
    }
}
