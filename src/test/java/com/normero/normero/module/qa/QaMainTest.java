/*
 * Checks the Q&A home's four tabs as the logged-in user 2, against TestServer data. One test opens
 * the home on 最新 and checks the tab titles and the selected tab. It also checks paging at ten per
 * page newest first, the folding of a long question, and what 推荐, 关注的 and 邀请 hold. It ends with
 * the row buttons that open the question or the invite page. The other test opens the home on 邀请
 * and follows from a row, then unfollows from the question's header. Each change must reach the
 * question in every loaded list at once, before the qa_collections rows are awaited.
 */
package com.normero.normero.module.qa;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.normero.normero.TestServer;
import com.normero.normero.module.qa.qa_details_question.QaQuestionDetailsFragment;
import com.normero.normero.module.qa.qa_invitate.QAInvitateFragment;
import com.normero.normero.module.qa.qa_main.QAMainActivity;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.normero.normero.Views.*;
import static com.normero.normero.module.qa.QaScreens.*;
import static org.junit.Assert.*;

/** The Q&A home: its four paged tabs, its rows, and following a question from a row or its header. */
@RunWith(RobolectricTestRunner.class)
public class QaMainTest {

    @Before
    public void setUp() {
        TestServer.login("13800000002", "job123456");
    }


    /**
     * Casts bean i of a home tab's list, whose beans are QAQuestionModel.
     */
    private static QAQuestionModel q(TRecyclerView list, int i) {
        return (QAQuestionModel) list.getBeans().get(i);
    }

    @Test
    public void tabsListTheirQuestionsAndRowsOpenThem() {
        StringBuilder text = new StringBuilder("首页长问题：");
        // The text grows past 100 characters so the row has to fold.
        while (text.length() < 100) {
            text.append("列表里超过七十五个字的问题先折叠显示");
        }
        String id = addQuestion("1", text.toString(), "010201", "Android");
        // startWithNews opens the home on tab 1.
        QAMainActivity.startWithNews(RuntimeEnvironment.getApplication());
        QAMainActivity home = startedActivity(QAMainActivity.class);

        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals("推荐 最新 关注的 邀请", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " "
                + tabs.getTabAt(2).getText() + " " + tabs.getTabAt(3).getText());
        assertEquals(1, tabs.getSelectedTabPosition());

        // 最新: newest first, ten to a page, the next page on demand
        TRecyclerView recent = loadedTab(home, 1);
        // The added question is the newest, so it heads 最新.
        assertEquals(id, q(recent, 0).id);
        assertEquals(10, recent.getBeans().size());
        recent.loadMore();
        waitFor(() -> recent.getBeans().size() > 10);
        // Ids fall across the page boundary: bean 9, the last of page one, has a larger id than
        // bean 10, the first of page two.
        assertTrue(Long.parseLong(q(recent, 9).id) > Long.parseLong(q(recent, 10).id));

        // a long question folds behind 全文 / 收起
        View row = rowAt(recent, 0);
        // Folded text is the first 75 characters plus "...". Clicking the expand area shows all of
        // it and turns 全文 into 收起.
        assertEquals(text.substring(0, 75) + "...", text(row, R.id.content_tv));
        assertEquals("全文", text(row, R.id.expand_text_id));
        row.findViewById(R.id.expand_layout).performClick();
        assertEquals(text.toString(), text(row, R.id.content_tv));
        assertEquals("收起", text(row, R.id.expand_text_id));

        // 推荐 leaves out one's own questions; 关注的 and 邀请 list the followed and invited ones
        TRecyclerView recommended = loadedTab(home, 0);
        // No bean in 推荐 is by user 2, the logged-in user.
        for (Object o : recommended.getBeans()) {
            assertNotEquals("2", ((QAQuestionModel) o).user_send.user_id);
        }
        // The questions with ids 2 and 8 must appear in 关注的 and 邀请 respectively.
        assertNotNull(bean(loadedTab(home, 2), "2"));
        assertNotNull(bean(loadedTab(home, 3), "8"));

        // the row and 立即回答 open the question; 邀请回答 opens the invite screen
        tabs.getTabAt(1).select();
        View shown = rowAt(recent, 0);
        shown.performClick();
        View details = pageView(home, QaQuestionDetailsFragment.class);
        TRecyclerView answers = details.findViewById(R.id.tRecyclerView);
        assertEquals(text.toString(), text(rowAt(answers, 0), R.id.mContentTV));
        // Back pops the details page, and idle lets the home list show again before the next row
        // is clicked.
        home.onBackPressed();
        idle();
        rowAt(recent, 0).findViewById(R.id.answer_btn).performClick();
        assertNotNull(pageView(home, QaQuestionDetailsFragment.class));
        home.onBackPressed();
        idle();
        rowAt(recent, 0).findViewById(R.id.invitation_btn).performClick();
        assertNotNull(pageView(home, QAInvitateFragment.class));
    }

    /** Following shows at once and reaches every list (rule: the state follows across lists). */
    @Test
    public void followFromRowAndHeaderReachesEveryList() {
        String id = addQuestion("1", "关注状态要在各个列表里一致吗？", "010101", "Java");
        for (int i = 0; i < 5; i++) {
            addAnswer(id, "1", "第" + i + "个回答");
        }
        // startWithInvitation opens the home on tab 3. Tabs 0, 2 and 1 are then loaded so all
        // three lists exist before following.
        QAMainActivity.startWithInvitation(RuntimeEnvironment.getApplication());
        QAMainActivity home = startedActivity(QAMainActivity.class);
        assertEquals(3, ((TabLayout) home.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        TRecyclerView recommended = loadedTab(home, 0);
        TRecyclerView concern = loadedTab(home, 2);
        TRecyclerView recent = loadedTab(home, 1);
        // Not followed yet, so 关注的 lacks the question.
        assertNull(bean(concern, id));

        View row = row(recent, id, 0);
        TextView follow = row.findViewById(R.id.concern_btn);
        assertEquals("关注", follow.getText().toString());
        // Following updates the button, the bean in 推荐 and the 关注的 list at once. The
        // qa_collections row, credited to user 2, is awaited afterwards.
        follow.performClick();
        assertEquals("取消关注", follow.getText().toString());
        assertEquals("true", ((QAQuestionModel) bean(recommended, id)).is_collection);
        assertNotNull(bean(concern, id));
        waitFor(() -> rows("qa_collections", "question_id", id).size() == 1);
        assertEquals("2", rows("qa_collections", "question_id", id).get(0).get("user_id").getAsString());

        // unfollow from the question's header
        row.performClick();
        View details = pageView(home, QaQuestionDetailsFragment.class);
        TextView headerFollow = rowAt(details.findViewById(R.id.tRecyclerView), 0).findViewById(R.id.mConcernBtn);
        assertEquals("取消关注", headerFollow.getText().toString());
        // Unfollowing from the header removes the question from 关注的 and sets is_collection to
        // "false" in both 最新 and 推荐.
        headerFollow.performClick();
        assertEquals("关注", headerFollow.getText().toString());
        assertNull(bean(concern, id));
        assertEquals("false", ((QAQuestionModel) bean(recent, id)).is_collection);
        assertEquals("false", ((QAQuestionModel) bean(recommended, id)).is_collection);
        waitFor(() -> rows("qa_collections", "question_id", id).isEmpty());
    }
}
