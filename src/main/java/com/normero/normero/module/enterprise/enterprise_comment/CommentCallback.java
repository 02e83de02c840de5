/*
 * Lets an embedding screen learn whether a comment submission succeeded and see the comment
 * returned.
 */
package com.normero.normero.module.enterprise.enterprise_comment;

public interface CommentCallback {
    void onResult(boolean isSuccess, EnterpriseCommentModel entity);
}
