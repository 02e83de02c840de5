/*
 * ButterKnife-style binder for FgdetailsFragment. bind returns an Unbinder whose constructor finds
 * six required views in source by id and assigns them to the fragment's fields; unbind sets those
 * fields back to null. Each lookup is required, so a layout missing any of these ids makes binding
 * throw, with the quoted field name in the message.
 */
package com.normero.normero.module.friend_group.fg_details;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

public final class FgdetailsFragment$$ViewBinder implements ViewBinder<com.normero.normero.module.friend_group.fg_details.FgdetailsFragment> {
  @Override
  public Unbinder bind(Finder finder,
      com.normero.normero.module.friend_group.fg_details.FgdetailsFragment target,
      Object source) {
    return new ViewUnbinder(target, finder, source);
  }

  private static final class ViewUnbinder implements Unbinder {
    private com.normero.normero.module.friend_group.fg_details.FgdetailsFragment target;

    ViewUnbinder(com.normero.normero.module.friend_group.fg_details.FgdetailsFragment target, Finder finder,
        Object source) {
      this.target = target;

      target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
      target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
      // The field name differs from the id here: the view with id title_right_id fills
      // mTopRightTV.
      target.mTopRightTV = finder.findRequiredViewAsType(source, R.id.title_right_id, "field 'mTopRightTV'", ImageView.class);
      target.mTRecyclerView = finder.findRequiredViewAsType(source, R.id.tRecyclerView, "field 'mTRecyclerView'", com.normero.mvp.lib.base.listview.TRecyclerView.class);
      target.mCommentET = finder.findRequiredViewAsType(source, R.id.comment_et, "field 'mCommentET'", com.normero.normero.module.widget.ContainsEmojiEditText.class);
      target.send_btn = finder.findRequiredViewAsType(source, R.id.send_btn, "field 'send_btn'", TextView.class);
    }

    @Override
    public void unbind() {
      com.normero.normero.module.friend_group.fg_details.FgdetailsFragment target = this.target;
      // unbind may run only once. A second call throws because target was cleared at the end of
      // the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_id = null;
      target.title_left_arrow = null;
      target.mTopRightTV = null;
      target.mTRecyclerView = null;
      target.mCommentET = null;
      target.send_btn = null;

      // Dropping target releases the fragment and marks this unbinder as used.
      this.target = null;
    }
  }
}
