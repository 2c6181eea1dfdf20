package com.veltenia.brochure.pages;

import com.veltenia.brochure.ContentItem;
import com.veltenia.brochure.Page;

public final class ButtonInParisPage extends Page {
    public ButtonInParisPage() {
        hasBackground = false;
        backgroundImage = null;
        title = "The Button in Paris";
        id = "20325";
        subtitle = null;
        description = "";
        setItems(new ContentItem[] {
            new ContentItem(new String[][]{new String[]{"text", "<br /><b>Gregory Albright</b><br /><br />Vincent: You know what they call a Really Big Button in Paris?<br /><br />Jules : They don't call it a Really Big Button?<br /><br />Vincent: No man, they speak French over there, they wouldn't know what the fuck a Really Big Button is.<br /><br />Jules : What do they call it?<br /><br />Vincent: They call it, Tres Grand Button.<br /><br /><br />"}},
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
