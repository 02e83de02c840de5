/*
 * Checks a job seeker's favourites screen against the test server's store. Favourites are set
 * through the API after login. The seeker's application to job 9 is deleted first, so sending the
 * resume shows up as a new store row. The list must then show both jobs with the last one added
 * first, send a resume only after the confirm dialog, open job details on a row tap, and drop a
 * job from both screen and store on cancel.
 */
package com.normero.normero.module.me.job_collect;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.normero.apiserver.ApiServer;
import com.normero.apiserver.Store;
import com.normero.normero.TestServer;
import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.job.job_details.JobDetailsActivity;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.mvp.lib.view.ApiServiceFactory;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeJobCollectTest {
    /**
     * Retrofit endpoints that the test calls itself, with the app's client config, to put
     * favourites on the server.
     */
    interface FavoriteApi {
        @POST("position/favorite/clear")
        Observable<BaseResponseModel> clear();

        @POST("position/favorite/add/{id}")
        Observable<BaseResponseModel> add(@Path("id") String id);
    }

    private ApiServer server;
    private MeJobCollectActivity activity;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /**
     * Measures and lays out the inner RecyclerView at a fixed 1080x1920 so its view holders get
     * bound; without a layout pass findViewHolderForAdapterPosition finds nothing and this would
     * return null.
     */
    private MeJobCollectVH row(int position) {
        RecyclerView list = (RecyclerView) activity.mXRecyclerView.findViewById(R.id.xrecyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (MeJobCollectVH) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * True only when the store holds exactly one application from user 2 to this post, so a
     * duplicate send fails it too.
     */
    private boolean applied(String postId) {
        return server.store().count("resume_applications",
                r -> "2".equals(Store.str(r, "user_id")) && postId.equals(Store.str(r, "post_id"))) == 1;
    }

    /**
     * Expected texts are read from the seeded positions table, not written into the test.
     */
    private String position(String id, String field) {
        return Store.str(server.store().findBy("positions", "id", id), field);
    }

    @Test
    public void listsTheFavouritesSendsTheResumeOpensAJobAndCancels() {
        TestServer.login("13800000002", "job123456");
        FavoriteApi favorites = new ApiServiceFactory<>(FavoriteApi.class, new ApiClientConfig()).create();
        // Clearing first makes the list hold exactly jobs 3 and 9, whatever earlier tests left
        // behind.
        favorites.clear().toBlocking().first();
        favorites.add("3").toBlocking().first();
        favorites.add("9").toBlocking().first();
        server.store().delete("resume_applications",
                r -> "2".equals(Store.str(r, "user_id")) && "9".equals(Store.str(r, "post_id")));

        activity = Robolectric.buildActivity(MeJobCollectActivity.class).setup().get();
        TRecyclerView list = activity.mXRecyclerView;
        TestServer.await(() -> list.getBeans().size() == 2);
        // Job 9 was added last yet sits at position 0, so the list shows the newest favourite
        // first.
        MeJobCollectVH latest = row(0);
        assertEquals(position("9", "pos_name"), latest.collect_company_position_id.getText().toString());
        assertEquals(position("9", "institution_name"), latest.collect_company_name_id.getText().toString());

        latest.collect_send_resume_id.performClick();
        // The tap only asks for confirmation; nothing reaches the server until the positive button
        // is pressed.
        assertFalse(applied("9"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        TestServer.await(() -> applied("9"));
        TestServer.await(() -> {
            TextView message = (TextView) activity.findViewById(android.support.design.R.id.snackbar_text);
            return message != null && "简历发送成功".equals(message.getText().toString());
        });

        latest.itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("9", detail.getStringExtra(JobDetailsActivity.EXTRA_JOB_ID));

        latest.collect_cancel_collect_id.performClick();
        TestServer.await(() -> list.getBeans().size() == 1);
        // After the cancel, the store keeps one favourite for user 2 and the re-laid first row
        // shows job 3.
        assertEquals(position("3", "pos_name"), ((MeJobCollectModel) list.getBeans().get(0)).pos_name);
        assertEquals(1, server.store().count("favorites", r -> "2".equals(Store.str(r, "user_id"))));
        assertEquals(position("3", "pos_name"), row(0).collect_company_position_id.getText().toString());
    }
}
