/*
 * Butter Knife binder for MarketFragment. bind() creates an unbinder that looks up the five
 * required views in the source and assigns them straight to the fragment's package-visible fields.
 * unbind() later nulls those fields. Each unbinder can be unbound only once.
 */
package com.normero.normero.module.market;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

public final class MarketFragment$$ViewBinder implements ViewBinder<MarketFragment> {
  @Override
  public Unbinder bind(final Finder finder, final MarketFragment target, Object source) {
    return new MarketFragmentUnbinder(target, finder, source);
  }

  private static final class MarketFragmentUnbinder implements Unbinder {
    private MarketFragment target;

    MarketFragmentUnbinder(MarketFragment target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent or the view has the wrong type. The
      // quoted field name is used in that error message.
      target.titleId = finder.findRequiredViewAsType(source, R.id.title_id, "field 'titleId'", TextView.class);
      target.titleLeftArrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'titleLeftArrow'", ImageView.class);
      target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      target.to_question_btn = finder.findRequiredViewAsType(source, R.id.to_question_btn, "field 'to_question_btn'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
      MarketFragment target = this.target;
      // A second unbind() lands here, because the first one cleared target. Callers must therefore
      // unbind at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleId = null;
      target.titleLeftArrow = null;
      target.tabLayout = null;
      target.viewPager = null;
      target.to_question_btn = null;

      // Dropping the reference lets the fragment be collected, and it also arms the guard above.
      this.target = null;
    }
  }
}
