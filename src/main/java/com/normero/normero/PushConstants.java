package com.normero.normero;

public final class PushConstants {

    /**
     * 权限定义
     */
    public static final class PushPermissions {

        /**
         * Built from APPLICATION_ID, so it follows the flavor, for example
         * "com.normero.star.permission.C2D_MESSAGE".
         */
        public static final String C2D_MESSAGE_PERMISSION = BuildConfig.APPLICATION_ID + ".permission.C2D_MESSAGE";
        /**
         * 小米推送系统内定的权限
         */
        public static final String MIPUSH_RECEIVE_PERMISSION = "com.normero.star.permission.MIPUSH_RECEIVE";

    }
}
