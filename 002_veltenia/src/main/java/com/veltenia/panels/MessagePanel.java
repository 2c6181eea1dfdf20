/*
 * Shows a modal message with up to two labelled buttons and reports which soft key closed it.
 * ContentPanel.showMessagePanel opens it with an array holding the text, labels, callback and
 * callback data. onResume lays out the message and buttons. handleCommand turns a soft key into a
 * result, which onHide passes to the callback. The text and labels are static, so every instance
 * shares them and each open replaces them.
 */
package com.veltenia.panels;

import com.veltenia.components.Component;
import com.veltenia.components.ComponentBase;
import com.veltenia.components.TextComponent;
import com.veltenia.graphics.Canvas;
import com.veltenia.midlet.Device;
import com.veltenia.midp.SmsCallback;

import javax.microedition.lcdui.Graphics;

// panel for showing window with message
public final class MessagePanel extends ContainerPanel implements SmsCallback {
    protected TextComponent messageLabel;

    protected Component leftButton;
    protected Component rightButton;
    protected int halfScreenWidth;

    private PanelCallback callback;

    private Object callbackData;

    /**
     * 0 after open; on non-phone devices, 1 for code -6 and 2 for code -7. onHide reads it.
     */
    private int result;

    // the text that the window displays
    protected static String messageBody;
    protected static String leftLabel;
    protected static String rightLabel;

    public MessagePanel(Device device, Canvas bigLabel, Canvas smallLabel) {
        super(device);
        setPanelNames(new String[]{"gekkoMessagePanel"},
                new String[]{"gmp"});
        messageLabel = ((TextComponent) addComponent(new TextComponent(), bigLabel));

        leftButton = (Component) addComponent(new Component(), smallLabel);
        rightButton = (Component) addComponent(new Component(), smallLabel);
        text = "";
    }

    // should be called when dialog window is shown
    public final void onResume() {

        super.onResume();
        // Half the model width feeds the message margins in findPrevFocusable, so it must be set
        // first.
        halfScreenWidth = defaultModel.getWidth() / 2;
        findPrevFocusable();
        // On touch screens the right button is preferred; in every other case focus goes to the
        // left one.
        if ((Device.isTouchScreen()) && (rightLabel != "")) {
            focusComponent(rightButton);
        } else if ((Device.isTouchScreen()) && (leftLabel != "")) {
            focusComponent(leftButton);
        } else {
            focusComponent(leftButton);
        }
        setScrollStep(2);
    }

    // acts on the focused button
    public final void onBack() {
        // Acts as if the soft key tied to the focused button were pressed: -6 for the left button,
        // -7 for the right.
        if (getFocused() == leftButton) {
            handleCommand(-6, -6);
        } else if (getFocused() == rightButton) {
            handleCommand(-7, -7);
        }
    }

    // lays out the message and the buttons
    private void findPrevFocusable() {
        // The message's side margins are three quarters of the model width and its vertical
        // margins a third; a 240-pixel width gives 180 and 80.
        leftKeyHint = leftLabel;
        leftKeyLabel = leftLabel;
        rightKeyLabel = rightLabel;
        rightKeyHint = rightLabel;
        ((ComponentBase) messageLabel).setAlignment(1);
        ((ComponentBase) messageLabel).setMargin(4, (halfScreenWidth * 3) / 2);
        ((ComponentBase) messageLabel).setMargin(8, (halfScreenWidth * 3) / 2);
        ((ComponentBase) messageLabel).setText("<p center>" + messageBody + "</p>");
        ((ComponentBase) messageLabel).setMargin(16, defaultModel.getWidth() / 3);
        ((ComponentBase) messageLabel).setMargin(32, defaultModel.getWidth() / 3);
        ((ComponentBase) messageLabel).setVisible(false);
        // Buttons start disabled and are enabled, labelled and shown only on touch screens that
        // have a label for them.
        leftButton.setEnabled(false);
        rightButton.setEnabled(false);
        leftButton.setMargin(4, defaultModel.getWidth());
        leftButton.setMargin(8, defaultModel.getWidth());
        rightButton.setMargin(4, defaultModel.getWidth());
        rightButton.setMargin(8, defaultModel.getWidth());
        rightButton.setPadding(16, defaultModel.getWidth() / 2);
        if (Device.isTouchScreen()) {
            if (leftLabel != "") {
                leftButton.setEnabled(true);
                leftButton.setAlignment(1);
                leftButton.setLabel(leftLabel);
                leftButton.setVisible(true);
            }
            if (rightLabel != "") {
                rightButton.setEnabled(true);
                rightButton.setAlignment(1);
                rightButton.setLabel(rightLabel);
                rightButton.setVisible(true);
            }
        }
    }

    // handles event when command is pressed
    public final void handleCommand(int softKey, int commandId) {
        // Keys that are not soft key actions for this message go to the container's handling.
        if (isSoftKeyAction(softKey, commandId)) {
            if (Device.isPhone()) {
                device.getDisplay().close("gekkoMessagePanel");
                // On phones the result keeps the 0 set by open, and -6 also steps back.
                if (commandId == -6) {
                    device.goBack();
                }
            } else {

                // The result is set before the close, so onHide reports it whenever the hide
                // happens.
                if (commandId == -6)
                    result = 1;
                else if (commandId == -7)
                    result = 2;
                else
                    result = 0;
                // Without a callback, the owning panel's onPointerPressed is called with the raw
                // codes.
                if (this.callback == null) {
                    contentPanel.onPointerPressed(softKey, commandId);
                }
                device.getDisplay().close("gekkoMessagePanel");
            }
            Device.setBusy(false);
        } else {
            super.handleCommand(softKey, commandId);
        }
    }

    /**
     * A -6 or -7 code counts only if its label is non-empty; code 8 counts on non-touch screens
     * unless id is 53.
     */
    private static boolean isSoftKeyAction(int id, int keyCode) {
        if ((keyCode == -6) && (!leftLabel.equals("")))
            return true;
        if ((keyCode == -7) && (!rightLabel.equals("")))
            return true;
        if ((keyCode == 8) && (!Device.isTouchScreen()) && (id != 53))
            return true;
        return false;
    }

    private static void setMessages(String msgBody, String leftLabel1, String rightLabel1) {
        messageBody = msgBody;
        leftLabel = leftLabel1;
        rightLabel = rightLabel1;
    }

    // reports the result to the callback when the panel is hidden
    public final void onHide() {
        super.onHide();
        // The callback receives the result current at hide time; without a callback nothing is
        // reported.
        if (this.callback != null) {
            this.callback.onResult(this.callbackData, this.result);
        }
    }

    public final void open(String openName, Object panelKey, Object openData) {
        super.open(openName, panelKey, openData);
        // The element order matches showMessagePanel: text, left label, right label, callback,
        // callback data.
        Object[] data = (Object[]) (Object[]) openData;
        setMessages((String) data[0], (String) data[1],
                (String) data[2]);
        this.callback = ((PanelCallback) data[3]);
        this.callbackData = data[4];
        // Reset so that a result left from the previous showing is not reported.
        this.result = 0;
    }

    public final void paintFrame(Graphics g, int x, int y) {}

    public final int getLeftSoftKeyWidth() {
        return 0;
    }

    public final void drawSoftKeys(Graphics g, int leftSoftKeyWidth, int rightSoftKeyWidth, String leftSoftLabel, String rightSoftLabel) {
        contentPanel.drawSoftKeys(g, leftSoftKeyWidth, rightSoftKeyWidth, leftSoftLabel, rightSoftLabel);
    }

    public final int getRightSoftKeyWidth() {
        return contentPanel.getRightSoftKeyWidth();
    }

    public final void onFailure() {
        // Forwarded only when the owning panel handles SMS results; otherwise the event is
        // dropped.
        if ((contentPanel != null) && ((contentPanel instanceof SmsCallback))) {
            ((SmsCallback) contentPanel).onFailure();
        }
    }

    public final void onSuccess() {
        if ((contentPanel != null) && ((contentPanel instanceof SmsCallback))) {
            ((SmsCallback) contentPanel).onSuccess();
        }
    }
}
