/*
 * Screen measurement helpers for Android. init copies the application's DisplayMetrics into static
 * fields, and dpToPx and pxToDp read density from them, so init must run before those conversions.
 * The other methods query the display on each call and neither read nor update the static fields.
 */
package com.normero.lib.thirdutils.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class ScreenUtils {

    public static int screenWidth;
    public static int screenHeight; // 实际高度
    public static float density;
    public static float scaledDensity;
    public static float xdpi;
    public static float ydpi;
    public static int densityDpi;
    public static int smallestWidth;

    public static int dpToPx(float dpValue) {
        // Adding 0.5 before truncation rounds to nearest: at density 2.0, 10.3 dp gives 20.6 + 0.5
        // = 21.1, so 21 px. Before init, density is 0 and the result is 0.
        final float scale = density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static void init(Context context){
        // A null context leaves every static field at its previous value.
        if(context==null){return;}
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth =  dm.widthPixels;
        screenHeight = dm.heightPixels;
        // smallestWidth is the shorter side whatever the orientation, e.g. 1920x1080 in landscape
        // stores 1080.
        int realWidth = (screenWidth>screenHeight) ? screenHeight : screenWidth;
        smallestWidth = realWidth;
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        xdpi = dm.xdpi;
        ydpi = dm.ydpi;
        densityDpi = dm.densityDpi;
    }

    public static int pxToDp(float pxValue) {
        final float scale = density;
        // Same rounding as dpToPx: at density 3.0, 46 px gives 15.33 + 0.5 = 15.83, so 15 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getSmallerScreenSide(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getApplicationContext().getResources().getDisplayMetrics();
        int realWidth =  dm.widthPixels;
        int realHeight = dm.heightPixels;
        // Equal sides return the width; otherwise the shorter side.
        return (realWidth<=realHeight) ? realWidth : realHeight;
    }
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            // Looks up the status_bar_height id in the platform's internal R class by reflection
            // and resolves it to pixels in this context's resources. Any exception along the way
            // is caught, and 0 is returned.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }

    public static String getScreenSizeString(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // Unlike init, reads metrics from the default display through WindowManager.
        wm.getDefaultDisplay().getMetrics(dm);
        // The shorter side comes first, so a landscape 1920x1080 screen gives "1080*1920".
        int realWidth = (dm.widthPixels<dm.heightPixels) ? dm.widthPixels : dm.heightPixels;
        int realHeight = (dm.widthPixels<dm.heightPixels) ? dm.heightPixels : dm.widthPixels;

        return realWidth + "*" + realHeight;
    }

    /**
     * 获取宽、高
     */
    public static int[] getScreenSize(Context context) {
        int[] size = new int[2];
        if(size[0]==0) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            // Index 0 holds the shorter side and index 1 the longer, whatever the orientation.
            int realWidth = (dm.widthPixels < dm.heightPixels) ? dm.widthPixels : dm.heightPixels;
            int realHeight = (dm.widthPixels < dm.heightPixels) ? dm.heightPixels : dm.widthPixels;
            size[0] = realWidth;
            size[1] = realHeight;
        }
        return size;
    }

    public static float getDensity(Context context){
        // Reads the given context's resources, not the application's, and ignores the static
        // density field.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.density;
    }

}
