/*
 * View holder for invitation rows; it inherits all binding from QAItemVH and uses the shared
 * qa_main_list_item layout.
 */
package com.normero.normero.module.qa.qa_main.list;

import android.view.View;

import com.normero.star.R;

public class QAItemInvitationVH extends QAItemVH<QAItemInvitationModel> {

    public QAItemInvitationVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType(QAItemInvitationModel qaItemInvitationModel) {
        return R.layout.qa_main_list_item;
    }
}
