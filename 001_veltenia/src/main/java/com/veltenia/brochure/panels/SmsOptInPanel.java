/*
 * Asks the user to opt in to messaging by entering a phone number. handleArgs receives an action
 * name followed by a Page and a QueryParams; the action, 'page' or 'sendFriendPanel', is also the
 * panel reopened when the SMS flow ends. Confirming with a number sends an opt-in request over the
 * network. Its reply reaches onResult, which always goes on to sendSms, while the other soft-key
 * path sends the SMS at once. SMS outcomes come back through onSent, onFailed and
 * onMessageRemoved, and the last of these reopens the target panel from a new thread after a
 * one-second pause.
 */
package com.veltenia.brochure.panels;

import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.Page;
import com.veltenia.brochure.QueryParams;
import com.veltenia.brochure.network.OptMessagingConsumer;
import com.veltenia.brochure.network.OptMessagingProducer;
import com.veltenia.brochure.network.ResultListener;
import com.veltenia.components.Widget;
import com.veltenia.components.l;
import com.veltenia.midlet.GameMidlet;
import com.veltenia.midlet.Labels;
import com.veltenia.midp.PlatformFactory;
import com.veltenia.midp.SMSInterface;
import com.veltenia.midp.SmsListener;
import com.veltenia.panels.ContentPanel;
import com.veltenia.panels.Panel;

public final class SmsOptInPanel extends Panel
		implements
			SmsListener,
			ResultListener {
	/**
	 * Field initializers run after the superclass constructor, so the form and phone field are
	 * added before the constructor body sets labels and names.
	 */
	private com.veltenia.components.g form = ((com.veltenia.components.g) addComponent((SmsOptInPanel.formClass == null ? ((SmsOptInPanel.formClass = SmsOptInPanel
			.loadClass("com.veltenia.components.g"))) : SmsOptInPanel.formClass), MIDlet.defaultTheme));
	private l phoneField = ((l) addComponent((SmsOptInPanel.textFieldClass == null ? ((SmsOptInPanel.textFieldClass = SmsOptInPanel
			.loadClass("com.veltenia.components.l"))) : SmsOptInPanel.textFieldClass), MIDlet.footerTheme));
	private Page page;
	private QueryParams contact;
	private String action;
	private MIDlet midlet;

	public SmsOptInPanel(MIDlet midlet) {
		super(midlet);

		leftLabel = Labels.optInLeft;
		rightLabel = Labels.optInRight;
		this.midlet = midlet;
		this.setPanelNames(new String[] { "opt_message" }, new String[] { "opt" });
	}

	public final void handleArgs(String id, Object previous, Object newArgs) {
		// newArgs must be an Object[]. When element 0 is not a String, the action from the
		// previous call is kept. For either known action, elements 1 and 2 must hold the Page and
		// the QueryParams.
		Object args[] = ((Object[]) newArgs);

		if ((args.length >= 1) && (args[0] instanceof String)) {
			action = (String) args[0];
		}

		if (action.equals("sendFriendPanel") == true) {
			page = (Page) args[1];
			contact = (QueryParams) args[2];
		}

		if (action.equals("page") == true) {
			page = (Page) args[1];
			contact = (QueryParams) args[2];
		}
	}

	public final void onShow() {
		super.onShow();
		showOptInForm();

		// The soft-key labels are set again after the form is prepared.
		leftLabel = Labels.optInLeft;
		rightLabel = Labels.optInRight;
	}

	private void showOptInForm() {
		((Widget) this.form).setVisible(false);
		((Widget) this.form).setText("Do you want to opt in for messaging? if yes, please input the phone number below.");
		// The phone field's minimum width is taken from the display height.
		phoneField.setMinWidth(getDisplayHeight());
		phoneField.setCommandLabels(Labels.back, Labels.ok);
		setFocus(this.phoneField);
	}

	private void sendSms() {
		SMSInterface smsi;

		System.out.println(Thread.currentThread().getName());

		smsi = PlatformFactory.createSmsSender();

		// When the factory gives no SMS sender, the failure message is shown just as for a failed
		// send.
		if (smsi != null) {
			// The SMS carries the contact's session id and version, and reports back to this panel
			// as its SmsListener.
			smsi.sendSms(this, contact.sessionId, contact.version);
		} else {
			this.onFailed();
		}
	}

	private void sendFriendRequests() {
		OptMessagingProducer omp = new OptMessagingProducer(this.midlet.runGame(), this.contact);
		OptMessagingConsumer consumer = new OptMessagingConsumer(this.midlet.runGame(), this);
	}

	public final void handleCommand(int menuCommand, int realCommand) {
		if ((menuCommand == -7) || (menuCommand == -6)) {
			// Within the two soft keys, realCommand -6 checks the number and sends the network
			// request; any other realCommand sends the SMS directly.
			if (realCommand == -6) {
				// A null or empty label counts as no number: a message panel is shown and nothing
				// is sent.
				if ((phoneField.getLabel() == null) || ("".equals(phoneField.getLabel()))) {
					ContentPanel.showPanelFull(Labels.noNumberMessage, Labels.ok, "", this,
							"");
					((GameMidlet) this.midlet).repaint();
					return;
				}
				sendFriendRequests();
				return;
			}
			sendSms();
		} else {
			super.handleCommand(menuCommand, realCommand);
		}
	}

	public final void onMessageRemoved(int reason) {
		System.out.println(" messageRemoved() " + System.currentTimeMillis());

		// Only reason 1 leads to navigation; other reasons are only logged.
		if (reason == 1) {
			Thread pa = new Thread() {
				private final SmsOptInPanel panel;

				{
					panel = SmsOptInPanel.this;
				}

				public final void run() {
					try {
						sleep(1000);

						// The action string is both the value tested here and the panel name
						// passed to open, with the stored page as its argument.
						if (getAction(panel).equals("page") == true) {
							((GameMidlet) getMidlet(panel)).getPanelManager().open(
									getAction(panel),
									getPage(panel));
							return;
						}

						if (getAction(panel).equals("sendFriendPanel") == true) {
							((GameMidlet) getMidlet(panel)).getPanelManager().open(
									getAction(panel),
									getPage(panel));
						}
					} catch (InterruptedException ie) {
						// If the sleep is interrupted, the thread ends without opening any panel.
						;
					}
				}
			};
			pa.start();
		}
	}

	public final void onFailed() {
		ContentPanel.showPanelFull(Labels.errorMessage, Labels.ok, "", this,
				"error");
	}

	public final void onSent() {
		ContentPanel.showPanelFull(Labels.successMessage, Labels.ok, "", this,
				"success");
	}

	public final void onResult(int resultType, Object result) {
		if (resultType == 1) {
			// Type 1 carries an Integer status. Any value other than 200 shows a retry message.
			int error = ((Integer) result).intValue();

			if (error != 200) {
				showPanelWithIndex("sending failed, please try again...",
						Labels.ok, "", GameMidlet.margin);
				((GameMidlet) this.midlet).repaint();
			}
		}

		// sendSms runs after every result, including failed statuses and other result types.
		sendSms();
	}

	private static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * The static accessors let the anonymous navigation thread read this panel's action, page and
	 * MIDlet.
	 */
	static String getAction(SmsOptInPanel x0) {
		return x0.action;
	}

	static Page getPage(SmsOptInPanel x0) {
		return x0.page;
	}

	static MIDlet getMidlet(SmsOptInPanel x0) {
		return x0.midlet;
	}

	static Class formClass;
	static Class textFieldClass;
}
