/*
 * Each answer row gets its own instance through create; the click goes to a static method, so no
 * view holder is kept, only the item model.
 */
package com.normero.normero.module.qa.qa_details_question;

import android.view.View;

/**
 * Clicks always report the item given at creation, passing it to the static
 * QAQuestionDetailsItemVH.openUserProfile.
 */
final class ItemClickListener implements View.OnClickListener {
    /**
     * Captured once, so a rebound row needs a new listener to report a different item.
     */
    private final QAQuestionDetailsItemModel item;

    private ItemClickListener(QAQuestionDetailsItemModel item) {
        this.item = item;
    }

    public static View.OnClickListener create(QAQuestionDetailsItemModel item) {
        return new ItemClickListener(item);
    }

    private static View.OnClickListener createAlt(QAQuestionDetailsItemModel item) {
        return new ItemClickListener(item);
    }

    @Override
    public void onClick(View v) {
        QAQuestionDetailsItemVH.openUserProfile(this.item, v);
    }
}
