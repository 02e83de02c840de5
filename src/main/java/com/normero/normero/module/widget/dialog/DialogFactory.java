/*
 * Static shortcuts that each configure a CommonAlertDialog.AlertBuilder for one common layout and
 * return the built dialog unshown; showMessageDialog also shows it. Each method passes
 * isCancelable to setCanceledOnTouchOutside, not to setCancelable, so cancelable keeps the
 * builder's default of true and the back key still closes every one of these dialogs; the flag
 * only controls taps outside.
 */
package com.normero.normero.module.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class DialogFactory {
    /**
     * A title and a custom view with no buttons, so the dialog closes only by cancelling or by the
     * caller calling dismiss.
     */
    public static Dialog createViewDialog(Context context, String title, View customView, DialogInterface.OnDismissListener dismissListener, boolean isCancelable) {
        CommonAlertDialog.AlertBuilder builder = new CommonAlertDialog.AlertBuilder(context);
        builder.setTitle(title).setCustomView(customView).setOnDismissListener(dismissListener).setCanceledOnTouchOutside(isCancelable);
        return builder.create();
    }

    /**
     * Custom view plus both buttons. A null or empty button text hides that button, and each
     * button calls its listener and then dismisses.
     */
    public static Dialog createViewWithButtonsDialog(Context context, String title, View customView, String confirmText, DialogInterface.OnClickListener confirmListener, String cancelText, DialogInterface.OnClickListener cancelListener, DialogInterface.OnDismissListener dismissListener, boolean isCancelable){
        CommonAlertDialog.AlertBuilder builder = new CommonAlertDialog.AlertBuilder(context);
        builder.setTitle(title).setCustomView(customView).setNegativeButton(cancelText,cancelListener).setPositiveButton(confirmText,confirmListener).setOnDismissListener(dismissListener).setCanceledOnTouchOutside(isCancelable);
        return builder.create();
    }

    /**
     * Single-choice list with a cancel button; an item tap calls itemListener with the row index
     * and dismisses. A null itemListener leaves the list without an adapter.
     */
    public static Dialog createListDialog(Context context, String title, String cancelText, DialogInterface.OnClickListener cancelListener, CharSequence[] items, DialogInterface.OnClickListener itemListener, DialogInterface.OnDismissListener dismissListener, boolean isCancelable) {
        CommonAlertDialog.AlertBuilder builder = new CommonAlertDialog.AlertBuilder(context);
        builder.setTitle(title).setNegativeButton(cancelText, cancelListener).setItems(items, itemListener).setOnDismissListener(dismissListener).setCanceledOnTouchOutside(isCancelable);
        return builder.create();
    }


    /**
     * Message with two buttons. Any non-null message, even an empty one, shows the message view;
     * null leaves it as the layout defines it.
     */
    public static Dialog createMessageDialog(Context context, String title, String message, String confirmText, DialogInterface.OnClickListener confirmListener, String cancelText, DialogInterface.OnClickListener cancelListener, DialogInterface.OnDismissListener dismissListener, boolean isCancelable) {
        CommonAlertDialog.AlertBuilder builder = new CommonAlertDialog.AlertBuilder(context);
        builder.setTitle(title).setMessage(message).setNegativeButton(cancelText, cancelListener).setPositiveButton(confirmText, confirmListener).setOnDismissListener(dismissListener).setCanceledOnTouchOutside(isCancelable);
        return builder.create();
    }


    /**
     * Same as createListDialog but without a cancel button. DegreePicker passes an empty title,
     * which hides the title and its divider.
     */
    public static Dialog createItemsDialog(Context context, String title, CharSequence[] items, DialogInterface.OnClickListener itemListener, DialogInterface.OnDismissListener dismissListener, boolean isCancelable) {
        CommonAlertDialog.AlertBuilder builder = new CommonAlertDialog.AlertBuilder(context);
        builder.setTitle(title).setItems(items, itemListener).setOnDismissListener(dismissListener).setCanceledOnTouchOutside(isCancelable);
        return builder.create();
    }


    /**
     * Multi-choice list with every item unchecked at first; toggles are reported without
     * dismissing, and there are no buttons, so it closes by cancelling.
     */
    public static Dialog createMultiChoiceDialog(Context context, String title, CharSequence[] items, DialogInterface.OnMultiChoiceClickListener itemListener, DialogInterface.OnDismissListener dismissListener, boolean isCancelable) {
        CommonAlertDialog.AlertBuilder builder = new CommonAlertDialog.AlertBuilder(context);
        builder.setTitle(title).setMultiChoiceItems(items, itemListener).setOnDismissListener(dismissListener).setCanceledOnTouchOutside(isCancelable);
        return builder.create();
    }

    /**
     * The caller's checkedItems sets the starting checks and is updated in place as rows are
     * toggled. A null or empty array falls back to all unchecked.
     */
    public static Dialog createCheckedMultiChoiceDialog(Context context, String title, CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener itemListener, DialogInterface.OnDismissListener dismissListener, boolean isCancelable) {
        CommonAlertDialog.AlertBuilder builder = new CommonAlertDialog.AlertBuilder(context);
        builder.setTitle(title).setCheckableItems(items, checkedItems, itemListener).setOnDismissListener(dismissListener).setCanceledOnTouchOutside(isCancelable);
        return builder.create();
    }


    /**
     * Shows at once with a single confirm button, so context must be one that can host a dialog
     * window, such as an Activity.
     */
    public static void showMessageDialog(Context context, String title, String message, String confirmText, DialogInterface.OnClickListener confirmListener, DialogInterface.OnDismissListener dismissListener, boolean isCancelable) {
        CommonAlertDialog.AlertBuilder builder = new CommonAlertDialog.AlertBuilder(context);
        builder.setTitle(title).setMessage(message).setPositiveButton(confirmText, confirmListener).setOnDismissListener(dismissListener).setCanceledOnTouchOutside(isCancelable);
        CommonAlertDialog commonAlertDialog = builder.create();
        commonAlertDialog.show();
    }
}
