/*
 * Binds one hot-enterprise row and handles its follow and card clicks. onBindViewHolder fills the
 * logo, name and coloured description from the model and sets the follow label from is_follow. A
 * follow click on a followed row flips is_follow to "0" and asks EnterpriseListPresenter to
 * unfollow; on an unfollowed row it opens a confirm dialog. onFollowDialogConfirmed sets is_follow
 * to "1" and asks the presenter to follow. On both paths the model and label change before the
 * presenter call, whatever its result.
 */
package com.normero.normero.module.enterprise.enterprise_list;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.widget.dialog.DialogFactory;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.base.Strings;

/**
 *
 * 热门企业。
 */

public class HotEnterpriseVH extends BaseViewHolder<HotEnterpriseModel> {

    /**
     * Each view is null-checked in onBindViewHolder, so a row layout without one of them still
     * binds.
     */
    ImageView civ_head; //公司图标
    TextView tv_job_title;//企业名称
    TextView tv_des_id;//公司的描述
    TextView tv_follow_id;//是否关注

    public HotEnterpriseVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType(HotEnterpriseModel item) {
        return R.layout.enterprise_hot_item;
    }

    @Override
    public void onBindViewHolder(View parent, HotEnterpriseModel hotEnterpriseModel) {

        // A null model still binds: the logo gets an empty URL, and the name and description show
        // as empty text.
        if (civ_head != null) {
            ImageLoaderManager.getInstance().loadUrl(mContext,hotEnterpriseModel == null ? "" : hotEnterpriseModel.org_img,R.drawable.login_logo,R.drawable.login_logo,civ_head);
        }
        if (tv_job_title != null) {
            tv_job_title.setText(Strings.nullToEmpty(hotEnterpriseModel == null ? "" : hotEnterpriseModel.org_name));
        }
        if (tv_des_id != null) {
            tv_des_id.setText(Strings.nullToEmpty(hotEnterpriseModel == null ? "" : hotEnterpriseModel.org_desc));
        }

        if (hotEnterpriseModel != null) {

            if (!TextUtils.isEmpty(hotEnterpriseModel.org_desc)) {
                SpannableString spannableString = new SpannableString(hotEnterpriseModel.org_desc);
                // lastIndexOf finds the final '个', '有' and '人'; when a character repeats, the
                // colouring keys on its last occurrence.
                int gePlace = hotEnterpriseModel.org_desc.lastIndexOf("个");
                int youPlace = hotEnterpriseModel.org_desc.lastIndexOf("有");
                int renPlace = hotEnterpriseModel.org_desc.lastIndexOf("人");
                // The first four characters are always grey. Each span is clipped to the text, so a
                // short description or an early '个' colours less instead of throwing.
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_8d8d8d)), 0, Math.min(4, spannableString.length()),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Example with a 12-character description whose last '个' is at 6, '有' at 8 and '人'
                // at 10. The spans are 8d8d8d over 0–4, 7075af over 4–6, 8d8d8d over 6–9, 7075af
                // over 9–10 and 8d8d8d over 10–12.
                if (gePlace != -1) { //存在个字
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_7075af)), Math.min(4, gePlace),
                            gePlace, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_8d8d8d)), gePlace,
                            Math.min(gePlace + 3, spannableString.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (youPlace != -1 && renPlace != -1) {
                        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_7075af)), Math.min(youPlace + 1, renPlace),
                                renPlace, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_8d8d8d)), renPlace,
                                spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        // Unless both '有' and '人' are present, everything from the '个' to the end
                        // takes color_8d8d8d.
                        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_8d8d8d)), gePlace,
                                spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                } else { //不存在个字
                    // With no '个', the whole description takes color_8d8d8d.
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_8d8d8d)), 0,
                            spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (tv_des_id != null) tv_des_id.setText(spannableString);
            } else {
                if (tv_des_id != null) tv_des_id.setText(hotEnterpriseModel.org_desc);
            }

            if (tv_follow_id != null) {
                // An empty is_follow shows the row as not followed.
                if (!TextUtils.isEmpty(hotEnterpriseModel.is_follow)) {
                    // is_follow counts as followed when it is "true" in any letter case or "1";
                    // onFollowClick applies the same test.
                    if (hotEnterpriseModel.is_follow.toLowerCase().equals(String.valueOf(true)) || hotEnterpriseModel.is_follow.equals("1")) {
                        tv_follow_id.setText("取消关注");
                        tv_follow_id.setSelected(true);
                    } else {
                        tv_follow_id.setText("关注");
                        tv_follow_id.setSelected(false);
                    }
                } else {
                    tv_follow_id.setText("关注");
                    tv_follow_id.setSelected(false);
                }
                // This listener is set only inside the non-null branch, which is why onFollowClick
                // does not null-check the model.
                tv_follow_id.setOnClickListener(HotEnterpriseFollowClickListener.newInstance(this, hotEnterpriseModel));
            }
        }
        if (parent != null) {
            // The card listener is set even for a null model; onCardClick ignores that case.
            parent.setOnClickListener(HotEnterpriseCardClickListener.newInstance(this, hotEnterpriseModel));
        }
    }

    final void onFollowClick(HotEnterpriseModel hotEnterpriseModel, View paramView) {
        BasePresenter presenter = getPresenter();
        // Returns when there is no EnterpriseListPresenter or is_follow is empty. A row labelled
        // "关注" because is_follow was empty therefore does nothing when clicked.
        if(presenter == null || !(presenter instanceof EnterpriseListPresenter) || TextUtils.isEmpty(hotEnterpriseModel.is_follow)){ return; }
        if(hotEnterpriseModel.is_follow.toLowerCase().equals(String.valueOf(true)) || hotEnterpriseModel.is_follow.equals("1")) {
            // Unfollowing needs no confirmation: the model and label flip to not followed before
            // the request is sent.
            hotEnterpriseModel.is_follow = "0";
            ((TextView)paramView).setText("关注");
            paramView.setSelected(false);
            ((EnterpriseListPresenter)presenter).unfollowEnterprise(hotEnterpriseModel.org_id); //根据org_id取消关注
        }else{
            // Following goes through a dialog. The presenter has already been checked here, and
            // onFollowDialogConfirmed casts it to EnterpriseListPresenter without checking again.
            showFollowDialog(mContext, (TextView) paramView, hotEnterpriseModel, presenter);
        }
    }

    final void onCardClick(HotEnterpriseModel hotEnterpriseModel, View paramView) {
        // A card without a model or org_id cannot open a detail page, so the click is ignored.
        if(hotEnterpriseModel == null || TextUtils.isEmpty(hotEnterpriseModel.org_id)){
            return;
        }
        BasePresenter p = getPresenter();
        if(p == null || !(p instanceof EnterpriseListPresenter)){
            return;
        }

        //查看企业详情。
        ((EnterpriseListPresenter) p).openEnterpriseDetail(hotEnterpriseModel);
    }

    /**
     * 确认关注：更新本地关注状态并请求关注该企业。
     */
    static void onFollowDialogConfirmed(HotEnterpriseModel hotEnterpriseModel, BasePresenter presenter, TextView textView, DialogInterface paramDialogInterface, int paramInt) {
        if(hotEnterpriseModel == null || presenter == null){
            return;
        }
        // Marks the row followed and updates the label before asking the presenter to follow.
        hotEnterpriseModel.is_follow = "1";
        textView.setText("取消关注");
        textView.setSelected(true);
        ((EnterpriseListPresenter) presenter).followEnterprise(hotEnterpriseModel.org_id);
    }

    private void showFollowDialog(Context context, TextView textView, HotEnterpriseModel hotEnterpriseModel, BasePresenter presenter) {
        // The "继续关注" button gets a FollowDialogClickListener built from the model, presenter and
        // label; "取消" is given no listener.
        DialogFactory.createMessageDialog(context,
                "提　　　醒",
                "关注企业后，当企业有新的职位消息发布时您可以接收到相应的职位邀请！",
                "继续关注",
                FollowDialogClickListener.newInstance(hotEnterpriseModel, presenter, textView),
                "取消", null, null, true).show();
    }

}
