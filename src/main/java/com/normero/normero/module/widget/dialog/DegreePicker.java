/*
 * Offers a five-entry choice list and writes the picked entry into a TextView. showDegreeChoices
 * builds the dialog and stores it, and show displays it; show does nothing until a dialog has been
 * built. A tap sets the text through applyChoice, and CommonAlertDialog then dismisses the dialog.
 */
package com.normero.normero.module.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

public class DegreePicker {

    private Dialog dialog;


    /**
     * A null degreeText makes a pick do nothing; which indexes dia directly.
     */
    static void applyChoice(TextView degreeText, String[] dia, DialogInterface dialog, int which) {
        if (degreeText != null) {
            degreeText.setText(dia[which]);
        }
    }


    public void show() {
        // Skips the call when no dialog has been built yet or it is already showing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void showDegreeChoices(final Activity activity, final TextView degreeText) {
        String[] dia = new String[]{"专科", "本科", "研究生", "博士", "教授"};
        // An empty title hides the title bar. Each call builds a new dialog and replaces the
        // stored one.
        dialog = DialogFactory.createItemsDialog(activity, "", dia, DegreeChoiceListener.create(degreeText, dia), null, true);


    }
}
