/*
 * Lays out a page of four fixed rows and hands them to Page: an instruction, a text box with a
 * Search button, a second instruction, and a text box with a Send button. No row carries a link,
 * so this class supplies layout only.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class AddressBookSearchPage extends Page
{
	public AddressBookSearchPage()
	{
		// The page is built with hidden set to true and with parentPageId 106. That parent is not
		// the home id of any other page in this document.
		super(false, 
				null, null, // annotationLabel
				"12117", // homePageId
				"149063.png", // imageURI
				"", // backgroundImageURI
				false, // showHistoryButton
				new BrochureItem[]
		{
			new BrochureItem(new String[][]
					{
						{"text", "Inserisci nel box sottostante dei caratteri per la ricerca automatica nella rubrica. Premi il tasto \"Search\""},
					}, null, null, -1, false, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]
					{
						{"textbox", ""}, {"button", "Search"}
					}, null, null, -1, false, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]
					{
						{"text", "Inserisci il numero e premi il tasto \"Send\".<br>"}
					}, null, null, -1, false, false, 12, false, false, 0, null),

			new BrochureItem(new String[][]
					{
						{"textbox", ""}, {"button", "Send"}
					}, null, null, -1, false, false, 12, false, false, 0, null)
		}, null, // baseURI
		"106", // parentPageId
		12, // annotationTopOffset
		false, // showButtons
		0, // buttonBarColor
		true // hidden
		);
		
		priority = 19;
		
		// visible is assigned true after the super call, separately from the hidden flag, which
		// was passed as true.
		visible = true;
	}
}
