package com.veltenia.brochure.pages;

import com.veltenia.brochure.ContentItem;
import com.veltenia.brochure.Page;

public final class HowItWorksPage extends Page {
    public HowItWorksPage() {
        hasBackground = false;
        backgroundImage = null;
        title = "How it works";
        id = "20321";
        subtitle = null;
        description = "";
        setItems(new ContentItem[] {
            new ContentItem(new String[][]{new String[]{"text", "<br />Welcome to the most unusual artifact to be discovered on the Superhighway de la Informatique : the really big button that doesn't do anything. Developed in early '94, labelled as the Mystery Spot of the Internet, thousands flock to this button every day, pushing it, attempting to get it to do something; all in vain.<br />"}},
                1, -1, null, null, null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"text", "To find out what others are saying click on the options below:"}},
                1, -1, null, null, null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"image", "blank.png", "15", null, "1"}, new String[]{"text", ""}},
                1, -1, null, "page:20320", null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"image", "blank.png", "15", null, "1"}, new String[]{"text", "What others are saying"}},
                1, -1, null, "page:20322", null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"image", "blank.png", "15", null, "1"}, new String[]{"text", "Live commentary"}},
                1, -1, null, "page:20323", null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"image", "blank.png", "15", null, "1"}, new String[]{"text", "More comments"}},
                1, -1, null, "page:20324", null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"image", "blank.png", "15", null, "1"}, new String[]{"text", "The Button in Paris"}},
                1, -1, null, "page:20325", null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"image", "blank.png", "15", null, "1"}, new String[]{"text", "Bart Simpson"}},
                1, -1, null, "page:20326", null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"image", "blank.png", "15", null, "1"}, new String[]{"text", "Final words"}},
                1, -1, null, "page:20327", null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"image", "blank.png", "15", null, "1"}, new String[]{"text", "Copyright"}},
                1, -1, null, "page:20328", null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"image", "blank.png", "15", null, "1"}, new String[]{"text", "About the application"}},
                1, -1, null, "page:20329", null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
        });
        settings = null;
        fontSize = 12;
        isForm = false;
        layout = 5;
        showBackButton = true;
        fullScreen = false;
    }
}
