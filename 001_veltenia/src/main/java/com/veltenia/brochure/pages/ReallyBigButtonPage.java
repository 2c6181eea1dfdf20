package com.veltenia.brochure.pages;

import com.veltenia.brochure.ContentItem;
import com.veltenia.brochure.Page;

public final class ReallyBigButtonPage extends Page {
    public ReallyBigButtonPage() {
        hasBackground = false;
        backgroundImage = null;
        title = "Really Big Button";
        id = "20320";
        subtitle = null;
        description = "";
        setItems(new ContentItem[] {
            new ContentItem(new String[][]{new String[]{"text", "<p center style=\"margin: 0px;\"> <br /> Push the Button!"}},
                1, -1, null, null, null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"image", "15d5c24a-5ad3-4b30-aaa5-d3253b51eb99.png", "100", null, "2"}},
                1, -1, null, null, null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"text", "<br />"}},
                1, -1, null, null, null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"image", "blank.png", "15", null, "1"}, new String[]{"text", "Find out how it works"}},
                1, -1, null, "page:20321", null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
        });
        settings = null;
        fontSize = 12;
        isForm = false;
        layout = 5;
        showBackButton = false;
        fullScreen = false;
    }
}
