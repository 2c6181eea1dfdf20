package com.veltenia.brochure.pages;

import com.veltenia.brochure.ContentItem;
import com.veltenia.brochure.Page;

public final class CopyrightPage extends Page {
    public CopyrightPage() {
        hasBackground = false;
        backgroundImage = null;
        title = "Copyright";
        id = "20328";
        subtitle = null;
        description = "";
        setItems(new ContentItem[] {
            new ContentItem(new String[][]{new String[]{"text", "<br />This application has been reproduced by Silver Newt without approval by the original rights holder. The Copyright belongs to Tobias Renfield who developed the web page with the name \"The really big button that doesn't do anything\" in 1993. Thank you!"}},
                1, -1, null, null, null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"text", ""}},
                1, -1, null, null, null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
        });
        settings = null;
        fontSize = 12;
        isForm = false;
        layout = 5;
        showBackButton = true;
        fullScreen = false;
    }
}
