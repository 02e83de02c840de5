package com.normero.normero.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Converts dp to pixels with the screen's density, read once in init or from a given context.
 */
public class DensityUtil {
    private static DisplayMetrics metrics;

    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public static int dpToPx(float dp) {
        return (int) (dp * metrics.density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
