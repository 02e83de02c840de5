/*
 * A WebViewClient that MyWebView attaches. Three callbacks defer to the default WebViewClient
 * behaviour, while onReceivedError has an empty body, so load errors reach no handler here.
 */
package com.normero.normero.module.me.widget;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient
{

    private static final String FILE_NAME = "MyWebViewClient.java";

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String url)
    {

    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Returning the default result, false, lets the WebView load the URL itself.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);

    }


}
