package com.normero.normero.module.im;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Finds the shown views of the IM screens in tests: lists are laid out, rows found by text. */
public final class ImViews {

    private ImViews() {
    }

    /** Lets the main looper run frames, so lists lay out the rows their adapters hold. */
    public static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Whether a shown TextView under root has exactly this text. */
    public static boolean shows(View root, String text) {
        frames();
        List<TextView> out = new ArrayList<>();
        collect(root, text, out);
        return !out.isEmpty();
    }

    /** The shown TextView with that text; fails when there is none. */
    public static TextView text(View root, String text) {
        frames();
        List<TextView> out = new ArrayList<>();
        collect(root, text, out);
        if (out.isEmpty()) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        return out.get(0);
    }

    /** Clicks the nearest view up from the one showing text that listens to clicks (a row, a button). */
    public static void click(View root, String text) {
        View view = text(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing clickable shows \"" + text + "\"");
        }
        view.performClick();
    }

    /** The row (or block) that shows text and holds a view with that id. */
    public static View rowOf(View root, String text, int id) {
        View view = text(root, text);
        while (view != null && view.findViewById(id) == null) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("no row shows \"" + text + "\"");
        }
        return view;
    }

    /** The first view of that type under root. */
    public static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
