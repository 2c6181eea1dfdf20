/*
 * Fills the shared UI label fields inherited from com.veltenia.midlet.Messages with English text
 * and adds two labels of its own. initStrings has to run before any screen reads those fields to
 * get these values.
 */
package com.veltenia.brochure;

/**
 *
 * All UI messages for the app.
 *
 */
public final class BrochureMessages extends com.veltenia.midlet.Messages
{
	/**
	 * Public, static and not final, so other code may replace this text at run time.
	 */
	public static String waitText = "Wait for it!";
	public static String trialText = "TRIAL VERSION";

	/**
	 * Each call writes every listed field again, so a second call restores these English values
	 * over any changes made in between.
	 */
	public static void initStrings()
	{

		com.veltenia.midlet.Messages.okLabel = "OK";

		com.veltenia.midlet.Messages.backLabel = "Back";

		com.veltenia.midlet.Messages.exitMessage = "Are you sure you want to quit?";

		com.veltenia.midlet.Messages.exitLeftLabel = "Yes";

		com.veltenia.midlet.Messages.exitRightLabel = "No";

		com.veltenia.midlet.Messages.exit = "Quit";

		com.veltenia.midlet.Messages.home = "Main Menu";

		com.veltenia.midlet.Messages.more = "Read More";

		com.veltenia.midlet.Messages.loading = "Please wait.......information loading";

		com.veltenia.midlet.Messages.noRssContentText = "No RSS content";

		com.veltenia.midlet.Messages.smsSent = "Message sent";

		com.veltenia.midlet.Messages.smsFailed = "Sending failed";

		com.veltenia.midlet.Messages.helpText = "Help";

		com.veltenia.midlet.Messages.sendSmsText = "Send via sms";

		// Screens choose a label by field name: contactLabel holds "Search" here, while
		// contactsLabel below holds "Send".
		com.veltenia.midlet.Messages.contactLabel = "Search";

		com.veltenia.midlet.Messages.countText = "Searching...";

		com.veltenia.midlet.Messages.contactsLabel = "Send";

		com.veltenia.midlet.Messages.noContacts = "Enter atleast one character";

		com.veltenia.midlet.Messages.smsUnsupported = "Your device doesn't support sms";

		com.veltenia.midlet.Messages.optInTitle = "Send";

		com.veltenia.midlet.Messages.noResults = "No matches found";

		com.veltenia.midlet.Messages.settingsLabel = "Check for latest app";
	}
}
