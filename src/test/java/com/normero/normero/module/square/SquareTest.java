package com.normero.normero.module.square;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.normero.normero.TestServer;
import com.normero.normero.module.friend_group.fg_main.FGMainActivity;
import com.normero.normero.module.fun.detail.FunDetailActivity;
import com.normero.normero.module.job.job_details.JobDetailsActivity;
import com.normero.normero.module.job.job_msg_list.JobMsgListActivity;
import com.normero.normero.module.me.ui.H5Activity;
import com.normero.normero.module.qa.qa_main.QAMainActivity;
import com.normero.star.R;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The square (SquareFragment): adverts, four jobs, the hot joke and the shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class SquareTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> condition) {
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.call();
        });
    }

    /** The component of the next activity started, tapping the view first. */
    private static String opens(ShadowActivity shadow, View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        view.performClick();
        Intent next = shadow.getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void squareShowsAdvertsJobsAHotJokeAndShortcuts() {
        SquareHostActivity host = Robolectric.buildActivity(SquareHostActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(host);

        // the banner: the adverts of type 4; a tap opens that advert's page
        Banner banner = host.findViewById(R.id.gc_id);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(1, false);
        waitFor(() -> shownPage(pages) != null);
        shownPage(pages).performClick();
        Intent advert = shadow.getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), advert.getComponent().getClassName());
        assertEquals("简历优化指南", advert.getStringExtra("title"));
        assertEquals("http://api.example/advert/resume-guide.html", advert.getStringExtra("url"));

        // four jobs from position/search; a tap opens the job
        waitFor(() -> host.findViewById(R.id.job_position_four_id).getVisibility() == View.VISIBLE);
        assertFalse(((TextView) host.findViewById(R.id.job_one_id)).getText().toString().isEmpty());
        host.findViewById(R.id.job_position_one_id).performClick();
        Intent job = shadow.getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), job.getComponent().getClassName());

        // a hot joke shows after 5 s and changes; a tap opens its detail
        TextView joke = host.findViewById(R.id.home_joke_id);
        waitFor(() -> joke.getText().length() > 0);
        assertEquals(FunDetailActivity.class.getName(), opens(shadow, joke));

        assertEquals(FGMainActivity.class.getName(), opens(shadow, host.findViewById(R.id.m_moments)));
        assertEquals(QAMainActivity.class.getName(), opens(shadow, host.findViewById(R.id.m_quetion)));
        assertEquals(JobMsgListActivity.class.getName(), opens(shadow, host.findViewById(R.id.m_job)));
        assertNull(opens(shadow, host.findViewById(R.id.m_chat)));
        assertEquals(1, host.selectedTab);
    }

    /** The banner page the pager shows now (laid out at its scroll position), or null. */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getWidth() > 0 && child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        return null;
    }
}
