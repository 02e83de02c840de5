/*
 * Opens a web page in a MyWebView under a title bar, taking the title and URL from the intent
 * extras that start puts there. The arrow and the system back key both end in onBackPressed, which
 * asks the web view for its history first, so webView must be set in onCreate before either can
 * run.
 */
package com.normero.normero.module.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.normero.normero.module.me.widget.MyWebView;
import com.normero.star.R;

/**
 * Shows a web page under a title bar; back goes back in the page's history before leaving.
 */
public class H5Activity extends AppCompatActivity {
    private static final String KEY_TITLE = "title";
    private static final String KEY_URL = "url";

    private MyWebView webView;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, H5Activity.class)
                .putExtra(KEY_TITLE, title)
                .putExtra(KEY_URL, url);
        // A context that is not an Activity, such as the application, has no task to start into,
        // so the new-task flag is added; an Activity context starts the page in its own task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        ((TextView) findViewById(R.id.title_id)).setText(getIntent().getStringExtra(KEY_TITLE));
        // The arrow calls onBackPressed rather than finish, so it also steps back through the page
        // history before leaving.
        findViewById(R.id.title_left_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView = (MyWebView) findViewById(R.id.web_view);
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
