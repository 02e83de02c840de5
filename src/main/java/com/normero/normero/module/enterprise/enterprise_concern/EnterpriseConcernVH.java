/*
 * Binds one followed enterprise into a list row: a logo, a name and a description whose parts are
 * coloured around the characters 个, 有 and 人. The row also gets a follow button and a row click,
 * and both reach EnterpriseConcernPresenter through getPresenter. Every view field is
 * null-checked, so a missing view only skips its part, and a null item gets empty text and no
 * click actions.
 */
package com.normero.normero.module.enterprise.enterprise_concern;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.enterprise.model.EnterpriseModel;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.base.Strings;

public class EnterpriseConcernVH extends BaseViewHolder<EnterpriseConcernModel> {

    public EnterpriseConcernVH(View itemView) {
        super(itemView);
    }

    ImageView civ_head;
    TextView tv_job_title;
    TextView tv_des_id;
    TextView tv_follow_id;

    @Override
    public int getViewType(EnterpriseConcernModel data) {
        // All rows use one layout, and its id doubles as the view type.
        return R.layout.enterprise_concern_item;
    }

    @Override
    public void onBindViewHolder(View itemView, EnterpriseConcernModel data) {

        if(civ_head != null) {
            ImageLoaderManager.getInstance().loadUrlCircle(mContext,data == null ? "" : data.org_img,R.drawable.login_logo,R.drawable.login_logo,civ_head);
        }

        if(tv_job_title != null) {
            tv_job_title.setText(Strings.nullToEmpty(data == null ? "" : data.org_name));
        }

        if(tv_des_id != null) {
            // Plain text is set first; for a non-empty description, the coloured version below
            // replaces it.
            tv_des_id.setText(Strings.nullToEmpty(data == null ? "" : data.org_desc));
        }


        if(data != null) {

            if(!TextUtils.isEmpty(data.org_desc)) {

                // Highlight the text before "个" and between "有" and "人"
                SpannableString mSpanString = new SpannableString(data.org_desc);
                // All three are last occurrences, so a description with several 个 is coloured
                // around the final one.
                int index1 = data.org_desc.lastIndexOf("个");
                int index2 = data.org_desc.lastIndexOf("有");
                int index3 = data.org_desc.lastIndexOf("人");

                // Every span is clipped to the text, so a short org_desc or an early "个" colours
                // less instead of throwing.
                mSpanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_8d8d8d)),0,Math.min(4, mSpanString.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Example: length 20 with 个 at 6, 有 at 10 and 人 at 14 gives grey 0–4, blue 4–6,
                // grey 6–9, blue 11–14 and grey 14–20, leaving 9–11 in the default colour.
                if(index1 != -1) {
                    // When 个 falls inside the first four characters, Math.min makes the start
                    // equal to the end, and the blue span is empty.
                    mSpanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_7075af)),Math.min(4, index1),index1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_8d8d8d)),index1,Math.min(index1 + 3, mSpanString.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if(index2 != -1 && index3 != -1) {
                        // Math.min keeps the start at most index3, so a 人 before 有 gives an empty
                        // span instead of a reversed one.
                        mSpanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_7075af)),Math.min(index2 + 1, index3),index3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mSpanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_8d8d8d)),index3,mSpanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        // Without both 有 and 人, everything from 个 to the end is grey.
                        mSpanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_8d8d8d)),index1,mSpanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    // With no 个 at all, the whole description is grey.
                    mSpanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_8d8d8d)),0,mSpanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if(tv_des_id != null) {
                    tv_des_id.setText(mSpanString);
                }
            } else {
                if(tv_des_id != null) {
                    tv_des_id.setText(data.org_desc);
                }
            }

            if(tv_follow_id != null) {
                tv_follow_id.setText("取消关注");
                // Every row here is a followed enterprise, so the button always shows the unfollow
                // text in its selected state.
                tv_follow_id.setSelected(true);
                tv_follow_id.setOnClickListener(v -> {
                    // 取消关注企业
                    BasePresenter presenter = getPresenter();
                    // instanceof already rejects null; the presenter is the one the fragment set
                    // on the list.
                    if(presenter != null  && presenter instanceof EnterpriseConcernPresenter) {
                        ((EnterpriseConcernPresenter)presenter).unfollow(data);
                    }
                });
            }
        }

        if(itemView != null){

            itemView.setOnClickListener(v->{
                // Rows without an org_id ignore clicks, because the detail screen is opened by
                // that id.
                if(data != null && !TextUtils.isEmpty(data.org_id)) {
                    BasePresenter presenter = getPresenter();
                    // 打开详情
                    if(presenter != null  && presenter instanceof EnterpriseConcernPresenter) {
                        ((EnterpriseConcernPresenter)presenter).openDetail((EnterpriseModel) data);
                    }
                }
            });
        }
    }
}
