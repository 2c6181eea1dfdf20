package com.veltenia.brochure.pages;

import com.veltenia.brochure.ContentItem;
import com.veltenia.brochure.Page;

public final class TellAFriendPage extends Page {
    public TellAFriendPage() {
        hasBackground = false;
        backgroundImage = null;
        title = "Tell A Friend";
        id = "20319";
        subtitle = null;
        description = "";
        setItems(new ContentItem[] {
            new ContentItem(new String[][]{new String[]{"text", "To find someone in your phonebook, enter a couple of characters and press \"Search\""}},
                1, -1, null, null, null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"textbox", ""}, new String[]{"button", "Search"}},
                1, -1, null, null, null, -1, false, false, 12, false, false, 0, true, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"textbox", ""}, new String[]{"button", "Send"}},
                1, -1, null, null, null, -1, false, false, 12, false, false, 0, true, null, -1L, -1L),
        });
        settings = null;
        fontSize = 12;
        isForm = true;
        layout = 19;
        showBackButton = true;
        fullScreen = false;
    }
}
