package com.veltenia.brochure.pages;

import com.veltenia.brochure.ContentItem;
import com.veltenia.brochure.Page;
import com.veltenia.brochure.PageSettings;

public final class LiveCommentsPage extends Page {
    public LiveCommentsPage() {
        hasBackground = false;
        backgroundImage = null;
        title = "Live comments";
        id = "20323";
        subtitle = null;
        description = "";
        setItems(new ContentItem[] {
            new ContentItem(new String[][]{new String[]{"rssimage", "7190", "0"}, new String[]{"rss", "7190", "0"}},
                1, -1, null, null, null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"rssimage", "7191", "1"}, new String[]{"rss", "7191", "1"}},
                1, -1, null, null, null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"rssimage", "7192", "2"}, new String[]{"rss", "7192", "2"}},
                1, -1, null, null, null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"rssimage", "7193", "3"}, new String[]{"rss", "7193", "3"}},
                1, -1, null, null, null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"rssimage", "7194", "4"}, new String[]{"rss", "7194", "4"}},
                1, -1, null, null, null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"rssimage", "7195", "5"}, new String[]{"rss", "7195", "5"}},
                1, -1, null, null, null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"rssimage", "7196", "6"}, new String[]{"rss", "7196", "6"}},
                1, -1, null, null, null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"rssimage", "7197", "7"}, new String[]{"rss", "7197", "7"}},
                1, -1, null, null, null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"rssimage", "7198", "8"}, new String[]{"rss", "7198", "8"}},
                1, -1, null, null, null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
            new ContentItem(new String[][]{new String[]{"rssimage", "7199", "9"}, new String[]{"rss", "7199", "9"}},
                1, -1, null, null, null, -1, false, false, 12, false, false, 0, false, null, -1L, -1L),
        });
        settings = new PageSettings(false, false, false, "FCFCFC", false, false, false, "000000", true, 0, 3881787, false, true, true, false, "1", "0xFF0000", 0, 0);
        fontSize = 12;
        isForm = false;
        layout = 9;
        showBackButton = true;
        fullScreen = false;
    }
}
