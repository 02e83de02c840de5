/*
 * Binds FunActivity's fl_container field to its FrameLayout and clears it again. bind creates an
 * unbinder that looks the view up at once, so a layout without that view fails at bind time.
 * unbind nulls the field and the unbinder's own target, so a second unbind throws
 * IllegalStateException.
 */
package com.normero.normero.module.fun;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;

public final class FunActivity$$ViewBinder implements ViewBinder<FunActivity> {
	@Override public Unbinder bind(Finder finder, FunActivity target, Object source) {
		return new FunActivityUnbinder(target, finder, source);
	}

	private static final class FunActivityUnbinder implements Unbinder {
		private FunActivity activity;

		FunActivityUnbinder(FunActivity target, Finder finder, Object source) {
			this.activity = target;

			// The quoted text names the field in the error raised when the view is missing or has
			// another type.
			target.fl_container = finder.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
		}

		@Override public void unbind() {
			FunActivity target = this.activity;
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			target.fl_container = null;

			this.activity = null;
		}
	}
}
