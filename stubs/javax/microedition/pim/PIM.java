/*
 * Stand-in for javax.microedition.pim.PIM (JSR-75 PIM API), which no served Maven package holds
 * (microemu-jsr-75 2.0.4 has only FileConnection); only the members the app calls. On the build and
 * emulator classpath, not in the suite jar.
 *
 * The device address book is a small UTF-8 text file named by the system property pim.contacts:
 * one contact a line, "<name>;<phone number>", e.g. "Anna Rossi;+393331234567". The last word of
 * the name is the family name, the words before it the given name. The file is read each time the
 * list is opened. Without pim.contacts the device has no contact list: openPIMList throws
 * PIMException.
 * (The app only opens the list when the platform property microedition.pim.version is set, as on a
 * real JSR-75 device.)
 */
package javax.microedition.pim;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Vector;

public class PIM {
	public static final int CONTACT_LIST = 1;
	public static final int READ_ONLY = 1;

	private static final PIM instance = new PIM();

	protected PIM() {
	}

	public static PIM getInstance() {
		return instance;
	}

	public PIMList openPIMList(int pimListType, int mode) throws PIMException {
		String file = System.getProperty("pim.contacts");
		if (pimListType != CONTACT_LIST || file == null) {
			throw new PIMException("no such list on this device (pim.contacts not set)");
		}
		Vector contacts = new Vector();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
			try {
				String line;
				while ((line = in.readLine()) != null) {
					int sep = line.lastIndexOf(';');
					if (sep >= 0) {
						contacts.addElement(new FileContact(line.substring(0, sep).trim(), line.substring(sep + 1).trim()));
					}
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new PIMException("cannot read " + file + ": " + e.getMessage());
		}
		return new FileContactList(contacts);
	}

	private static final class FileContactList implements ContactList {
		private final Vector contacts;

		FileContactList(Vector contacts) {
			this.contacts = contacts;
		}

		public Enumeration items() {
			return contacts.elements();
		}

		public boolean isSupportedField(int field) {
			return field == Contact.NAME || field == Contact.FORMATTED_NAME || field == Contact.TEL;
		}

		public void close() {
		}
	}

	private static final class FileContact implements Contact {
		private final String formattedName;
		private final String[] name = new String[2];
		private final String tel;

		FileContact(String formattedName, String tel) {
			this.formattedName = formattedName;
			this.tel = tel;
			int space = formattedName.lastIndexOf(' ');
			if (space < 0) {
				name[NAME_GIVEN] = formattedName;
			} else {
				name[NAME_GIVEN] = formattedName.substring(0, space).trim();
				name[NAME_FAMILY] = formattedName.substring(space + 1);
			}
		}

		public int countValues(int field) {
			return 1;
		}

		public String getString(int field, int index) {
			switch (field) {
			case FORMATTED_NAME:
				return formattedName;
			case TEL:
				return tel;
			default:
				throw new IllegalArgumentException("not a string field: " + field);
			}
		}

		public String[] getStringArray(int field, int index) {
			if (field != NAME) {
				throw new IllegalArgumentException("not a string array field: " + field);
			}
			return name;
		}
	}
}
