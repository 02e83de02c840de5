package com.normero.normero.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image from a URL, a file path or a content URI into an ImageView: the placeholder shows
 * at once, the picture replaces it when it has been fetched (the error image when it can't be), and
 * fetched pictures are kept in a small memory cache.
 */
public class ImageLoaderManager {
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();
    private final LruCache<String, Bitmap> cache = new LruCache<>(32);
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // the last URL asked for each view (not a view tag: the app keeps its own tags on these views)
    private final Map<ImageView, String> requested = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void loadUrl(Context context, String url, int placeholder, int error, ImageView view) {
        load(context, url, placeholder, error, view, false, true);
    }

    public void loadUrlCircle(Context context, String url, int placeholder, int error, ImageView view) {
        load(context, url, placeholder, error, view, true, true);
    }

    public void loadCropped(Context context, String url, int placeholder, int error, ImageView view) {
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        load(context, url, placeholder, error, view, false, true);
    }

    /**
     * Fetches again even when the picture is cached, for images that change under the same URL.
     */
    public void loadUrlFresh(Context context, String url, int placeholder, int error, ImageView view) {
        load(context, url, placeholder, error, view, false, false);
    }

    public void loadFile(Context context, String path, int placeholder, int error, ImageView view) {
        load(context, path, placeholder, error, view, false, true);
    }

    private void load(final Context context, final String url, int placeholder, final int error,
                      final ImageView view, final boolean circle, boolean useCache) {
        requested.put(view, url);
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(error);
            return;
        }
        Bitmap cached = useCache ? cache.get(url) : null;
        if (cached != null) {
            show(context, view, cached, circle);
            return;
        }
        view.setImageResource(placeholder);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(context, url);
                if (bitmap != null) {
                    cache.put(url, bitmap);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // the view may have been given another picture while this one loaded
                        if (!url.equals(requested.get(view))) {
                            return;
                        }
                        if (bitmap == null) {
                            view.setImageResource(error);
                        } else {
                            show(context, view, bitmap, circle);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap fetch(Context context, String url) {
        try {
            InputStream in;
            if (url.startsWith("http://") || url.startsWith("https://")) {
                in = new URL(url).openStream();
            } else if (url.startsWith("content:") || url.startsWith("file:") || url.startsWith("android.resource:")) {
                in = context.getContentResolver().openInputStream(Uri.parse(url));
            } else {
                return BitmapFactory.decodeFile(url);
            }
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    private static void show(Context context, ImageView view, Bitmap bitmap, boolean circle) {
        if (circle) {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
            drawable.setCircular(true);
            view.setImageDrawable(drawable);
        } else {
            view.setImageBitmap(bitmap);
        }
    }
}
