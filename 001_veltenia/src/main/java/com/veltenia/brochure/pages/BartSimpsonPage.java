package com.veltenia.brochure.pages;

import com.veltenia.brochure.ContentItem;
import com.veltenia.brochure.Page;

public final class BartSimpsonPage extends Page {
    public BartSimpsonPage() {
        hasBackground = false;
        backgroundImage = null;
        title = "Bart Simpson";
        id = "20326";
        subtitle = null;
        description = "";
        setItems(new ContentItem[] {
            new ContentItem(new String[][]{new String[]{"text", "<br /><b>B. Simpson</b><br /><br />I will not press the Really Big Button that doesn't do anything.<br /><br />I will not press the Really Big Button that doesn't do anything.<br /><br />I will not press the Really Big Button that doesn't do anything.<br /><br />I will not press the Really Big Button that doesn't do anything.<br /><br />I will not press the Really Big Button that doesn't do anything.<br />"}},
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
