/*
 * Binds one enterprise row: a letter tag, a circular logo, the name, a description coloured in
 * segments around 个, 有 and 人, and a follow toggle. Tapping the toggle on an unfollowed row opens a
 * dialog. Accepting it sets is_follow to "1" and calls presenter.unfollow, which posts to the
 * follow endpoint. Tapping a followed row sets is_follow to "0" at once and calls loadEnterprises,
 * which posts to the unfollow endpoint. In both paths the label and the model field change before
 * any reply arrives. Clicks on the row itself go to onEnterpriseClick.
 */
package com.normero.normero.module.enterprise.enterprise_all;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.widget.dialog.DialogFactory;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.base.Strings;

public class EnterpriseAllVH extends BaseViewHolder<EnterpriseAllModel> {

    /**
     * Each view field is null-checked before use, so a layout lacking one of them just skips that
     * part of the bind.
     */
    ImageView civ_head;
    TextView tv_job_title;

    TextView tv_des_id;

    TextView tv_follow_id;

    LinearLayout layout;

    //首字母
    TextView tv_enterprise_tag;


    public EnterpriseAllVH(View v) {
        super(v);
    }

    @Override
    public int getViewType(EnterpriseAllModel data) {
        return R.layout.enterprise_hot_item;
    }

    @Override
    public void onBindViewHolder(View v, final EnterpriseAllModel data) {

        if (tv_enterprise_tag != null) {
            // A null item or empty first letter hides the tag with GONE, so it takes no space.
            if (data != null && !TextUtils.isEmpty(data.first_letter)) {
                tv_enterprise_tag.setVisibility(View.VISIBLE);
                tv_enterprise_tag.setText(data.first_letter);
            } else {
                tv_enterprise_tag.setVisibility(View.GONE);
            }
        }

        if (civ_head != null) {
            ImageLoaderManager.getInstance().loadUrlCircle(mContext, data == null ? "" : data.org_img, R.drawable.login_logo, R.drawable.login_logo, civ_head);
        }
        if (tv_job_title != null) {
            tv_job_title.setText(Strings.nullToEmpty(data == null ? "" : data.org_name));
        }
        if (tv_des_id != null) {
            // Plain text is set first. When data is non-null and the description non-empty, it is
            // replaced below by the coloured version.
            tv_des_id.setText(Strings.nullToEmpty(data == null ? "" : data.org_desc));
        }

        if (data != null) {

            //按"个"、"有"、"人"的位置分段着色
            if (!TextUtils.isEmpty(data.org_desc)) {
                SpannableString spannable = new SpannableString(data.org_desc);
                // lastIndexOf is used, so the last occurrence of each character splits the text.
                // Say 个 is at 6, 有 at 9 and 人 at 12: 0–4 is grey, 4–6 accent, 6–9 grey, 10–12
                // accent, and 12 to the end grey. Spans are clipped to the text, so a short text or
                // an early 个 colours less instead of throwing.
                int geIndex = data.org_desc.lastIndexOf("个");
                int youIndex = data.org_desc.lastIndexOf("有");
                int renIndex = data.org_desc.lastIndexOf("人");
                // The first four characters, or fewer for a shorter text, are always grey inside
                // this branch.
                spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_8d8d8d)),
                        0,
                        Math.min(4, spannable.length()),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (geIndex != -1) {
                    // This is the accent between index 4 and 个. When 个 sits before index 4, start
                    // and end are both geIndex and the span is empty; for example, 个 at 2 gives
                    // 2–2.
                    spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_7075af)),
                            Math.min(4, geIndex),
                            geIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Grey covers 个 and the next two characters, clipped to the text end; 个 at 6
                    // covers 6–9.
                    spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_8d8d8d)),
                            geIndex,
                            Math.min(geIndex + 3, spannable.length()),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The 有–人 accent needs both characters. If 人 comes before 有+1, the start drops
                    // to renIndex and the span is empty.
                    if(youIndex != -1 && renIndex != -1) {
                        spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_7075af)),
                                Math.min(youIndex + 1, renIndex),
                                renIndex,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_8d8d8d)),
                                renIndex,
                                spannable.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        // Without both 有 and 人, everything from 个 onward is grey.
                        spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_8d8d8d)),
                                geIndex,
                                spannable.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    // With no 个 at all, the whole description is grey.
                    spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_8d8d8d)),
                            0,
                            spannable.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (tv_des_id != null) {
                    tv_des_id.setText(spannable);
                }
            } else {
                if (tv_des_id != null) {
                    tv_des_id.setText(data.org_desc);
                }
            }


            if (tv_follow_id != null) {
                // An empty is_follow leaves the text and selected state as they already were.
                if (!TextUtils.isEmpty(data.is_follow)) {
                    // Followed means is_follow is "true" in any letter case, or "1". For example,
                    // "TRUE" and "1" both show 取消关注 with selected true.
                    if (data.is_follow.toLowerCase().equals(String.valueOf(true)) || data.is_follow.equals("1")) {
                        tv_follow_id.setText("取消关注");
                        tv_follow_id.setSelected(true);
                    } else {
                        tv_follow_id.setText("关注");
                        tv_follow_id.setSelected(false);
                    }
                }
                tv_follow_id.setOnClickListener(view -> {
                    BasePresenter presenter = getPresenter();
                    // Clicks do nothing when is_follow is empty or the presenter is not an
                    // EnterpriseAllListPresenter.
                    if (presenter != null && presenter instanceof EnterpriseAllListPresenter && !TextUtils.isEmpty(data.is_follow)) {

                        if (!data.is_follow.toLowerCase().equals(String.valueOf(true)) && !data.is_follow.equals("1")) {
                            showFollowDialog(mContext, (TextView) view, data, presenter);
                        } else {
                            // The state flips to "0" and the button resets before the request is
                            // sent. The presenter's failure callback only shows a message and does
                            // not restore them.
                            data.is_follow = "0";
                            ((TextView) view).setText("关注");
                            view.setSelected(false);
                            ((EnterpriseAllListPresenter) presenter).loadEnterprises(data.org_id);
                        }

                    }
                });
            }


        }
        if (v != null) {
            // Row clicks open the enterprise only when it has a non-empty org_id and the presenter
            // is the list presenter.
            v.setOnClickListener(view -> {
                if (data != null && !TextUtils.isEmpty(data.org_id)) {
                    BasePresenter presenter = getPresenter();
                    if (presenter != null && presenter instanceof EnterpriseAllListPresenter) {
                        ((EnterpriseAllListPresenter) presenter).onEnterpriseClick(data);
                    }
                }
            });
        }
    }

    /**
     * 关注提示弹窗
     */
    private void showFollowDialog(Context mContext, final TextView tv_follow_status, final EnterpriseAllModel signData, final BasePresenter presenter) {
        // Only the 继续关注 button has a listener, so choosing 取消 leaves is_follow and the label
        // unchanged.
        DialogFactory.createMessageDialog(mContext, "提　　　醒", "关注企业后，当企业有新的职位消息发布时您可以接收到相应的职位邀请！", "继续关注", (dialog1, which) -> {
            if (signData != null && presenter != null) {
                // This is set before the request, so a second tap on the now-selected button takes
                // the loadEnterprises path.
                signData.is_follow = "1";
                tv_follow_status.setText("取消关注");
                tv_follow_status.setSelected(true);
                ((EnterpriseAllListPresenter) presenter).unfollow(signData.org_id);
            }
        }, "取消", null, null, true).show();
    }
}
