package com.normero.normero.module.job;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normero.normero.TestServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Finds the shown views of the job screens in tests: lists are laid out, rows found by text. */
final class JobViews {

    private JobViews() {
    }

    /** Lets the main looper run frames, so lists lay out the rows their adapters hold. */
    static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The shown TextViews under root whose text is exactly text. */
    static List<TextView> withText(View root, String text) {
        List<TextView> out = new ArrayList<>();
        collect(root, text, out);
        return out;
    }

    /** The first shown TextView with that text; fails when none shows up in time. */
    static TextView text(View root, String text) {
        // rows come from the stand-in asynchronously: wait until one shows the text
        TestServer.await(() -> {
            frames();
            return !withText(root, text).isEmpty();
        });
        return withText(root, text).get(0);
    }

    /** Clicks the shown view with that text (a tag, a list row's text, a button). */
    static void click(View root, String text) {
        text(root, text).performClick();
    }

    /** Clicks the row (or tag) showing that text: the nearest view up from it that listens to clicks. */
    static void clickRow(View root, String text) {
        View view = text(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing clickable shows \"" + text + "\"");
        }
        view.performClick();
    }

    /** The list row (or block) that shows text and holds a view with that id. */
    static View rowOf(View root, String text, int id) {
        View view = text(root, text);
        while (view != null && view.findViewById(id) == null) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("no row shows \"" + text + "\"");
        }
        return view;
    }

    private static void collect(View view, String text, List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text, out);
            }
        }
    }
}
