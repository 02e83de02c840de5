/*
 * A WebView that sets itself up as soon as it is built, whichever of the three constructors a
 * layout inflater or code uses. Each constructor calls the superclass first and then initSettings.
 * initSettings turns on storage, script and page-fitting options, attaches a MyWebViewClient and,
 * below API 17, starts cookie syncing.
 */
package com.normero.normero.module.me.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class MyWebView extends WebView {

    private static final String FILE_NAME = "MyWebView.java";

    public MyWebView(Context context) {
        super(context);

        initSettings();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initSettings();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initSettings();
    }

    /**
     * This runs after super() in every constructor, because getSettings and getContext need the
     * constructed view.
     */
    private void initSettings() {
        WebSettings webSetting = getSettings();

        webSetting.setAppCacheEnabled(true);// 应用可以有缓存
        webSetting.setDomStorageEnabled(true);// 设置适应Html5
        webSetting.setDatabaseEnabled(true);// 应用可以有数据库
        // The application context keeps the private "database" directory independent of the
        // hosting Activity, and getDir creates that directory if it is absent.
        String cacheDirPath = getContext().getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath();

        webSetting.setDatabasePath(cacheDirPath);// 数据库路径
        webSetting.setAllowFileAccess(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setLoadsImagesAutomatically(true);

        webSetting.setJavaScriptEnabled(true);

        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setSupportZoom(false); //不需要放大
        setWebViewClient(new MyWebViewClient());
        webSetting.setGeolocationEnabled(true);
        webSetting.setNeedInitialFocus(true);

        // CookieSyncManager is a singleton, so createInstance must come before sync and startSync.
        if (Build.VERSION.SDK_INT < 17) {
            // Below API 17: start cookie syncing and turn off password saving
            CookieSyncManager cookieSyncMgr = CookieSyncManager
                    .createInstance(getContext());
            cookieSyncMgr.sync();
            cookieSyncMgr.startSync();

            webSetting.setSavePassword(false);

        }
    }
}
