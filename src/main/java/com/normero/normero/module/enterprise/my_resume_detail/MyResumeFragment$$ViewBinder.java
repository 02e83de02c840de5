/*
 * Binds each view field of MyResumeFragment to the view with the matching resource ID in a layout
 * source, and later clears those fields again. bind creates a ViewUnbinder, whose constructor does
 * every lookup through the Finder and writes the results straight into the fragment's fields.
 * unbind sets the same fields back to null and then drops its own reference to the fragment. The
 * two steps must run in that order, and a second unbind fails. The IDs and field names here must
 * stay in step with the @BindView annotations in the fragment.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.star.R;

/**
 * Binder for any MyResumeFragment subtype. It holds no state of its own, so one instance can bind
 * many targets; each call gets its own Unbinder.
 */
public class MyResumeFragment$$ViewBinder<T extends com.normero.normero.module.enterprise.my_resume_detail.MyResumeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen inside the ViewUnbinder constructor, so by the time this returns, every
    // field on target is set. If any lookup fails, an exception is thrown instead.
    return new ViewUnbinder<>(target, finder, source);
  }

  /**
   * Does the binding and holds the target until unbind. The fragment's fields are package-private
   * and this class is in the same package, so it can assign them directly without reflection.
   */
  protected static class ViewUnbinder<T extends com.normero.normero.module.enterprise.my_resume_detail.MyResumeFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind runs. Null afterwards marks the bindings as already
     * cleared.
     */
    protected T target;

    protected ViewUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup throws if the ID is not in source, and findRequiredViewAsType also
      // throws if the view is not of the given class. The quoted text names the field in that
      // error message.
      target.mScrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
      target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
      target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
      // Fields declared as plain View use findRequiredView, so any view type in the layout is
      // accepted and no cast is made.
      target.mAddAvatarTag = finder.findRequiredView(source, R.id.add_avatar_layout_id, "field 'mAddAvatarTag'");
      target.mAvatarIV = finder.findRequiredViewAsType(source, R.id.resume_avatar_id, "field 'mAvatarIV'", ImageView.class);
      target.mChangeAvatarTV = finder.findRequiredView(source, R.id.resume_avatar_change_id, "field 'mChangeAvatarTV'");
      target.mBaseInfoTagTV = finder.findRequiredView(source, R.id.base_info_tag_id, "field 'mBaseInfoTagTV'");
      target.mTechTagTV = finder.findRequiredView(source, R.id.technology_tag_id, "field 'mTechTagTV'");
      target.mDegreeTagTV = finder.findRequiredView(source, R.id.degree_tag_id, "field 'mDegreeTagTV'");
      target.mEduTagTV = finder.findRequiredView(source, R.id.edu_tag_id, "field 'mEduTagTV'");
      target.mResumeTagTV = finder.findRequiredView(source, R.id.resume_tag_id, "field 'mResumeTagTV'");
      target.mUserNameET = finder.findRequiredViewAsType(source, R.id.my_enterprise_name_id, "field 'mUserNameET'", TextView.class);
      target.mUserSexTV = finder.findRequiredViewAsType(source, R.id.my_enterprise_sex_id, "field 'mUserSexTV'", TextView.class);
      target.mUserDegreeET = finder.findRequiredViewAsType(source, R.id.my_enterprise_degree_id, "field 'mUserDegreeET'", TextView.class);
      target.mUserWorkYearET = finder.findRequiredViewAsType(source, R.id.my_enterprise_work_year_id, "field 'mUserWorkYearET'", TextView.class);
      target.mServiceSituationTV = finder.findRequiredViewAsType(source, R.id.my_enterprise_service_situation_id, "field 'mServiceSituationTV'", TextView.class);
      target.mUserCityET = finder.findRequiredViewAsType(source, R.id.my_enterprise_city_id, "field 'mUserCityET'", TextView.class);
      target.mUserPhoneET = finder.findRequiredViewAsType(source, R.id.my_enterprise_phone_id, "field 'mUserPhoneET'", TextView.class);
      target.mUserEmailET = finder.findRequiredViewAsType(source, R.id.my_enterprise_email_id, "field 'mUserEmailET'", TextView.class);
      target.mIntroductionET = finder.findRequiredViewAsType(source, R.id.my_enterprise_introduction_id, "field 'mIntroductionET'", TextView.class);
      // The technology field must resolve to the tag group widget, since the fragment calls
      // setTags on it.
      target.mTechnologyTagGroup = finder.findRequiredViewAsType(source, R.id.my_enterprise_technology_id, "field 'mTechnologyTagGroup'", GeoloTagGroup.class);
      target.mWorkExpLayout = finder.findRequiredViewAsType(source, R.id.my_enterprise_degree_layout_id, "field 'mWorkExpLayout'", LinearLayout.class);
      target.mEducationExpLayout = finder.findRequiredViewAsType(source, R.id.my_enterprise_teach_layout_id, "field 'mEducationExpLayout'", LinearLayout.class);
      target.mApplyTargetLayout = finder.findRequiredViewAsType(source, R.id.my_enterprise_resume_layout_id, "field 'mApplyTargetLayout'", LinearLayout.class);
      target.mUserBaseInfoEditBtn = finder.findRequiredViewAsType(source, R.id.my_enterprise_name_edit_id, "field 'mUserBaseInfoEditBtn'", TextView.class);
      target.mUserTechnologyEditBtn = finder.findRequiredViewAsType(source, R.id.my_enterprise_technology_edit_id, "field 'mUserTechnologyEditBtn'", TextView.class);
      target.mUserWorkExpEditBtn = finder.findRequiredViewAsType(source, R.id.my_enterprise_degree_edit_id, "field 'mUserWorkExpEditBtn'", TextView.class);
      target.mUserEductionEditBtn = finder.findRequiredViewAsType(source, R.id.my_enterprise_teach_edit_id, "field 'mUserEductionEditBtn'", TextView.class);
      target.mUserApplyTargetEditBtn = finder.findRequiredViewAsType(source, R.id.my_enterprise_resume_edit_id, "field 'mUserApplyTargetEditBtn'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second call: the first call leaves this.target null, so calling again
      // throws instead of writing into a fragment that may have been rebound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field lets the fragment drop its view references once its view hierarchy is
      // torn down.
      target.mScrollView = null;
      target.title_id = null;
      target.title_left_arrow = null;
      target.mAddAvatarTag = null;
      target.mAvatarIV = null;
      target.mChangeAvatarTV = null;
      target.mBaseInfoTagTV = null;
      target.mTechTagTV = null;
      target.mDegreeTagTV = null;
      target.mEduTagTV = null;
      target.mResumeTagTV = null;
      target.mUserNameET = null;
      target.mUserSexTV = null;
      target.mUserDegreeET = null;
      target.mUserWorkYearET = null;
      target.mServiceSituationTV = null;
      target.mUserCityET = null;
      target.mUserPhoneET = null;
      target.mUserEmailET = null;
      target.mIntroductionET = null;
      target.mTechnologyTagGroup = null;
      target.mWorkExpLayout = null;
      target.mEducationExpLayout = null;
      target.mApplyTargetLayout = null;
      target.mUserBaseInfoEditBtn = null;
      target.mUserTechnologyEditBtn = null;
      target.mUserWorkExpEditBtn = null;
      target.mUserEductionEditBtn = null;
      target.mUserApplyTargetEditBtn = null;

      // Cleared last, after every field is nulled, so an exception partway through would leave the
      // state check still able to see a live target.
      this.target = null;
    }
  }
}
