/*
 * Lists nine associate venues as rows sharing one icon, each linking in order to pages 12136
 * through 12144. A return link to 12123 and one to the main menu at 12118 follow. Venue rows pass
 * true and the buttonBarColor value as their last two arguments, while the two return rows pass
 * false and 0. The array ends in a trailing comma, which Java accepts without adding an element,
 * so a row can be appended after it without touching the comma.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class FairAssociatesListPage extends Page
{
	public FairAssociatesListPage()
	{
		// Unlike the venue detail pages, this page sets an imageURI and turns showHistoryButton
		// on. Its homePageId, 12125, differs from the 12123 that the Cagliari, Messina, Naples and
		// Palermo pages link to for their associates list, and 12123 is also where this page's own
		// back link points.
		super(false, 
				null, null, // annotationLabel
				"12125", // homePageId
				"140475.png", // imageURI
				"", // backgroundImageURI
				true, // showHistoryButton
				new BrochureItem[]
		{
			new BrochureItem(new String[][]
					{
						{"image", "140486.png", "15", null, "2"},
						{"text", "Ferrara Fiere Congressi"}
					}, "page:12136", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]
					{
						{"image", "140486.png", "15", null, "2"},
						{"text", "Firenze Fiera"}
					}, "page:12137", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]
					{
						{"image", "140486.png", "15", null, "2"},
						{"text", "E. A. Fiera di Foggia"}
					}, "page:12138", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]
					{
						{"image", "140486.png", "15", null, "2"},
						{"text", "Fiera di Forlì"}
					}, "page:12139", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]
					{
						{"image", "140486.png", "15", null, "2"},
						{"text", "Fiera di Genova"}
					}, "page:12140", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]
					{
						{"image", "140486.png", "15", null, "2"},
						{"text", "Lario Fiere"}
					}, "page:12141", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]
					{
						{"image", "140486.png", "15", null, "2"},
						{"text", "E.A. Fiera del Levante"}
					}, "page:12142", null, -1, false, false, 12, false, true, 6662618, null),

			new BrochureItem(new String[][]
					{
						{"image", "140486.png", "15", null, "2"},
						{"text", "Lingotto Fiere"}
					}, "page:12143", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]
					{
						{"image", "140486.png", "15", null, "2"},
						{"text", "Longarone Fiere"}
					}, "page:12144", null, -1, false, false, 12, false, true, 6662618, null),

			new BrochureItem(new String[][]
					{
						{"image", "153643.png", "15", null, "2"},
						{"text", "Torna al menù precedente"}
					}, "page:12123", null, -1, false, false, 12, false, false, 0, null),

			new BrochureItem(new String[][]
					{
						{"image", "153636.png", "15", null, "2"},
						{"text", "Torna al menù principale"}
					}, "page:12118", null, -1, false, false, 12, false, false, 0, null),

		}, null, // baseURI
		"12126", // parentPageId
		12, // annotationTopOffset
		true, // showButtons
		6662618, // buttonBarColor
		false // hidden
		);
		
		// priority 7 sits between the venue pages' 5 and the survey page's 13.
		priority = 7;

		visible = true;
	}
}
