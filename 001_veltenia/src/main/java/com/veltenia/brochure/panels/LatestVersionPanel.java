/*
 * Shows whether a newer version of the application is available and offers download links for it.
 * When the panel is shown, the form displays a waiting message and an UpdateProducer and
 * UpdateConsumer are built, with the panel handed to the consumer. onResult then either reports
 * that no new version exists or fills the list with two entries whose links are built from the
 * received LabelPair. The two Page values stored by handleArgs drive the navigation and popup
 * choices in handleCommand.
 */
package com.veltenia.brochure.panels;

import com.veltenia.brochure.BrochureConfig;
import com.veltenia.brochure.LabelPair;
import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.Page;
import com.veltenia.brochure.components.ContentList;
import com.veltenia.brochure.network.ResultListener;
import com.veltenia.brochure.network.UpdateConsumer;
import com.veltenia.brochure.network.UpdateProducer;
import com.veltenia.components.Widget;
import com.veltenia.components.list.ListCell;
import com.veltenia.components.list.ListItem;
import com.veltenia.components.list.ListText;
import com.veltenia.midlet.CommandWithId;
import com.veltenia.midlet.GameMidlet;
import com.veltenia.midlet.Labels;
import com.veltenia.panels.Panel;

import javax.microedition.io.ConnectionNotFoundException;

public final class LatestVersionPanel
        extends Panel
        implements ResultListener {

    private BrochureConfig data = null;
    private LabelPair versionInfo;
    private com.veltenia.components.list.g list;
    private com.veltenia.components.g form;
    private Page firstField;
    private Page secondField;

    public CommandWithId[] commands;
    
    private MIDlet midlet;

    public LatestVersionPanel(MIDlet midlet, BrochureConfig data) {
        super(midlet);
        this.midlet = midlet;
        this.data = data;
        // Each component class is looked up once through loadClass and cached in a static field,
        // so later panels reuse the same Class object.
        form = ((com.veltenia.components.g) addComponent((LatestVersionPanel.formClass == null ? (LatestVersionPanel.formClass = LatestVersionPanel.loadClass("com.veltenia.components.g")) : LatestVersionPanel.formClass), MIDlet.defaultTheme));
        list = ((com.veltenia.components.list.g) addComponent((LatestVersionPanel.listClass == null ? (LatestVersionPanel.listClass = LatestVersionPanel.loadClass("com.veltenia.components.list.g")) : LatestVersionPanel.listClass), MIDlet.defaultTheme));

        leftLabel = Labels.menu;
        rightLabel = Labels.back;
        setFocus(list);
        setPanelNames(new String[]{"latest_version"}, new String[]{"vs"});
    }

    public final void handleArgs(String id, Object previous, Object newArgs) {
        if (newArgs instanceof Object[]) {
            Object[] args = ((Object[]) newArgs);

            // A field is replaced only when the matching argument is a Page, so missing or
            // differently typed arguments keep the earlier value.
            if ((args.length >= 1) && (args[0] instanceof Page)) {
                firstField = ((Page) args[0]);
            }

            if ((args.length >= 2) && (args[1] instanceof Page)) {
                secondField = ((Page) args[1]);
            }
        }
    }

    public final void onShow() {
        checkVersion();
        super.onShow();
    }

    private void checkVersion() {
        ((Widget) form).setText("Please wait while checking for latest version...");
        // Neither object is stored in a field; the panel keeps no reference to them.
        UpdateProducer up = new UpdateProducer(this.midlet.runGame(), data.appId, data.startPageKey);
        UpdateConsumer consumer = new UpdateConsumer(this.midlet.runGame(), this);
    }

    public final void handleCommand(int menuCommand, int realCommand) {
        // For -7, nothing happens when secondField is the first page, because this branch never
        // reaches super.handleCommand.
        if ((menuCommand == -7) || (menuCommand == -6)) {
            if (menuCommand == -7) {
                if (secondField != data.findFirstPage()) {
                    ((GameMidlet) this.midlet).getPanelManager().open(
                            "page", firstField);
                    return;
                }
            }
            else if (menuCommand == -6) {
				((GameMidlet) this.midlet).getPanelManager().openPopup(
					"popup", new Object[] {commands, firstField});
                return;
            }
        } else if ((menuCommand == -3) || (menuCommand == -4)) {
            if (menuCommand == -3) {
                // For -3, this opens the page before secondField unless secondField is already the
                // first page.
                if (secondField != data.findFirstPage()) {
                    ((GameMidlet) this.midlet).getPanelManager().open(
                            "page", data.getPreviousPage(secondField));
                }
            }
            if (menuCommand == -4) {
                // For -4, the next page opens only when the last page is not scrollable; otherwise
                // the command is ignored.
                if (!data.getLastPage().scrollable) {
                    ((GameMidlet) this.midlet).getPanelManager().open(
                            "page",
                            data.getNextPage(secondField));
                    return;
                }

            }
        } else {
            super.handleCommand(menuCommand, realCommand);
        }
    }

    public final void openDownloadUrl() {
        // The selected item must be a ContentList, as the entries added in onResult are.
        ContentList cl = (ContentList) list.getSelectedItem();
        String url = cl.link;
        try {
            ((javax.microedition.midlet.MIDlet) this.midlet).
                    platformRequest(url.trim());
            ((javax.microedition.midlet.MIDlet) this.midlet).notifyDestroyed();
        } catch (ConnectionNotFoundException ex) {
            // If the platform request fails, the trace is printed and super.openDownloadUrl still
            // runs.
            ex.printStackTrace();
        }
        super.openDownloadUrl();

    }

    public final void onResult(int resultType, Object result) {
        // Only result type 2 replaces versionInfo; other types re-check whatever pair was stored
        // before.
        if (resultType == 2) {
            this.versionInfo = ((LabelPair) result);
        }

        // A missing pair, or a null or empty name or label, is treated as meaning no newer version
        // exists.
        if ((versionInfo == null) || (versionInfo.getName() == null) || ("".equals(versionInfo.getName())) ||
            (versionInfo.getLabel() == null) || ("".equals(versionInfo.getLabel()))) {
            ((Widget) form).setText("There is no new version available.");
        }
        else {

            ContentList cl1 = new ContentList(
                    new ListItem[] {new ListText("Download jad file")});
            // The link is the base path, then the label, then the name unchanged.
            cl1.link = "http://updates.example/dl/o/" +
                    versionInfo.getLabel() + "/" +
                    versionInfo.getName();
            ContentList cl2 = new ContentList(
                    new ListItem[] {new ListText("Download jar file")});
            // The jar link keeps the name only up to its first dot and adds ".jar", so a name of
            // "app.jad" gives "app.jar".
            cl2.link = "http://updates.example/dl/o/" +
                    versionInfo.getLabel() + "/" +
                    versionInfo.getName().substring(0, versionInfo.getName().indexOf(".")) + ".jar";

            // Setting the list and clearing the form text replaces the waiting message with the
            // two download entries.
            list.setItems(new ListCell[] {cl1, cl2});
            ((Widget) form).setText("");
        }
        ((GameMidlet) this.midlet).repaint();

    }

    /**
     * A missing class is rethrown as NoClassDefFoundError, keeping the original message, so the
     * caller does not need to catch a checked exception.
     */
    private static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Both fields start as null and are filled on the first constructor call.
     */
    static Class formClass;
    static Class listClass;
}
