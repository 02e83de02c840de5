/*
 * Binds the four @BindView fields of FunGameFragment to views in the inflated layout and clears
 * them again. bind only creates FunGameUnbinder, whose constructor does the lookups and whose
 * unbind undoes them once.
 */
package com.normero.normero.module.fun.game;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

public class FunGameFragment$$ViewBinder<T extends FunGameFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FunGameUnbinder<>(target, finder, source);
  }

  protected static class FunGameUnbinder<T extends FunGameFragment> implements Unbinder {
    protected T target;

    protected FunGameUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails at bind time if the id is missing or the view has another type, so the
      // layout and the field declarations must stay in step.
      target.titleId = finder.findRequiredViewAsType(source, R.id.title_id, "field 'titleId'", TextView.class);
      target.titleLeftArrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'titleLeftArrow'", ImageView.class);
      target.h5_url_id = finder.findRequiredViewAsType(source, R.id.h5_url_id, "field 'h5_url_id'", WebView.class);
      target.title_right_id = finder.findRequiredViewAsType(source, R.id.title_right_id, "field 'title_right_id'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is cleared at the end of unbind, so a second call throws here instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleId = null;
      target.titleLeftArrow = null;
      target.h5_url_id = null;
      target.title_right_id = null;

      this.target = null;
    }
  }
}
