package com.veltenia.brochure.pages;

import com.veltenia.brochure.ContentItem;
import com.veltenia.brochure.Page;

public final class AboutTheApplicationPage extends Page {
    public AboutTheApplicationPage() {
        hasBackground = false;
        backgroundImage = null;
        title = "About the application";
        id = "20329";
        subtitle = null;
        description = "";
        setItems(new ContentItem[] {
            new ContentItem(new String[][]{new String[]{"text", "<br />This application was created using AppForge, the mobile app builder that allows anyone to create their own apps with text, images, audio, video, forms/quizzes and simply application logic.<br /><br />For more information about how you can create your own mobile apps in only a few hours visit http://appforge.example<br /><br />"}},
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
