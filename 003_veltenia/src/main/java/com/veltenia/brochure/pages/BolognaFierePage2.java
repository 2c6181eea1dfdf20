/*
 * Supplies Page with a contact layout for the Bologna venue, made of six rows. It has an address
 * block with the email address inside a c tag, and phone and website rows that pair an icon with
 * text and carry tel: and http links. It ends with a link to page 12181 and return links to 12124
 * and to the main menu at 12118. Only the page 12181 row passes true and the buttonBarColor value
 * as its last two arguments; every other row passes false and 0.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class BolognaFierePage2 extends Page
{
	public BolognaFierePage2()
	{
		// The tel: link repeats the shown number without +39 and without the dot, so an edit to
		// one must be copied to the other.
		super(false,
				null, null, // annotationLabel
				"12129", // homePageId
				null, // imageURI
				"", // backgroundImageURI
				false, // showHistoryButton
				new BrochureItem[]
		{
			new BrochureItem(new String[][]
					{
						{"text", "<b>BOLOGNA FIERE Spa</b><br>Viale della Fiera, 20 <br>40127 BOLOGNA<br><c 0x1277d3>segreteria.generale@bolognafiere.it</c> <br><br>"}
					}, null, null, -1, false, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]
					{
						{"image", "140449.png", "15", null, "2"},
						{"text", "+39 051.282111"}
					}, "tel: 051282111 ", null, -1, false, false, 12, false, false, 0, null),

			new BrochureItem(new String[][]
					{
						{"image", "140450.png", "15", null, "2"},
						{"text", "www.bolognafiere.it"}
					}, "http://www.bolognafiere.it", null, -1, false, false, 12, false, false, 0, null),
						

			new BrochureItem(new String[][]
					{

						{"image", "140454.png", "15", null, "2"},
						{"text", "Quartiere Fieristico"}
					}, "page:12181", null, -1, false, false, 12, false, true, 6662618, null),

					

			new BrochureItem(new String[][]
					{
						{"image", "153643.png", "15", null, "2"},
						{"text", "Torna al menù precedente"}
					}, "page:12124", null, -1, false, false, 12, false, false, 0, null),
			
			
			new BrochureItem(new String[][]
			            	{
			            		{"image", "153636.png", "15", null, "2"},
			            		{"text", "Torna al menù principale"}
			            	}, "page:12118", null, -1, false, false, 12, false, false, 0, null)
			
			
			
		}, null, // baseURI
				"12130", // parentPageId
				12, // annotationTopOffset
				true, // showButtons
				6662618, // buttonBarColor
				false // hidden
		);
		
		priority = 5;
		
		visible = true;
	}

}
