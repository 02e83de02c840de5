package com.normero.normero.module.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normero.apiserver.Store;
import com.normero.normero.TestServer;
import com.normero.star.R;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper for the enterprise screens: the activity a start call asked for, the page on top,
 * the rows of a list as its adapter makes them, the Snackbar messages shown, and the follow rows
 * of the API stand-in.
 */
public final class EnterpriseScreens {

    public static final String HR_PHONE = "13800000001";
    public static final String HR_PASSWORD = "hr123456";
    public static final String SEEKER_PHONE = "13800000002";
    public static final String SEEKER_PASSWORD = "job123456";
    /** The job seeker's user_id: seeded as following enterprises 1 and 2. */
    public static final String SEEKER_ID = "2";

    private EnterpriseScreens() {
    }

    /** The intent of the last activity started through the application (the start methods use it). */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The last added page of that class, or null. */
    public static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (type.isInstance(fragments.get(i))) {
                return type.cast(fragments.get(i));
            }
        }
        return null;
    }

    /** The RecyclerView inside a TRecyclerView (or any view holding one). */
    public static RecyclerView list(View tRecyclerView) {
        return tRecyclerView.findViewById(R.id.xrecyclerview);
    }

    /** The row the list's adapter makes and binds for this position. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of that view in every item row (the header and the footer left out). */
    public static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            View view = row.findViewById(id);
            if (view instanceof TextView) {
                out.add(((TextView) view).getText().toString());
            }
        }
        return out;
    }

    /** The position whose row shows this text in that view, or -1. */
    public static int indexOf(RecyclerView list, int id, String value) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View view = row(list, i).findViewById(id);
            if (view instanceof TextView && value.equals(((TextView) view).getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    /** The text of the last Snackbar shown in the activity, or "" when none was. */
    public static String snackbar(Activity activity) {
        List<TextView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), R.id.snackbar_text, found);
        return found.isEmpty() ? "" : found.get(found.size() - 1).getText().toString();
    }

    private static void collect(View view, int id, List<TextView> out) {
        if (view.getId() == id && view instanceof TextView) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The names of the job area's positions of that enterprise and first-level category. */
    public static java.util.Set<String> positionNames(String institutionId, String posType1) {
        java.util.Set<String> names = new java.util.HashSet<>();
        for (com.google.gson.JsonObject row : TestServer.get().store().where("positions",
                r -> institutionId.equals(Store.str(r, "institution_id")) && posType1.equals(Store.str(r, "pos_type1")))) {
            names.add(Store.str(row, "pos_name"));
        }
        return names;
    }

    /** How many of the job area's positions the enterprise has. */
    public static int positionCount(String institutionId) {
        return TestServer.get().store().count("positions", Store.eq("institution_id", institutionId));
    }

    /** Whether the stand-in has the user following the enterprise. */
    public static boolean follows(String userId, String institutionId) {
        return TestServer.get().store().count("institution_follows", row -> userId.equals(Store.str(row, "user_id"))
                && institutionId.equals(Store.str(row, "institution_id"))) > 0;
    }

    /** Puts the follow rows of the job seeker back as seeded (enterprises 1 and 2). */
    public static void resetSeekerFollows() {
        Store store = TestServer.get().store();
        store.delete("institution_follows", Store.eq("user_id", SEEKER_ID));
        for (String id : new String[]{"1", "2"}) {
            com.google.gson.JsonObject row = new com.google.gson.JsonObject();
            row.addProperty("user_id", SEEKER_ID);
            row.addProperty("institution_id", id);
            row.addProperty("follow_date", "2026-11-2" + id + " 09:00");
            store.insert("institution_follows", null, row);
        }
    }
}
