/*
 * Binds the answer details fragment's views for ButterKnife. bind() returns an Unbinder that looks
 * up five required views in source by layout id and stores them in the fragment's package-private
 * fields. unbind() sets those fields back to null and drops the target.
 */
package com.normero.normero.module.qa.qa_details_answer;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.normero.module.widget.ContainsEmojiEditText;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

/**
 * 视图绑定器
 */
public final class QaAnswerDetailsFragment$$ViewBinder implements ViewBinder<QaAnswerDetailsFragment> {
  @Override public Unbinder bind(Finder finder, QaAnswerDetailsFragment target, Object source) {
    return new ViewBinderUnbinder(target, finder, source);
  }

  private static final class ViewBinderUnbinder implements Unbinder {
    private QaAnswerDetailsFragment target;

    ViewBinderUnbinder(QaAnswerDetailsFragment target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails when the id is missing from source, and the quoted field description
      // names the field in the failure. The ids and field names here must match those declared in
      // QaAnswerDetailsFragment.
      target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
      target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
      target.mTRecyclerView = finder.findRequiredViewAsType(source, R.id.tRecyclerView, "field 'mTRecyclerView'", TRecyclerView.class);
      target.mCommentBtn = finder.findRequiredViewAsType(source, R.id.comment_btn, "field 'mCommentBtn'", ContainsEmojiEditText.class);
      target.send_btn = finder.findRequiredViewAsType(source, R.id.send_btn, "field 'send_btn'", TextView.class);
    }

    @Override
    public void unbind() {
      QaAnswerDetailsFragment target = this.target;
      // Only one unbind is allowed: target is cleared at the end, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields drops the fragment's references to the views.
      target.title_id = null;
      target.title_left_arrow = null;
      target.mTRecyclerView = null;
      target.mCommentBtn = null;
      target.send_btn = null;

      this.target = null;
    }
  }
}
