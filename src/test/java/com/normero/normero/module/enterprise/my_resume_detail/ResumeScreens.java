package com.normero.normero.module.enterprise.my_resume_detail;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normero.apiserver.Store;
import com.normero.normero.TestServer;
import com.normero.star.R;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.normero.normero.module.enterprise.EnterpriseScreens.page;

/**
 * Test helper for the resume and person info screens: the resume shown, and a way to put the server's rows back after a test changed them.
 */
public final class ResumeScreens {

    private ResumeScreens() {
    }

    /** Opens MyResumeMainActivity with that intent and waits until a resume is shown. */
    public static MyResumeMainActivity openResume(Intent intent) {
        MyResumeMainActivity activity = Robolectric.buildActivity(MyResumeMainActivity.class, intent).setup().get();
        TestServer.await(() -> name(activity).length() > 0);
        return activity;
    }

    /** The name the resume page shows. */
    public static String name(FragmentActivity activity) {
        MyResumeFragment page = page(activity, MyResumeFragment.class);
        return page == null || page.getView() == null ? ""
                : ((TextView) page.getView().findViewById(R.id.my_enterprise_name_id)).getText().toString();
    }

    /** Copies of the rows of table whose field is one of values, to give back to restore. */
    public static List<JsonObject> save(String table, String field, String... values) {
        List<JsonObject> rows = new ArrayList<>();
        for (String v : values) {
            JsonObject row = TestServer.get().store().findBy(table, field, v);
            if (row != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Puts the saved rows back as they were (matched by field). */
    public static void restore(String table, String field, List<JsonObject> rows) {
        Store store = TestServer.get().store();
        for (JsonObject saved : rows) {
            store.updateFirst(table, Store.eq(field, Store.str(saved, field)), row -> {
                for (String key : new ArrayList<>(row.keySet())) {
                    row.remove(key);
                }
                for (Map.Entry<String, com.google.gson.JsonElement> e : saved.entrySet()) {
                    row.add(e.getKey(), e.getValue().deepCopy());
                }
            });
        }
    }
}
