/*
 * Binds the four @BindView fields of FunCardHotFragment, including the card slide panel, and
 * clears them on unbind. The binder only creates FunCardHotUnbinder, which looks the views up in
 * its constructor and nulls them once in unbind.
 */
package com.normero.normero.module.fun.hot;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.normero.module.fun.hot.widget.CardSlidePanel;
import com.normero.star.R;

public final class FunCardHotFragment$$ViewBinder implements ViewBinder<FunCardHotFragment> {
  @Override
  public Unbinder bind(Finder finder, FunCardHotFragment target, Object source) {
    return new FunCardHotUnbinder(target, finder, source);
  }

  private static final class FunCardHotUnbinder implements Unbinder {
    private FunCardHotFragment target;

    FunCardHotUnbinder(FunCardHotFragment target, Finder finder, Object source) {
      this.target = target;

      target.titleId = finder.findRequiredViewAsType(source, R.id.title_id, "field 'titleId'", TextView.class);
      target.titleLeftArrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'titleLeftArrow'", ImageView.class);
      target.sure_id = finder.findRequiredViewAsType(source, R.id.sure_id, "field 'sure_id'", TextView.class);
      // The field name differs from the view id here, and the message string names the field, so a
      // failed lookup points at slidePanel.
      target.slidePanel = finder.findRequiredViewAsType(source, R.id.image_slide_panel, "field 'slidePanel'", CardSlidePanel.class);
    }

    @Override public void unbind() {
      FunCardHotFragment target = this.target;
      // Unbinding twice throws, because the target is cleared at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleId = null;
      target.titleLeftArrow = null;
      target.sure_id = null;
      target.slidePanel = null;

      this.target = null;
    }
  }
}
