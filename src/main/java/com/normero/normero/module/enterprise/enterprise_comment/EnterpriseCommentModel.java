/*
 * Holds one comment returned by the server, with every field kept as a string; isLike interprets
 * the like flag.
 */
package com.normero.normero.module.enterprise.enterprise_comment;

import android.text.TextUtils;

import java.io.Serializable;

public class EnterpriseCommentModel implements Serializable {
    public String institution_comment_id, nick_name, create_date, photo,
            satisfy_desc, no_satisfy_desc, institution_relation_desc, is_like, like_count;

    public boolean isLike() {
        // True only for "1" or "true" in any letter case, such as "TRUE"; null, empty or any other
        // value gives false.
        return !TextUtils.isEmpty(is_like) && (is_like.toLowerCase().equals("1") || is_like.toLowerCase().equals("true"));
    }
}
