/*
 * Wires JokeDetailFragment's five view fields to their layout ids. bind looks up each view in
 * source and stores it on the fragment. The returned unbinder later nulls the same fields, so the
 * fragment holds no views after unbinding.
 */
package com.normero.normero.module.fun.detail;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.normero.module.widget.ContainsEmojiEditText;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

public final class JokeDetailFragment$$ViewBinder implements ViewBinder<JokeDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, JokeDetailFragment target, Object source) {
    return new ViewUnbinder(target, finder, source);
  }

  private static final class ViewUnbinder implements Unbinder {
    private JokeDetailFragment fragment;

    ViewUnbinder(JokeDetailFragment f, Finder finder, Object source) {
      this.fragment = f;

      // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
      // another type, so a layout lacking any of these five views cannot be bound.
      f.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
      f.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
      f.mTRecyclerView = finder.findRequiredViewAsType(source, R.id.tRecyclerView, "field 'mTRecyclerView'", TRecyclerView.class);
      f.mCommentET = finder.findRequiredViewAsType(source, R.id.comment_et, "field 'mCommentET'", ContainsEmojiEditText.class);
      f.send_btn = finder.findRequiredViewAsType(source, R.id.send_btn, "field 'send_btn'", TextView.class);
    }

    @Override
    public void unbind() {
      JokeDetailFragment f = fragment;
      if (f == null) {
        // unbind may run once per binding; a second call lands here because the first call cleared
        // fragment.
        throw new IllegalStateException("Bindings already cleared.");
      }

      f.title_id = null;
      f.title_left_arrow = null;
      f.mTRecyclerView = null;
      f.mCommentET = null;
      f.send_btn = null;

      this.fragment = null;
    }
  }
}
