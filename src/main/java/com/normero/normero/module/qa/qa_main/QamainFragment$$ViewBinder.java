/*
 * Fills QamainFragment's six view fields from their layout ids and clears them again. bind returns
 * a FragmentUnbinder, whose constructor performs all six required lookups against the source at
 * once. unbind nulls the same six fields and then drops its reference to the fragment. A second
 * unbind therefore throws rather than clearing anything twice.
 */
package com.normero.normero.module.qa.qa_main;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

public final class QamainFragment$$ViewBinder implements ViewBinder<QamainFragment> {
  @Override
  public Unbinder bind(Finder finder, QamainFragment target, Object source) {
    return new QamainFragment$$ViewBinder.FragmentUnbinder(target, finder, source);
  }

  /**
   * Holds the fragment only until unbind. This is the Unbinder that ButterKnife.bind hands back to
   * QamainFragment.initViews, which keeps it until onDestroy.
   */
  private static final class FragmentUnbinder implements Unbinder {
    private QamainFragment target;

    FragmentUnbinder(QamainFragment target, Finder finder, Object source) {
      this.target = target;

      // Each id and type here must agree with the @BindView annotation on the same field in
      // QamainFragment; the quoted text names the field when a lookup fails.
      target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
      target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
      target.sure_id = finder.findRequiredViewAsType(source, R.id.sure_id, "field 'sure_id'", TextView.class);
      target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
      target.mFloatingActionButton = finder.findRequiredViewAsType(source, R.id.to_question_btn, "field 'mFloatingActionButton'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
      QamainFragment target = this.target;
      // A second unbind lands here because target was set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_id = null;
      target.title_left_arrow = null;
      target.sure_id = null;
      target.mTabLayout = null;
      target.mViewPager = null;
      target.mFloatingActionButton = null;

      // Dropping the target marks the bindings as cleared.
      this.target = null;
    }
  }
}
