/*
 * Defines the games menu as a fixed Page. Its constructor passes a title, identifier strings and
 * seven BrochureItem entries to the Page superclass, then sets the inherited priority field. Each
 * entry pairs the same image row with a bold HTML label and a "page:" link target naming another
 * page by numeric id.
 */
package com.veltenia.brochure.pages.fallingdown;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class GamesMenuPage extends Page
{
	public GamesMenuPage()
	{
	super(false, 
		null, 
		"Games", 
		"16269", 
		null, 
		"", 
		true,
		new BrochureItem[] {
			new BrochureItem(
				new String[][]{
					{"image", "171271.png", "15", null, "2", }, 
					{"text", "<b>Chess</b>"}
				},
				
				"page:16274", null, -1, false, false, 12, false,false,
				 0, null),
	 new BrochureItem(
				new String[][]{
					{"image", "171271.png", "15", null, "2", }, 
					{"text", "<b>Bricks</b>"}
				},
				"page:16275", null, -1, false,false, 12, false, false,
				 0, null),
	 new BrochureItem(
				new String[][]{
					{"image", "171271.png", "15", null, "2", }, 
					{"text", "<b>Waka Waka</b>"}
				},
				"page:16276", null, -1, false,false, 12, false,false,
				 0, null),
	 new BrochureItem(
				new String[][]{
					{"image", "171271.png", "15", null, "2", }, 
					{"text", "<b>Artillery</b>"}
				},
				"page:16265", null, -1, false, false, 12, false, false,
				 0, null),
	 new BrochureItem(
				new String[][]{
					{"image", "171271.png", "15", null, "2", }, 
					{"text", "<b>Letters</b>"}
				},
				"page:16278", null,  -1, false, false, 12, false,false,
				 0, null),
	 new BrochureItem(
				new String[][]{
					{"image", "171271.png", "15", null, "2", }, 
					{"text", "<b>Hobo</b>"}
				},
				"page:16279", null, -1, false, false, 12, false, false,
				 0, null),
	 new BrochureItem(
				new String[][]{
					{"image", "171271.png", "15", null, "2", }, 
					{"text", "<b>Suduko</b>"}
				},
				"page:16280", null, -1, false, false, 12, false, false,
				 0, null),
	}, null, "16271", 12, true, 0, false);
	priority = 7;
	}
}
