package com.normero.normero.common.share;

/**
 * Share settings read by ShareDialog; set once when the application starts.
 */
public class ShareConfig {
    static String chooserTitle;

    public static void init() {
        chooserTitle = "分享到";
    }
}
