/*
 * Shows one picture full size: start packs the title and the picture URL into the intent, and
 * onCreate reads them back, sets the title and hands the URL to ImageLoaderManager to load into
 * pic_preview_iv.
 */
package com.normero.normero.module.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.star.R;

/**
 * Shows one picture (a URL) full size under a title bar; the back arrow closes it.
 */
public class PicPreviewActivity extends AppCompatActivity {
    private static final String KEY_TITLE = "title";
    private static final String KEY_URL = "url";

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, PicPreviewActivity.class)
                .putExtra(KEY_TITLE, title)
                .putExtra(KEY_URL, url);
        // A context that is not an Activity, such as the application, has no task to start into,
        // so the new-task flag is added.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_preview);
        ((TextView) findViewById(R.id.title_id)).setText(getIntent().getStringExtra(KEY_TITLE));
        // Unlike H5Activity, the arrow finishes outright, because a single picture has no history
        // to step back through.
        findViewById(R.id.title_left_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing URL extra is passed on as null; what then shows is left to ImageLoaderManager.
        ImageLoaderManager.getInstance().loadUrl(this, getIntent().getStringExtra(KEY_URL),
                R.drawable.gray_image, R.drawable.gray_image, (ImageView) findViewById(R.id.pic_preview_iv));
    }
}
