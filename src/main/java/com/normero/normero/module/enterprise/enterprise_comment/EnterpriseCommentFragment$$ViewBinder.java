/*
 * Binds the fragment's view fields. bind returns an unbinder whose constructor looks up each of
 * the nine views by id in the given source and assigns it to the fragment, and it fails if a view
 * is missing or has the wrong type. unbind later sets them all to null.
 */
package com.normero.normero.module.enterprise.enterprise_comment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.star.R;

public final class EnterpriseCommentFragment$$ViewBinder implements ViewBinder<EnterpriseCommentFragment>{
    @Override
    public Unbinder bind(Finder finder, EnterpriseCommentFragment target, Object source) {
        // Each call makes a new unbinder with its own target reference, so each one must be
        // unbound on its own.
        return new FragmentUnbinder(target, finder, source);
    }

    private static final class FragmentUnbinder implements Unbinder {
        private EnterpriseCommentFragment target;

        FragmentUnbinder(EnterpriseCommentFragment target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType throws if the id is absent or the view is not of the given
            // class; the quoted text names the field in that error.
            target.title_id = finder.findRequiredViewAsType(source,R.id.title_id,"field 'title_id'",TextView.class);
            target.title_left_arrow = finder.findRequiredViewAsType(source,R.id.title_left_arrow,"field 'title_left_arrow'",ImageView.class);
            target.mTagGroup = finder.findRequiredViewAsType(source,R.id.mTagGroup,"field 'mTagGroup'",GeoloTagGroup.class);
            target.mRatingBar = finder.findRequiredViewAsType(source,R.id.mRatingBar,"field 'mRatingBar'",RatingBar.class);
            target.mSatisfactionET = finder.findRequiredViewAsType(source,R.id.mSatisfactionET,"field 'mSatisfactionET'",EditText.class);
            target.mDissatisfactionET = finder.findRequiredViewAsType(source,R.id.mDissatisfactionET,"field 'mDissatisfactionET'",EditText.class);
            // mSendBtn is declared as a plain View, so it is looked up without a type check.
            target.mSendBtn = finder.findRequiredView(source,R.id.mSendBtn,"field 'mSendBtn'");
            target.sat_num_tv = finder.findRequiredViewAsType(source,R.id.sat_num_tv,"field 'sat_num_tv'",TextView.class);
            target.dis_num_tv = finder.findRequiredViewAsType(source,R.id.dis_num_tv,"field 'dis_num_tv'",TextView.class);
        }

        @Override
        public void unbind() {
            EnterpriseCommentFragment target = this.target;
            // target is cleared at the end of unbind, so a second call on the same unbinder
            // arrives here and throws instead of doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.title_id = null;
                target.title_left_arrow = null;
                target.mTagGroup = null;
                target.mRatingBar = null;
                target.mSatisfactionET = null;
                target.mDissatisfactionET = null;
                target.mSendBtn = null;
                target.sat_num_tv = null;
                target.dis_num_tv = null;
                // Dropping the reference releases the fragment and marks this unbinder as used.
                this.target = null;
            }
        }
    }
}
