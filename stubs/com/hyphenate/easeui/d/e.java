/*
 * Stand-in for EaseUI (com.hyphenate.easeui.utils.EaseUserUtils, obfuscated d.e): the chat UI's
 * user lookup. a(username) is getUserInfo: the display name and avatar the IM library knows for an
 * IM user (com.geolo.im.api.IMHelper.getUserInfo, which asks the app's callbacks).
 */
package com.hyphenate.easeui.d;

import com.geolo.im.api.IMHelper;
import com.hyphenate.easeui.domain.EaseUser;

public class e {

    /** What the chat shows for username (name, avatar); null for a null name. */
    public static EaseUser a(String username) {
        return IMHelper.getInstance().getUserInfo(username);
    }
}
