package com.veltenia.brochure;

/**
 *
 * All UI messages for the app.
 *
 */
public final class BrochureMessages extends com.veltenia.midlet.Messages
{
	public static String waitText = "Wait for it!";
	public static String trialText = "TRIAL VERSION";

	public static void initStrings()
	{

		com.veltenia.midlet.Messages.okText = "OK";

		com.veltenia.midlet.Messages.backText = "Back";

		com.veltenia.midlet.Messages.quitConfirmText = "Are you sure you want to quit?";

		com.veltenia.midlet.Messages.yesText = "Yes";

		com.veltenia.midlet.Messages.noText = "No";

		com.veltenia.midlet.Messages.quitText = "Quit";

		com.veltenia.midlet.Messages.mainMenuText = "Main Menu";

		com.veltenia.midlet.Messages.readMoreText = "Read More";

		com.veltenia.midlet.Messages.loadingText = "Please wait.......information loading";

		com.veltenia.midlet.Messages.noRssText = "No RSS content";

		com.veltenia.midlet.Messages.messageSentText = "Message sent";

		com.veltenia.midlet.Messages.sendingFailedText = "Sending failed";

		com.veltenia.midlet.Messages.helpText = "Help";

		com.veltenia.midlet.Messages.sendSmsText = "Send via sms";

		com.veltenia.midlet.Messages.searchText  = "Search";

		com.veltenia.midlet.Messages.searchingText = "Searching...";

		com.veltenia.midlet.Messages.sendText = "Send";

		com.veltenia.midlet.Messages.atLeastOneCharText = "Enter atleast one character";

		com.veltenia.midlet.Messages.noSmsSupportText = "Your device doesn't support sms";

		com.veltenia.midlet.Messages.sendLabel = "Send";

		com.veltenia.midlet.Messages.noMatchesText = "No matches found";

		com.veltenia.midlet.Messages.latestAppText = "Check for latest app";
	}
}
