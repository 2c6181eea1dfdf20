package com.veltenia.panels;

import com.veltenia.brochure.panels.SmsOptInPanel;
import com.veltenia.components.TextBoxField;
import com.veltenia.components.TextWidget;
import com.veltenia.graphics.Layout;
import com.veltenia.midlet.GameMidlet;
import com.veltenia.midp.SmsListener;

import javax.microedition.lcdui.Graphics;

/**
 * The MessagePanel is used to show SMS and system messages.
 */
public final class MessagePanel extends Panel implements SmsListener {

	// Left label for the Ok button
	protected static String okLabel;
	
	// Right label for the Cancel button
	protected static String cancelLabel;
	
	// Message to be shown on the panel
	protected static String messageText;
	
	// Layout
	protected TextBoxField messageContainer;
	protected TextWidget okItem;
	protected TextWidget cancelItem;
	protected int halfScreenWidth;
	
	// Optional panel notified when this panel is closed
	private SmsOptInPanel optInPanel;
	
	// Extra data
	private Object extraData;
	
	// Result code passed to the opt-in panel when this
	// panel is about to close
	private int resultCode;
	
	/**
	 * Constructor
	 * 
	 * @param midlet MIDlet
	 * @param messageLayout message layout
	 * @param itemLayout layout for the buttons
	 */
	public MessagePanel(GameMidlet midlet, Layout messageLayout, Layout itemLayout) {
		super(midlet);
		setPanelNames(new String[] {
				"gekkoMessagePanel"
			}, new String[] {
				"gmp"
			}
		);
		
		// The widgets are created once here; onShow only restyles them.
		messageContainer = (TextBoxField) addWidget(new TextBoxField(), messageLayout);
		okItem = (TextWidget) addWidget(new TextWidget(), itemLayout);
		cancelItem = (TextWidget) addWidget(new TextWidget(), itemLayout);
		footerText = "";
	}

	public final void onShow() {
		super.onShow();
		// Computed on each show, before layoutComponents, which uses it.
		halfScreenWidth = screen.getWidth() / 2;
		layoutComponents();
		
		if (GameMidlet.isBlackBerry() && (cancelLabel != "")) {
			setFocus(cancelItem);
		} else {
			if (GameMidlet.isBlackBerry()) {
				
			}
			setFocus(okItem);
		}
		this.setItemHeight(2);
	}
	
	/**
	 * Focused OK acts like the left soft key (-6) and Cancel like the right one (-7); any other
	 * focus does nothing.
	 */
	public final void activateSelected() {
		if(getFocusedComponent() == okItem) {
			handleCommand(-6, -6);
		} else if(getFocusedComponent() == cancelItem) {
			handleCommand(-7, -7);
		}
	}
	
	private void layoutComponents() {
		
		// Setup the softkeys at the bottom of the screen
		leftSoftkeyLabel  = okLabel;
		leftLabel         = okLabel;
		rightLabel        = cancelLabel;
		rightSoftkeyLabel = cancelLabel;
		
		// The container for the message
		messageContainer.setPadding(1);
		// Sides 4 and 8 get three quarters of the screen width and sides 16 and 32 get a third.
		// For example, a 240-wide screen gives 180 and 80.
		messageContainer.setSpacing(4, halfScreenWidth * 3 / 2);
		messageContainer.setSpacing(8, halfScreenWidth * 3 / 2);
		messageContainer.setText("<p center>" + messageText + "</p>");
		messageContainer.setSpacing(16, screen.getWidth() / 3);
		messageContainer.setSpacing(32, screen.getWidth() / 3);
		messageContainer.setVisible(false);
		
		// The Ok and Cancel items
		okItem.setEnabled(false);
		cancelItem.setEnabled(false);
		okItem.setSpacing(4, screen.getWidth());
		okItem.setSpacing(8, screen.getWidth());
		cancelItem.setSpacing(4, screen.getWidth());
		cancelItem.setSpacing(8, screen.getWidth());
		cancelItem.setInset(16, screen.getWidth() / 2);
		
		if (GameMidlet.isBlackBerry()) {
			if (okLabel != "") {
				okItem.setEnabled(true);
				okItem.setPadding(1);
				okItem.setLabel(okLabel);
				okItem.setVisible(true);
			}
			
			if (cancelLabel != "") {
				cancelItem.setEnabled(true);
				cancelItem.setPadding(1);
				cancelItem.setLabel(cancelLabel);
				cancelItem.setVisible(true);
			}
		}
	}
	
	public final void handleCommand(int id, int command) {
		
		// A handled key always clears the paused flag afterwards.
		if (shouldHandleKey(id, command)) {

			if (GameMidlet.isPaused()) {
				
				ContentPanel.midlet.getPanelManager().navigateTo("gekkoMessagePanel");
				
				// The left soft key quits
				if (command == -6) {
					ContentPanel.midlet.quit();
				}
			} else {				
				
				// Set the result code
				if(command == -6) {
					resultCode = 1;
				} else if(command == -7) {
					resultCode = 2;
				} else {
					resultCode = 0;
				}
			
				// innerPanel is refreshed only when there is no opt-in panel, and it must be set
				// on that path.
				if (optInPanel == null) {
					innerPanel.refresh();
				}
			
				ContentPanel.midlet.getPanelManager().navigateTo("gekkoMessagePanel");
			}
			
			GameMidlet.setPaused(false);
			
		} else {
			
			// Let Panel handle the command
			super.handleCommand(id, command);
		}
	}
	
	private static boolean shouldHandleKey(int id, int command) {
		// -6 and -7 count only when their label is non-empty. The labels must not be null.
		if ((command == -6) && (!okLabel.equals(""))) {
			return true;
		}
		
		if ((command == -7) && (!cancelLabel.equals(""))) {
			return true;
		}
		
		// 53 is the key code of the '5' key
		if ((command == 8) && !GameMidlet.isBlackBerry() && (id != 53)) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Initializes the message arguments (message text, and button labels).
	 * 
	 * @param message message text
	 * @param leftLabel button label
	 * @param rightLabel button label
	 */
	private static void setMessageArgs(String message, String leftLabel, String rightLabel) {
		messageText = message;
		okLabel = leftLabel;
		cancelLabel = rightLabel;
	}
	
	public final void onClose() {
		super.onClose();
		
		if(optInPanel != null) {
			optInPanel.onMessageRemoved(resultCode);
		}
	}
	
	/**
	 * args must be the five-element array built by showPanelFull. The labels are static, so they
	 * are shared by all instances.
	 */
	public final void handleArgs(String panelName, Object keyCode, Object args) {
		super.handleArgs(panelName, keyCode, args);
		
		Object[] params = (Object[]) args;
		setMessageArgs((String) params[0], (String) params[1], (String) params[2]);
		optInPanel = (SmsOptInPanel) params[3];		
		extraData = params[4];
		resultCode = 0;
	}
	
	// Method from SmsListener
	public final void onFailed() {
		// The SMS outcome is forwarded only when innerPanel itself implements SmsListener.
		if ((innerPanel != null) && (innerPanel instanceof SmsListener)) {
			SmsListener listener = (SmsListener) innerPanel;
			listener.onFailed();
		}
	}
	
	// Method from SmsListener
	public final void onSent() {
		if ((innerPanel != null) && (innerPanel instanceof SmsListener)) {
			SmsListener listener = (SmsListener) innerPanel;
			listener.onSent();
		}
	}
	
	public final void paint(Graphics g, int width, int height) {
		/* Do nothing */
	}
	
	/**
	 * No title bar. Soft keys and the bottom bar are delegated to innerPanel, which must be set.
	 */
	public final int getTopBarHeight() {
		return 0;
	}
	
	public final void drawSoftKeys(Graphics graphic, int width, int height, String leftString, String rightString, boolean trackAvailableWidth) {
		innerPanel.drawSoftKeys(graphic, width, height, leftString, rightString, trackAvailableWidth);
	}
	
	public final int getBottomBarHeight() {
		return innerPanel.getBottomBarHeight();
	}
}
