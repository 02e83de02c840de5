/*
 * Shows the enterprise menu. Once views are initialised it sets the title and routes each entry to
 * a new fragment started on the same stack. That fragment is either the vacancy screen or a
 * BaseListFragment built around a row view holder, and the back arrow pops this fragment.
 */
package com.normero.normero.module.enterprise.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.normero.normero.module.base.BaseListFragment;
import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.normero.module.enterprise.enterprise_details.JobVacantFragment;
import com.normero.normero.module.enterprise.receive_resume.ReceiveResumeVH;
import com.normero.normero.module.enterprise.viewholder.SearchResumeVH;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.star.R;

@InitParams(layoutId = R.layout.enterprise_my_enterprise_fragment)
public class MyEnterpriseFrament extends ButterKnifeFragment {


    @BindView(R.id.my_enterprise_position_vacant_layout)
    TextView mPositionVacantLayout;//岗位空缺

    @BindView(R.id.my_enterprise_receive_resume_layout)
    TextView mReceiveResumeLayout;//收到的简历

    @BindView(R.id.my_enterprise_search_resume_layout)
    TextView mSearchResumeLayout;//找人才

    @BindView(R.id.title_id)
    TextView title_id;//标题


    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;//返回按钮

    private Unbinder unbinder2;

    private Context context2;

    /**
     * Left empty; nothing in this screen needs work at that point.
     */
    @Override
    protected void onStart2() {

    }


    public static MyEnterpriseFrament newInstance() {
        return new MyEnterpriseFrament();
    }


    @Override
    protected void initViews(View root) {
        super.initViews(root);
        bindListeners();
    }

    private void bindListeners() {
        mPositionVacantLayout.setOnClickListener(this::openJobVacant);
        mReceiveResumeLayout.setOnClickListener(this::openReceiveResume);
        mSearchResumeLayout.setOnClickListener(this::openSearchResume);
        title_left_arrow.setOnClickListener(this::goBack);
        // The title is set in code here rather than coming from the layout.
        title_id.setText("我的企业");
    }


    final void openSearchResume(View view) {
        // The list fragment takes the row view-holder classes, the page title and the same "2"
        // argument as openReceiveResume. SearchResumeVH decides how the rows are bound.
        start(BaseListFragment.newInstance(new Class[]{SearchResumeVH.class}, "找人才", "2"));

    }

    final void openJobVacant(View view) {
        start(JobVacantFragment.newInstance());
    }

    final void openReceiveResume(View view) {
        // This is the same list screen as openSearchResume, differing only in the title and in
        // ReceiveResumeVH, which binds ReceiveResumeModel rows.
        start(BaseListFragment.newInstance(new Class[]{ReceiveResumeVH.class}, "收到的简历", "2"));
    }

    final void goBack(View view){
        // pop unwinds this fragment from the fragment stack rather than finishing the hosting
        // activity directly.
        pop();
    }

    /**
     * Left empty, because every click here is wired through method references in bindListeners
     * instead.
     */
    @Override
    public void onClick(View view) {

    }
}
