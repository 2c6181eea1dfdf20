/*
 * Searches the device phone book through the optional PIM API for contacts whose name begins with
 * a given text, case-insensitively, and fills the caller's two-column array with a display label
 * and a phone number. search opens the contact list read-only and takes each contact's first
 * telephone value. It passes contacts that have one to addContactMatches, which tries the
 * structured name first and the formatted name second. isAvailable probes once for the PIM classes
 * and caches the answer in static fields, which a failed search also updates.
 */
package com.veltenia.midp;

import com.veltenia.midlet.Callback;

import java.util.Enumeration;

import javax.microedition.pim.Contact;
import javax.microedition.pim.ContactList;
import javax.microedition.pim.PIM;

public class a implements PIMInterface {
	/**
	 * Cached PIM availability, read by isAvailable once pimChecked is true.
	 */
	private static boolean pimSupported;
	private static boolean pimChecked = false;
	
	/**
	 * Returns the number of rows filled, or -1 when opening or reading the list throws. The loop
	 * stops at the array's length, and each row must hold at least two elements.
	 */
	public final int search(String a_value, String[][] result_array, Callback callback) {
		int result_count = 0;
		int searched = 0;
		
		ContactList contacts = null;
		try {
			PIM pim = PIM.getInstance();
			contacts = (ContactList) pim.openPIMList(PIM.CONTACT_LIST,
					PIM.READ_ONLY);
			Enumeration items = contacts.items();
			while (items.hasMoreElements() && result_count < result_array.length) {
				Contact con = (Contact) items.nextElement();
				String number = null;
				try {
					// A contact with no telephone value gives null or throws here; either way it
					// is skipped but still counted as searched.
					number = con.getString(Contact.TEL, 0);
				} catch (Exception _e) {}
				
				if (number != null) {
					result_count = addContactMatches(result_array, result_count, contacts, con, a_value, number);
				}
				
				searched++;
				
				// Progress is reported after the 1st, 11th, 21st and so on contact.
				if (callback != null && searched % 10 == 1) {
					callback.onEvent(new Integer(searched));
				}
			}
		}
		catch (Exception e) {
			// Marks PIM unsupported; isAvailable returns this cached value once its one-time check
			// has run.
			pimSupported = false;
			return -1;
		}
		finally {
			if (contacts != null) {
				try {
					contacts.close();
				} catch (Exception _e) {}
			}
		}
		
		return result_count;
	}

	/**
	 * Adds at most one row for the contact and returns the updated count. Example: given name Ann,
	 * family name Lee, search text le: Ann misses, Lee matches, and the row becomes Ann Lee -
	 * number.
	 */
	private static int addContactMatches(String[][] result_array, int result_count, ContactList contacts, Contact con, String a_value, String number) {
		if (contacts.isSupportedField(Contact.NAME) && con.countValues(Contact.NAME) != 0) {
				String[] name = con.getStringArray(Contact.NAME, 0);
				if (name != null) {
					String forename = "";
					String surname = "";
					boolean match = false;
					if (name[Contact.NAME_GIVEN] != null) {
						forename = name[Contact.NAME_GIVEN];
						match = startsWithIgnoreCase(forename, a_value);						
					}
					if (name[Contact.NAME_FAMILY] != null) {
						// space separator if also have forename
						if (forename.length() > 0) {forename+=" ";}
						surname += name[Contact.NAME_FAMILY];
						// check match if we had a miss on the first name
						if (!match) {
							match = startsWithIgnoreCase(surname, a_value);
						}
					}
					// A structured-name match returns at once, so the formatted name cannot add
					// the same contact a second time.
					if (match) {
						result_array[result_count][0] = forename+surname+" - "+number;

						result_array[result_count][1] = number;

						result_count++;
						return result_count;
					}
				}
			}
			if (contacts.isSupportedField(Contact.FORMATTED_NAME) && con.countValues(Contact.FORMATTED_NAME) != 0) {
				String name = con.getString(Contact.FORMATTED_NAME, 0).trim();
				// The leading No name marker is removed, so such entries are matched on the text
				// that follows it.
				if (name.startsWith("No name ")) {
					name = name.substring("No name ".length());
				}
				if (name != null && name.length() > 0) {
					if (startsWithIgnoreCase(name, a_value)) {					
						result_array[result_count][0] = name+" - "+number;					
						result_array[result_count][1] = number;
						result_count++;
					}
				}
			}
		return result_count;
	}

	public final boolean isAvailable() {
		if (!pimChecked) {
			try {
				Class.forName("javax.microedition.pim.PIM");
				pimSupported = true;
			} catch (Exception _e) {
				pimSupported = false;
			} catch (Error _e) {
				pimSupported = false;
			}
			
			pimChecked = true;
		}

		return pimSupported;
	}

	/**
	 * Tests whether the first argument, upper-cased, begins with the upper-cased second; callers
	 * pass the contact name first and the search text second.
	 */
	private static boolean startsWithIgnoreCase(String prefix, String text) {
		return prefix.toUpperCase().startsWith(text.toUpperCase());
	}
}
