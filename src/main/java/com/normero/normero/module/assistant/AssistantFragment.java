/*
 * Shows the assistant screen: five buttons open the contacts, Q&A, friend group, job and
 * enterprise screens, an invite link opens a share dialog, and a label shows how many contacts a
 * query returns. initViews uses the bound fields to wire the clicks, set the count to "0" and
 * start the count query on a new thread; its callbacks then set the count or reset it to "0".
 */
package com.normero.normero.module.assistant;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.normero.normero.common.share.ShareDialog;
import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.normero.module.contacts.model.QueryAllContactsListModelCreate;
import com.normero.normero.module.contacts.ui.ContactsActivity;
import com.normero.normero.module.enterprise.enterprise_list.EnterpriseListActivity;
import com.normero.normero.module.friend_group.fg_main.FGMainActivity;
import com.normero.normero.module.job.job_msg_list.JobMsgListActivity;
import com.normero.normero.module.qa.qa_main.QAMainActivity;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.star.R;

import java.util.ArrayList;

@InitParams(layoutId = R.layout.assistant_fragment)
public class AssistantFragment extends ButterKnifeFragment {
    @BindView(R.id.contact_btn)
    View mContactBtn;
    @BindView(R.id.qa_btn)
    View mQABtn;
    @BindView(R.id.friend_group_btn)
    View mFriendGroupBtn;
    @BindView(R.id.job_btn)
    View mJobBtn;
    @BindView(R.id.enterprise_btn)
    View mEnterpriseBtn;
    @BindView(R.id.friend_num_id)
    TextView friend_num_id;
    @BindView(R.id.invate_friend)
    TextView invate_friend;


    public static AssistantFragment newInstance() {
        return new AssistantFragment();
    }

    @Override
    protected void onStart2() {

    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);

        setSwipeBackEnable(false);
        mContactBtn.setOnClickListener(this);
        mQABtn.setOnClickListener(this);
        mFriendGroupBtn.setOnClickListener(this);
        mJobBtn.setOnClickListener(this);
        mEnterpriseBtn.setOnClickListener(this);
        // "0" is shown until the query answers, and again if it fails or finds no one.
        friend_num_id.setText("0");
        invate_friend.setOnClickListener(this);
        // 获取所有的好友
        loadFriendCount();
    }

    @Override
    public void onClick(View v) {
        // The fragment itself is each view's listener, so one switch on the view id picks the
        // screen to open.
        switch (v.getId()) {
            case R.id.contact_btn:
                ContactsActivity.launch(context3);
                break;
            case R.id.qa_btn:
                QAMainActivity.start(context3);
                break;
            case R.id.job_btn:
                JobMsgListActivity.start(v.getContext());
                break;
            case R.id.friend_group_btn:
                FGMainActivity.launch(context3);
                break;
            case R.id.enterprise_btn:
                EnterpriseListActivity.start(v.getContext());
                break;
            case R.id.invate_friend:
                {
                    UserInfo userInfo = UserInfo.getInstance(v.getContext());
                    // The invite link carries the user's id and name as query parameters; the same
                    // name appears in the share text, with the user's image as the picture.
                    String sharedUrl = "http://api.example/admin/share/register.html?invitor=" + userInfo.user_id + "&name=" + userInfo.user_name;
                    ShareDialog.launch("猿人行星-专注于通信行业的招聘APP", sharedUrl, "您的好友" + UserInfo.getInstance(v.getContext()).user_name + "邀请您使用猿人行星。直接与企业HR聊天，轻松找工作！同行互动，技术交流，尽在这里！",
                            userInfo.user_img, getActivity());
                }
                break;

        }
    }

    private void showSnackbar(String mesg) {
        Snackbar snackbar = Snackbar.make(invate_friend, mesg, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    /**
     * 在子线程中加载所有的好友
     */
    private void loadFriendCount() {
        // The query is started on a fresh thread rather than the thread running initViews.
        new Thread(() -> {
            loadAllContacts();
        }).start();

    }

    /**
     * 查询所有的好友
     */
    private void loadAllContacts() {
        // Requests the contact list with argument 2 and subscribes a success and an error
        // callback; the list's size becomes the count.
        new QueryAllContactsListModelCreate()
                .QueryAllContactsList(2).subscribe(
                (data) -> {
                    showFriendCount((ArrayList) data);
                }, (e) -> {
                    showFriendCountError((Throwable) e);
                });
    }

    private void showFriendCountError(Throwable e) {
        // The field is null once the view is unbound, so a late result is ignored instead of
        // touching a released view.
        if (friend_num_id != null) {
            friend_num_id.setText("0");
        }
    }

    private void showFriendCount(ArrayList data) {
        // A list of 3 entries shows "3"; a null or empty list shows "0".
        if (data != null && data.size() > 0) {
            if (friend_num_id != null) {
                friend_num_id.setText(data.size() + "");
            }
        } else {
            if (friend_num_id != null) {
                friend_num_id.setText("0");
            }
        }
    }
}
