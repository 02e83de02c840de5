/*
 * Shows a user's profile screen and drives the friend, chat and resume actions for that user.
 * initViews binds the views and wires the click handlers. It then resolves the target user from
 * the "userID" argument, or else from the logged-in user, and asks the presenter to load that
 * user. The presenter calls back into showPersonInfo, showLoading, showFollowState and the two
 * loading-dialog helpers. The click handlers share personInfo, userId and isSelf, and each action
 * checks personInfo for null before it does anything. onRefreshComplete shows the loading dialog
 * and showEmptyView dismisses it, and the requests started from this screen pair the two calls.
 */
package com.normero.normero.module.person_info;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.enterprise.my_resume_detail.MyResumeMainActivity;
import com.normero.normero.module.enterprise.my_resume_detail.ResumeDetailModel;
import com.normero.normero.module.im.IMManager;
import com.normero.normero.module.loginguard.LoginRequiredChecker;
import com.normero.normero.module.widget.dialog.DialogFactory;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.star.R;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.roger.catloadinglibrary.CatLoadingView;

import java.util.ArrayList;

@InitParams(
        layoutId = R.layout.person_info_fragment
)
public final class PersonInfoFragment
        extends BaseFragment<PersonInfoPresenter/*对于UI的控制*/, PersonInfoModule>
        implements PersonInfoContract.View2 {


    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;
    @BindView(R.id.title_id)
    TextView title_id;
    @BindView(R.id.sure_id)
    TextView mAddUserBtn;
    @BindView(R.id.im_btn)
    View mIMBtn;
    @BindView(R.id.look_resume_btn)
    View mLookResumeBtn;
    @BindView(R.id.user_head_avatar)
    ImageView mUserAvatarIV;
    @BindView(R.id.user_username)
    TextView mUserNameTV;
    @BindView(R.id.tag_group)
    GeoloTagGroup mGeoloTagGroup;
    @BindView(R.id.user_address)
    TextView mUserAddressTV;
    @BindView(R.id.user_phone)
    TextView mUserPhoneTV;
    @BindView(R.id.user_email)
    TextView mUserEmailTV;


    /**
     * One loading dialog instance is reused for every request. It is shown with the tag "TRecycle"
     * and dismissed with state loss allowed.
     */
    private CatLoadingView loadingDialog = new CatLoadingView();

    /**
     * True when the viewed user is the logged-in user. It blanks the friend button text and sends
     * the resume button to the user's own resume screen.
     */
    private boolean isSelf = false;

    private Unbinder unbinder;
    /**
     * Id of the user being viewed, taken from the arguments or from the logged-in user. The load,
     * add and delete requests all use it.
     */
    private String userId;
    /**
     * Last model passed to showPersonInfo. It stays null until a load succeeds.
     */
    private PersonInfoModel personInfo;

    /**
     * Creates the fragment with no arguments, so initUserInfo falls back to the logged-in user's
     * id.
     */
    public static PersonInfoFragment newInstance() {
        return new PersonInfoFragment();
    }

    public static PersonInfoFragment newInstanceForUser(String userId) {
        Bundle args = new Bundle();
        args.putString("userID", userId);

        PersonInfoFragment fragment = new PersonInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null label and a label with an empty name both give "", so the tag list keeps one entry
     * per label.
     */
    private static String labelName(ResumeDetailModel.TechnologyLabel label) {
        return label != null && !TextUtils.isEmpty(label.name) ? label.name : "";
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Returns false only when no user id was passed and no user is logged in; initViews then pops
     * the fragment. Example: a userID argument of "42" with logged-in id "42" sets isSelf to true.
     * With no argument and logged-in id "7", user "7" is loaded as self.
     */
    private boolean initUserInfo() {
        if (getArguments() != null) {
            userId = getArguments().getString("userID");
        }
        UserInfo currentUser = UserInfo.getInstance(context3);
        if (TextUtils.isEmpty(userId)) {
            if (currentUser == null) {
                return false;
            }
            userId = currentUser.user_id;
        }
        isSelf = currentUser != null && !TextUtils.isEmpty(currentUser.user_id) && currentUser.user_id.equals(userId);
        presenter.loadPersonInfo(userId);
        return true;
    }

    /**
     * Chooses delete or add from the friend flag that the presenter merged into personInfo. Before
     * loading finishes, nothing happens.
     */
    private void onFriendAction() {
        if (personInfo != null) {
            if (personInfo.isFriend()) {
                showDeleteFriendDialog();
            } else {
                showAddFriendDialog();
            }
        }
    }

    private void showAddFriendDialog() {
        if (!TextUtils.isEmpty(userId)) {
            EditText input = new EditText(context3);
            input.setHint("请输入申请理由");
            // On confirm, the loading dialog is shown and the add request is sent with the typed
            // reason. The button stays disabled until showLoading re-enables it on failure.
            DialogFactory.createViewWithButtonsDialog(context3, "申请加为好友", input, "确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onRefreshComplete();
                    presenter.updatePersonInfo(userId, input.getText().toString());
                    mAddUserBtn.setEnabled(false);
                }
            }, "取消", null, null, false).show();
        }

    }

    private void showDeleteFriendDialog() {
        if (!TextUtils.isEmpty(userId)) {
            // Confirming sends the delete request for userId, and showFollowState later reports
            // the result.
            DialogFactory.createMessageDialog(context3, "提示", "删除该好友", "确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onRefreshComplete();
                    presenter.followUser(userId);
                }
            }, "取消", null, null, false).show();
        }
    }

    /**
     * A true result blocks the action: the friend button and the chat button proceed only when
     * this returns false.
     */
    public boolean checkLogin() {
        return new LoginRequiredChecker().checkLogin(getActivity());
    }

    private void openIm() {
        // Missing profile fields become empty strings, so the chat screen always gets a name and
        // an image value.
        if (personInfo != null && !checkLogin()) {
            UserInfo userInfo = new UserInfo();
            userInfo.user_img = personInfo.profile == null ? "" : personInfo.profile.img;
            userInfo.user_name = personInfo.profile == null ? "" : personInfo.profile.name;
            userInfo.ring_id = personInfo.ring_id;
            IMManager.startChat(context3, userInfo);

        }
    }

    private void openResume() {
        if (personInfo != null) {
            // The user's own resume opens without an id. Another user's resume opens only if their
            // profile is public, and the server id is preferred over the requested userId.
            if (isSelf) {
                MyResumeMainActivity.start(context3);
            } else if (personInfo.profile != null && personInfo.profile.isPublic()) {
                MyResumeMainActivity.startWithOtherUserId(context3, !TextUtils.isEmpty(personInfo.id) ? personInfo.id : userId, 0);
            } else {
                showMessage("对方简历未公开");
            }
        }
    }

    @Override
    public void onStart2() {
        // Attaches the presenter to this view and to model2 each time the fragment starts.
        presenter.attach(context3, this, model2);
    }

    @Override
    protected void initViews(View view) {
        // Binding must come before any field is used below. The unbinder is kept so onDestroy can
        // release the views.
        unbinder = ButterKnife.bind(this, view);
        title_id.setText("个人信息");
        title_left_arrow.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { onBackClick(v); }
        });
        // The button stays hidden until showPersonInfo has data.
        mAddUserBtn.setVisibility(View.GONE);
        mAddUserBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { onAddFriendClick(v); }
        });
        mLookResumeBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { onResumeClick(v); }
        });

        mIMBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { onImClick(v); }
        });
        // Runs last so that every listener exists before the load starts. With no user to show,
        // the fragment closes itself.
        if (!initUserInfo()) {
            pop();
        }
    }

    final void onBackClick(View v) {
        pop();
    }

    final void onAddFriendClick(View v) {
        //根据好友状态添加或删除好友
        if (checkLogin()) {
            return;
        }
        onFriendAction();
    }

    final void onResumeClick(View v) { openResume();}

    private void onImClick(View view) {
        openIm();
    }

    @Override
    public void showPersonInfo(PersonInfoModel personInfo) {
        this.personInfo = personInfo;
        if (personInfo != null) {
            mAddUserBtn.setVisibility(View.VISIBLE);
            // Shows empty text for self, the delete label for a friend, and the add label
            // otherwise.
            mAddUserBtn.setText(isSelf ? "" : personInfo.isFriend() ? "删除好友" : "+加好友");
            ImageLoaderManager.getInstance().loadUrlCircle(context3, personInfo.profile == null ? "" : personInfo.profile.img, R.drawable.login_logo, R.drawable.login_logo, mUserAvatarIV);
            mUserNameTV.setText(personInfo.profile == null ? "" : personInfo.profile.name);
            // Lists.transform returns a lazy view that calls labelName on each read. Without tags,
            // an empty list clears the group.
            mGeoloTagGroup.setTags(personInfo.profile != null && personInfo.profile.tags != null
                    ? Lists.transform(personInfo.profile.tags, new Function<ResumeDetailModel.TechnologyLabel, Object>() {
                @Override
                public Object apply(ResumeDetailModel.TechnologyLabel input) {
                    return labelName(input);
                }
            })
                    : new ArrayList());
            mUserAddressTV.setText(personInfo.profile == null ? "" : personInfo.profile.city);
            mUserPhoneTV.setText(personInfo.profile == null ? "" : personInfo.profile.phone);
            mUserEmailTV.setText(personInfo.profile == null ? "" : personInfo.profile.mail);
        }
    }

    @Override
    public void showMessage(String text) {
        // A Snackbar needs an attached view. With none, or on any exception, the message is
        // dropped.
        try {
            if (getView() != null) {
                Snackbar.make(getView(), text, Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showLoading(boolean b) {
        // Receives the add-contact result. It closes the loading dialog, shows a success or
        // failure dialog, and re-enables the button only on failure, so a request that was sent
        // cannot be repeated.
        showEmptyView();
        DialogFactory.showMessageDialog(context3, "申请" + (b ? "成功" : "失败"), b ? "等待对方通过" : "请求失败", "确认", null, null, false);
        mAddUserBtn.setEnabled(!b);
    }

    @Override
    public void showFollowState(boolean b) {
        // Receives the delete result. A toast reports it, and on success the fragment closes.
        showEmptyView();
        Toast.makeText(context3, "删除好友" + (b ? "成功" : "失败"), Toast.LENGTH_SHORT).show();
        if (b) {
            pop();
        }
    }

    /**
     * 显示加载等待对话框
     */
    @Override
    public void onRefreshComplete() {
        // Any exception while showing the dialog is printed and swallowed, so the request that
        // follows still goes out.
        try {
            if (loadingDialog != null) {
                loadingDialog.show(getChildFragmentManager(), "TRecycle");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 隐藏加载等待对话框
     */
    @Override
    public void showEmptyView() {

        try {
            if (loadingDialog != null) {
                // Dismissing with state loss allowed lets this run after the fragment's state has
                // been saved.
                loadingDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null if initViews never ran. unbind itself throws if it is called twice.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
