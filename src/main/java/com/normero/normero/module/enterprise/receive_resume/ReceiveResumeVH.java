/*
 * Binds one received-resume row from a ReceiveResumeModel. It fills the position, the apply time,
 * a pipe-joined candidate summary and an education line. It then wires a chat button that opens an
 * IM conversation, and a row click that opens the resume detail by item id.
 */
package com.normero.normero.module.enterprise.receive_resume;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.normero.normero.module.enterprise.my_resume_detail.MyResumeMainActivity;
import com.normero.normero.module.im.IMManager;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.base.Strings;

public class ReceiveResumeVH extends BaseViewHolder<ReceiveResumeModel> {

    TextView receive_resume_teach_id;

    TextView receive_resume_position_id;

    TextView receive_resume_time_id;

    TextView receive_resume_desired_position_id;

    TextView receive_resume_info_id;

    TextView receive_resume_chat_id;

    public ReceiveResumeVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType(ReceiveResumeModel receiveResumeModel) {
        // Every row uses the same layout, whatever the model holds.
        return R.layout.enterprise_receive_resume_item;
    }

    @Override
    public void onBindViewHolder(View itemView, final ReceiveResumeModel entity) {

        // A null entity clears only the row click. The chat button keeps any listener it had, and
        // the text views keep their previous text.
        if (entity != null) {

            //应聘职位
            receive_resume_desired_position_id.setText(TextUtils.isEmpty(entity.post) ? "" : "应聘：" + entity.post);

            //申请投递的时间
            receive_resume_time_id.setText(Strings.nullToEmpty(entity.apply_time));

            // Each present part carries its own trailing " | ". With name A, no sex, work_year 3
            // and no city, the line reads "A | 3年经验 | " and ends on a separator.
            StringBuilder builder = new StringBuilder();
            builder.append(TextUtils.isEmpty(entity.user_name) ? "" : entity.user_name + " | ");//姓名
            builder.append(TextUtils.isEmpty(entity.getUserSex()) ? "" : entity.getUserSex() + " | ");//性别
            builder.append(TextUtils.isEmpty(entity.work_year) ? "" : entity.work_year + "年经验 | ");//工作经验
            builder.append(TextUtils.isEmpty(entity.target_city) ? "" : entity.target_city);//所在地
            receive_resume_info_id.setText(builder.toString());

            //目前职位
            receive_resume_position_id.setText(Strings.nullToEmpty((entity.post)));

            // The builder is reused for the second line. Education gets the separator only when
            // present, and a null school_name becomes empty, so a missing school leaves "education
            // | ".
            builder = new StringBuilder();
            builder.append(TextUtils.isEmpty(entity.education) ? "" : entity.education + " | ");//学历
            builder.append(Strings.nullToEmpty((entity.school_name)));//学校
            receive_resume_teach_id.setText(builder.toString());


            //开始聊天
            receive_resume_chat_id.setOnClickListener(v -> {
                // The UserInfo is assembled from just the row's image, name and ring_id.
                // IMManager.startChat then receives it with the button's context.
                UserInfo userInfo = new UserInfo();
                userInfo.user_img = entity.user_img;
                userInfo.user_name = entity.user_name;
                userInfo.ring_id = entity.ring_id;
                IMManager.startChat(v.getContext(),userInfo);
            });

            //查看详情
            itemView.setOnClickListener(v -> {
                // Rows without an item_id ignore the click instead of opening a detail screen with
                // an empty id.
                if (!TextUtils.isEmpty(entity.item_id)) {
                    MyResumeMainActivity.startWithResumeId(v.getContext(), entity.item_id);
                }
            });
        } else {
            itemView.setOnClickListener(null);
        }
    }


}
