package com.normero.normero.module.qa;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.normero.normero.TestServer;
import com.normero.normero.module.job.technology_label.TechLabelSingleFragment;
import com.normero.normero.module.qa.qa_details_question.QAQuestionDetailsActivity;
import com.normero.normero.module.qa.qa_main.QAMainActivity;
import com.normero.normero.module.qa.qa_main.QamainFragment;
import com.normero.normero.module.qa.qa_search.QASearchFragment;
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
import static org.robolectric.Shadows.shadowOf;

/** 更多 on the Q&A home: pick a domain label, see its questions with their best answers. */
@RunWith(RobolectricTestRunner.class)
public class QaSearchTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    @Test
    public void domainSearchShowsQuestionsWithTheirTopAnswer() {
        String id = addQuestion("1", "iOS 上架审核被拒怎么办？", "010202", "iOS");
        addAnswer(id, "2", "先看拒绝理由，再对照审核指南修改。");
        String best = addAnswer(id, "1", "在审核备注里说明清楚功能，附上演示账号。");
        for (String user : new String[]{"1", "2"}) {
            JsonObject praise = new JsonObject();
            praise.addProperty("user_id", user);
            praise.addProperty("data_id", best);
            TestServer.get().store().insert("qa_praises", null, praise);
        }
        QAMainActivity.start(RuntimeEnvironment.getApplication());
        QAMainActivity home = startedActivity(QAMainActivity.class);
        loadedTab(home, 1);

        page(home, QamainFragment.class).getView().findViewById(R.id.sure_id).performClick();
        View labels = pageView(home, TechLabelSingleFragment.class);
        click(labels, "技术");
        click(labels, "移动开发");
        click(labels, "iOS");
        labels.findViewById(R.id.sure_id).performClick();

        View search = pageView(home, QASearchFragment.class);
        TRecyclerView list = search.findViewById(R.id.tRecyclerView);
        waitFor(() -> list.getBeans().size() == 2);
        assertFalse(withText(rowAt(list, 0).findViewById(R.id.tag_group), "iOS").isEmpty());
        View asked = row(list, id, 1);
        assertEquals("iOS 上架审核被拒怎么办？", text(asked, R.id.question_name_tv));
        assertEquals("在审核备注里说明清楚功能，附上演示账号。", text(asked, R.id.answer_content_tv));
        assertEquals("此答案被点赞2次", text(asked, R.id.mPraiseNumTV));
        View seeded = row(list, "7", 1);
        assertEquals("暂无回答", text(seeded, R.id.answer_content_tv));
        assertEquals("此答案被点赞0次", text(seeded, R.id.mPraiseNumTV));

        asked.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(QAQuestionDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getStringExtra("questionID"));
    }
}
