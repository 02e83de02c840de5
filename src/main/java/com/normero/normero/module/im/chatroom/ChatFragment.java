/*
 * Runs the chat screen on top of an inherited chat UI and adds job and résumé actions to it.
 * onAttach keeps the Context. onCreate then loads the current user's profile and attaches an
 * IMChatPresenter backed by IMHttpModel. onActivityCreated parses the job passed in the arguments,
 * and setUpView shows the send-resume bar when that job has a position id. Menu items open a job
 * list dialog or start a voice call after a microphone check. showJobDetail handles a picked job:
 * HR users send it as a job-card message, and others confirm a résumé send. Outgoing messages
 * carry both sides' nicknames and avatars.
 */
package com.normero.normero.module.im.chatroom;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.normero.normero.common.utils.DensityUtil;
import com.normero.normero.module.home.HomeActivity;
import com.normero.normero.module.im.IMManager;
import com.normero.normero.module.job.job_details.JobDetailsModule;
import com.normero.normero.module.job.model.JobPosition;
import com.normero.normero.module.widget.dialog.DialogFactory;
import com.normero.lib.account.UserInfo;
import com.normero.lib.thirdutils.permission.PermissionListener;
import com.normero.lib.thirdutils.permission.PermissionRequestBuilder;
import com.normero.star.R;
import com.common.log.Logger;
import com.geolo.im.api.IMHelper;
import com.geolo.im.api.ui.VoiceCallActivity;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;

/**
 * setUpView passes this fragment to setChatFragmentListener, so the avatar, bubble, extend-menu
 * and send-attribute methods below run as callbacks of the inherited chat UI, while the ChatView
 * methods serve the presenter.
 */
public class ChatFragment extends com.hyphenate.easeui.ui.b_2
        implements IMChatContract.ChatView, com.hyphenate.easeui.ui.b_2.a_2 {

    /**
     * 菜单的索引
     */
    private static final int MENU_JOB_LIST = 11;

    /**
     * Has the same value, 11, as MENU_JOB_LIST.
     */
    private static final int ITEM_JOB_LIST = 11;

    /**
     * 预留的
     */
    private static final int MENU_RESERVED = 12;

    /**
     * 语音聊天的入口
     */
    protected static final int MENU_VOICE_CALL = 13;

    //参数
    public static final String JOB_DETAIL_ARG = "_JobDetail";

    //调试
    private static final String TAG = "IMChatFragment";

    // context
    private Context context;

    /**
     * Holds only the job list dialog. showJobListDialog dismisses any earlier one before replacing
     * it, and showJobDetail dismisses it once a job is picked. The send-résumé dialog is a local
     * and is not kept here.
     */
    private Dialog dialog;

    /**
     * Created in onCreate and handed to each IMJobMineLayout, so list rows can reach it through
     * their holders.
     */
    private IMChatPresenter presenter;

    /**
     * Found in initView only when the fragment has a view, and made visible by
     * refreshTagVisibility.
     */
    private LinearLayout tagLayout;

    /**
     * Set only from the arguments in onActivityCreated. The résumé bar reads its position_detail,
     * and onJobListConfirm reads its create_user_info.
     */
    private JobDetailsModule jobDetails;

    //创建构造函数
    public ChatFragment() {
    }

    //创建一个 Fragment
    public static ChatFragment newInstance() {
        return new ChatFragment();
    }

    /**
     * Below Android 6.0 (API 23) the runnable runs at once, because permissions there are granted
     * at install time. On newer versions PermissionRequestBuilder asks for the permissions with
     * error_message as the rationale. The runnable runs only on grant. A denial toasts the third
     * argument, so for the voice call it shows "没有麦克风权限，无法进行语音通话!".
     */
    @Override
    protected void checkPermission(final String[] permissions, final String error_message, final String method_mane, final Runnable runnable) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if(null != runnable) runnable.run();
        } else {
            final String deniedMsg = method_mane;
            new PermissionRequestBuilder(context)
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            if(null != runnable) runnable.run();
                        }

                        @Override
                        public void onPermissionDenied(ArrayList<String> list) {
                            showToast(deniedMsg);
                        }
                    })
                    .setRationaleMessage(error_message)
                    .setPermissions(permissions)
                    .check();
        }
    }


    //语音呼叫
    protected void startVoiceCall() {
        // Without a live connection it shows a long toast and opens no call screen.
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_LONG).show();
        else {
            // Passes the peer's username and isComingCall=false to VoiceCallActivity.
            startActivity(new Intent(getActivity(), VoiceCallActivity.class).putExtra("username", toChatUsername)
                    .putExtra("isComingCall", false));
            inputMenu.e();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    //加入初始化界面
    @Override
    protected void initView() {

        super.initView();


        View inCotactView = null;
        if(null != getView()) {
            tagLayout = (LinearLayout) getView().findViewById(R.id.im_tag_layout);
            // The bar is full width and 33 dp tall. The inflated row inside it gets LinearLayout
            // params, matching tagLayout, which is a LinearLayout.
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(33));
            tagLayout.setLayoutParams(params);

            // Inflated with a null root, so the row has no layout params until setLayoutParams
            // gives it some.
            inCotactView = View.inflate(getContext(), R.layout.send_resume_layout, null);
            LinearLayout.LayoutParams inContactParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(33));
            inCotactView.setLayoutParams(inContactParams);
            final TextView menu_contact_confirm_id = (TextView) inCotactView.findViewById(R.id.send_resume_id);
            tagLayout.addView(inCotactView);
            // A tap opens the send-résumé dialog for the job that came in the arguments.
            menu_contact_confirm_id.setOnClickListener(v -> {
                onResumeButtonClick(v);
            });
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The job arrives as JSON under JOB_DETAIL_ARG. An empty or missing value leaves
        // jobDetails null. It is read before super sets the view up, whose setUpView shows the
        // send-resume bar for it.
        Bundle args = getArguments();
        if(args != null) {
            String jobContent = args.getString(JOB_DETAIL_ARG,"");
            if(!TextUtils.isEmpty(jobContent)) {
                // Gson fills JobDetailsModule fields by matching JSON names. Malformed JSON makes
                // fromJson throw JsonSyntaxException.
                jobDetails = new Gson().fromJson(jobContent,JobDetailsModule.class);
            }
        }

        super.onActivityCreated(savedInstanceState);
    }


    @Override
    protected void setUpView() {
        setChatFragmentListener(this);
        super.setUpView();

        //设置标题的左键监听
        titleBar.setLeftLayoutClickListener(v -> closeChatRoom(v));

        // Runs after super.setUpView, once tagLayout has been looked up in initView.
        refreshTagVisibility();
    }

    @Override
    protected void registerExtendMenuItem() {

        super.registerExtendMenuItem();

        UserInfo userInfo = UserInfo.getInstance( context );
        // user_type is compared case-insensitively with "hr", so "HR" and "Hr" both add the
        // job-list item. showJobDetail decides HR status with isHR() instead.
        if (userInfo != null && !TextUtils.isEmpty( userInfo.user_type ) && userInfo.user_type.toLowerCase().equals( "hr" )) {
            inputMenu.a("职位列表", R.drawable.job_list, MENU_JOB_LIST, extendMenuItemClickListener);
        }
        // 单聊时才有语音通话
        if (chatType == 1) {
            inputMenu.a(R.string.attach_voice_call, R.drawable.em_chat_voice_call_selector, MENU_VOICE_CALL,
                    extendMenuItemClickListener);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here because onAttach runs before onCreate, which needs the context for
        // initUserProfile and the presenter.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化样换头像资料
        initUserProfile();

        // The presenter gets the fragment as its ChatView and a fresh IMHttpModel as its data
        // source.
        presenter = new IMChatPresenter();
        presenter.attach( context, this, new IMHttpModel() );
    }

    @Override
    public void onAvatarClick(String username) {
        Logger.debug(TAG, "onAvatarClick() -- 头像点击事件");
    }

    @Override
    public void onEnterToChatDetails() {
    }



    //扩建菜单选项
    @Override
    public boolean onExtendMenuItemClick(final int itemId, final View view) {
        Logger.debug(TAG, "onExtendMenuItemClick() -- 扩展的底部功能菜单点击事件");
        switch (itemId) {
            // An empty keyword makes IMJobMineLayout skip loadMoreData, so the list loads with no
            // user filter.
            case MENU_JOB_LIST: // 职位列表

                // 显示职位列表弹框
                showJobListDialog(view.getContext(), "");
                break;
            case MENU_VOICE_CALL:
                // The call is wrapped in a Runnable so that checkPermission starts it only after
                // RECORD_AUDIO is granted. The second string is the rationale, and the third is
                // the denial toast.
                Runnable voiceCallRunnable = () -> startVoiceCall();
                checkPermission(
                        new String[]{Manifest.permission.RECORD_AUDIO},
                        "请设置麦克风权限.[Setting] > [Permission]",
                        "没有麦克风权限，无法进行语音通话!",
                        voiceCallRunnable);
                break;
        }
        // Returns false on every path, whichever item was clicked.
        return false;
    }



    @Override
    public void setLoading(boolean isShow) {

    }

    /**
     * Closes the job list dialog first. A null model, or a missing UserInfo, then does nothing
     * more. For an HR user the job is sent as JSON in a job-card message. Anyone else gets a
     * dialog to confirm sending their résumé for it.
     */
    @Override
    public void showJobDetail(JobPosition model) {

        if(dialog != null) {
            dialog.dismiss();//点击确认选择关闭对话框
        }

        if(model != null) {
            UserInfo userInfo = UserInfo.getInstance( context );
            if (userInfo != null) {
                if (userInfo.isHR()) {
                    //发送职位详细信息
                    this.sendJobMessage(new Gson().toJson( model ));
                }
                else {
                    //显示对话框
                    this.showSendResumeDialog(this.context, model);
                }
            }
        }
    }

    /**
     * Fills the dialog's labels from the job, using an empty salary when getSalary() returns null.
     * "发送简历" goes to onSendResumeConfirm, and "选择其他职位" goes to onJobListConfirm to reopen the
     * list. The dialog is not stored in the dialog field.
     */
    private void showSendResumeDialog(Context context, JobPosition job) {
        // 动态创建布局内容
        View view = LayoutInflater.from( context ).inflate( R.layout.send_resume_dialog_layout, null );

        final TextView menu_contact_confirm_id = (TextView) view.findViewById(R.id.send_title_id);
        final TextView send_has_id = (TextView) view.findViewById(R.id.send_has_id);
        final TextView send_position_id = (TextView) view.findViewById(R.id.send_position_id);
        final TextView send_address_id = (TextView) view.findViewById(R.id.send_address_id);
        final TextView send_salary_id = (TextView) view.findViewById(R.id.send_salary_id);

        menu_contact_confirm_id.setText("您的简历将发送给TA的如下职位");
        send_has_id.setText("是否确认发送?");
        send_position_id.setText(job.pos_name);
        send_address_id.setText(job.city_desc);
        send_salary_id.setText(Strings.nullToEmpty(job.getSalary()));

        Dialog dialog = DialogFactory.createViewWithButtonsDialog(context
                , ""
                , view
                , "发送简历"
                , (dialog_, which) -> onSendResumeConfirm(job, dialog_, which)
                , "选择其他职位"
                , (dialog_, which) -> onJobListConfirm(context, dialog_, which)
                , null
                , false  );

        dialog.show();
    }

    private void clearState() {
    }

    /**
     * Builds the new layout before dismissing the old dialog, and the layout starts loading in its
     * constructor. With a null context no dialog is shown, and the field is left null.
     */
    private void showJobListDialog(Context context, String keyword) {
        IMJobMineLayout layout = new IMJobMineLayout(context, keyword, presenter);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if(context != null) {
            dialog = DialogFactory.createViewDialog(context, "职位列表", layout, null,false);
            dialog.show();
        }
    }

    /**
     * When com.hyphenate.util.g.c(context) returns true, HomeActivity is started first. The host
     * activity is finished in both cases.
     */
    private void closeChatRoom(View v) {
        Logger.error(TAG, "关闭聊天室页面。。。开始。。。");
        if (com.hyphenate.util.g.c(context)) {
            HomeActivity.start(context);
        }
        getActivity().finish();
        Logger.error(TAG, "关闭聊天室页面。。。结束。。。");
    }

    /**
     * Reopens the job list filtered by the creator's user_id, passed as the keyword. When the job
     * has no creator info, it only closes the dialog.
     */
    void onJobListConfirm(Context context, DialogInterface dialog_, int which) {

        //显示指定的用户的职位信息
        if(null != this.jobDetails && null != this.jobDetails.create_user_info) {
            this.showJobListDialog(context, this.jobDetails.create_user_info.user_id);
        }
        dialog_.dismiss();
    }

    /**
     * The button is disabled only while the dialog is built, and showSendResumeDialog returns
     * right after show().
     */
    private void onResumeButtonClick(View v) {
        v.setEnabled( false );
        this.showSendResumeDialog(v.getContext(), this.jobDetails.position_detail );
        v.setEnabled( true );
    }

    /**
     * Sends the résumé for job.id through the presenter, but only when both are present. The
     * dialog closes in either case.
     */
    private void onSendResumeConfirm(JobPosition job, DialogInterface dialog, int which) {

        if(null != presenter && null != job) {
            presenter.sendResume( job.id );
        }
        //点击确认选择关闭对话框
        dialog.dismiss();
    }

    //发送信息给用户
    private void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        sendMessage(message);
    }

    /**
     * 发送带职位 JSON 的职位卡片消息
     */
    private void sendJobMessage(String content) {
        // The text body is a fixed label. is_resume=true makes ChatRowProvider draw the message as
        // a JobCardRow, and the job JSON travels under _key_job_json.
        EMMessage message = EMMessage.createTxtSendMessage("职位内容", toChatUsername);
        message.setAttribute("is_resume", true);
        message.setAttribute("_key_job_json", content);
        sendMessage(message);
    }

    //初始化用户信息
    private void initUserProfile() {

        // Called from onCreate, after onAttach has set the context. It is a no-op when there is no
        // UserInfo. Otherwise it registers ring_id, avatar and name with IMManager, and sets the
        // user's own nick and avatar in IMHelper's profile manager.
        UserInfo userInfo = UserInfo.getInstance(context);
        if(userInfo == null) {
            return;
        }

        IMManager.updateEaseUser(userInfo.ring_id,userInfo.user_img,userInfo.user_name);

        //  设置自己头像与的呢城
        IMHelper.getInstance().getUserProfileManager().setCurrentUserNick(userInfo.user_name);
        IMHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(userInfo.user_img);

    }

    //有职位详情时显示标签栏
    private void refreshTagVisibility() {
        // Only ever shows the bar and never hides it. It needs a job with a position_detail whose
        // id is non-empty.
        if(null != jobDetails
                && null != jobDetails.position_detail
                && !TextUtils.isEmpty(jobDetails.position_detail.id)) {
            tagLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void showToast(String msg) {
        // Uses the context kept from onAttach, not getActivity().
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public int getDefaultWaitProgress() {
        return 0;
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        Logger.debug(TAG, "onMessageBubbleClick() -- 消息框点击事件");
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        Logger.debug(TAG, "onMessageBubbleLongClick() -- 消息框长按");
    }

    @Override
    public com.hyphenate.easeui.widget.a.j onSetCustomChatRowProvider() {
        return new ChatRowProvider();
    }


    /**
     * Row types: 0 for ordinary messages, 1 for a sent job card, 2 for a received one, which is
     * why the count is 2. For example, a received TXT message with is_resume=true yields type 2,
     * and getCustomChatRow builds a JobCardRow for it. Other messages get null.
     */
    private final class ChatRowProvider implements com.hyphenate.easeui.widget.a.j {

        @Override
        public int getCustomChatRowTypeCount() {
            //固定扩展了两种自定义消息样式，你可以根据你的需求扩展更多种类型的 ChatRow
            return 2;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            if (message.getType() == EMMessage.Type.TXT && message.getBooleanAttribute("is_resume", false)) {
                return message.direct() == EMMessage.Direct.RECEIVE ? 2 : 1;
            } else {
                return 0;
            }
        }

        @Override
        public com.hyphenate.easeui.widget.chatrow.EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            return message.getType() == EMMessage.Type.TXT && message.getBooleanAttribute("is_resume", false)
                    ? new JobCardRow(getActivity(), message, position, adapter) : null;
        }
    }


    /**
     * Adds the sender's nickname and avatar from UserInfo, and the peer's from the EaseUser looked
     * up for toChatUsername. Each pair is skipped when its source is null.
     */
    @Override
    public void onSetSendMessageAttributes(EMMessage message) {

        UserInfo userInfo = UserInfo.getInstance( context );

        if(userInfo != null) {
            message.setAttribute("im_send_nickName",userInfo.user_name);
            message.setAttribute("im_send_Avatar",userInfo.user_img);
        }

        //获取对方的头像，昵称
        EaseUser easeUser = com.hyphenate.easeui.d.e.a(toChatUsername);
        if(easeUser != null) {
            message.setAttribute("im_receive_nickName",easeUser.getNick());
            message.setAttribute("im_receive_Avatar",easeUser.b());
        }

    }
}
