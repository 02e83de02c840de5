/*
 * Home square screen that shows an advert banner, up to four job rows, navigation shortcuts and a
 * rotating hot joke. initViews binds the views, attaches nothing itself but asks the presenter to
 * load data, and the SquareView methods below render what is delivered. onResume forwards to the
 * presenter and requests jokes until a non-empty hot list has arrived, tracked by hotLoaded. Each
 * showHotJokes starts a thread that sleeps five seconds and posts showRandomJoke to the UI thread,
 * which picks a joke and calls showHotJokes again, so the joke changes every five seconds until
 * the fragment has no activity.
 */
package com.normero.normero.module.square;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.friend_group.fg_main.FGMainActivity;
import com.normero.normero.module.fun.detail.FunDetailActivity;
import com.normero.normero.module.fun.hot.FunHotModel;
import com.normero.normero.module.job.job_details.JobDetailsActivity;
import com.normero.normero.module.job.job_msg_list.JobMsgListActivity;
import com.normero.normero.module.me.ui.H5Activity;
import com.normero.normero.module.qa.qa_main.QAMainActivity;
import com.normero.normero.module.widget.ThrottledClickListener;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.star.R;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

@InitParams(layoutId = R.layout.activity_square)
public final class SquareFragment extends BaseFragment<SquarePresenter, SquareModule> implements SquareContract.SquareView
{
    /**
     * Advert carousel; shown or hidden by showAdverts depending on whether any adverts arrived.
     */
    @BindView(R.id.gc_id)Banner gc_id;
    /**
     * Job slot one of four; slots two to four repeat the same five views and are filled by
     * bindJobItem.
     */
    @BindView(R.id.head_one_id)ImageView headOneId;
    @BindView(R.id.title_one_id)TextView titleOneId;
    @BindView(R.id.salary_one_id)TextView salaryOneId;
    @BindView(R.id.job_one_id)TextView jobOneId;
    @BindView(R.id.job_position_one_id)LinearLayout jobPositionOneId;
    @BindView(R.id.head_two_id)ImageView headTwoId;
    @BindView(R.id.title_two_id)TextView titleTwoId;
    @BindView(R.id.salary_two_id)TextView salaryTwoId;
    @BindView(R.id.job_two_id)TextView jobTwoId;
    @BindView(R.id.job_position_two_id)LinearLayout jobPositionTwoId;
    @BindView(R.id.head_three_id)ImageView headThreeId;
    @BindView(R.id.title_three_id)TextView titleThreeId;
    @BindView(R.id.salary_three_id)TextView salaryThreeId;
    @BindView(R.id.job_three_id)TextView jobThreeId;
    @BindView(R.id.job_position_three_id)LinearLayout jobPositionThreeId;
    @BindView(R.id.head_four_id)ImageView headFourId;
    @BindView(R.id.title_four_id)TextView titleFourId;
    @BindView(R.id.salary_four_id)TextView salaryFourId;
    @BindView(R.id.job_four_id)TextView jobFourId;
    @BindView(R.id.job_position_four_id)LinearLayout jobPositionFourId;
    /**
     * Shortcut views whose click targets are set in showAdverts.
     */
    @BindView(R.id.m_moments)TextView m_moments;
    @BindView(R.id.m_quetion)TextView m_quetion;
    @BindView(R.id.m_job)TextView m_job;
    @BindView(R.id.m_chat)TextView m_chat;
    @BindView(R.id.m_more)TextView m_more;
    @BindView(R.id.ll_newest_question)LinearLayout ll_newest_question;
    @BindView(R.id.home_joke_id)TextView homeJokeId;

    /**
     * Set through setListener; when null, a tap on the chat shortcut does nothing.
     */
    TabSwitchListener listener;
    /**
     * Kept from initViews and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Becomes true once a non-empty hot list is shown, which stops onResume from requesting jokes
     * again.
     */
    boolean hotLoaded = false;

    /**
     * Only the model's id is passed on; the clicked view is not used.
     */
    void openJobDetail(SquareItemModel model, View view)
    {
        JobDetailsActivity.start(getActivity(), model.id);
    }

    void openAdvert(ArrayList<SquareAdvertInfo> infos, int count, int index)
    {
        if (infos != null && infos.size() > 0) {
            // Banner positions count from 1, so this maps them to list indices with wrap-around:
            // with 3 adverts, position 1 gives 0, 3 gives 2 and 4 gives 0 again.
            int position = (index-1)%count;
            SquareAdvertInfo advertInfo = infos.get(position);
            if (advertInfo != null) {
                // Opens the advert's url in the in-app page, titled with the advert's name.
                H5Activity.start(context, advertInfo.getName(), advertInfo.getUrl());
            }
        }
    }

    public static SquareFragment newInstance()
    {
        return new SquareFragment();
    }

    static void handleClick(View view)
    {

    }

    // Waits five seconds off the UI thread, then shows the next random joke
    void showJokesDelayed(ArrayList<FunHotModel> hotModels)
    {
        try
        {
            Thread.sleep(5000);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        // Checked after the sleep because the fragment may have been detached meanwhile; a null
        // activity ends the joke rotation.
        if (getActivity() != null && hotModels != null && hotModels.size() > 0) {
            // Views may only be changed on the UI thread, so the pick is posted there.
            getActivity().runOnUiThread(() -> showRandomJoke(hotModels));
        }
    }

    void showRandomJoke(ArrayList<FunHotModel> hotModels)
    {
        // Any exception in here is caught and dropped; if one happens before showHotJokes, the
        // rotation stops.
        try {
            // Math.random() is below 1, so with 5 jokes this yields an index from 0 to 4.
            int random = (int)(Math.random() * hotModels.size());
            final FunHotModel model = hotModels.get(random);
            if (model != null) {
                homeJokeId.setText(model.content);
                // The listener is replaced on every pick so a tap opens the joke currently shown.
                homeJokeId.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View view) {
                        FunDetailActivity.start(SquareFragment.this.context, model, false);
                    }
                });
            }
            // Schedules the next pick, which closes the five-second cycle.
            showHotJokes(hotModels);
        }catch (Exception e)
        {

        }
    }

    @Override
    public void initPresenter()
    {
        // Gives the presenter the context, this view and the model; it must run before loadData is
        // called.
        presenter.attach(context, this, model);
    }

    @Override
    protected void initViews(View rootView)
    {
        setSwipeBackEnable(false);
        // Views must be bound before loadData so that results arriving later find their fields
        // set.
        unbinder = ButterKnife.bind(this,rootView);
        presenter.loadData();
    }

    @Override
    public void showItem(SquareItemModel model)
    {

    }

    /**
     * Used for all four slots despite the parameter names; a null model hides the row with
     * INVISIBLE, which keeps its space in the layout.
     */
    public void bindJobItem(SquareItemModel model, LinearLayout jobPositionOneId, ImageView headOneId, TextView titleOneId, TextView salaryOneId, TextView jobOneId)
    {
        if (model != null) {
            jobPositionOneId.setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance().loadUrlCircle(context, model.institution_image,R.drawable.login_logo,R.drawable.login_logo, headOneId);
            titleOneId.setText(model.institution_name);
            salaryOneId.setText(model.getSalary());
            jobOneId.setText(model.pos_name);
            jobPositionOneId.setOnClickListener(v -> openJobDetail(model, v));

        }else {
            jobPositionOneId.setVisibility(View.INVISIBLE);
        }
    }

    public void setListener(TabSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public void showJobs(ArrayList<SquareItemModel> jobs)
    {
        // Only indices 0 to 3 are used: with 2 jobs, slots one and two are filled and slots three
        // and four keep whatever they showed before.
        if (jobs != null && jobs.size() > 0) {
            for (int i=0;i<jobs.size();i++)
            {
                SquareItemModel model = jobs.get(i);
                if (i==0) {
                    bindJobItem(model, jobPositionOneId, headOneId, titleOneId, salaryOneId, jobOneId);
                }else if (i==1) {
                    bindJobItem(model, jobPositionTwoId, headTwoId, titleTwoId, salaryTwoId, jobTwoId);
                }else if (i==2){
                    bindJobItem(model, jobPositionThreeId, headThreeId, titleThreeId, salaryThreeId, jobThreeId);
                }else if (i==3){
                    bindJobItem(model, jobPositionFourId, headFourId, titleFourId, salaryFourId, jobFourId);
                }
            }
        }else {
            // A null or empty list hides all four rows but keeps their space.
            jobPositionOneId.setVisibility(View.INVISIBLE);
            jobPositionTwoId.setVisibility(View.INVISIBLE);
            jobPositionThreeId.setVisibility(View.INVISIBLE);
            jobPositionFourId.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showAdverts(final ArrayList<SquareAdvertInfo> infos)
    {
        if (infos != null && infos.size() > 0) {
            gc_id.setVisibility(View.VISIBLE);
            List<String> images = new ArrayList<>();
            // Captured for openAdvert's wrap-around, so it matches the list the banner was built
            // from.
            int count = infos.size();
            for (int i=0;i<count;i++)
            {
                images.add(infos.get(i).getImage());
            }

            // The banner reports positions counting from 1; openAdvert converts them.
            gc_id.setOnBannerClickListener(position -> openAdvert(infos, count, position));
            gc_id.setImageLoader(new GlideImageLoader());
            gc_id.setImages(images);
            gc_id.isAutoPlay(true);
            gc_id.setDelayTime(5000);
            gc_id.setIndicatorGravity(7);
            gc_id.start();

        }else {
            // GONE, unlike the job rows, removes the banner's space entirely.
            gc_id.setVisibility(View.GONE);
        }
        // The shortcut listeners are set on every call, whether or not adverts arrived.
        m_moments.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                FGMainActivity.launch(SquareFragment.this.context);
            }
        });
        m_quetion.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                QAMainActivity.start(SquareFragment.this.context);
            }
        });
        m_job.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                JobMsgListActivity.start(SquareFragment.this.context);
            }
        });
        m_chat.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                if (listener != null) {

                    // Asks the host to switch to tab position 1.
                    listener.selectTab(1);
                }
            }
        });
        m_more.setOnClickListener(SquareFragment::handleClick);

        ll_newest_question.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // Opens the same job list as the job shortcut.
                JobMsgListActivity.start(SquareFragment.this.context);
            }
        });
    }

    @Override
    public void showJokes(ArrayList<JokeModel> jokeModels)
    {

    }

    @Override
    public void showHotJokes(ArrayList<FunHotModel> hotModels)
    {
        try {
            // A null or empty list leaves hotLoaded false, so the next onResume asks for jokes
            // again.
            if (hotModels != null && hotModels.size() > 0) {
                hotLoaded = true;
                // A new thread per call keeps the five-second sleep off the UI thread.
                Thread thread = new Thread(() -> showJokesDelayed(hotModels));
                thread.start();

            }
        }catch (Exception e)
        {

        }
    }

    /**
     * The banner hands each entry of the images list to displayImage, so path is one of the url
     * strings built in showAdverts; any load error is swallowed, leaving the image view as it was.
     */
    public class GlideImageLoader implements ImageLoader
    {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView)
        {
            try {
                ImageLoaderManager.getInstance()
                        .loadUrl(context, (String)path,R.drawable.gc_banenr,R.drawable.gc_banenr, imageView);
            }catch (Exception e)
            {

            }
        }

    }


    @Override
    public void onClick(View v)
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The unbinder is null if initViews never ran, so the check avoids a crash on early
        // destruction.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        presenter.onResume();
        // Jokes are requested on every resume until one non-empty hot list has been shown.
        if (!hotLoaded)
            presenter.loadJokes();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }
}
