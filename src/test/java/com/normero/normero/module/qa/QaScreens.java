package com.normero.normero.module.qa;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.normero.apiserver.Store;
import com.normero.normero.TestServer;
import com.normero.normero.module.base.BaseListFragment;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.normero.normero.Views.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper for the Q&A screens: starts them as the app does, finds their lists, rows, views and
 * pages, waits with the main looper's clock running, and adds rows to the stand-in's store.
 */
final class QaScreens {

    private QaScreens() {
    }

    /** Builds the activity that the last startActivity of the app asked for. */
    static <A extends FragmentActivity> A startedActivity(Class<A> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The list of tab i of the Q&A home (0 推荐, 1 最新, 2 关注的, 3 邀请). */
    static TRecyclerView tab(FragmentActivity home, int i) {
        ViewPager pager = home.findViewById(R.id.viewPager);
        return ((BaseListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i)).getRecyclerView();
    }

    /** Selects tab i (a tab loads when first shown), waits until it has rows, and returns its list. */
    static TRecyclerView loadedTab(FragmentActivity home, int i) {
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(i);
        waitFor(() -> tab(home, i) != null && tab(home, i).getAdapter() != null && tab(home, i).hasItems());
        return tab(home, i);
    }

    /** The bean of the list whose id field is id, or null. */
    static <T extends IListBean> T bean(TRecyclerView list, String id) {
        for (Object o : list.getBeans()) {
            if (o instanceof QAQuestionModel && id.equals(((QAQuestionModel) o).id)
                    || o instanceof QAAnswerModel && id.equals(((QAAnswerModel) o).id)) {
                return (T) o;
            }
        }
        return null;
    }

    /** The row view at an adapter position (headers counted), scrolled into view. */
    static View rowAt(TRecyclerView list, int position) {
        RecyclerView rv = list.findViewById(R.id.xrecyclerview);
        rv.scrollToPosition(position);
        final View[] found = new View[1];
        waitFor(() -> (found[0] = rv.getLayoutManager().findViewByPosition(position)) != null);
        return found[0];
    }

    /** The row view of the bean with this id (headers counted). */
    static View row(TRecyclerView list, String id, int headers) {
        Object bean = bean(list, id);
        if (bean == null) {
            throw new AssertionError("no row " + id);
        }
        return rowAt(list, list.getBeans().indexOf(bean) + headers);
    }

    /** The added, shown fragment of this class in the activity, or null. */
    static <T extends Fragment> T page(FragmentActivity activity, Class<T> c) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f) && f.isAdded() && !f.isHidden()) {
                return c.cast(f);
            }
        }
        return null;
    }

    /** Waits until a page of this class is shown, and returns its view. */
    static View pageView(FragmentActivity activity, Class<? extends Fragment> c) {
        waitFor(() -> page(activity, c) != null && page(activity, c).getView() != null);
        return page(activity, c).getView();
    }

    // ---- the stand-in's rows ----

    /** Stores a question of this user (newest of all), tagged with one domain; returns its id. */
    static String addQuestion(String userId, String content, String domainId, String domainName) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("content", content);
        row.addProperty("question_type", "1");
        row.addProperty("elite_time", "2026-12-16 09:00");
        JsonArray domains = new JsonArray();
        JsonObject domain = new JsonObject();
        domain.addProperty("domain_id", domainId);
        domain.addProperty("domain_name", domainName);
        domains.add(domain);
        row.add("question_follow_domain", domains);
        row.add("image_url", new JsonArray());
        return Store.str(TestServer.get().store().insert("qa_questions", "id", row), "id");
    }

    /** Stores an answer of this user to the question; returns its id. */
    static String addAnswer(String questionId, String userId, String content) {
        JsonObject row = new JsonObject();
        row.addProperty("question_id", questionId);
        row.addProperty("user_id", userId);
        row.addProperty("reply_content", content);
        row.addProperty("reply_time", "2026-12-16 10:00");
        row.add("image_list", new JsonArray());
        return Store.str(TestServer.get().store().insert("qa_answers", "id", row), "id");
    }

    static List<JsonObject> rows(String table, String field, String value) {
        return TestServer.get().store().where(table, Store.eq(field, value));
    }
}
