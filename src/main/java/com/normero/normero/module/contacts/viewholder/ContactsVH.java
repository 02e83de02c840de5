/*
 * Binds one contact to a list row. The avatar is loaded as a circle from user_img, and the tag
 * shows the first character of ping_ying_name. The name, institution and post fill the three text
 * views. Tapping the row opens a chat through IMManager, but only if the user has a ring_id.
 */
package com.normero.normero.module.contacts.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.contacts.model.ContactsModel;
import com.normero.normero.module.im.IMManager;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;

/**
 * Binds one contact row. When bean.user is null the texts and the click listener are cleared.
 */
public class ContactsVH extends BaseViewHolder<ContactsModel> {

    ImageView iv_contact_avatar;
    TextView tv_contact_tag;
    TextView iv_contact_ability;
    TextView iv_contact_username;
    TextView iv_contact_job;

    public ContactsVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType(ContactsModel bean) {
        // The row layout id is returned as the view type for every bean.
        return  R.layout.contacts_tab_list_item;
    }

    @Override
    public void onBindViewHolder(View view, ContactsModel bean) {
        UserInfo userInfo = bean.user;
        if (userInfo != null) {
            // login_logo is passed as both of the two drawable arguments, so the same image is
            // used in both of the cases they cover.
            ImageLoaderManager.getInstance().loadUrlCircle(mContext, userInfo.user_img, R.drawable.login_logo, R.drawable.login_logo, iv_contact_avatar);

            String first_letter = bean.ping_ying_name;
            // For example, "zhang" gives "z", and a null or empty ping_ying_name gives "#".
            String tag = TextUtils.isEmpty(first_letter) ? "#" : first_letter.substring(0,1);
            tv_contact_tag.setText(tag);
            iv_contact_username.setText(userInfo.user_name);// 姓名
            iv_contact_job.setText(userInfo.institution_name);//职业
            iv_contact_ability.setText(userInfo.post);// 职称
            // The listener captures this userInfo, and ring_id is checked when the tap happens;
            // with an empty ring_id the tap does nothing.
            view.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(userInfo.ring_id)) {
                    IMManager.startChat(view.getContext(), userInfo);
                }
            });
        } else {
            tv_contact_tag.setText(null);
            iv_contact_username.setText(null);
            iv_contact_job.setText(null);
            iv_contact_ability.setText(null);
            view.setOnClickListener(null);
        }
    }
}
