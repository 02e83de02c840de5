/*
 * Binds the eight views of SearchCitySelectLayout to its package-private fields, then clears them
 * again. bind returns a LayoutUnbinder whose constructor does every lookup against source through
 * the Finder, so all fields are set once bind returns. unbind nulls the same eight fields and then
 * drops its own target, so calling it a second time throws.
 */
package com.normero.normero.module.cityselect;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.star.R;

public class SearchCitySelectLayout$$ViewBinder<T extends SearchCitySelectLayout> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder does the binding in its constructor, so creating it is the whole of bind.
    return new LayoutUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target so that unbind can clear exactly the fields that the constructor set.
   */
  protected static class LayoutUnbinder<T extends SearchCitySelectLayout> implements Unbinder {

    protected T target;

    protected LayoutUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
      // field name goes into that error message.
      target.provinces_title_id = finder.findRequiredViewAsType(source, R.id.provinces_title_id, "field \'provinces_title_id\'", TextView.class);
      target.provinces_id = finder.findRequiredViewAsType(source, R.id.provinces_id, "field \'provinces_id\'", GeoloTagGroup.class);
      target.city_title_id = finder.findRequiredViewAsType(source, R.id.city_title_id, "field \'city_title_id\'", TextView.class);
      target.city_id = finder.findRequiredViewAsType(source, R.id.city_id, "field \'city_id\'", GeoloTagGroup.class);
      target.county_title_id = finder.findRequiredViewAsType(source, R.id.county_title_id, "field \'county_title_id\'", TextView.class);
      target.county_id = finder.findRequiredViewAsType(source, R.id.county_id, "field \'county_id\'", GeoloTagGroup.class);
      target.city_layout_id = finder.findRequiredViewAsType(source, R.id.city_layout_id, "field \'city_layout_id\'", LinearLayout.class);
      target.county_layout_id = finder.findRequiredViewAsType(source, R.id.county_layout_id, "field \'county_layout_id\'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      // A null target means unbind already ran; a repeat call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.provinces_title_id = null;
      target.provinces_id = null;
      target.city_title_id = null;
      target.city_id = null;
      target.county_title_id = null;
      target.county_id = null;
      target.city_layout_id = null;
      target.county_layout_id = null;

      // Clearing target is what makes a later unbind hit the check above.
      this.target = null;
    }
  }
}
