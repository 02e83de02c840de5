/*
 * Screen for composing a text post with optional images. onStart2 attaches the presenter with a
 * new PublishCallback as its view. initViews binds the views, asks for location permissions, wires
 * the listeners, the emoji filter and the 600-character counter, then asks the presenter for a
 * location. Images go from the add tap through requestImagePermission and the picker (request code
 * 233) to onActivityResult, which fills mDynImageLayout. Submitting goes from the top-right button
 * through onSubmitClick and submit to presenter.sendTypedContent, and the result comes back
 * through PublishCallback.showLikeState. The selection in mDynImageLayout is shared state: it
 * preselects the picker and gives the paths that are uploaded.
 */
package com.normero.normero.module.fun.add;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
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

import java.util.ArrayList;

@InitParams(layoutId = R.layout.activity_fun_add)
public class FunAddFragment extends BaseFragment<FriendshipPresenter, FriendshipModule>
{
    @BindView(R.id.title_id)
    TextView title_id;
    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;
    @BindView(R.id.sure_id)
    TextView mTopRightTV;
    @BindView(R.id.dynImageLayout)
    DynImageLayout mDynImageLayout;
    @BindView(R.id.content_et)
    EditText mContentET;
    @BindView(R.id.edit_num_tv)
    TextView mEditNumTV;
    @BindView(R.id.mAddressTV)
    TextView mAddressTV;

    /**
     * A fresh instance is created on each onStart2 and handed to the presenter.
     */
    private PublishCallback publishCallback;
    private Unbinder unbinder;
    /**
     * One dialog instance per fragment; dismissDialog closes it, and every call on it is wrapped
     * in try/catch.
     */
    private com.roger.catloadinglibrary.CatLoadingView loadingDialog = new com.roger.catloadinglibrary.CatLoadingView();

    /**
     * Shows nothing when the view is gone or the message is empty, and drops any exception, so
     * calls that arrive after teardown have no effect.
     */
    private void showMessage(String msg)
    {
        try {
            if (contentView != null && !TextUtils.isEmpty(msg)) {
                Snackbar.make(contentView, msg, Snackbar.LENGTH_SHORT).show();
            }
        }
        catch (Exception e) {}

    }

    public static FunAddFragment newInstance()
    {
        return new FunAddFragment();
    }

    final void onBackClick(View v)
    {
        pop();
    }

    /**
     * Checks by char count: 0 gives the empty message, 601 or more gives the over-limit message,
     * and 1 to 600 goes on to submit, which checks again.
     */
    final void onSubmitClick(View v)
    {
        if (mContentET.getText().length() == 0) {
            Snackbar.make(getView(), "输入的内容不能为空", Snackbar.LENGTH_SHORT).show();
        }
        else if (mContentET.getText().length() > 600) {
            Snackbar.make(getView(), "您输入的字数超过限制", Snackbar.LENGTH_SHORT).show();
        }
        else {
            submit();
        }
    }


    final void requestImagePermission()
    {
        // From API 23 on, storage-read and camera permissions are requested at runtime and the
        // picker opens only once they are granted; earlier versions open it directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new PermissionRequestBuilder(_mActivity).setPermissionListener(new PermissionListener()
            {
                @Override
                public void onPermissionGranted()
                {
                    openImagePicker();
                }

                @Override
                public void onPermissionDenied(ArrayList<String> deniedPermissions)
                {
                    showMessage("没有SD卡权限，无法获取相册和拍照!");
                }

            }).setDeniedMessage("请设置SD卡读取权限.[Setting] > [Permission]").setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).check();
        }
        else {
            openImagePicker();
        }
    }

    private void openImagePicker()
    {
        // The current selection is passed in so the picker shows what is already chosen; 233 must
        // match the check in onActivityResult.
        me.iwf.photopicker.PhotoPicker.builder()
                .a(1)
                .b(true)
                .a(false)
                .c(true)
                .setSelected(getSelectedImagePaths())
                .start(_mActivity, this, 233);
    }

    /**
     * Builds a new list of Uri strings on every call, so the picker preselection and the uploaded
     * paths always match what DynImageLayout currently holds.
     */
    private ArrayList<String> getSelectedImagePaths()
    {
        ArrayList<String> list = new ArrayList<>();
        for (Uri uri : mDynImageLayout.getSelectedImages()) {
            list.add(uri.toString());
        }
        return list;
    }

    @Override
    public void onStart2()
    {
        presenter.attach(context, publishCallback = new PublishCallback(), model);
        presenter.setApiConfig(new ApiClientConfig());
    }

    @Override
    protected void initViews(View view)
    {
        // Binding must come before any view access below; the unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        // The location and phone-state permissions are optional: granting does nothing here, and
        // denying only shows a hint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new PermissionRequestBuilder(_mActivity).setPermissionListener(new PermissionListener()
            {
                @Override
                public void onPermissionGranted()
                {
                }

                @Override
                public void onPermissionDenied(ArrayList<String> deniedPermissions)
                {

                    showMessage("请开启经纬度获取更好体验!");
                }

            }).setDeniedMessage("请开启经纬度读取权限.[Setting] > [Permission]").setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE).check();
        }
        title_id.setText("我要投稿");
        title_left_arrow.setOnClickListener(PopClickListener.create(this));

        mTopRightTV.setText("投稿");
        mTopRightTV.setVisibility(View.VISIBLE);
        // The address stays hidden until showDetails receives a non-empty province or city.
        mAddressTV.setVisibility(View.GONE);

        mDynImageLayout.setOnAddImageListener(AddImageClickListener.create(this));
        mTopRightTV.setOnClickListener(TopRightClickListener.create(this));

        mContentET.addTextChangedListener(new TextWatcher() {
            // mPreText and startLeft snapshot the text and cursor before each edit; restore marks
            // the setText issued by this watcher itself.
            private String mPreText;
            private int startLeft;
            private boolean restore = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                // The snapshot is skipped during a restore, so mPreText keeps the text from before
                // the rejected insertion.
                if (!restore) {
                    startLeft = mContentET.getSelectionEnd();
                    mPreText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // The first onTextChanged after a restoring setText comes from that setText, so it
                // only clears the flag.
                if (restore) {
                    restore = false;
                }
                else {
                    // Single-char edits are skipped; characters outside the BMP take two UTF-16
                    // chars, so they still reach the check.
                    if (count >= 2) {
                        CharSequence input = "";
                        // Example: the cursor was at 5 and a 3-char paste moves the selection end
                        // to 8, so input is s[5,8); if the end did not move past startLeft, input
                        // stays empty.
                        if (mContentET.getSelectionEnd() > startLeft) {
                            input = s.subSequence(startLeft, mContentET.getSelectionEnd());
                        }

                        // A multi-character insertion rejected by the filter is undone by restoring the previous text
                        if (ContentFilterUtils.containsEmoji(input.toString())) {
                            restore = true;
                            mContentET.setText(mPreText);
                            CharSequence text = mContentET.getText();
                            if (text instanceof Spannable) {
                                // Puts the cursor at the end of the restored text.
                                Selection.setSelection((Spannable) text, text.length());
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Example: 42 chars shows "42/600"; 601 shows 601 in red plus "/600". The counter
                // never blocks typing past 600; the limit is enforced on submit.
                int length = s.length();
                CharSequence numText;
                if (length > 600) {
                    String lengthText = "<font color='#990000'>" + length + "</font>";
                    numText = Html.fromHtml(lengthText + "/600");
                }
                else {
                    numText = length + "/600";
                }
                mEditNumTV.setText(numText);
            }
        });

        presenter.loadNextPage(); // one location fix, shown through showDetails

    }

    @Override
    public void onClick(View v)
    {

    }

    /**
     * Repeats the empty and 600-char checks, then sends type "imagejoke", the text and the image
     * path strings; the outcome arrives in showLikeState.
     */
    private void submit()
    {
        String content = mContentET.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showMessage("不能发送空内容");
        }
        else if (content.length() > 600) {
            showMessage("超出限制字符数量");
        }
        else {
            presenter.sendTypedContent("imagejoke", content, getSelectedImagePaths());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only an OK result for request 233 with data replaces the selection with the
        // "SELECTED_PHOTOS" list; a cancelled picker leaves it unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 233) {
                if (data != null) {
                    ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    mDynImageLayout.setSelectedImages(photos);
                }
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // unbind nulls the bound views; the null check covers a fragment destroyed before
        // initViews ran.
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * The view the presenter reports to; it overrides only the callbacks this screen uses from
     * EmptyFriendshipView.
     */
    class PublishCallback extends EmptyFriendshipView
    {
        private PublishCallback()
        {
        }

        @Override
        public void showLikeState(FriendshipBaseModel communityDetailMoel, boolean isLike)
        {
            // true reports a successful publish: the activity gets RESULT_OK for its caller, and
            // it is finished 1000 ms later, after the Snackbar has been shown.
            if (isLike) {
                showMessage("发布成功");
                getActivity().setResult(Activity.RESULT_OK);
                new Handler().postDelayed(FinishRunnable.create(this), 1000);
            }
            else {
                showMessage("发布失败");
            }
        }

        @Override
        public void showDetails(String province, String city, String street)
        {
            // mAddressTV is null after onDestroy, so a late location result is ignored. The text
            // is province plus city with street unused and nulls made "", so (null, "Y") gives
            // "Y", and both empty hides the view.
            if (mAddressTV != null) {
                String addressStr = Strings.nullToEmpty(province) + Strings.nullToEmpty(city);
                mAddressTV.setText(addressStr);
                mAddressTV.setVisibility(TextUtils.isEmpty(addressStr) ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void hideLoading()
        {
            try {
                if (loadingDialog != null) {
                    loadingDialog.show(getChildFragmentManager(), "TRecycle");
                }
            }
            catch (Exception c) {
                c.printStackTrace();
            }

        }

        @Override
        public void dismissDialog()
        {
            try {
                if (loadingDialog != null) {
                    // dismissAllowingStateLoss lets the dialog close even after the fragment's
                    // state has been saved.
                    loadingDialog.dismissAllowingStateLoss();
                }
            }
            catch (Exception c) {
                c.printStackTrace();
            }

        }

        final void finishHostActivity()
        {
            // The delayed runnable can fire after the fragment is detached, when getActivity
            // returns null.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
