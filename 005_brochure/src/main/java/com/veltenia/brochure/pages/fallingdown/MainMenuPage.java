/*
 * Defines the menu page, entryId 16266, as eight items that each pair an icon image with a bold
 * label and carry a link as the second BrochureItem argument. Seven links use the page:<entryId>
 * form, matching the entryIds of FallingDownPage (16277), HowToPlayPage (16323), AboutPage
 * (16267), RulesPage (16272), TermsPage (16271) and FaqPage (16282) among others; the last is a
 * web address.
 */
package com.veltenia.brochure.pages.fallingdown;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class MainMenuPage extends Page
{
	public MainMenuPage()
	{
	// The hide-title flag is true here, while the content pages pass false. backEntryId 16267 is
	// AboutPage's entryId.
	super(false, 
		null, 
		"Menu", 
		"16266", 
		null, 
		"", 
		true,
		new BrochureItem[] {
			new BrochureItem(
				new String[][]{
					{"image", "171271.png", "15", null, "2", }, 
					{"text", "<b>Falling Down</b>"}
				},
				"page:16277", null, -1, false, false, 12, false, false,
			 0, null),
	 new BrochureItem(
				new String[][]{
					{"image", "171271.png", "15", null, "2", }, 
					{"text", "<b>How to play</b>"}
				},
				"page:16323", null, -1, false, false, 12, false, false,
			 0, null),
	 new BrochureItem(
				new String[][]{
					{"image", "171271.png", "15", null, "2", }, 
					{"text", "<b>About JOGAMO</b>"}
				},
				"page:16267", null, -1, false, false, 12, false, false,
			 0, null),
	 new BrochureItem(
				new String[][]{
					{"image", "171271.png", "15", null, "2", }, 
					{"text", "<b>Games</b>"}
				},
				"page:16269", null, -1, false, false, 12, false, false,
			 0, null),
	 new BrochureItem(
				new String[][]{
					{"image", "171271.png", "15", null, "2", }, 
					{"text", "<b>Rules</b>"}
				},
				"page:16272", null, -1, false, false, 12, false, false,
			 0, null),
	 new BrochureItem(
				new String[][]{
					{"image", "171271.png", "15", null, "2", }, 
					{"text", "<b>Terms and Conditions</b>"}
				},
				"page:16271", null, -1, false, false, 12, false, false,
			 0, null),
	 new BrochureItem(
				new String[][]{
					{"image", "171271.png", "15", null, "2", }, 
					{"text", "<b>FAQ</b>"}
				},
				"page:16282", null, -1, false, false, 12, false, false,
			 0, null),
	 new BrochureItem(
				new String[][]{
					{"image", "171271.png", "15", null, "2", }, 
					{"text", "<b>Download</b>"}
				},
				"http://m.gamesite.example/wap/download.htm", null, -1, false, false, 12, false, false,
			 0, null),
	}, null, "16267", 12, true, 0, false);
	// Priority 7 sets this page apart from the content pages in this package, which all use 5.
	priority = 7;
	}
}
