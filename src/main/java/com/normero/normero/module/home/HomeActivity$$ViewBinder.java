package com.normero.normero.module.home;

import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.normero.module.widget.AppBar;
import com.normero.star.R;

import me.majiajie.pagerbottomtabstrip.PagerBottomTabLayout;

/**
 * Binds the ten view fields of HomeActivity by id.
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new BindingUnbinder<>(target, finder, source);
  }

  protected static class BindingUnbinder<T extends HomeActivity> implements Unbinder {
    protected T target;

    protected BindingUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws when the id is missing or the view has another type. The
      // quoted text names the field in that error.
      target.toolbar = finder.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", AppBar.class);
      target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
      target.nvMainNavigation = finder.findRequiredViewAsType(source, R.id.nv_main_navigation, "field 'nvMainNavigation'", NavigationView.class);
      target.dlMainDrawer = finder.findRequiredViewAsType(source, R.id.dl_main_drawer, "field 'dlMainDrawer'", DrawerLayout.class);
      target.pbtTab = finder.findRequiredViewAsType(source, R.id.tab, "field 'pbtTab'", PagerBottomTabLayout.class);
      target.head_layout = finder.findRequiredViewAsType(source, R.id.head_layout, "field 'head_layout'", FrameLayout.class);
      target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
      target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
      target.title_right_id = finder.findRequiredViewAsType(source, R.id.title_right_id, "field 'title_right_id'", ImageView.class);
      target.title_divider_id = finder.findRequiredViewAsType(source, R.id.title_divider_id, "field 'title_divider_id'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the target is cleared below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Fields are nulled so that the activity no longer holds its views after unbinding.
      target.toolbar = null;
      target.viewpager = null;
      target.nvMainNavigation = null;
      target.dlMainDrawer = null;
      target.pbtTab = null;
      target.head_layout = null;
      target.title_id = null;
      target.title_left_arrow = null;
      target.title_right_id = null;
      target.title_divider_id = null;

      this.target = null;
    }
  }
}
