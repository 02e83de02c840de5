/*
 * Drives the question and answer detail screens under Robolectric against TestServer. Each test
 * seeds rows straight into TestServer's store, then checks both the rendered views and the store.
 * Every test logs in first. openQuestion starts the details activity by id and waits for the
 * header row's content. openAnswer then reaches an answer page by clicking that answer's row. head
 * returns the answer page's first row, which holds the answer text, its question, the praise count
 * and the previous and next buttons. The tests cover header rendering and answer paging,
 * commenting and praising, and walking previous and next across a question's answers.
 */
package com.normero.normero.module.qa;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.normero.apiserver.Store;
import com.normero.normero.TestServer;
import com.normero.normero.module.qa.qa_details_answer.QaAnswerDetailsFragment;
import com.normero.normero.module.qa.qa_details_question.QAQuestionDetailsActivity;
import com.normero.normero.module.qa.qa_details_question.QaQuestionDetailsFragment;
import com.normero.normero.module.widget.ZoomImageView;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.normero.normero.Views.*;
import static com.normero.normero.module.qa.QaScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A question's page (opened by id) with its answers, and an answer's page with its comments. */
@RunWith(RobolectricTestRunner.class)
public class QaDetailsTest {

    @Before
    public void setUp() {
        // Every test acts as a logged-in user, and the rows written by that user's actions carry
        // user_id 2.
        TestServer.login("13800000002", "job123456");
    }

    /** Opens the question by id as the search rows do; returns its page's list. */
    private static TRecyclerView openQuestion(String id) {
        // Goes through the app's own static starter so startedActivity can pick up the recorded
        // intent and build the activity from it. startedActivity throws if a different activity
        // was started.
        QAQuestionDetailsActivity.startWithQuestionId(RuntimeEnvironment.getApplication(), id);
        QAQuestionDetailsActivity activity = startedActivity(QAQuestionDetailsActivity.class);
        TRecyclerView list = pageView(activity, QaQuestionDetailsFragment.class).findViewById(R.id.tRecyclerView);
        // hasItems alone is not enough, because the header row can exist before its content text
        // is filled. The wait therefore also needs non-empty content in row 0.
        waitFor(() -> list.hasItems() && !text(rowAt(list, 0), R.id.mContentTV).isEmpty());
        return list;
    }

    /** Opens the answer from its row of the question's list; returns the answer page's view. */
    private static View openAnswer(TRecyclerView question, String answerId) {
        // The question list has one header row at position 0, so an answer's row sits at its bean
        // index plus 1.
        row(question, answerId, 1).performClick();
        // The answer page is a fragment added to the same activity as the list, so the list's
        // context is cast back to that activity to find it.
        View page = pageView((FragmentActivity) question.getContext(), QaAnswerDetailsFragment.class);
        // The page counts as ready only once its first row shows the answer text.
        waitFor(() -> !text(head(page), R.id.answer_content_tv).isEmpty());
        return page;
    }

    /**
     * Row 0 of the answer page's list is its header. Comment rows follow from position 1.
     */
    private static View head(View answerPage) {
        return rowAt(answerPage.findViewById(R.id.tRecyclerView), 0);
    }

    @Test
    public void questionByIdShowsHeaderWithTagsAndImagesAndPagedAnswers() {
        // The question is stored under user 1, so the header shows that user's name rather than
        // the logged-in user's.
        String id = addQuestion("1", "按编号打开的问题会显示什么？", "010201", "Android");
        // addQuestion stores an empty image list, so one image entry is written into the stored
        // row afterwards to give the header exactly one thumbnail.
        TestServer.get().store().updateFirst("qa_questions", Store.eq("id", id), row -> {
            JsonArray images = new JsonArray();
            JsonObject image = new JsonObject();
            image.addProperty("url", "/files/qa-seed-q1a.png");
            images.add(image);
            row.add("image_url", images);
        });
        // The first answer's id is kept so it can be opened later. Eleven more follow, alternating
        // between users 2 and 1, for twelve in all.
        String first = addAnswer(id, "1", "回答0");
        for (int i = 1; i < 12; i++) {
            addAnswer(id, i % 2 == 0 ? "1" : "2", "回答" + i);
        }
        TRecyclerView list = openQuestion(id);

        View header = rowAt(list, 0);
        assertEquals("按编号打开的问题会显示什么？", text(header, R.id.mContentTV));
        assertEquals("王海燕", text(header, R.id.mNameTV));
        assertFalse(withText(header.findViewById(R.id.mTagGroup), "Android").isEmpty());
        assertEquals(1, ((ViewGroup) header.findViewById(R.id.mImagesLayout)).getChildCount());
        // the preview shows the loaded thumbnail's picture (same address, port included) at once;
        // ZoomImageView keeps a bitmap to itself, while a placeholder is the ImageView's drawable
        ImageView thumbnail = (ImageView) ((ViewGroup) header.findViewById(R.id.mImagesLayout)).getChildAt(0);
        // Waits until the thumbnail's drawable is no longer the one created from the gray
        // placeholder resource, meaning the picture has loaded before the click.
        waitFor(() -> shadowOf(thumbnail.getDrawable()).getCreatedFromResId() != R.drawable.gray_image);
        thumbnail.performClick();
        // Passes only once the dialog contains a ZoomImageView whose ImageView drawable is null.
        waitFor(() -> {
            ImageView preview = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ZoomImageView.class);
            return preview != null && preview.getDrawable() == null;
        });
        // Dismissed so the preview dialog does not stay on top for the rest of the test.
        ShadowDialog.getLatestDialog().dismiss();

        // Answers come ten to a page, newest first. Of twelve answers, page one holds 回答11 down to
        // 回答2, and loadMore brings 回答1 and 回答0.
        assertEquals(10, list.getBeans().size());
        assertEquals("回答11", ((QAAnswerModel) list.getBeans().get(0)).reply_content);
        list.loadMore();
        waitFor(() -> list.getBeans().size() == 12);

        // a row opens the answer, with the question it answers
        View answer = openAnswer(list, first);
        // The opened answer is the oldest, 回答0, which is only in the list after loadMore, so the
        // paging above has to come first.
        assertEquals("回答0", text(head(answer), R.id.answer_content_tv));
        assertEquals("按编号打开的问题会显示什么？", text(head(answer), R.id.question_content_tv));
    }

    @Test
    public void answerTakesCommentsAndPraiseThatGoesBackToTheQuestion() {
        // One question with one answer, both by user 1, so the logged-in user 2 comments on and
        // praises another user's answer.
        String id = addQuestion("1", "回答页能评论和点赞吗？", "010101", "Java");
        String answerId = addAnswer(id, "1", "可以，登录以后就行。");
        TRecyclerView question = openQuestion(id);
        View page = openAnswer(question, answerId);
        TRecyclerView comments = page.findViewById(R.id.tRecyclerView);
        // The praise button's text is the praise count, starting at "0".
        assertEquals("0", text(head(page), R.id.praise_btn));

        ((EditText) page.findViewById(R.id.comment_btn)).setText("说得清楚，谢谢");
        page.findViewById(R.id.send_btn).performClick();
        waitFor(() -> comments.getBeans().size() == 1);
        // The comment row is at position 1 because row 0 is the answer header. It reads as the
        // commenter's name, a colon, then the text.
        assertEquals("李明:说得清楚，谢谢", text(rowAt(comments, 1), R.id.mCommentTV));
        // The stored comment is credited to the logged-in user 2, not to the answer's author.
        assertEquals("2", rows("qa_comments", "reply_id", answerId).get(0).get("user_id").getAsString());

        head(page).findViewById(R.id.praise_btn).performClick();
        waitFor(() -> "1".equals(text(head(page), R.id.praise_btn)));
        // Praising writes one qa_praises row keyed by the answer id.
        assertEquals(1, rows("qa_praises", "data_id", answerId).size());
        // The bean from the question page's list is fetched once here and checked again after
        // unpraising. Both clicks must therefore update that same object in place.
        QAAnswerModel row = bean(question, answerId);
        assertEquals("1", row.praise_num);
        assertEquals("true", row.is_praise);

        // A second click turns the praise off: the count goes back to "0" and the qa_praises row
        // is removed.
        head(page).findViewById(R.id.praise_btn).performClick();
        waitFor(() -> "0".equals(text(head(page), R.id.praise_btn)));
        assertTrue(rows("qa_praises", "data_id", answerId).isEmpty());
        assertEquals("0", row.praise_num);
        assertEquals("false", row.is_praise);
    }

    /** Rule: previous and next walk the question's answers and say 没有了! past either end. */
    @Test
    public void previousAndNextStopAtTheEnds() {
        // Three answers are added from oldest to newest, and the test starts on the newest.
        String id = addQuestion("2", "上一个下一个到头了会怎样？", "010101", "Java");
        String oldest = addAnswer(id, "1", "最早的回答");
        addAnswer(id, "1", "中间的回答");
        String newest = addAnswer(id, "1", "最新的回答");
        TRecyclerView question = openQuestion(id);
        View page = openAnswer(question, newest);

        // On the newest answer, previous has nothing before it, so a toast appears and the page
        // keeps showing the same answer.
        head(page).findViewById(R.id.previous_btn).performClick();
        waitFor(() -> "没有了!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("最新的回答", text(head(page), R.id.answer_content_tv));

        // next moves toward older answers, from newest to middle to oldest. The header keeps
        // showing the same question throughout.
        head(page).findViewById(R.id.next_btn).performClick();
        waitFor(() -> "中间的回答".equals(text(head(page), R.id.answer_content_tv)));
        assertEquals("上一个下一个到头了会怎样？", text(head(page), R.id.question_content_tv));
        head(page).findViewById(R.id.next_btn).performClick();
        waitFor(() -> "最早的回答".equals(text(head(page), R.id.answer_content_tv)));

        // The latest toast already reads 没有了! from the first end. Without this reset, the wait
        // below would pass at once.
        ShadowToast.reset();
        head(page).findViewById(R.id.next_btn).performClick();
        waitFor(() -> "没有了!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("最早的回答", text(head(page), R.id.answer_content_tv));
        // From the oldest answer, previous goes back to the middle one.
        head(page).findViewById(R.id.previous_btn).performClick();
        waitFor(() -> "中间的回答".equals(text(head(page), R.id.answer_content_tv)));
    }
}
