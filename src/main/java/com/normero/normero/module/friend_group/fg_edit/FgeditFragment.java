/*
 * Screen for writing and publishing a friend group post with text, picked images and an address.
 * initViews binds the views, asks for location and phone permissions, wires the title bar, image
 * layout and text watcher, and then asks the presenter for its next page. onStart2 attaches the
 * presenter with a SendCallback that receives the results. Sending checks that the text is
 * non-empty and at most 600 chars, then passes it with the chosen image URIs to
 * presenter.sendContent. Picked photos come back through onActivityResult into the image layout.
 */
package com.normero.normero.module.friend_group.fg_edit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.common.utils.ContentFilterUtils;
import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.widget.DynImageLayout;
import com.normero.lib.friendship.EmptyFriendshipView;
import com.normero.lib.friendship.FriendshipModule;
import com.normero.lib.friendship.FriendshipPresenter;
import com.normero.lib.friendship.entity.FriendshipBaseModel;
import com.normero.lib.thirdutils.permission.PermissionListener;
import com.normero.lib.thirdutils.permission.PermissionRequestBuilder;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.star.R;
import com.google.common.base.Strings;
import com.roger.catloadinglibrary.CatLoadingView;

import java.util.ArrayList;
import java.util.List;

@InitParams(layoutId = R.layout.fg_edit_fragment)
public final class FgeditFragment extends BaseFragment<FriendshipPresenter, FriendshipModule> {

    @BindView(R.id.title_id)
    TextView title_id;
    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;
    @BindView(R.id.sure_id)

    TextView mTopRightTV;

    @BindView(R.id.content_et)
    EditText mContentET;

    @BindView(R.id.edit_num_tv)
    TextView mEditNumTV;

    @BindView(R.id.dynImageLayout)
    DynImageLayout mDynImageLayout;

    @BindView(R.id.mAddressTV)
    TextView mAddressTV;
    /**
     * Dismissed by both hideLoading and dismissDialog of SendCallback.
     */
    private  CatLoadingView loadingDialog = new CatLoadingView();

    private Unbinder unbinder;

    /**
     * Set through setOnSendListener and may stay null; it is checked before use.
     */
    private OnSendListener sendListener;

    /**
     * Replaced by a new instance each time onStart2 attaches the presenter.
     */
    private SendCallback sendCallback;


    /**
     * Shows a short Snackbar on the root content view. It does nothing when the view is missing or
     * the text is empty, and it swallows any exception, so a failure to show never reaches the
     * caller.
     */
    private void showMessage(String message) {
        try {
            if (contentView == null || TextUtils.isEmpty(message)) return;
            Snackbar.make(contentView, message, Snackbar.LENGTH_SHORT).show();
        } catch (Exception e) {

        }
    }

    private class SendCallback extends EmptyFriendshipView {
        @Override
        public void showLikeState(FriendshipBaseModel baseModel, boolean isLike) {
            // true pops this screen and hands the new item to sendListener; false routes a fixed
            // message through showError.
            if (isLike) {
                pop();
                if (sendListener != null) {
                    sendListener.onSent(baseModel);
                }

            } else {
                showError("发布失败");
            }
        }

        @Override
        public void showError(String message) {
            showMessage(message);
        }

        @Override
        public void showDetails(String address_area, String address_detail1, String address_detail2) {
            // The view fields are null after onDestroy unbinds, so a result that arrives late is
            // dropped.
            if (mAddressTV != null) {
                // Only the area and the first detail line are joined; address_detail2 is not
                // shown. Example: area "A" with a null detail1 gives "A", shown; both null give
                // "", hidden.
                String address = Strings.nullToEmpty(address_area) +
                        Strings.nullToEmpty(address_detail1);
                mAddressTV.setText(address);
                mAddressTV.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void hideLoading() {
            // Any exception while dismissing is printed and ignored, so the callback never throws.
            try {
                if (loadingDialog != null) {
                    loadingDialog.dismissAllowingStateLoss();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        @Override
        public void dismissDialog(){
            try {
                if (loadingDialog != null) {
                    loadingDialog.dismissAllowingStateLoss();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }
    /**
     * 发送按钮
     * @param view
     */
    final void onSendClick(View view) {
        // First check, on the editable's length: an empty text, or one over 600 chars, shows a
        // Snackbar and sends nothing. Example: 601 chars is rejected and 600 passes.
        if(mContentET.getText().length()==0){
            Snackbar.make(getView(), "输入的内容不能为空", Snackbar.LENGTH_SHORT).show();
        }else if(mContentET.getText().length()>600){
            Snackbar.make(getView(), "您输入的字数超过限制", Snackbar.LENGTH_SHORT).show();
        }else{
            submitContent();
        }
    }

    public static FgeditFragment newInstance() {
        return new FgeditFragment();
    }

    /**
     * 返回按钮
     * @param view
     */
    final void onBackClick(View view) {
        pop();
    }

    private void submitContent() {
        //提交
        String content = mContentET.getText().toString();
        // Same limits checked again on the string form, this time reported through showMessage,
        // which guards against a missing view.
        if (TextUtils.isEmpty(content)) {
            showMessage("不能发送空内容");
        } else if (content.length() > 600) {
            showMessage("超出限制字符数量");
        } else {
            // The images are the URI strings read from the image layout at send time.
            presenter.sendContent(content, getSelectedImagePaths());
        }
    }

    final void checkPermissionAndPick() {
        // Below API level 23, permissions are granted at install, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new PermissionRequestBuilder(_mActivity).
                    setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            pickImages();
                        }

                        @Override
                        public void onPermissionDenied(ArrayList<String> denyPermission) {
                            showMessage("没有SD卡权限，无法获取相册和拍照!");

                        }
                    })
                    .setDeniedMessage("请设置SD卡读取权限.[Setting] > [Permission]")
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .check();
        } else {
            pickImages();
        }
    }

    private void pickImages() {
        // The current selection is passed in so that earlier picks stay chosen; onActivityResult
        // then hands the returned list to setSelectedImages.
        ArrayList<String> selectedImagePaths = getSelectedImagePaths();
        // The request code 0xe9 must equal the one checked in onActivityResult, or the picked
        // photos are ignored.
        me.iwf.photopicker.PhotoPicker.builder()
                .a(6)
                .b(true)
                .a(false)
                .c(true)
                .setSelected(selectedImagePaths)    // 已选中的照片地址
                .start(_mActivity, this, 0xe9);
    }

    /**
     * Builds a new list on each call from the layout's URIs, in their order; no selection gives an
     * empty list.
     */
    private ArrayList<String> getSelectedImagePaths() {
        final List<Uri> selectedImages = mDynImageLayout.getSelectedImages();
        ArrayList<String> selectedImagePaths = new ArrayList<>();
        for (Uri uri : selectedImages) {
            selectedImagePaths.add(uri.toString());
        }
        return selectedImagePaths;
    }

    /**
     * Returns this, so the call can be chained after newInstance.
     */
    public FgeditFragment setOnSendListener(OnSendListener listener) {
        this.sendListener = listener;
        return this;
    }

    @Override
    public void onStart2() {
        // Each start attaches a fresh SendCallback and stores it, then sets the API client config
        // on the presenter.
        presenter.attach(context,sendCallback = new SendCallback(), model);
        presenter.setApiConfig(new ApiClientConfig());
    }

    @Override
    protected void initViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        // Location and phone-state permissions are asked for up front; granting needs no action
        // and denying only shows a hint, so the screen works either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new PermissionRequestBuilder(_mActivity).
                    setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            //do nothing
                        }

                        @Override
                        public void onPermissionDenied(ArrayList<String> denyPermission) {
                            showMessage("请开启经纬度获取更好体验!");
                        }
                    })
                    .setDeniedMessage("请开启经纬度读取权限.[Setting] > [Permission]")
                    .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
                    .check();
        }

        title_id.setText("发表动态");
        title_left_arrow.setOnClickListener(v -> pop());
        mTopRightTV.setText("发送");
        mTopRightTV.setVisibility(View.VISIBLE);
        mAddressTV.setVisibility(View.GONE);
        // Adding an image goes through the permission check before the picker opens; the top-right
        // text acts as the send button.
        mDynImageLayout.setOnAddImageListener(this::checkPermissionAndPick);
        mTopRightTV.setOnClickListener(this::onSendClick);
        mContentET.addTextChangedListener(new TextWatcher() {
            // previousText and selectionEnd record the text and cursor before each edit so a
            // rejected paste can be undone; ignoreChange marks the watcher's own setText.
            private String previousText;
            private int selectionEnd;
            private boolean ignoreChange;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!ignoreChange) {
                    selectionEnd = mContentET.getSelectionEnd();
                    previousText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!ignoreChange) {
                    // An insert of two or more chars is treated as a paste, and single typed chars
                    // are not filtered. The inserted part lies between the old and new cursor.
                    // Example: a cursor at 3 before and 8 after checks s from 3 up to 8.
                    if (count >= 2) {
                        // paste text
                        boolean emojiExists = false;
                        CharSequence newTypedString = "";
                        int cursor = mContentET.getSelectionEnd();
                        if (cursor > selectionEnd) {
                            newTypedString = s.subSequence(selectionEnd, cursor);
                        }
                        emojiExists = ContentFilterUtils.containsEmoji(newTypedString.toString());
                        if (emojiExists) {
                            // Set before setText, because restoring previousText fires these
                            // callbacks again at once; the nested beforeTextChanged skips its
                            // record, and the nested onTextChanged clears the flag instead of
                            // filtering.
                            ignoreChange = true;
                            mContentET.setText(previousText);
                            CharSequence text = mContentET.getText();
                            // setText does not keep the cursor, so it is placed at the end of the
                            // restored text.
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                    }
                } else {
                    // we already made the change, so this prevents a recursive call
                    ignoreChange = false;
                }
            }

            @Override
            public void afterTextChanged(Editable edt) {
                // afterTextChanged also runs for the restored text, so the counter always matches
                // what is shown. Example: 612 chars shows a dark red 612 followed by /600.
                int len = edt.length();
                CharSequence info;
                if (len > 600) {
                    info = Html.fromHtml("<font color='#990000'>" + len + "</font>" + "/" + 600);
                } else {
                    info = len + "/" + 600;
                }
                mEditNumTV.setText(info);
            }
        });
        presenter.loadNextPage();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's request code with RESULT_OK is handled, so a cancelled pick keeps the
        // current images.
        if (resultCode == Activity.RESULT_OK && requestCode == 0xe9) {
            if (data == null) {
                return;
            }
            // The returned list replaces the images held by the layout.
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            mDynImageLayout.setSelectedImages(photos);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null if initViews never ran. After unbind the view fields are null, which
        // showDetails checks.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Implemented by the caller through setOnSendListener to receive the newly published item
     * after this screen pops.
     */
    public interface OnSendListener {
        void onSent(FriendshipBaseModel newItem);
    }
}
