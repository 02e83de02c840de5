package com.normero.normero.module.enterprise.enterprise_list;

import android.content.DialogInterface;
import android.widget.TextView;

import com.normero.mvp.lib.base.BasePresenter;

/**
 * Dialog button handler holding the model, presenter and button text view captured at creation; it
 * forwards them, with the dialog and button index, to static
 * HotEnterpriseVH.onFollowDialogConfirmed.
 */
final class FollowDialogClickListener implements DialogInterface.OnClickListener {
    private final HotEnterpriseModel model;
    private final BasePresenter presenter;
    private final TextView textView;

    private FollowDialogClickListener(HotEnterpriseModel model, BasePresenter presenter, TextView btn) {
        this.model = model;
        this.presenter = presenter;
        this.textView = btn;
    }

    public static DialogInterface.OnClickListener newInstance(HotEnterpriseModel model, BasePresenter presenter,
            TextView btn) {
        return create(model, presenter, btn);
    }

    private static DialogInterface.OnClickListener create(HotEnterpriseModel model, BasePresenter presenter,
            TextView btn) {
        return new FollowDialogClickListener(model, presenter, btn);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The which value is passed unchanged, so deciding which button was pressed is left to the
        // target method.
        HotEnterpriseVH.onFollowDialogConfirmed(this.model, this.presenter, this.textView, dialogInterface, which);
    }
}
