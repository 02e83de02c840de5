/*
 * Exercises the shared question and answer editor through the UI, then checks what lands in
 * TestServer's store. Asking starts on the Q&A home: openAskEditor presses the bottom button and
 * expects the 新建提问 title. From there, 下一步 leads to the domain label picker, whose save button
 * sends the question. Answering starts from a question details header, which shows the same editor
 * titled 新建答案; its 发布 button sends directly. One test also drives the image picker through the
 * permission activity and a returned file list. Another checks the 600-character limit on both
 * sides of the boundary.
 */
package com.normero.normero.module.qa;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.normero.apiserver.Store;
import com.normero.lib.thirdutils.permission.TedPermissionActivity;
import com.normero.normero.TestServer;
import com.normero.normero.module.job.technology_label.TechLabelMultiFragment;
import com.normero.normero.module.qa.qa_details_question.QAQuestionDetailsActivity;
import com.normero.normero.module.qa.qa_details_question.QaQuestionDetailsFragment;
import com.normero.normero.module.qa.qa_edit.QaeditFragment;
import com.normero.normero.module.qa.qa_main.QAMainActivity;
import com.normero.normero.module.qa.qa_main.QamainFragment;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import static com.normero.normero.Views.*;
import static com.normero.normero.module.qa.QaScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Asking a question from the Q&A home and answering one from its page, in the shared editor. */
@RunWith(RobolectricTestRunner.class)
public class QaEditTest {

    @Before
    public void setUp() {
        // Logged in so that new questions and answers are stored under user 2.
        TestServer.login("13800000002", "job123456");
    }

    /** Opens the Q&A home and its question editor (the button at the bottom). */
    private static View openAskEditor(QAMainActivity home) {
        home.findViewById(R.id.to_question_btn).performClick();
        View editor = pageView(home, QaeditFragment.class);
        // The title tells the editor's two modes apart; asking shows 新建提问.
        assertEquals("新建提问", text(editor, R.id.title_id));
        return editor;
    }

    private static QAMainActivity openHome() {
        // Started through the app's own starter so startedActivity finds the recorded intent.
        QAMainActivity.start(RuntimeEnvironment.getApplication());
        return startedActivity(QAMainActivity.class);
    }

    @Test
    public void askedQuestionWithImageAndDomainTopsTheNewestList() throws Exception {
        QAMainActivity home = openHome();
        // Tab 1 (最新) is loaded before asking, so its list already exists when the new question is
        // checked at its top later.
        loadedTab(home, 1);
        View editor = openAskEditor(home);
        String content = "提问时带一张图片和一个领域标签，能发出去吗？";
        ((EditText) editor.findViewById(R.id.edit_id)).setText(content);
        // The counter shows the typed length over the 600 limit.
        assertEquals(content.length() + "/600", text(editor, R.id.edit_num_tv));

        // "+" asks for the storage permission, then the picker hands back a photo
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The image layout's last child is the add button. Before any pick the layout holds only
        // that button.
        ViewGroup images = editor.findViewById(R.id.dynImageLayout);
        images.getChildAt(images.getChildCount() - 1).performClick();
        // Clicking add first starts the permission activity. Building it from the recorded intent
        // and idling lets the granted permissions carry through to the picker request.
        Intent permission = shadowOf(home).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), permission.getComponent().getClassName());
        Robolectric.buildActivity(TedPermissionActivity.class, permission).setup();
        idle();
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        // The picker is asked for at most three photos.
        assertEquals(3, picker.getIntExtra("MAX_COUNT", 0));
        // An eight-byte file is written so the uploaded file's size can be matched later.
        File photo = File.createTempFile("question", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5, 6, 7});
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getAbsolutePath());
        // The chosen path goes back as an OK result under PhotoPicker's selected-photos key.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, chosen));
        idle();
        // One picked photo plus the add button gives two children.
        assertEquals(2, images.getChildCount());

        // 下一步 picks the domain labels, whose 保存 sends the question
        editor.findViewById(R.id.sure_id).performClick();
        View labels = pageView(home, TechLabelMultiFragment.class);
        // Labels are clicked by their text in turn, ending at Android.
        click(labels, "技术");
        click(labels, "移动开发");
        click(labels, "Android");
        labels.findViewById(R.id.sure_id).performClick();

        // Saving sends the question and returns to the home page. Both must have happened before
        // the stored row is read.
        waitFor(() -> !rows("qa_questions", "content", content).isEmpty() && page(home, QamainFragment.class) != null);
        JsonObject stored = rows("qa_questions", "content", content).get(0);
        assertEquals("2", Store.str(stored, "user_id"));
        // The chosen Android label is stored as domain_id 010201, the same id the other tests pass
        // with the name Android.
        assertEquals("010201", Store.str(stored.getAsJsonArray("question_follow_domain").get(0).getAsJsonObject(), "domain_id"));
        String url = Store.str(stored.getAsJsonArray("image_url").get(0).getAsJsonObject(), "url");
        // The stored url's last path segment names the uploaded file, whose eight bytes match the
        // file written above.
        assertEquals(8, TestServer.get().uploadedFile(url.substring(url.lastIndexOf('/') + 1)).length);

        TRecyclerView recent = tab(home, 1);
        // The 最新 list now leads with the question just asked.
        assertEquals(Store.str(stored, "id"), ((QAQuestionModel) recent.getBeans().get(0)).id);
        assertEquals(content, text(rowAt(recent, 0), R.id.content_tv));
    }

    /** Rule: the editor takes at most 600 characters. */
    @Test
    public void textOver600IsRefused() {
        QAMainActivity home = openHome();
        View editor = openAskEditor(home);
        // Builds 601 characters, one over the limit.
        StringBuilder text = new StringBuilder();
        while (text.length() < 601) {
            text.append("字");
        }
        EditText input = editor.findViewById(R.id.edit_id);
        input.setText(text);
        assertEquals("601/600", text(editor, R.id.edit_num_tv));
        editor.findViewById(R.id.sure_id).performClick();
        idle();
        // Over the limit, the editor shows a refusal message and stays put, so the label picker
        // never opens.
        assertFalse(withText(home.getWindow().getDecorView(), "您输入的字数超过限制").isEmpty());
        assertNull(page(home, TechLabelMultiFragment.class));

        // Dropping one character leaves exactly 600, which is accepted and moves on to the label
        // picker.
        input.setText(text.substring(1));
        assertEquals("600/600", text(editor, R.id.edit_num_tv));
        editor.findViewById(R.id.sure_id).performClick();
        assertNotNull(pageView(home, TechLabelMultiFragment.class));
    }

    @Test
    public void answerFromTheQuestionHeaderTopsItsAnswers() {
        // An older answer exists, so the new one has to be placed ahead of it.
        String id = addQuestion("1", "从问题页回答，答案会排在最前吗？", "010101", "Java");
        addAnswer(id, "1", "先有一个旧回答");
        QAQuestionDetailsActivity.startWithQuestionId(RuntimeEnvironment.getApplication(), id);
        QAQuestionDetailsActivity activity = startedActivity(QAQuestionDetailsActivity.class);
        TRecyclerView answers = pageView(activity, QaQuestionDetailsFragment.class).findViewById(R.id.tRecyclerView);
        waitFor(() -> answers.hasItems() && !text(rowAt(answers, 0), R.id.mContentTV).isEmpty());

        // The question header's add-answer button opens the editor in answer mode.
        rowAt(answers, 0).findViewById(R.id.mAddAnswerBtn).performClick();
        View editor = pageView(activity, QaeditFragment.class);
        assertEquals("新建答案", text(editor, R.id.title_id));
        assertEquals("发布", text(editor, R.id.sure_id));
        ((EditText) editor.findViewById(R.id.edit_id)).setText("新的回答应该排在第一个");
        // For an answer, 发布 sends at once, with no label step.
        editor.findViewById(R.id.sure_id).performClick();

        // Back on the details page the list holds two answers. Row 1, the first answer row because
        // row 0 is the header, must be the new one.
        waitFor(() -> page(activity, QaQuestionDetailsFragment.class) != null && answers.getBeans().size() == 2);
        assertEquals("新的回答应该排在第一个", text(rowAt(answers, 1), R.id.mContentTV));
        List<JsonObject> stored = rows("qa_answers", "question_id", id);
        // In the store the new answer is the last row for the question, credited to user 2.
        assertEquals("新的回答应该排在第一个", Store.str(stored.get(stored.size() - 1), "reply_content"));
        assertEquals("2", Store.str(stored.get(stored.size() - 1), "user_id"));
    }
}
