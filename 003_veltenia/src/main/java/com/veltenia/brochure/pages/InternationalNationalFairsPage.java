/*
 * Builds a two-choice menu plus a main-menu row. "Fiere Internazionali" leads to page:12169, the
 * string RssFeedListPage passes as its fourth Page argument. "Fiere Nazionali" leads to
 * page:12170, NoRssContentPage's fourth argument, and both of those pages link back to this page's
 * "12168".
 */
package com.veltenia.brochure.pages;

import com.veltenia.brochure.BrochureItem;
import com.veltenia.brochure.Page;

public final class InternationalNationalFairsPage extends Page {
	public InternationalNationalFairsPage() {
		super(false, null, null, "12168", null, "", true, new BrochureItem[]{
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Fiere Internazionali"}}, "page:12169", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "140486.png", "15", null, "2"}, {"text", "Fiere Nazionali"}}, "page:12170", null, -1, false, false, 12, false, true, 6662618, null),
			new BrochureItem(new String[][]{{"image", "153636.png", "15", null, "2"}, {"text", "Torna al menù principale"}}, "page:12118", null, -1, false, false, 12, false, false, 0, null)
		}, null, "12169", 12, true, 6662618, false);
		
		priority = 7;
		visible = true;
	}
}
