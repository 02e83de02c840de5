/*
 * Connects FgmainFragment's five view fields to views found by id in a given source, and clears
 * them again later. bind creates an unbinder whose constructor does every lookup at once. The
 * returned object keeps the target until unbind, which nulls the same five fields.
 */
package com.normero.normero.module.friend_group.fg_main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

/**
 * Binds the views of {@link FgmainFragment}.
 */
public final class FgmainFragment$$ViewBinder implements ViewBinder<FgmainFragment> {

    @Override
    public Unbinder bind(Finder finder, FgmainFragment target, Object source) {
        return new ViewBinderUnbinder(target, finder, source);
    }

    private static final class ViewBinderUnbinder implements Unbinder {
        private FgmainFragment target;

        ViewBinderUnbinder(FgmainFragment target, Finder finder, Object source) {
            this.target = target;

            // Each lookup needs the view to exist and to be of the named type; the text names the
            // field in the error the finder reports otherwise.
            target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
            target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
            target.mTopRightTV = finder.findRequiredViewAsType(source, R.id.sure_id, "field 'mTopRightTV'", TextView.class);
            target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
            target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        }

        @Override
        public void unbind() {
            FgmainFragment target = this.target;
            // Clearing target before the fields means a second unbind call throws instead of
            // running twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.title_id = null;
            target.title_left_arrow = null;
            target.mTopRightTV = null;
            target.mTabLayout = null;
            target.mViewPager = null;
        }
    }
}
