package com.veltenia.brochure;

/**
 * Lookup to hold reference data
 *
 */
public final class StringTable
{
	public String[][] table;
}
