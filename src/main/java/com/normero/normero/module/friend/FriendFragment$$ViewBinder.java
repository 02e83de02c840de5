/*
 * Binds FriendFragment's tabLayout and viewPager to their views in the source by id, throwing if
 * either is missing or of the wrong type. It returns an Unbinder that sets both fields back to
 * null.
 */
package com.normero.normero.module.friend;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

public class FriendFragment$$ViewBinder<T extends FriendFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each bind creates a new unbinder that holds the target until unbind is called.
    return new FriendViewUnbinder<>(target, finder, source);
  }

  protected static class FriendViewUnbinder<T extends FriendFragment> implements Unbinder {
    protected T target;

    protected FriendViewUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because target is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tabLayout = null;
      target.viewPager = null;

      this.target = null;
    }
  }
}
