/*
 * Defines the about page as one centred text item describing the service and one imageAnimation
 * item. It is registered under entryId 16267 with backEntryId 16269 and priority 5.
 */
package com.veltenia.brochure.pages.fallingdown;

import com.veltenia.brochure.Page;
import com.veltenia.brochure.BrochureItem;

public final class AboutPage extends Page
{
	public AboutPage()
	{
	// The Unicode escape in the text becomes the registered sign at compile time. The trailing
	// comma after the last item adds no array element.
	super(false, 
		null, 
		"About JOGAMO", 
		"16267", 
		null, 
		"", 
		false,
		new BrochureItem[] {
			new BrochureItem(
				new String[][]{
					{"text", "<p center>JOGAMO\u00ae is a skill gaming service for mobile devices provided by Example Games Ltd.<br>"
+" <br>In JOGAMO you can play your favourite games in real competitions. <br><br>Challenge real players from all over the world. And win real money. </p>"}
				},
				 
				null,
				null,
				-1, 
				false,
				false, 
				12,false,
				false,
				 0,null),
	 new BrochureItem(
				new String[][]{
					{"imageAnimation", "171532", "100", null, "2", }
				},
				 null,
				 null,
				 -1,
				false,
				false,
				 12,
				false,
				false,
				 0,null),
	 
	}, null, "16269", 12, true, 0, false);
	priority = 5;
	}
}
