/*
 * Renders one invite candidate row: a round avatar, the name and an invite button whose state
 * follows is_invite. Tapping the button asks the presenter to send the invite and flips the row to
 * its invited state at once.
 */
package com.normero.normero.module.qa.qa_invitate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.base.Strings;

public class QAInvitateVH extends BaseViewHolder<QAInvitateModel> {
    LinearLayout layout;
    TextView tvDesId;
    ImageView mAvatarTV;
    TextView mNameTV,mInvitationBtn;

    public QAInvitateVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType(QAInvitateModel bean) {
        return R.layout.qa_invitate_item;
    }

    @Override
    public void onBindViewHolder(View convertView, QAInvitateModel bean) {
        if(mAvatarTV != null) {
            //头像
            ImageLoaderManager.getInstance().loadUrlCircle(mContext, bean.user_img, R.drawable.login_logo, R.drawable.login_logo, mAvatarTV);
        }

        if(mNameTV != null) {
            mNameTV.setText(Strings.nullToEmpty(bean.user_name));
        }

        if(mInvitationBtn != null) {
            try {
                // parseBoolean gives true only for "true" in any letter case; null, "1" or "yes"
                // all leave the button enabled for inviting.
                Boolean isInvitation = Boolean.parseBoolean(bean.is_invite);
                if(!isInvitation) {
                    mInvitationBtn.setEnabled(true);
                    mInvitationBtn.setText("邀请");
                } else {
                    mInvitationBtn.setEnabled(false);
                    mInvitationBtn.setText("已邀请");
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
            // The listener is set on every bind, replacing the one left from the row's previous
            // item.
            mInvitationBtn.setOnClickListener(v -> {
                BasePresenter presenter = getPresenter();
                // Only the invite presenter can send; with any other presenter, or none, the tap
                // does nothing.
                if(presenter != null && presenter instanceof QAInvitatePresenter) {
                    ((QAInvitatePresenter) presenter).requestInvite(bean.user_id);
                    mInvitationBtn.setEnabled(false);
                    mInvitationBtn.setText("已邀请");
                    // Writing the flag back to the bean keeps the row disabled when it is rebound
                    // after scrolling.
                    bean.is_invite = String.valueOf(true);
                }
            });
        }
    }
}
