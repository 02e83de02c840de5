/*
 * Binds and clears the fragment's ButterKnife fields. bind looks up the title text, back arrow,
 * search button, tab layout and pager by id, and the returned unbinder sets them back to null.
 */
package com.normero.normero.module.job.job_msg_list;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

public final class JobMsgListFragment$$ViewBinder implements ViewBinder<JobMsgListFragment> {
  @Override
  public Unbinder bind(Finder finder, JobMsgListFragment target, Object source) {
    return new FragmentUnbinder(target, finder, source);
  }

  /** Unbinder that holds references to the views bound in the fragment. */
  private static final class FragmentUnbinder implements Unbinder {
    /**
     * Holds the fragment only until unbind; afterwards null marks the bindings as cleared.
     */
    private JobMsgListFragment target;

    FragmentUnbinder(JobMsgListFragment target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the view is absent or of another type, and the quoted
      // field name identifies the failing field in that error.
      target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
      target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
      target.sure_id = finder.findRequiredViewAsType(source, R.id.sure_id, "field 'sure_id'", TextView.class);
      target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      JobMsgListFragment target = this.target;
      // A second unbind finds target already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.title_id = null;
      target.title_left_arrow = null;
      target.sure_id = null;
      target.mTabLayout = null;
      target.mViewPager = null;
    }
  }
}
