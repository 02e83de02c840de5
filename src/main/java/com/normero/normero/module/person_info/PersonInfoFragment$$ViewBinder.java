/*
 * Connects PersonInfoFragment's view fields to the views of its layout and later clears them
 * again. bind hands all the work to FieldUnbinder. Its constructor looks up each view id in the
 * source and assigns the view to the matching fragment field. Its unbind nulls all eleven fields
 * so the fragment stops holding its views. The fragment may use its fields only after
 * construction, and unbind may run only once for each binding.
 */
package com.normero.normero.module.person_info;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.star.R;

public final class PersonInfoFragment$$ViewBinder implements ViewBinder<PersonInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, PersonInfoFragment target, Object source) {
    // The unbinder is the object that does the binding, so the caller must keep it in order to
    // release the views later.
    return new FieldUnbinder(target, finder, source);
  }

  private static final class FieldUnbinder implements Unbinder {
    private PersonInfoFragment fragment;

    /**
     * Each description string names the field in Butter Knife's error when a required view cannot
     * be found. The two fields typed View are looked up without a type cast.
     */
    FieldUnbinder(PersonInfoFragment fragment, Finder finder, Object source) {
      this.fragment = fragment;
      fragment.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
      fragment.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
      fragment.mAddUserBtn = finder.findRequiredViewAsType(source, R.id.sure_id, "field 'mAddUserBtn'", TextView.class);
      fragment.mIMBtn = finder.findRequiredView(source, R.id.im_btn, "field 'mIMBtn'");
      fragment.mLookResumeBtn = finder.findRequiredView(source, R.id.look_resume_btn, "field 'mLookResumeBtn'");
      fragment.mUserAvatarIV = finder.findRequiredViewAsType(source, R.id.user_head_avatar, "field 'mUserAvatarIV'", ImageView.class);
      fragment.mUserNameTV = finder.findRequiredViewAsType(source, R.id.user_username, "field 'mUserNameTV'", TextView.class);
      fragment.mGeoloTagGroup = finder.findRequiredViewAsType(source, R.id.tag_group, "field 'mGeoloTagGroup'", GeoloTagGroup.class);
      fragment.mUserAddressTV = finder.findRequiredViewAsType(source, R.id.user_address, "field 'mUserAddressTV'", TextView.class);
      fragment.mUserPhoneTV = finder.findRequiredViewAsType(source, R.id.user_phone, "field 'mUserPhoneTV'", TextView.class);
      fragment.mUserEmailTV = finder.findRequiredViewAsType(source, R.id.user_email, "field 'mUserEmailTV'", TextView.class);
    }

    @Override
    public void unbind() {
      PersonInfoFragment fragment = this.fragment;
      // A null fragment means unbind has already run, so a second call fails instead of passing
      // silently.
      if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
      fragment.title_left_arrow = null;
      fragment.title_id = null;
      fragment.mAddUserBtn = null;
      fragment.mIMBtn = null;
      fragment.mLookResumeBtn = null;
      fragment.mUserAvatarIV = null;
      fragment.mUserNameTV = null;
      fragment.mGeoloTagGroup = null;
      fragment.mUserAddressTV = null;
      fragment.mUserPhoneTV = null;
      fragment.mUserEmailTV = null;
      // Dropping the target reference is what marks this binding as released.
      this.fragment = null;
    }
  }
}
