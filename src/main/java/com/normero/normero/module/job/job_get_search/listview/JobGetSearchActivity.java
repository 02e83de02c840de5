/*
 * Runs the job search screen. A keyword box and three filter checkboxes (area, tech label, salary)
 * each open a panel, and every applied choice writes into one shared searchParams object before
 * refreshList hands its string form to the recycler view and reloads it. Checking one filter box
 * unchecks the other two, and each unchecked box's listener closes its own panel, so only one
 * panel is open at a time. The area and tech panels share the confirm button sure_id, while the
 * salary panel applies a choice as soon as a tag is tapped.
 */
package com.normero.normero.module.job.job_get_search.listview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normero.normero.module.cityselect.SearchCitySelectLayout;
import com.normero.normero.module.job.job_get_search.category.salary.JobGetSearchSalaryLayout;
import com.normero.normero.module.job.model.JobEnumItem;
import com.normero.normero.module.job.technology_label.TechLabelSingleFragment;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.normero.star.R;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * The view fields below are set by JobGetSearchActivity$$ViewBinder, so renaming or removing one
 * needs the same change there.
 */
@InitParams(layoutId = R.layout.job_get_search_activity)
public class JobGetSearchActivity extends BaseActivity<JobGetSearchPresenter, JobGetSearchModel> implements JobGetSearchContract.JobGetSearchView {
    @BindView(R.id.tRecyclerView)
    TRecyclerView mXRecyclerView;
    @BindView(R.id.search_area_id)
    CheckBox search_area_id;
    @BindView(R.id.search_gaoji_id)
    TextView search_gaoji_id;
    @BindView(R.id.search_type_id)
    CheckBox search_type_id;
    @BindView(R.id.search_salary_id)
    CheckBox search_salary_id;
    @BindView(R.id.search_back_id)
    TextView search_back_id;
    @BindView(R.id.search_search_id)
    EditText search_search_id;
    @BindView(R.id.search_layout_id)
    LinearLayout search_layout_id;
    @BindView(R.id.type_layout_id)
    LinearLayout type_layout_id;
    @BindView(R.id.search_city_id)
    SearchCitySelectLayout search_city_id;
    @BindView(R.id.search_salary_tg_id)
    JobGetSearchSalaryLayout search_salary_tg_id;

    @BindView(R.id.title_id)
    TextView title_id;

    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;

    @BindView(R.id.sure_id)
    TextView sure_id;

    /**
     * A single request object is shared by every filter; each handler changes only its own fields,
     * so earlier choices carry into later searches.
     */
    private JobGetSearchModelCreate searchParams;//搜索参数

    //技术选择
    TechLabelSingleFragment tagFragment;


    //启动职位搜索页面
    public static void start(Context context) {
        // A null context is ignored, and the screen is not started.
        if (context == null) return;
        Intent intent = new Intent(context, JobGetSearchActivity.class);
        // Android requires the new-task flag when an activity is started from a non-activity
        // context such as an application context.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static final String TAG = "JobGetSearchActivity";

    public JobGetSearchActivity() {
        // Created in the constructor so that filter handlers never see a null parameter object.
        searchParams = new JobGetSearchModelCreate();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses the bound views directly, so ButterKnife.bind in initParams must already have run.
        title_id.setText("查找职位");
        title_left_arrow.setOnClickListener(this::onBackClick);
        mXRecyclerView.setLoadMoreViewHolderClass(JobGetSearchVH.class).setTag(this);
        search_city_id.setVisibility(View.GONE);
        //默认不显示薪资
        search_salary_tg_id.setVisibility(View.GONE);

        handleFilterClicks();
    }

    // 处理搜索的跳转逻辑和监听器
    private void handleFilterClicks(){

        search_gaoji_id.setOnClickListener(this::showTypeLayout);
        search_back_id.setOnClickListener(this::showSearchLayout);
        //搜索动作监听
        search_area_id.setOnCheckedChangeListener(this::onCityToggled);
        search_type_id.setOnCheckedChangeListener(this::onTechToggled);
        search_salary_id.setOnCheckedChangeListener(this::onSalaryToggled);
        //select listener for salary section
        search_salary_tg_id.setOnSalarySelectListener(this::applySalary);
        //完成搜索动作
        search_search_id.setOnEditorActionListener(this::onSearchAction);
        // Requests the first page while no filter has been applied yet.
        mXRecyclerView.loadMore();
        //选择完毕确认动作
        sure_id.setOnClickListener(this::onSureClick);


    }

    @Override
    public void initParams() {
        // Fills every @BindView field that the other init methods dereference.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        // Connects the presenter to this view and model.
        presenter.attach(context, this, model);
    }

    /**
     * 处理“取消”操作的逻辑
     */

    final void onBackClick(View view){
        // Closes the screen; the chosen filters live only in searchParams and are not kept.
        finish();
    }

    /**
     * 切换“地区”选择的状态，选中时取消选中“类型”和“薪资”，并显示地区选择
     */

    final void onCityToggled(CompoundButton buttonView, boolean isChecked){
        // Unchecking the other two boxes fires their listeners, which close their panels (and hide
        // the confirm button), so only one panel is open at a time and the button is shown after.
        if (isChecked) {
            sure_id.setText("确定");
            search_type_id.setChecked(false);
            search_salary_id.setChecked(false);
            sure_id.setVisibility(View.VISIBLE);
            search_city_id.setVisibility(View.VISIBLE);
        } else {
            // Runs both when the user unchecks the box and when another filter box or a confirmed
            // area unchecks it.
            sure_id.setVisibility(View.GONE);
            search_city_id.setVisibility(View.GONE);
        }
    }


    // 显示技术选择标签UI
    final void onTechToggled(CompoundButton buttonView, boolean isChecked){
        // Follows the same order as the area handler: the other boxes are unchecked before sure_id
        // is shown, so their closing listeners cannot hide it again.
        if (isChecked) {
            sure_id.setText("确定");
            search_area_id.setChecked(false);
            search_salary_id.setChecked(false);
            sure_id.setVisibility(View.VISIBLE);
            // Each check adds a fresh fragment, because the previous one was removed when the box
            // was last unchecked.
            addTechFragment();
        } else {
            sure_id.setVisibility(View.GONE);
            // Also reached after a tech label is applied, because applyPosType unchecks this box.
            removeTechFragment();
        }
    }

    final void onSalaryToggled(CompoundButton buttonView, boolean isChecked) {
        // The salary panel has no confirm step, so sure_id is left alone here, and unchecking
        // whichever other box was checked hides it.
        if (isChecked ) {
            search_area_id.setChecked(false);
            search_type_id.setChecked(false);
            //显示薪资选择layout
            search_salary_tg_id.setVisibility(View.VISIBLE);
        }else {
            search_salary_tg_id.setVisibility(View.GONE);
        }
    }

    /**
     * Apply the salary selection then refresh the RecyclerView
     */
    void applySalary(String start, String end, String text){
        // Stores the band exactly as the salary layout sent it; for example, the tag at position 2
        // gives 2000 and 4000.
        searchParams.salary_start = start;
        searchParams.salary_end = end;
        search_salary_id.setText(text);
        // Unchecking closes the salary panel through onSalaryToggled before the list reloads.
        search_salary_id.setChecked(false);
        refreshList();
    }


    /**
     * Switching header layouts first unchecks every filter box, which closes any open panel and
     * removes the tech fragment.
     */
    final void showTypeLayout(View view){
        search_type_id.setChecked(false);
        search_salary_id.setChecked(false);
        search_area_id.setChecked(false);
        search_layout_id.setVisibility(View.GONE);
        type_layout_id.setVisibility(View.VISIBLE);
    }

    final void showSearchLayout(View view){
        search_type_id.setChecked(false);
        search_salary_id.setChecked(false);
        search_area_id.setChecked(false);
        search_layout_id.setVisibility(View.VISIBLE);
        type_layout_id.setVisibility(View.GONE);
    }

    /**
     * “确定”按钮：应用地区选择，或确认技术选择
     */
    void onSureClick(View view) {
        if (search_city_id.getVisibility() == View.VISIBLE) {
            String[] address = search_city_id.getAddress();
            // An empty first element means no area was picked, so the panel stays open and a short
            // prompt is shown.
            if (!TextUtils.isEmpty(address[0])) {
                // Elements 1, 3 and 5 of the address array are stored, while elements 0 and 2
                // build the box label.
                searchParams.province = address[1];
                searchParams.city = address[3];
                searchParams.county = address[5];
                // For example, a first part A and a third part B give the label A.B, and an empty
                // third part gives just A.
                search_area_id.setText(address[0] + (!TextUtils.isEmpty(address[2]) ? "." + address[2] : ""));
                // Unchecking closes the area panel and hides sure_id through onCityToggled.
                search_area_id.setChecked(false);
                refreshList();
            } else {
                Snackbar.make(sure_id, "请选择搜索地区", Snackbar.LENGTH_SHORT).show();
            }
        } else if (tagFragment != null) {
            // While the tech fragment is open, confirming is left to the fragment, which received
            // applyPosType as its selection callback in addTechFragment.
            tagFragment.confirmSelection();
        } else {
            // No panel uses the button here, so it just hides itself.
            sure_id.setVisibility(View.GONE);
        }
    }

    /*----------------------------分界线-------------------------------*/

    private void addTechFragment() {
          // Passes applyPosType and onFragmentClosed as the fragment's two callbacks.
          tagFragment = TechLabelSingleFragment.newInstance(

                this::applyPosType,
                this::onFragmentClosed);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Added into the R.id.fragment container, with the class's simple name as its tag.
        transaction.add(R.id.fragment, tagFragment, TechLabelSingleFragment.class.getSimpleName());
        transaction.commit();
    }


    /**
     * 移除技术选择
     *
     */
    private void removeTechFragment() {

        // The null check makes a repeated removal harmless, as when the fragment has closed itself
        // and the box is unchecked later.
        if (tagFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(tagFragment);
            transaction.commit();
        }

        //释放资源
        tagFragment = null;
    }

    //按当前搜索参数刷新列表
    private void refreshList() {
        // Passes the full parameter set as a string before refresh, so the reload uses every
        // filter chosen so far.
        mXRecyclerView.loadMoreData(searchParams.toString());
        mXRecyclerView.refresh();


    }

    /**
     * 具体岗位的选择
     */
    void applyPosType(List<JobEnumItem> jobEnumItems){
        // Null or empty results are ignored and leave the tech panel open.
        if(jobEnumItems == null || jobEnumItems.isEmpty())return;
        // Unchecking first closes the tech panel and removes the fragment.
        search_type_id.setChecked(false);
        // Only the first item is used, even if several are passed.
        searchParams.pos_type = jobEnumItems.get(0).code;
        search_type_id.setText(jobEnumItems.get(0).label);
        //在这里开始请求数据
        refreshList();
    }

    /**
     * Fragment closed
     */
    void onFragmentClosed(SupportFragment fragment){
        removeTechFragment();
    }

    /**
     * Returning true consumes the search action, and false lets every other editor action take its
     * default handling.
     */
    boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Hides the keyboard through the window token of whichever view has focus; the box
            // text is then taken as is, so an empty box sends an empty keyword.
            InputMethodManager imm = (InputMethodManager) search_search_id.getContext().getSystemService(INPUT_METHOD_SERVICE);
            //隐藏软键盘
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            //获取搜索框输入内容
            searchParams.content = search_search_id.getText().toString();

            //在这里开始请求数据
            refreshList();

            return true;
        }
        return false;
    }


}
