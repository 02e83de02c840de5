/*
 * A Dialog subclass that is put together by its nested AlertBuilder. The builder's chained setters
 * collect title, message, buttons, list items, a custom view and listeners, and create inflates
 * common_dialog_alert and shows or hides each part. List items win over a message, since the items
 * branch runs later and hides the message view, and a custom view replaces whatever the content
 * container held. Positive, negative and single-choice item taps call the caller's listener with
 * the dialog and then dismiss it. Multi-choice rows go through CheckListAdapter, which writes each
 * toggle into the checked array and reports it without dismissing.
 */
package com.normero.normero.module.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.normero.normero.common.utils.DensityUtil;
import com.normero.star.R;

/**
 * 通用对话框
 */

public class CommonAlertDialog extends Dialog {

    public CommonAlertDialog(Context context) {
        super(context);
    }

    public CommonAlertDialog(Context context, int theme) {
        super(context, theme);
    }


    /**
     * An ArrayAdapter for rows that are expected to be CheckBox views; it restores each row's
     * checked state from checkedItems and reports taps to the multi-choice listener.
     */
    private static class CheckListAdapter<T> extends ArrayAdapter<T> {

        DialogInterface.OnMultiChoiceClickListener listener;

        /**
         * One flag per item, indexed by position. It is either a fresh all-false array or the
         * caller's own array, which is then updated in place as rows are toggled.
         */
        boolean[] checkedItems;

        DialogInterface dialog;

        public CheckListAdapter(Context context, int viewId, T[] objects, DialogInterface.OnMultiChoiceClickListener listener, DialogInterface dialog) {
            super(context, viewId, objects);
            this.listener = listener;
            this.dialog = dialog;
            // Sized to the item count, so every row has a flag and all rows start unchecked.
            this.checkedItems = new boolean[objects.length];
        }

        public CheckListAdapter(Context context, int viewId, T[] objects, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener, DialogInterface dialog) {
            super(context, viewId, objects);
            this.listener = listener;
            this.dialog = dialog;
            // The caller's array is used as given. If it is shorter than objects, rows past its
            // end are neither restored nor recorded, because of the length checks in getView.
            this.checkedItems = checkedItems;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            final int p = position;
            // The base adapter may hand back a recycled convertView, so the checked state, tag and
            // click listener are set again on every call rather than kept from the row the view
            // showed before.
            View contentView = super.getView(position, convertView, parent);
            // Rows that are not a CheckBox come back untouched, with no restored state and no
            // click handling.
            if (contentView != null && contentView instanceof CheckBox) {
                // The tag is overwritten on every bind, so a recycled view always reports the
                // position it currently shows.
                contentView.setTag(position);
                // length > position already implies length > 0. With 3 flags, position 3 is
                // skipped and keeps whatever state the view had.
                if (checkedItems != null && checkedItems.length > 0 && checkedItems.length > position) {
                    ((CheckBox) contentView).setChecked(checkedItems[position]);
                }
                contentView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View arg0) {
                        if (listener != null) {
                            // The state is recorded only inside the listener check: with a null
                            // listener the box still toggles on screen, but checkedItems is not
                            // updated.
                            if (checkedItems != null && checkedItems.length > 0 && checkedItems.length > p) {
                                checkedItems[p] = ((CheckBox) arg0).isChecked();
                            }
                            // Reports the tagged index and the box's new state; the dialog stays
                            // open.
                            listener.onClick(dialog, (Integer) arg0.getTag(), ((CheckBox) arg0).isChecked());
                        }
                    }
                });
            }
            return contentView;
        }

    }


    /**
     * Collects dialog settings through setters that each return this, so calls can be chained.
     * Nothing is built until create, so setter order doesn't matter, except that a later call to a
     * setter overwrites an earlier one, and the three item setters share the items field.
     */
    public static class AlertBuilder {

        private String title;
        private String message;
        private String positiveText;
        private String negativeText;

        private SpannableStringBuilder spannableMessage;

        /**
         * Set by setItems, setMultiChoiceItems and setCheckableItems; the last call's array wins,
         * and which listener field is set decides the adapter in create.
         */
        private CharSequence[] items;
        private boolean[] checkedItems;

        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Checked before multiChoiceListener in create, so a builder given both shows a plain
         * single-choice list.
         */
        private DialogInterface.OnClickListener itemClickListener;
        private DialogInterface.OnMultiChoiceClickListener multiChoiceListener;

        private View customView;

        /**
         * Defaults to false, so taps outside don't close the dialog unless this is set; cancelable
         * defaults to true.
         */
        private boolean canceledOnTouchOutside;
        private boolean cancelable = true;
        /**
         * Decides whether the _ivv_five_tar view is shown in create.
         */
        private boolean showExtraIcon = false;

        private Context context;
        private DialogInterface.OnDismissListener dismissListener;

        public AlertBuilder(Context context) {
            this.context = context;
        }


        public AlertBuilder setMessage(int messageId) {
            // The (String) cast needs the resource to be plain text: getText returns a Spanned for
            // styled text, and the cast would throw ClassCastException. The other int-based
            // setters have the same rule.
            message = (String) context.getText(messageId);
            return this;
        }

        public AlertBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            this.positiveText = (String) context.getText(textId);
            this.positiveListener = listener;
            return this;
        }

        public AlertBuilder setOnDismissListener(DialogInterface.OnDismissListener listener){
            this.dismissListener = listener;
            return this;
        }

        /**
         * Used only when message is null, because create checks message first.
         */
        public AlertBuilder setSpannableMessage(SpannableStringBuilder spannableMessage) {
            this.spannableMessage = spannableMessage;
            return this;
        }

        public AlertBuilder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public AlertBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public AlertBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public AlertBuilder setShowExtraIcon(boolean showExtra){
            this.showExtraIcon = showExtra;
            return this;
        }

        public AlertBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.itemClickListener = listener;
            return this;
        }

        public AlertBuilder setMultiChoiceItems(CharSequence[] items, DialogInterface.OnMultiChoiceClickListener listener) {
            this.items = items;
            this.multiChoiceListener = listener;
            return this;
        }

        public AlertBuilder setCheckableItems(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
            this.items = items;
            this.checkedItems = checkedItems;
            this.multiChoiceListener = listener;
            return this;
        }

        @SuppressWarnings("unchecked")
        public CommonAlertDialog create() {

            // The layout is inflated with a null parent; it gets its size from the explicit
            // LayoutParams given to setContentView.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CommonAlertDialog dialog = new CommonAlertDialog(context, R.style.alertDialog);

            // Both cancel flags are applied before any content is built.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

            View layout = inflater.inflate(R.layout.common_dialog_alert, null);
            // A null or empty title hides both the title view and its divider.
            if (!TextUtils.isEmpty(title)) {
                ((TextView) layout.findViewById(R.id.title)).setText(title);
                layout.findViewById(R.id.title_divider).setVisibility(View.VISIBLE);
            } else {
                layout.findViewById(R.id.title).setVisibility(View.GONE);
                layout.findViewById(R.id.title_divider).setVisibility(View.GONE);
            }

            if(showExtraIcon){
                layout.findViewById(R.id._ivv_five_tar).setVisibility(View.VISIBLE);
            }else{
                layout.findViewById(R.id._ivv_five_tar).setVisibility(View.GONE);
            }
            // Either button with text makes btn_layout visible. If neither has text, btn_layout
            // keeps whatever visibility the layout file gives it.
            if (!TextUtils.isEmpty(positiveText)) {
                // add the button
                layout.findViewById(R.id.btn_layout).setVisibility(View.VISIBLE);
                ((Button) layout.findViewById(R.id.btn_positive)).setText(positiveText);
                layout.findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The listener runs before dismiss, so it still sees the dialog showing;
                        // with no listener the button only dismisses.
                        if (positiveListener != null)
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        dialog.dismiss();
                    }
                });

            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.btn_positive).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(negativeText)) {
                // add the button
                layout.findViewById(R.id.btn_layout).setVisibility(View.VISIBLE);
                ((Button) layout.findViewById(R.id.btn_negative)).setText(negativeText);
                layout.findViewById(R.id.btn_negative).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Same order as the positive button: listener first, then dismiss.
                        if (negativeListener != null)
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        dialog.dismiss();
                    }
                });


            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.btn_negative).setVisibility(View.GONE);
            }

            // Only null skips this branch: an empty string still shows the message view and hides
            // the list. The spannable branch sets only the text and leaves visibility as the
            // layout defines it.
            if (message != null) {
                layout.findViewById(R.id.message).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.listView).setVisibility(View.GONE);
                ((TextView) layout.findViewById(R.id.message)).setText(message);
            } else if (spannableMessage != null) {
                ((TextView) layout.findViewById(R.id.message)).setText(spannableMessage);
            }

            // Runs after the message branch, so when both are set the list stays visible and the
            // message is hidden.
            if (items != null) {
                layout.findViewById(R.id.listView).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.message).setVisibility(View.GONE);

                ListView list = (ListView) layout.findViewById(R.id.listView);

                ArrayAdapter adapter = null;

                // A single-choice listener gives a plain ArrayAdapter on simple_list_item_default.
                // A multi-choice listener gives a CheckListAdapter on the check-button layout.
                // With neither, adapter stays null and the list is shown without an adapter.
                if (itemClickListener != null) {
                    adapter = new ArrayAdapter(context, R.layout.simple_list_item_default, items);
                } else if (multiChoiceListener != null) {
                    // An empty checkedItems counts as none, so a fresh array sized to items is
                    // used instead.
                    if (checkedItems != null && checkedItems.length > 0) {
                        adapter = new CheckListAdapter(context, R.layout.simple_list_item_default_check_btn, items, checkedItems, multiChoiceListener, dialog);
                    } else {
                        adapter = new CheckListAdapter(context, R.layout.simple_list_item_default_check_btn, items, multiChoiceListener, dialog);
                    }

                }
                if (adapter != null) {
                    list.setAdapter(adapter);
                    // Acts only for single-choice lists: the caller gets the row index and the
                    // dialog is dismissed. Multi-choice rows handle their own taps in
                    // CheckListAdapter.
                    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (itemClickListener != null) {
                                itemClickListener.onClick(dialog, position);
                                dialog.dismiss();
                            }

                        }
                    });
                }

            } else {
                layout.findViewById(R.id.listView).setVisibility(View.GONE);
            }
            // The dismiss listener is also called from the cancel listener, so cancelling by back
            // key or outside touch reaches it too. Without a dismiss listener neither is
            // installed.
            if(dismissListener != null){
                dialog.setOnDismissListener(dismissListener);
                dialog.setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        if(dismissListener != null){
                            dismissListener.onDismiss(dialogInterface);
                        }
                    }
                });
            }

            // Clears every child of the content container before adding the custom view at full
            // width and wrap-content height.
            if (customView != null) {
                ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content)).addView(customView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // fixed dialog width of 300dp
            dialog.setContentView(layout, new ViewGroup.LayoutParams(new ViewGroup.LayoutParams(
                    DensityUtil.dpToPx(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT)));


            // The dialog is returned unshown; callers must call show(), as showMessageDialog does.
            return dialog;
        }

        public AlertBuilder setTitle(int titleId) {
            title = (String) context.getText(titleId);
            return this;
        }

        public AlertBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            this.negativeText = (String) context.getText(textId);
            this.negativeListener = listener;
            return this;
        }

        public AlertBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AlertBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public AlertBuilder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public AlertBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }
    }
}
