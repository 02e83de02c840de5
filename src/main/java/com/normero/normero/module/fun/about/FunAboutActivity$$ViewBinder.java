/*
 * Binds and clears FunAboutActivity's eight view fields. bind returns an unbinder whose
 * constructor looks each view up by id in source through the finder; its unbind sets the same
 * fields back to null. The unbinder keeps the target only until unbind runs, so each bind can be
 * undone once.
 */
package com.normero.normero.module.fun.about;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

public final class FunAboutActivity$$ViewBinder implements ViewBinder<FunAboutActivity> {
  @Override
  public Unbinder bind(Finder finder, FunAboutActivity target, Object source) {
    return new ActivityUnbinder(target,  finder, source);
  }

  private static final class ActivityUnbinder implements Unbinder {
    private FunAboutActivity target;

    ActivityUnbinder(FunAboutActivity target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required; the quoted text names the field for the finder's error if the id
      // is absent from the layout.
      target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
      target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
      target.about_version_id = finder.findRequiredViewAsType(source, R.id.about_version_id, "field 'about_version_id'", TextView.class);
      target.about_function_id = finder.findRequiredViewAsType(source, R.id.about_function_id, "field 'about_function_id'", TextView.class);
      target.about_help_id = finder.findRequiredViewAsType(source, R.id.about_help_id, "field 'about_help_id'", TextView.class);
      target.about_update_id = finder.findRequiredViewAsType(source, R.id.about_update_id, "field 'about_update_id'", TextView.class);
      target.about_policy_id = finder.findRequiredViewAsType(source, R.id.about_policy_id, "field 'about_policy_id'", TextView.class);
      target.about_ape_id = finder.findRequiredViewAsType(source, R.id.about_ape_id, "field 'about_ape_id'", TextView.class);
    }

    @Override
    public void unbind() {
      FunAboutActivity target = this.target;
      // A second unbind finds target already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_id = null;
      target.title_left_arrow = null;
      target.about_version_id = null;
      target.about_function_id = null;
      target.about_help_id = null;
      target.about_update_id = null;
      target.about_policy_id = null;
      target.about_ape_id = null;

      // Dropping the target reference marks this binding as cleared and stops the unbinder from
      // holding the activity.
      this.target = null;
    }
  }
}
