/*
 * Search fragment. It reads a label and a domain from its arguments and sets the title. It wires
 * the back arrow to pop. It sets up the recycler so that paged rows use QASearchVH with the
 * domain, while a header row shows the label as a tag. The presenter is attached in initPresenter;
 * views are bound in initViews and unbound in onDestroy.
 */
package com.normero.normero.module.qa.qa_search;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

import java.util.ArrayList;

/**
 * 搜索的frament
 */

@InitParams(layoutId = R.layout.qa_search_fragment)
public final class QASearchFragment extends BaseFragment<QASearchPresenterImpl, QASearchModule> implements QASearchContract.QASearchView {

    /**
     * Header row data; its single tag is the label argument.
     */
    QASearchHeaderModel headerModel;

    private Unbinder unbinder ;

    @BindView(R.id.title_id)TextView title_id;
    @BindView(R.id.title_left_arrow)ImageView title_left_arrow ;
    @BindView(R.id.tRecyclerView) TRecyclerView mTRecyclerView ;

    /**
     * 搜索
     * @param tagName
     * @param domain
     * @return
     */
    public static QASearchFragment newInstance(String tagName , String domain) {
        Bundle bundle=new Bundle();
        // The keys label and domain must match the ones read back in initViews.
        bundle.putString("label",tagName);
        bundle.putString("domain",domain);
        QASearchFragment instance= new QASearchFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void initPresenter() {
        presenter.attach(context,this,model) ;
    }


    @Override protected void initViews(View view) {
        // Binding must come first, because the title, arrow and recycler calls below use the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);

        title_id.setText("技术交流");

        title_left_arrow.setOnClickListener(this::onBackClick);

        Bundle arguments = getArguments();
        headerModel = new QASearchHeaderModel();
        // This relies on arguments set by newInstance. When started from QASearchActivity, both
        // values are empty strings, so the header shows one empty tag.
        String domain = arguments.getString("domain") , label = arguments.getString("label");
        headerModel.tags = new ArrayList<>();
        headerModel.tags.add(label);

        // Paged rows are bound with QASearchVH, the header with QASearchHeaderVH. The domain is
        // handed to the list for loading more rows, and refresh starts the first load.
        mTRecyclerView
                .setLoadMoreViewHolderClass(QASearchVH.class)
                .setViewHolderClass(QASearchHeaderVH.class)
                .loadMoreData(domain)
                .setPresenter(presenter)
                .refresh();

        // The header is added as a bean of its own, apart from the paged rows.
        mTRecyclerView.addBean(headerModel);
    }

    @Override public void onEmpty() {
    }

    @Override public void onClick(View view) {

    }

    /**
     * 返回上一页
     * @param view
     */
    final void onBackClick(View view){
        pop() ;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The unbinder is null if initViews never ran, so the check avoids unbinding nothing.
        if(unbinder != null){
            unbinder.unbind();
        }
    }

}
