package com.normero.normero.common.share;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a page: its title, text and link go to the apps the user picks from the system share
 * sheet (the image URL is sent along as the preview picture).
 */
public class ShareDialog {

    public static void launch(String title, String url, String text, String imageUrl, Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, (text == null ? "" : text + "\n") + url)
                .putExtra(Intent.EXTRA_TITLE, title);
        if (imageUrl != null) {
            send.putExtra("image_url", imageUrl);
        }
        activity.startActivity(Intent.createChooser(send, ShareConfig.chooserTitle));
    }
}
