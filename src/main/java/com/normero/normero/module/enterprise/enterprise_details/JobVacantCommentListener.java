/*
 * CommentCallback adapter that passes each onResult flag and comment unchanged to the fragment's
 * onCommentAdded. It keeps a strong reference to the fragment for as long as the comment side
 * holds this callback.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import com.normero.normero.module.enterprise.enterprise_comment.CommentCallback;
import com.normero.normero.module.enterprise.enterprise_comment.EnterpriseCommentModel;

final class JobVacantCommentListener implements CommentCallback {

    private final JobVacantFragment fragment;


    private JobVacantCommentListener(JobVacantFragment f) {
        fragment = f;
    }

    public static CommentCallback create(JobVacantFragment f) {
        return new JobVacantCommentListener(f);
    }

    private static CommentCallback createInstance(JobVacantFragment f) {
        return new JobVacantCommentListener(f);
    }

    @Override
    public void onResult(boolean flag, EnterpriseCommentModel comment) {
        fragment.onCommentAdded(flag, comment);
    }
}
