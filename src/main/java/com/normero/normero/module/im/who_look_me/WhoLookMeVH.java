/*
 * Binds one viewer row: name, post, time, circular avatar, and a friend button whose label and
 * click depend on the row's state. From state "0" a click opens a message dialog. Confirming it
 * sends addContact through the row's presenter and switches the row to state "1" at once.
 */
package com.normero.normero.module.im.who_look_me;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.widget.dialog.DialogFactory;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.base.Strings;

public class WhoLookMeVH extends BaseViewHolder<ListWhoLookMePageModel> {

  ImageView look_avatar_id;

  TextView look_title_id;

  TextView look_content_id;

  TextView look_time_id;

  TextView look_add_friend_id;


  public WhoLookMeVH(View mView) {
    super(mView);
  }

  @Override
  public int getViewType(ListWhoLookMePageModel item) {
    return R.layout.wholookme_list_item;
  }

  @Override
  public void onBindViewHolder(View view, ListWhoLookMePageModel item) {
    // This stays empty when the item or its sender is null, so the loader then gets an empty url.
    String user_img="";

    //添加好友按钮
    if(item != null ){

      //获取头像url
      UserInfo send_user_object = item.send_user_object;
      if(send_user_object != null){
        user_img = send_user_object.user_img;
        if(!TextUtils.isEmpty(item.state)){
          // A request is offered only for state "0" with a sender id. State "0" with an empty
          // user_send falls through to the final else and hides the button.
          if (item.state.equals("0") && !TextUtils.isEmpty(item.user_send)) {
            look_add_friend_id.setVisibility(View.VISIBLE);
            look_add_friend_id.setText("加为好友");
            look_add_friend_id.setOnClickListener(v -> {
              BasePresenter presenter = getPresenter();
              // Without a WhoLookMePresenter the click does nothing.
              if (presenter != null && presenter instanceof WhoLookMePresenter) {
                //申请加为好友
                EditText et = new EditText(v.getContext());
                DialogFactory.createViewWithButtonsDialog(v.getContext(), "申请加" + item.send_user_object.user_name + "为好友", et, "确认", (dialog, which) -> {
                  ((WhoLookMePresenter) presenter).addContact(item.user_send, et.getText().toString());
                  // The row is marked waiting right after sending, so rebinding shows "等待审核"
                  // regardless of the later result.
                  item.state = "1";
                  look_add_friend_id.setText("等待审核");
                  look_add_friend_id.setOnClickListener(null);
                }, "取消", null, null, false).show();
              }
            });
          } else if(item.state.equals("1")){
            look_add_friend_id.setVisibility(View.VISIBLE);
            look_add_friend_id.setText("等待审核");
            // Each non-clickable branch clears the listener, so a handler from an earlier bound
            // item is not kept on a reused holder.
            look_add_friend_id.setOnClickListener(null);
          } else if(item.state.equals("2")){
            look_add_friend_id.setVisibility(View.VISIBLE);
            look_add_friend_id.setText("[好友]");
            look_add_friend_id.setOnClickListener(null);
          } else {
            look_add_friend_id.setVisibility(View.GONE);
            look_add_friend_id.setOnClickListener(null);
          }
        } else {
          look_add_friend_id.setVisibility(View.GONE);
          look_add_friend_id.setOnClickListener(null);
        }

      }else {
        look_add_friend_id.setVisibility(View.GONE);
        look_add_friend_id.setOnClickListener(null);
      }

      look_title_id.setText(item.send_user_object == null ? "" : Strings.nullToEmpty(item.send_user_object.user_name));
      look_content_id.setText(item.send_user_object == null ? "" : Strings.nullToEmpty(item.send_user_object.post));
      look_time_id.setText(Strings.nullToEmpty(item.time));

    }

    //得到用户的user_img url=>显示在头像上
    ImageLoaderManager.getInstance().loadUrlCircle(view.getContext(),user_img,R.drawable.login_logo, R.drawable.login_logo, look_avatar_id);

  }


}
