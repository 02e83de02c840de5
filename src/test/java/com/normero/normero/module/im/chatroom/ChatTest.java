/*
 * Robolectric tests of the chat screen, opened through IMManager.startChat or
 * IMManager.sendJobDetailsMessage from a bare launcher activity. chatFrom then builds the Intent
 * the launcher was asked to start into a real ChatActivity. Users come from the test server's
 * store through Gson, jobs come through the app's JobDetailsApi client, and results are checked in
 * the EMClient conversations. tearDown removes the resume application row that the resume test
 * adds, so every run starts without it.
 */
package com.normero.normero.module.im.chatroom;

import com.normero.normero.Views;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.geolo.im.api.ui.ChatActivity;
import com.geolo.im.api.ui.VoiceCallActivity;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.normero.apiserver.Store;
import com.normero.lib.account.UserInfo;
import com.normero.lib.thirdutils.permission.TedPermissionActivity;
import com.normero.mvp.lib.view.ApiServiceFactory;
import com.normero.normero.TestServer;
import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.home.HomeActivity;
import com.normero.normero.module.im.IMManager;
import com.normero.normero.module.job.job_details.JobDetailsActivity;
import com.normero.normero.module.job.job_details.JobDetailsApi;
import com.normero.normero.module.job.job_details.JobDetailsModule;
import com.normero.star.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The chat, opened by IMManager.startChat and IMManager.sendJobDetailsMessage. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * IM ids are nr followed by the mobile number the account logs in with; user ids 1, 2 and 301
     * map to these three.
     */
    private static final String HR = "nr13800000001";
    private static final String SEEKER = "nr13800000002";
    private static final String ZHANG_WEI = "nr13800000301";

    @After
    public void tearDown() {
        // Deletes each application of user 2 to post 7, so the count of exactly one in the resume
        // test holds on every run.
        TestServer.get().store().delete("resume_applications",
                row -> "2".equals(Store.str(row, "user_id")) && "7".equals(Store.str(row, "post_id")));
    }

    private static UserInfo user(String id) {
        // The store row with that user_id is mapped onto a UserInfo by Gson, the type startChat
        // takes.
        return new Gson().fromJson(TestServer.get().store().findBy(Store.USERS, "user_id", id), UserInfo.class);
    }

    private static JobDetailsModule job(String id) {
        // Calls the job detail API through the app's client and blocks for the first emitted
        // value, so the module is complete before it is sent.
        return new ApiServiceFactory<>(JobDetailsApi.class, new ApiClientConfig()).create().getJobDetail(id).toBlocking().first();
    }

    private static Activity launcher() {
        // A plain Activity does not open any screen itself, so only the Intent that IMManager asks
        // it to start is examined.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The chat screen the launcher was asked to open, started as Android would. */
    private static ChatActivity chatFrom(Activity launcher) {
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the requested Intent gives the chat exactly the extras IMManager put in.
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static ChatActivity chatWith(String userId) {
        Activity launcher = launcher();
        IMManager.startChat(launcher, user(userId));
        return chatFrom(launcher);
    }

    private static View root(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static EMMessage last(String conversation) {
        return EMClient.getInstance().chatManager().getConversation(conversation).getLastMessage();
    }

    private static void assertOpensJob(Activity chat, String jobId) {
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(jobId, detail.getStringExtra(JobDetailsActivity.EXTRA_JOB_ID));
    }

    @Test
    public void textGoesBothWays() {
        TestServer.login("13800000002", "job123456");
        ChatActivity chat = chatWith("301");
        View root = root(chat);
        assertTrue(Views.shows(root, "张伟"));
        // Opened with a contact and no job, the bar that holds the resume button stays gone.
        assertEquals(View.GONE, chat.findViewById(R.id.im_tag_layout).getVisibility());

        Views.find(root, EditText.class).setText("你好，最近在看新机会吗");
        Views.click(root, "发送");
        // The typed text becomes the conversation's last message, sent successfully and carrying
        // the logged-in seeker's nickname attribute.
        EMMessage sent = last(ZHANG_WEI);
        assertEquals(EMMessage.Direct.SEND, sent.direct());
        assertEquals(EMMessage.Status.SUCCESS, sent.status());
        assertEquals("李明", sent.getStringAttribute("im_send_nickName", null));
        assertTrue(Views.shows(root, "你好，最近在看新机会吗"));

        EMClient.getInstance().chatManager().receiveMessage(EMMessage.createTxtReceiveMessage("在的，聊聊吧", ZHANG_WEI));
        TestServer.await(() -> Views.shows(root, "在的，聊聊吧"));
        // A message received while the chat is open is shown and leaves no unread count.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation(ZHANG_WEI).getUnreadMsgCount());
    }

    @Test
    public void anHrSendsAJobCardFromTheJobListAndTheCardOpensTheJob() {
        TestServer.login("13800000001", "hr123456");
        ChatActivity chat = chatWith("2");
        View root = root(chat);
        // More opens the extra panel, whose job list item opens a dialog of jobs.
        Views.click(root, "更多");
        Views.click(root, "职位列表");
        Dialog jobs = ShadowDialog.getLatestDialog();
        View list = jobs.getWindow().getDecorView();
        // The list is awaited before it is read; one of the titles must be absent from it.
        TestServer.await(() -> Views.shows(list, "产品助理"));
        assertTrue(Views.shows(list, "Android开发工程师"));
        assertFalse(Views.shows(list, "Java后端工程师"));

        // Tapping a job closes the dialog and sends a card to the seeker's conversation, flagged
        // by KEY_IS_RESUME and holding the job as JSON with id 2.
        Views.click(list, "产品经理");
        assertFalse(jobs.isShowing());
        EMMessage card = last(SEEKER);
        assertTrue(card.getBooleanAttribute(IMChatConstants.KEY_IS_RESUME, false));
        assertEquals("2", new Gson().fromJson(card.getStringAttribute(IMChatConstants.KEY_JOB_JSON, ""), IMJobDetailsModel.class).id);
        // rowOf finds the row that holds this title and the given child id; its salary shows as a
        // k-formatted range.
        View row = Views.rowOf(root, "产品经理", R.id.job_money_id);
        assertEquals("20.0k~30.0k", ((TextView) row.findViewById(R.id.job_money_id)).getText().toString());

        Views.click(root, "产品经理");
        assertOpensJob(chat, "2");
    }

    /** The rule: a job card the chat sends arrives on the other side as the same card. */
    @Test
    public void aJobCardGoesRoundTheImAndOpensTheJobOnTheOtherSide() {
        TestServer.login("13800000002", "job123456");
        Activity launcher = launcher();
        // The seeker sends job 2's card to the HR conversation and asks the launcher to open that
        // chat.
        IMManager.sendJobDetailsMessage(launcher, job("2"));
        EMMessage sent = last(HR);
        assertEquals(EMMessage.Status.SUCCESS, sent.status());
        assertTrue(Views.shows(root(chatFrom(launcher)), "产品经理"));

        // the HR's side: the IM delivers the same message to them
        TestServer.login("13800000001", "hr123456");
        TestServer.await(() -> HR.equals(EMClient.getInstance().getCurrentUser()));
        // The arriving message is rebuilt from the sent body and its two card attributes, as the
        // IM would deliver them, and receiveMessage must accept it.
        EMMessage arrived = EMMessage.createTxtReceiveMessage(((EMTextMessageBody) sent.getBody()).getMessage(), SEEKER);
        arrived.setAttribute(IMChatConstants.KEY_IS_RESUME, sent.getBooleanAttribute(IMChatConstants.KEY_IS_RESUME, false));
        arrived.setAttribute(IMChatConstants.KEY_JOB_JSON, sent.getStringAttribute(IMChatConstants.KEY_JOB_JSON, ""));
        assertTrue(EMClient.getInstance().chatManager().receiveMessage(arrived));

        // Logged in as the HR, user 2's chat shows the card with the job's company.
        ChatActivity chat = chatWith("2");
        View card = Views.rowOf(root(chat), "产品经理", R.id.job_company_name_id);
        assertEquals("诺梅罗科技有限公司", ((TextView) card.findViewById(R.id.job_company_name_id)).getText().toString());
        Views.click(root(chat), "产品经理");
        assertOpensJob(chat, "2");
    }

    @Test
    public void aJobSeekerChattingAboutAJobSendsTheResumeFromTheBar() {
        TestServer.login("13800000002", "job123456");
        Activity launcher = launcher();
        IMManager.sendJobDetailsMessage(launcher, job("7"));
        ChatActivity chat = chatFrom(launcher);
        // Opened for a job, the chat shows the bar with the resume button.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.im_tag_layout).getVisibility());

        chat.findViewById(R.id.send_resume_id).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog names job 7's title; its positive button sends the resume.
        assertEquals("产品助理", ((TextView) confirm.findViewById(R.id.send_position_id)).getText().toString());
        confirm.findViewById(R.id.btn_positive).performClick();
        TestServer.await(() -> "简历发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one application row for user 2 and post 7 must exist after sending.
        assertEquals(1, TestServer.get().store().count("resume_applications",
                row -> "2".equals(Store.str(row, "user_id")) && "7".equals(Store.str(row, "post_id"))));
    }

    @Test
    public void aVoiceCallStartsOnceTheMicrophoneIsAllowed() {
        TestServer.login("13800000002", "job123456");
        ChatActivity chat = chatWith("301");
        // The microphone is granted before the call is asked for, so the permission screen finds
        // it already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Views.click(root(chat), "更多");
        Views.click(root(chat), "语音通话");
        Intent ask = shadowOf(chat).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), ask.getComponent().getClassName());
        // Building the permission activity lets it run its check; after the pending frames run,
        // the chat asks for the call screen.
        Robolectric.buildActivity(TedPermissionActivity.class, ask).setup();
        Views.frames();

        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals(VoiceCallActivity.class.getName(), call.getComponent().getClassName());
        // The call screen gets the contact's IM id as username.
        assertEquals(ZHANG_WEI, call.getStringExtra("username"));
    }

    @Test
    public void leavingAChatThatIsTheOnlyScreenOpensHome() {
        TestServer.login("13800000002", "job123456");
        ChatActivity chat = chatWith("301");
        // Back from a chat opened on its own starts HomeActivity and finishes the chat.
        Views.click(root(chat), "返回");
        assertEquals(HomeActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertTrue(chat.isFinishing());
    }
}
