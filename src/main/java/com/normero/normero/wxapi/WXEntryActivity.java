/*
 * Adds nothing to the inherited WeChat callback activity.
 */
package com.normero.normero.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{
}
