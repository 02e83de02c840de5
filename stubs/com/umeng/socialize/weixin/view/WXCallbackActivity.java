// Stand-in for Umeng share's WeChat callback screen (com.umeng.socialize.weixin.view): there is no
// WeChat SDK to hand the result to, so the screen just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Closes as soon as it is created.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
