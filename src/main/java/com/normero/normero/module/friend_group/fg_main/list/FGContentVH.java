/*
 * Fills one friend-group content row from a FgBaseModel and wires its taps to the presenter.
 * onBindViewHolder sets sender name, time, text, images, address, reply and praise counts and the
 * sender avatar, skipping a view wherever it checks that view for null. Long text is cut to 75
 * characters with a toggle whose open state lives in the model's isSel, so a recycled row shows
 * the same state on rebind. Each tap listener looks up the presenter at tap time and acts only
 * when it is a FriendshipPresenter and data is non-null.
 */
package com.normero.normero.module.friend_group.fg_main.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.friend_group.FGNineImagesLayout;
import com.normero.normero.module.friend_group.FgBaseModel;
import com.normero.lib.friendship.FriendshipPresenter;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.google.common.base.Strings;

public abstract class FGContentVH<T extends FgBaseModel> extends BaseViewHolder<T> {
    ImageView mAvatarTV;
    TextView mNameTV;
    TextView mTimeTV;
    TextView mContentTV;

    TextView expand_text_id;
    LinearLayout expand_layout;

    FGNineImagesLayout mImagesLayout;
    TextView mAddressTV;
    TextView mCommentTV;
    View mPraiseBtn;
    TextView mPraiseNumTV;
    TextView btn_tx_id;

    public FGContentVH(View view) {
        super(view);
    }

    @Override
    public void onBindViewHolder(View view, final T data) {
        if(mNameTV != null) mNameTV.setText(data == null || data.user_send == null ? "" : Strings.nullToEmpty(data.user_send.user_name));
        if(mTimeTV != null) mTimeTV.setText(data == null ? "" : Strings.nullToEmpty(data.elite_time));

        // Whenever mContentTV is present, the block below sets its text again, either trimmed or
        // in full.
        if(mContentTV != null) {
            mContentTV.setText(data == null ? "" : Strings.nullToEmpty(data.content));
        }
        /***********************************************************************************
         * 注释说明： 展开与收起内容控件
         */

        if(mContentTV != null){

               // Example: 100 characters show as the first 75 plus "..." with the toggle visible;
               // exactly 75 characters is not over the limit, so the text shows in full and the
               // toggle is hidden.
               if (!TextUtils.isEmpty(data.content) && data.content.length()>75){
                   expand_layout.setVisibility(View.VISIBLE);

                   // isSel on the model, not on the holder, decides the state, so an expanded item
                   // stays expanded after scrolling away and back.
                   if (data.isSel){

                       mContentTV.setText(data.content);
                       expand_text_id.setText("收起");
                       expand_text_id.setCompoundDrawablesWithIntrinsicBounds(null, null,mContext.getResources().getDrawable(R.drawable.icon_green_arrow_up) , null);
                   }else{
                       mContentTV.setText(data.content.substring(0,75)+"...");
                       expand_text_id.setText("全文");
                       expand_text_id.setCompoundDrawablesWithIntrinsicBounds(null, null,mContext.getResources().getDrawable(R.drawable.icon_green_arrow_down) , null);
                   }
                   // The click flips isSel and redraws text, label and arrow in place, mirroring
                   // the two bind branches above; both must stay in step.
                   expand_layout.setOnClickListener(view1 -> {

                       if (data.isSel){
                           data.isSel = false;
                           mContentTV.setText(data.content.substring(0,75)+"...");
                           expand_text_id.setText("全文");
                           expand_text_id.setCompoundDrawablesWithIntrinsicBounds(null, null,mContext.getResources().getDrawable(R.drawable.icon_green_arrow_down) , null);
                       }else{
                           data.isSel = true;
                           mContentTV.setText(data.content);
                           expand_text_id.setText("收起");
                           expand_text_id.setCompoundDrawablesWithIntrinsicBounds(null, null,mContext.getResources().getDrawable(R.drawable.icon_green_arrow_up) , null);
                       }
                   });


               }else{
                   mContentTV.setText(Strings.nullToEmpty(data.content));
                   expand_layout.setVisibility(View.GONE);
               }


        }




        if(mImagesLayout != null ) mImagesLayout.setImageList(data == null ? null : data.getImageUrlList());
        if(mAddressTV != null) {
            mAddressTV.setText(data == null ? "" : Strings.nullToEmpty(data.address));
            // INVISIBLE rather than GONE keeps the address view's space when there is no address.
            mAddressTV.setVisibility(data == null || TextUtils.isEmpty(data.address) ? View.INVISIBLE : View.VISIBLE);
        }

        if(mCommentTV != null) {
            mCommentTV.setText(data == null ? "" : Strings.nullToEmpty(data.reply_num));
            // Tapping the reply count calls toggleLike with true, while row and text taps below
            // pass false.
            mCommentTV.setOnClickListener(v -> {
                BasePresenter presenter = getPresenter();
                if (data != null && presenter != null && (presenter instanceof FriendshipPresenter)) {
                    ((FriendshipPresenter) presenter).toggleLike(data, true);
                }
            });
        }

        // Only a case-insensitive "true" disables btn_tx_id, so "TRUE" does too; any other text,
        // an empty value or null enables it.
        if (data != null && !TextUtils.isEmpty(data.is_praise)){
            if (data.is_praise.toLowerCase().equals("true")){
                btn_tx_id.setEnabled(false);
            }else {
                btn_tx_id.setEnabled(true);
            }

        }else{
            btn_tx_id.setEnabled(true);
        }

        if(mPraiseBtn != null) {
            // Selection reflects the model's isPraise at bind time and is afterwards flipped
            // locally by taps.
            mPraiseBtn.setSelected(data != null && data.isPraise());
            mPraiseBtn.setOnClickListener(v -> {
                BasePresenter presenter = getPresenter();
                if (data != null && presenter != null && (presenter instanceof FriendshipPresenter)) {
                    // isCommentEnabled asks the view, which is false once signed in; without a
                    // login the tap only asks for one.
                    if(!((FriendshipPresenter)presenter).isCommentEnabled()) {
                        // A selected button unlikes only when praise_num parses above zero: "3"
                        // unlikes and deselects, "0" does nothing, and a non-number is logged with
                        // the selection left unchanged.
                        if (v.isSelected()) {
                           try {
                               if (Integer.parseInt(data.praise_num) > 0) {
                                   ((FriendshipPresenter) presenter).unlikeContent(data);
                                   mPraiseBtn.setSelected(false);
                               }
                           }catch(Exception e){
                               com.common.log.Logger.e("FGContentVH",e);
                           }
                        } else {
                            // setSelected follows likeContent, so if that call throws the button
                            // stays unselected.
                            try {
                                ((FriendshipPresenter) presenter).likeContent(data);
                                mPraiseBtn.setSelected(true);
                            }catch(Exception e){
                                com.common.log.Logger.e("FGContentVH",e);

                            }
                        }
                    }
                }
            });
        }
        if(mPraiseNumTV != null) {
            // Writes "0" back into the model, so the count shows 0 and a later praise tap parses 0
            // instead of failing on empty text.
            if(data != null && TextUtils.isEmpty(data.praise_num)) data.praise_num = "0";
            mPraiseNumTV.setText(data == null ? "" : Strings.nullToEmpty(data.praise_num));
            // The avatar loads only inside this block, so it needs mPraiseNumTV present as well as
            // a sender; login_logo is passed for both drawable arguments.
            if(data != null && data.user_send != null)
                ImageLoaderManager.getInstance().loadUrlCircle(mContext,data.user_send.user_img, R.drawable.login_logo,R.drawable.login_logo,mAvatarTV);

        }

        if (view != null){
            // Row and text taps both call toggleLike with false; mContentTV gets the same listener
            // so taps on the text behave like taps on the row.
            view.setOnClickListener(v -> {
                BasePresenter presenter = getPresenter();
                if (data != null && presenter != null && (presenter instanceof FriendshipPresenter)) {
                    ((FriendshipPresenter) presenter).toggleLike(data, false);
                }
            });

            mContentTV.setOnClickListener(v -> {
                BasePresenter presenter = getPresenter();
                if (data != null && presenter != null && (presenter instanceof FriendshipPresenter)) {
                    ((FriendshipPresenter) presenter).toggleLike(data, false);
                }
            });

        }
    }
}
