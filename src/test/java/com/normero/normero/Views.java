package com.normero.normero;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Test helper for every screen: runs the main looper, waits, finds shown views by text or type, taps. */
public final class Views {

    private Views() {
    }

    /** Runs the main looper with its clock moving, so layout passes and posted work happen. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Lets the main looper run frames, so lists lay out the rows their adapters hold. */
    public static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits (TestServer.await) with the main looper's clock running until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) {
        TestServer.await(() -> {
            idle();
            return condition.call();
        });
    }

    /** The text of the TextView with that id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown TextViews under root whose text is exactly text. */
    public static List<TextView> withText(View root, String text) {
        List<TextView> out = new ArrayList<>();
        collect(root, text, out);
        return out;
    }

    /** Whether a shown TextView under root has exactly this text. */
    public static boolean shows(View root, String text) {
        frames();
        return !withText(root, text).isEmpty();
    }

    /** The first shown TextView with that text; fails when none shows up in time. */
    public static TextView text(View root, String text) {
        // rows come from the stand-in asynchronously: wait until one shows the text
        TestServer.await(() -> shows(root, text));
        return withText(root, text).get(0);
    }

    /** Clicks the nearest view up from the one showing text that listens to clicks (a row, a tag, a button). */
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
