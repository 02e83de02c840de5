/*
 * Fills SquareFragment's package-visible view fields by looking up each layout id in the given
 * source and casting the result to the field's type, then nulls the same fields on unbind. Each
 * bind call returns a new FragmentUnbinder whose constructor does every lookup, so a missing id or
 * wrong view type surfaces at bind time rather than on first use. The unbinder may be used once:
 * it clears its own target reference last, and any later unbind throws IllegalStateException.
 */
package com.normero.normero.module.square;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.star.R;
import com.youth.banner.Banner;

/**
 * Binds the views of {@link SquareFragment} and clears them again.
 */
public final class SquareFragment$$ViewBinder implements ViewBinder<SquareFragment>
{

	/**
	 * The target is not kept here; only the returned unbinder holds it, so dropping the unbinder
	 * drops the reference.
	 */
	@Override
	public Unbinder bind(final Finder finder, final SquareFragment target, Object source) {
		return new FragmentUnbinder(target, finder, source);
	}

	/**
	 * Owns the link to the fragment between bind and unbind; a null target is the marker that
	 * bindings were already cleared.
	 */
	private static final class FragmentUnbinder implements Unbinder {
		private SquareFragment target;

		FragmentUnbinder(SquareFragment target, Finder finder, Object source) {
			this.target = target;

			// The quoted field name is passed only as a label for the lookup's error report, so it
			// should match the field it fills.
			target.gc_id = finder.findRequiredViewAsType(source, R.id.gc_id, "field 'gc_id'", Banner.class);
			target.m_moments = finder.findRequiredViewAsType(source, R.id.m_moments, "field 'm_moments'", TextView.class);
			target.m_quetion = finder.findRequiredViewAsType(source, R.id.m_quetion, "field 'm_quetion'", TextView.class);
			target.m_job = finder.findRequiredViewAsType(source, R.id.m_job, "field 'm_job'", TextView.class);
			target.m_chat = finder.findRequiredViewAsType(source, R.id.m_chat, "field 'm_chat'", TextView.class);
			target.m_more = finder.findRequiredViewAsType(source, R.id.m_more, "field 'm_more'", TextView.class);
			// Banner and shortcut views come first; every field assigned here must also be cleared
			// in unbind, or the fragment keeps a reference to an old view.
			target.ll_newest_question = finder.findRequiredViewAsType(source, R.id.ll_newest_question, "field 'll_newest_question'", LinearLayout.class);

			// Four job slots follow, each made of a head image, title, salary, job text and the
			// row container; SquareFragment.showJobs fills them by list index 0 to 3.
			target.headOneId = finder.findRequiredViewAsType(source, R.id.head_one_id, "field 'headOneId'", ImageView.class);
			target.titleOneId = finder.findRequiredViewAsType(source, R.id.title_one_id, "field 'titleOneId'", TextView.class);
			target.salaryOneId = finder.findRequiredViewAsType(source, R.id.salary_one_id, "field 'salaryOneId'", TextView.class);
			target.jobOneId = finder.findRequiredViewAsType(source, R.id.job_one_id, "field 'jobOneId'", TextView.class);
			target.jobPositionOneId = finder.findRequiredViewAsType(source, R.id.job_position_one_id, "field 'jobPositionOneId'", LinearLayout.class);

			target.headTwoId = finder.findRequiredViewAsType(source, R.id.head_two_id, "field 'headTwoId'", ImageView.class);
			target.titleTwoId = finder.findRequiredViewAsType(source, R.id.title_two_id, "field 'titleTwoId'", TextView.class);
			target.salaryTwoId = finder.findRequiredViewAsType(source, R.id.salary_two_id, "field 'salaryTwoId'", TextView.class);
			target.jobTwoId = finder.findRequiredViewAsType(source, R.id.job_two_id, "field 'jobTwoId'", TextView.class);
			target.jobPositionTwoId = finder.findRequiredViewAsType(source, R.id.job_position_two_id, "field 'jobPositionTwoId'", LinearLayout.class);

			target.headThreeId = finder.findRequiredViewAsType(source, R.id.head_three_id, "field 'headThreeId'", ImageView.class);
			target.titleThreeId = finder.findRequiredViewAsType(source, R.id.title_three_id, "field 'titleThreeId'", TextView.class);
			target.salaryThreeId = finder.findRequiredViewAsType(source, R.id.salary_three_id, "field 'salaryThreeId'", TextView.class);
			target.jobThreeId = finder.findRequiredViewAsType(source, R.id.job_three_id, "field 'jobThreeId'", TextView.class);
			target.jobPositionThreeId = finder.findRequiredViewAsType(source, R.id.job_position_three_id, "field 'jobPositionThreeId'", LinearLayout.class);

			target.headFourId = finder.findRequiredViewAsType(source, R.id.head_four_id, "field 'headFourId'", ImageView.class);
			target.titleFourId = finder.findRequiredViewAsType(source, R.id.title_four_id, "field 'titleFourId'", TextView.class);
			target.salaryFourId = finder.findRequiredViewAsType(source, R.id.salary_four_id, "field 'salaryFourId'", TextView.class);
			target.jobFourId = finder.findRequiredViewAsType(source, R.id.job_four_id, "field 'jobFourId'", TextView.class);
			target.jobPositionFourId = finder.findRequiredViewAsType(source, R.id.job_position_four_id, "field 'jobPositionFourId'", LinearLayout.class);

			// Text view that SquareFragment rotates hot jokes into.
			target.homeJokeId = finder.findRequiredViewAsType(source, R.id.home_joke_id, "field 'homeJokeId'", TextView.class);

		}

		@Override public void unbind() {
			// Read into a local so the null check and the clearing below work on one consistent
			// reference.
			SquareFragment target = this.target;
			// A second unbind, or one after a failed bind, lands here.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			// Nulling each view lets the fragment outlive its destroyed layout without pinning the
			// old views.
			target.gc_id = null;
			target.m_moments = null;
			target.m_quetion = null;
			target.m_job = null;
			target.m_chat = null;
			target.m_more = null;
			target.ll_newest_question = null;

			target.headOneId = null;
			target.titleOneId = null;
			target.salaryOneId = null;
			target.jobOneId = null;
			target.jobPositionOneId = null;

			target.headTwoId = null;
			target.titleTwoId = null;
			target.salaryTwoId = null;
			target.jobTwoId = null;
			target.jobPositionTwoId = null;

			target.headThreeId = null;
			target.titleThreeId = null;
			target.salaryThreeId = null;
			target.jobThreeId = null;
			target.jobPositionThreeId = null;

			target.headFourId = null;
			target.titleFourId = null;
			target.salaryFourId = null;
			target.jobFourId = null;
			target.jobPositionFourId = null;

			target.homeJokeId = null;

			// Cleared after the fields so that the check above rejects any further call.
			this.target = null;
		}
	}
}
