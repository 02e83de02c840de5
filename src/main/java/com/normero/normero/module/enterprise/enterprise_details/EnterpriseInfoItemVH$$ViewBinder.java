/*
 * Fills nine view fields of an EnterpriseInfoItemVH from a view source and clears them again on
 * unbind. All lookups happen at once, in the unbinder's constructor, and the returned unbinder
 * keeps the target until unbind. Each lookup passes a field description that ButterKnife puts in
 * its error message.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

/**
 * Binds the holder's @BindView fields, whose names differ from their ids. Lookups are optional:
 * the list stack also builds a throwaway holder over a bare View only to read its view type.
 */
public final class EnterpriseInfoItemVH$$ViewBinder implements ViewBinder<EnterpriseInfoItemVH> {
  @Override
  public Unbinder bind(Finder finder, EnterpriseInfoItemVH target, Object source) {
    return new ItemUnbinder(target, finder, source);
  }

  private static final class ItemUnbinder implements Unbinder {
    private EnterpriseInfoItemVH target;

    ItemUnbinder(EnterpriseInfoItemVH target, Finder finder, Object source) {
      this.target = target;
      // A missing id leaves the field null, so users of the holder must null-check these fields; a
      // view that exists under the id but has another class still throws.
      target.mAvatarTV = finder.findOptionalViewAsType(source, R.id.user_icon_id, "field 'mAvatarTV'", ImageView.class);
      target.mNameTV = finder.findOptionalViewAsType(source, R.id.user_name_id, "field 'mNameTV'", TextView.class);
      target.mSatisfactionTV = finder.findOptionalViewAsType(source, R.id.comment_one_id, "field 'mSatisfactionTV'", TextView.class);
      target.mDisSatisfactionTV = finder.findOptionalViewAsType(source, R.id.comment_two_id, "field 'mDisSatisfactionTV'", TextView.class);
      target.mTimeTV = finder.findOptionalViewAsType(source, R.id.comment_three_id, "field 'mTimeTV'", TextView.class);
      target.mTagTV = finder.findOptionalViewAsType(source, R.id.user_type_id, "field 'mTagTV'", TextView.class);
      target.mPraiseNumTV = finder.findOptionalViewAsType(source, R.id.user_support_num_id, "field 'mPraiseNumTV'", TextView.class);
      // Bound as a plain View, so any view type under this id is accepted.
      target.mPraiseBtn = finder.findOptionalViewAsType(source, R.id.user_support_id, "field 'mPraiseBtn'", View.class);
      target.btn_tx_id = finder.findOptionalViewAsType(source, R.id.btn_tx_id, "field 'btn_tx_id'", TextView.class);
    }

    @Override
    public void unbind() {
      EnterpriseInfoItemVH target = this.target;
      // Because target is cleared below, a second unbind fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mAvatarTV = null;
      target.mNameTV = null;
      target.mSatisfactionTV = null;
      target.mDisSatisfactionTV = null;
      target.mTimeTV = null;
      target.mTagTV = null;
      target.mPraiseNumTV = null;
      target.mPraiseBtn = null;
      target.btn_tx_id = null;
      // Dropping the reference lets the holder be collected even while this unbinder is still
      // referenced.
      this.target = null;
    }
  }
}
