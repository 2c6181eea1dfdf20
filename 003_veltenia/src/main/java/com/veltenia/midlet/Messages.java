package com.veltenia.midlet;

/**
 * The texts the user sees. An app's own texts are set over these defaults by a subclass
 * (BrochureMessages.initStrings()).
 */
public class Messages {

	// 	Soft keys and buttons

	/** the button that closes a message */
	public static String okLabel = "OK";

	/** the soft key that returns to the previous page */
	public static String backLabel = "Back";

	/** the soft key that goes to the main menu */
	public static String home = "Home";

	/** the soft key that leaves the app from the first page */
	public static String exit = "Exit";

	/** the soft key that opens the menu */
	public static String softKeyLabel = "Menu";

	/** the right soft key of a panel's options menu */
	public static String helpText = "Help";

	/** the soft keys of the text box editor: cancel and accept */
	public static String leftLabel = "Cancel";
	/**
	 * Independent of okLabel; setting one leaves the other at its default.
	 */
	public static String rightLabel = "OK";

	// 	Leaving the app

	public static String exitMessage = "Are you sure you want to quit?";
	/**
	 * Each default is English and each field is a plain static, so code reading a label gets
	 * whatever value was last assigned.
	 */
	public static String exitLeftLabel = "Yes";
	public static String exitRightLabel = "No";

	// 	Popup menu commands

	public static String infoLabel = "Main menu";
	/**
	 * Same default as home but a separate field; changing one leaves the other.
	 */
	public static String homeLabel = "Home";
	public static String callLabel = "Tell a friend";
	public static String settingsLabel = "Latest version";
	public static String guideLabel = "Exit";

	// 	RSS items

	public static String more = "more";
	public static String loading = "Loading";
	public static String loadFailed = "Loading failed";
	public static String noRssContentText = "No news available";

	// 	Sending a message

	public static String contactLabel = "Search";
	public static String countText = "Searching";
	public static String noContacts = "Enter at least one character";
	public static String noResults = "No matches found";
	public static String contactsLabel = "Send";
	public static String sendSmsText = "Send via SMS";
	public static String optInTitle = "Send";
	public static String phoneNumberMissing = "Please enter a phone number";
	public static String smsSent = "Message sent";
	public static String smsFailed = "Sending failed";
	public static String smsUnsupported = "Your device doesn't support SMS";

} // end of Messages
