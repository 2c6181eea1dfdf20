/*
 * Builds the venue menu as a fixed list of BrochureItem rows, one per venue, followed by a back
 * row and a main-menu row, all handed to the Page constructor in one call. Each venue row pairs
 * the same list icon (140486.png) with the venue name and links to a page number. The numbers run
 * consecutively in row order, from page:12180 for the first row to page:12208 for the
 * twenty-ninth. The contact pages' venue rows link to these same targets, so a number changed here
 * leaves them pointing at the old page.
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

/**
 * Like the other two menu pages, it passes true as the seventh Page argument and sets priority 7.
 * The contact and RSS pages pass false.
 */
public final class FairListPage extends Page {
	/**
	 * Nothing in this file counts the rows. Adding a venue means adding one array entry and giving
	 * it the next free page link.
	 */
	public FairListPage() {
		// Every venue row has showSeparator true with separatorColor 6662618, the same number
		// passed as the later Page argument. The two closing rows have no separator and color 0.
		// All rows use textSize 12, id -1 and a null caption, and the trailing null goes to the
		// extra parameter, which the BrochureItem constructor does not store. The back row targets
		// page:12175, while the contact pages' back rows target page:12127.
		super(false, null, null, "12176", null, "", true, new BrochureItem[]{
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Bergamo Fiera Nuova"}}, "page:12180", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Bologna Fiere"}}, "page:12181", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Fiera Bolzano"}}, "page:12182", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Brixia Expo"}}, "page:12183", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Carrara Fiere"}}, "page:12184", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Cremona Fiere"}}, "page:12185", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Ferrara Fiere Congressi"}}, "page:12186", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Fiera di Forlì"}}, "page:12187", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Fiera di Genova"}}, "page:12188", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Lario Fiere"}}, "page:12189", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Lingotto Fiere"}}, "page:12190", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Longarone Fiere"}}, "page:12191", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Fiera Milano City"}}, "page:12192", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Fiera Milano"}}, "page:12193", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Fiera Millenaria di Gonzaga"}}, "page:12194", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Modena Fiere"}}, "page:12195", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Padova Fiere"}}, "page:12196", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Fiere di Parma"}}, "page:12197", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Fiere di Pesaro"}}, "page:12198", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Piacenza Expo"}}, "page:12199", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Pordenone Fiere"}}, "page:12200", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Riva del Garda Fierecongressi"}}, "page:12201", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Siper Fiere di Reggio Emilia"}}, "page:12202", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Fiera Trieste"}}, "page:12203", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Udine e Gorizia Fiere"}}, "page:12204", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Expo Venice"}}, "page:12205", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Verona Fiere"}}, "page:12206", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Fiera di Vicenza"}}, "page:12207", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Villa Erba"}}, "page:12208", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "153643.png", "15", null, "2"}, {"text", "Torna al menù precedente"}}, "page:12175", null, -1, false, false, 12, false, false, 0, null),
			new BrochureItem(new String[][]{{"image", "153636.png", "15", null, "2"}, {"text", "Torna al menù principale"}}, "page:12118", null, -1, false, false, 12, false, false, 0, null)
		}, null, "12177", 12, true, 6662618, false);
		
		// Set after super() so these values override the Page constructor's. The menu pages use 7,
		// the contact pages 5 and the RSS pages 9.
		priority = 7;
		visible = true;
	}
}
