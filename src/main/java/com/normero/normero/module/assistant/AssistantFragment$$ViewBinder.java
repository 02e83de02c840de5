/*
 * Binds AssistantFragment's view fields: bind creates a ViewUnbinder whose constructor looks up
 * each view by id in the source and assigns it to the target, and unbind later sets every one of
 * those fields back to null. Unbinding is allowed once per ViewUnbinder.
 */
package com.normero.normero.module.assistant;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

public class AssistantFragment$$ViewBinder<T extends AssistantFragment> implements
        ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder,
                                              final T target, Object source) {
        return new ViewUnbinder<>(target, finder, source);
    }

    protected static class ViewUnbinder<T extends AssistantFragment>
            implements Unbinder {
        protected T target;

        protected ViewUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredView throws if the id is absent from the source; the text names the
            // field in that error message.
            view = finder.findRequiredView(source, R.id.contact_btn, "field 'mContactBtn'");
            target.mContactBtn = view;
            view = finder.findRequiredView(source, R.id.qa_btn, "field 'mQABtn'");
            target.mQABtn = view;
            view = finder.findRequiredView(source, R.id.friend_group_btn, "field 'mFriendGroupBtn'");
            target.mFriendGroupBtn = view;
            view = finder.findRequiredView(source, R.id.job_btn, "field 'mJobBtn'");
            target.mJobBtn = view;
            view = finder.findRequiredView(source, R.id.enterprise_btn, "field 'mEnterpriseBtn'");
            target.mEnterpriseBtn = view;
            // Same required lookup, also cast to TextView.
            target.friend_num_id = finder.findRequiredViewAsType(source, R.id.friend_num_id, "field 'friend_num_id'", TextView.class);
            target.invate_friend = finder.findRequiredViewAsType(source, R.id.invate_friend, "field 'invate_friend'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target null and throws, so bindings are released exactly once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling the fields lets AssistantFragment detect an unbound view, as its
            // friend_num_id null checks do.
            target.mContactBtn = null;
            target.mQABtn = null;
            target.mFriendGroupBtn = null;
            target.mJobBtn = null;
            target.mEnterpriseBtn = null;
            target.friend_num_id = null;
            target.invate_friend = null;

            // Dropping the target reference marks these bindings as cleared.
            this.target = null;
        }
    }
}
