/*
 * Binds FunFragment's BaseViewPager and RadioGroup fields from the given source view, and clears
 * them again. Both lookups run in the constructor, so a layout missing viewpager or menu_rg_id
 * fails at bind time rather than later. unbind nulls both fields and the stored target, and
 * calling it a second time throws IllegalStateException.
 */
package com.normero.normero.module.fun;

import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.normero.module.fun.widget.BaseViewPager;
import com.normero.star.R;

public final class FunFragment$$ViewBinder implements ViewBinder<FunFragment> {
	@Override public Unbinder bind(Finder finder, FunFragment target, Object source) {
		return new FunFragmentUnbinder(target, finder, source);
	}

	private static final class FunFragmentUnbinder implements Unbinder {
		private FunFragment fragment;

		FunFragmentUnbinder(FunFragment target, Finder finder, Object source) {
			this.fragment = target;

			target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", BaseViewPager.class);
			target.menuRgId = finder.findRequiredViewAsType(source, R.id.menu_rg_id, "field 'menuRgId'", RadioGroup.class);
		}

		@Override public void unbind() {
			FunFragment target = this.fragment;
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			target.viewpager = null;
			target.menuRgId = null;

			this.fragment = null;
		}
	}
}
