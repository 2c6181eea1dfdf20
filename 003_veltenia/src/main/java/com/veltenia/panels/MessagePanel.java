/*
 * Modal message panel, "gekkoMessagePanel". enter takes {title, ok text, cancel text, callback,
 * callback data} and stores the three texts in static fields. onShow lays out the title header
 * and, on BlackBerry only, ok and cancel buttons, and uses the texts as soft-key labels. A key
 * that shouldClose accepts records a result code (1 for -6, 2 for -7, 0 otherwise), tells the
 * parent through onMessageClosed when there is no callback, and hides the panel. reset() later
 * hands the callback its data and that code. When GekkoMIDlet.isSuppressed() is true, closing only
 * hides the panel, and -6 ends the MIDlet.
 */
package com.veltenia.panels;

import com.veltenia.components.TextBoxItem;
import com.veltenia.components.TextComponent;
import com.veltenia.graphics.BoxStyle;
import com.veltenia.midlet.GekkoMIDlet;
import com.veltenia.midp.SmsListener;

import javax.microedition.lcdui.Graphics;

public final class MessagePanel extends ComponentPanel implements SmsListener
{
    protected TextBoxItem headerText;
    protected TextComponent okButton;
    protected TextComponent cancelButton;
    protected int halfWidth;
    private PanelCallback callback;
    private Object callbackData;
    private int resultCode;
    /**
     * The texts are static, so they are shared by every instance and set only through setMessages
     * from enter.
     */
    protected static String title;


    protected static String message;
    protected static String cancelMessage;


    public MessagePanel(GekkoMIDlet gekkoMIDlet, BoxStyle headerTheme, BoxStyle componentStyle)
    {
        super(gekkoMIDlet);
        setPanelNames(new String[] {"gekkoMessagePanel"}, new String[] {"gmp"});

        headerText = (TextBoxItem)this.addComponentWithLayout(new TextBoxItem(), headerTheme);
        okButton = (TextComponent)this.addComponentWithLayout(new TextComponent(), componentStyle);
        cancelButton = (TextComponent)this.addComponentWithLayout(new TextComponent(), componentStyle);

        statusText = "";
    }

    public final void onShow()
    {
        super.onShow();

        // Half the font height: with a 16-pixel font halfWidth is 8, and the header's side margins
        // of halfWidth * 3 / 2 become 12.
        halfWidth = ComponentPanel.defaultLayout.getFontHeight() / 2;

        this.layoutMessage();

        // On BlackBerry, focus goes to cancel when a cancel text exists; otherwise it goes to ok.
        if(GekkoMIDlet.isBlackBerry() && cancelMessage != "")
        {
            focusComponent(cancelButton);
        }
        else
        {
            if(GekkoMIDlet.isBlackBerry())
            {

            }
            focusComponent(okButton);
        }
        setRowHeight(2);
    }

    /**
     * Acts on the focused button as if its soft key had been pressed.
     */
    public final void init()
    {
        if(this.getFocusedComponent() == okButton)
        {
            this.onKeyPressed(-6, -6);
        }
        else if(this.getFocusedComponent() == cancelButton)
        {
            this.onKeyPressed(-7, -7);
        }
    }

    private void layoutMessage()
    {
        // The ok text labels both soft keys, and the cancel text serves as title and help text.
        rightLabel = message;
        leftLabel = message;
        titleText = cancelMessage;
        helpText = cancelMessage;

        headerText.setSpacing(1);
        headerText.setMargins(4, halfWidth * 3 / 2);
        headerText.setMargins(8, halfWidth * 3 / 2);
        headerText.setName("<p center>" + title + "</p>");
        headerText.setMargins(16, ComponentPanel.defaultLayout.getFontHeight() / 3);
        headerText.setMargins(32, ComponentPanel.defaultLayout.getFontHeight() / 3);
        headerText.setInteractive(false);

        // Both buttons are hidden first, so on other platforms they stay hidden and only the soft
        // keys act.
        okButton.setVisible(false);
        cancelButton.setVisible(false);
        okButton.setMargins(4, defaultLayout.getFontHeight());
        okButton.setMargins(8, defaultLayout.getFontHeight());
        cancelButton.setMargins(4, defaultLayout.getFontHeight());
        cancelButton.setMargins(8, defaultLayout.getFontHeight());

        cancelButton.setPadding(16, defaultLayout.getFontHeight() / 2);

        // buttons are only shown on BlackBerry
        if(GekkoMIDlet.isBlackBerry())
        {
            if(message != "")
            {
                okButton.setVisible(true);
                okButton.setSpacing(1);
                okButton.setText(message);
                okButton.setInteractive(true);
            }
            if(cancelMessage != "")
            {
                cancelButton.setVisible(true);
                cancelButton.setSpacing(1);
                cancelButton.setText(cancelMessage);
                cancelButton.setInteractive(true);
            }
        }
    }

    public final void onKeyPressed(int keyCode, int gameCode)
    {
        // Keys that don't close the panel get the default handling.
        if(shouldClose(keyCode, gameCode))
        {
            // On this path resultCode keeps the 0 set in enter, and the parent is not notified.
            if(GekkoMIDlet.isSuppressed())
            {
                ContentPanel.midlet.getPanelManager().hidePanel("gekkoMessagePanel");
                if(gameCode == -6)
                {

                    ContentPanel.midlet.terminate();
                }
            }
            else
            {

                if(gameCode == -6)
                {
                    resultCode = 1;
                }
                else if(gameCode == -7)
                {
                    resultCode = 2;
                }
                else
                {
                    resultCode = 0;
                }

                // With a callback, nothing is called here; reset() delivers the result.
                if(callback == null)
                {
                    this.parentPanel.onMessageClosed(keyCode, gameCode);
                }                
                ContentPanel.midlet.getPanelManager().hidePanel("gekkoMessagePanel");
            }
            // The suppressed flag is cleared after any close, so the next message is handled
            // normally.
            GekkoMIDlet.setSuppressed(false);
            return;
        }
        super.onKeyPressed(keyCode, gameCode);
    }

    /**
     * A soft key closes the panel only when its text is non-empty: an empty cancel text makes -7
     * fall through to default handling. Fire closes the panel only off BlackBerry, where no
     * buttons are shown.
     */
    private static boolean shouldClose(int keyCode, int gameCode)
    {
        if(gameCode == -6)
        {
            if(!MessagePanel.message.equals(""))
                return true;
        }
        else if(gameCode == -7 && !MessagePanel.cancelMessage.equals(""))
            return true;

        if(gameCode == 8 && !GekkoMIDlet.isBlackBerry() && keyCode != 53)
            return true;
        return false;
    }

    private static void setMessages(String title, String message, String cancelMsg)
    {
        MessagePanel.title = title;
        MessagePanel.message = message;
        MessagePanel.cancelMessage = cancelMsg;
    }


    public final void reset()
    {
        super.reset();
        if(callback != null)
            callback.onResult(callbackData, resultCode);
    }

    public final void enter(String panelname, Object transition, Object parentPanelObject)
    {
        super.enter(panelname, transition, parentPanelObject);
        // title, ok text, cancel text, callback, callback data
        Object[] data = (Object[])parentPanelObject;
        setMessages((String)data[0], (String)data[1], (String)data[2]);
        callback = (PanelCallback)data[3];
        callbackData = data[4];
        // A message closed without ok or cancel therefore reports 0.
        resultCode = 0;
    }

    public final void drawPanel(Graphics g, int step, int steps)
    {

    }

    public final int getHeaderHeight()
    {
        return 0;
    }

    public final void drawStatusText(Graphics g, int top, int bottom, String leftLabel, String rightLabel)
    {
        parentPanel.drawStatusText(g, top, bottom, leftLabel, rightLabel);
    }

    public final int getFooterHeight()
    {
        return parentPanel.getFooterHeight();
    }

    /**
     * SMS results go to the parent panel when it is an SmsListener and are dropped otherwise;
     * onSmsSuccess does the same.
     */
    public final void onSmsError()
    {
        if(parentPanel != null && parentPanel instanceof SmsListener)
        {
            ((SmsListener)parentPanel).onSmsError();
        }
    }

    public final void onSmsSuccess()
    {
        if(parentPanel != null && parentPanel instanceof SmsListener)
        {
            ((SmsListener)parentPanel).onSmsSuccess();
        }
    }
}
