package com.veltenia.brochure;

/**
 * Lookup to hold reference data
 *
 */
public final class StringTable
{
	public String[][] table;

	/**
	 * @param id the id the table is stored under
	 * @param name the name of the table
	 * @param table the rows of the table
	 */
	public StringTable(String id, String name, String[][] table)
	{
		// Keeps the caller's array itself; edits to it show through.
		this.table = table;
	}
}
