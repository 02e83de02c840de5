// Stand-in for CatLoadingView (com.roger.catloadinglibrary): a loading DialogFragment with a
// spinner, its view built in code.
package com.roger.catloadinglibrary;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small centred loading box. Callers show it with {@code show(manager, tag)} and hide it with
 * {@code dismissAllowingStateLoss()}. A second show while it is up, or a dismiss when it was never
 * shown, does nothing.
 */
public class CatLoadingView extends DialogFragment {

    /** True from show() until the dialog is dismissed. */
    private boolean showRequested;

    public CatLoadingView() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        float density = getActivity().getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout box = new LinearLayout(getActivity());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);

        ProgressBar bar = new ProgressBar(getActivity());
        bar.setIndeterminate(true);
        box.addView(bar);

        TextView text = new TextView(getActivity());
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        text.setPadding(0, pad / 2, 0, 0);
        box.addView(text);

        dialog.setContentView(box);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (showRequested || isAdded()) {
            return;
        }
        super.show(manager, tag);
        showRequested = true;
    }

    @Override
    public void dismiss() {
        if (getFragmentManager() == null) {
            showRequested = false;
            return;
        }
        showRequested = false;
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (getFragmentManager() == null) {
            showRequested = false;
            return;
        }
        showRequested = false;
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        showRequested = false;
        super.onDismiss(dialog);
    }
}
