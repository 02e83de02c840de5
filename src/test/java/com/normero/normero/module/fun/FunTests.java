package com.normero.normero.module.fun;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normero.lib.account.TicketBean;
import com.normero.lib.account.UserInfo;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the fun and joke tests: the text of the Snackbar on screen, views by class, sign-out.
 */
public final class FunTests {

    /** The text of the last Snackbar shown in the activity's window, or null. */
    public static String snackbarText(Activity activity) {
        int id = activity.getResources().getIdentifier("snackbar_text", "id", activity.getPackageName());
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), v -> v.getId() == id, found);
        return found.isEmpty() ? null : ((TextView) found.get(found.size() - 1)).getText().toString();
    }

    /** The views under root (root included) that are instances of type, in tree order. */
    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<View> found = new ArrayList<>();
        collect(root, type::isInstance, found);
        List<T> out = new ArrayList<>();
        for (View v : found) {
            out.add(type.cast(v));
        }
        return out;
    }

    /** The shown views under root whose text is exactly text. */
    public static List<TextView> withText(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()), found);
        List<TextView> out = new ArrayList<>();
        for (View v : found) {
            out.add((TextView) v);
        }
        return out;
    }

    public static void signOut() {
        TicketBean.updateUserBean(RuntimeEnvironment.getApplication(), null);
        UserInfo.updateUserBean(RuntimeEnvironment.getApplication(), null);
    }

    private interface Test {
        boolean test(View v);
    }

    private static void collect(View v, Test test, List<View> out) {
        if (test.test(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), test, out);
            }
        }
    }

    private FunTests() {
    }
}
