package com.veltenia.brochure.pages;

import com.veltenia.brochure.ContentItem;
import com.veltenia.brochure.Page;

public final class FinalWordsPage extends Page {
    public FinalWordsPage() {
        hasBackground = false;
        backgroundImage = null;
        title = "Final words";
        id = "20327";
        subtitle = null;
        description = "";
        setItems(new ContentItem[] {
            new ContentItem(new String[][]{new String[]{"text", "<br /><b>Harold Penwick</b><br /><br />This settles it. Sometimes a button really IS just a button."}},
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
