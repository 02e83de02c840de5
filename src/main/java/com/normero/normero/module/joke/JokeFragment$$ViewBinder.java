/*
 * Binds JokeFragment's four view fields from a layout source and clears them again. bind builds an
 * unbinder whose constructor looks each view up by id with findRequiredViewAsType, which throws if
 * the view is missing or of the wrong type; the quoted field name goes into that error message.
 */
package com.normero.normero.module.joke;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

public final class JokeFragment$$ViewBinder implements ViewBinder<JokeFragment> {
    @Override
    public Unbinder bind(Finder finder, JokeFragment target, Object source) {
        return new JokeFragmentUnbinder(target, finder, source);
    }

    private static final class JokeFragmentUnbinder implements Unbinder {
        private JokeFragment target;

        JokeFragmentUnbinder(JokeFragment target, Finder finder, Object source) {
            this.target = target;
            target.titleId = finder.findRequiredViewAsType(source, R.id.title_id, "field 'titleId'", TextView.class);
            target.titleLeftArrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'titleLeftArrow'", ImageView.class);
            target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
            target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        }

        @Override
        public void unbind() {
            // target is set to null at the end of unbind, so a second call lands here and throws
            // instead of clearing the fields twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            JokeFragment target = this.target;
            // The fields are nulled so the fragment keeps no references to views once it is
            // unbound.
            target.titleId = null;
            target.titleLeftArrow = null;
            target.tabLayout = null;
            target.viewPager = null;
            this.target = null;
        }
    }
}
