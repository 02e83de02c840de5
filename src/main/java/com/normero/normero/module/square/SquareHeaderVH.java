/*
 * View holder for the square list's header row: it fills the advert carousel from a
 * SquareHeaderModel and wires the shortcut views to open job, enterprise, friend-group and
 * question screens. getViewType returns the header layout as the row type, and onBindViewHolder
 * shows the banner only when the model has at least one advert, hiding it otherwise. The shortcut
 * listeners are set on every bind, whatever the advert state, and each one starts its screen with
 * the holder's mContext.
 */
package com.normero.normero.module.square;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.enterprise.enterprise_list.EnterpriseListActivity;
import com.normero.normero.module.friend_group.fg_main.FGMainActivity;
import com.normero.normero.module.job.job_msg_list.JobMsgListActivity;
import com.normero.normero.module.me.ui.H5Activity;
import com.normero.normero.module.qa.qa_main.QAMainActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.star.R;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SquareHeaderVH extends BaseViewHolder<SquareHeaderModel>
{
    Banner gc_id;
    TextView m_moments;
    TextView m_quetion;
    TextView m_job;
    TextView m_chat;
    TextView m_more;
    LinearLayout ll_newest_question;

    public SquareHeaderVH(View itemView)
    {
        super(itemView);
    }

    /**
     * The banner position counts from 1, so position 1 is list index 0. The list is assumed
     * non-null here, since the banner listener is only set when adverts exist.
     */
    void openAdvert(SquareHeaderModel infos, int index)
    {
        // Position 1 reads index 0 and position 3 reads index 2; unlike SquareFragment.openAdvert
        // there is no wrap-around, so the position must not exceed the list size.
        SquareAdvertInfo advertInfo = infos.squareAdvertInfos.get(index - 1);
        H5Activity.start(mContext, advertInfo.getName(), advertInfo.getUrl());
    }

    void openJobMsgList(View v)
    {
        JobMsgListActivity.start(mContext);
    }

    void openEnterpriseList(View v)
    {
        EnterpriseListActivity.start(mContext);
    }

    void openFriendGroup(View v){
        FGMainActivity.launch(mContext);
    }

    /**
     * Same target as openEnterpriseList; this one is wired to the chat shortcut.
     */
    void openEnterpriseListAgain(View v)
    {
        EnterpriseListActivity.start(mContext);
    }

    /**
     * Same target as openFriendGroup; this one is wired to the more shortcut.
     */
    void openFriendGroupAgain(View v){
        FGMainActivity.launch(mContext);
    }

    void openQuestions(View v)
    {
        // Uses the question screen's startWithNews entry rather than the plain start used by
        // SquareFragment.
        QAMainActivity.startWithNews(mContext);
    }


    @Override
    public int getViewType(SquareHeaderModel data)
    {
        // The layout id doubles as the view type, so every header row shares one type.
        return R.layout.square_header_layout;
    }

    @Override
    public void onBindViewHolder(View view, SquareHeaderModel headerModel)
    {
        // The model, its advert list, and a non-empty size are all required before the banner is
        // shown.
        if (headerModel != null && headerModel.squareAdvertInfos != null && headerModel.squareAdvertInfos.size() > 0) {
            gc_id.setVisibility(View.VISIBLE);
            List<String> images = new ArrayList<>();
            int count = headerModel.squareAdvertInfos.size();
            for (int i=0;i<count;i++)
            {
                images.add(headerModel.squareAdvertInfos.get(i).getImage());
            }

            // The listener keeps the whole header model, so openAdvert reads the list as it stands
            // at click time.
            gc_id.setOnBannerClickListener(position -> openAdvert(headerModel, position));
            gc_id.setImageLoader(new GlideImageLoader());
            gc_id.setImages(images);
            gc_id.isAutoPlay(true);
            gc_id.setDelayTime(5000);
            gc_id.setIndicatorGravity(7);
            gc_id.start();

        }else {
            gc_id.setVisibility(View.GONE);
        }
        // These targets differ from SquareFragment's: here the moments view opens the job list and
        // the question view opens the enterprise list.
        m_moments.setOnClickListener(this::openJobMsgList);
        m_quetion.setOnClickListener(this::openEnterpriseList);
        m_job.setOnClickListener(this::openFriendGroup);
        m_chat.setOnClickListener(this::openEnterpriseListAgain);
        m_more.setOnClickListener(this::openFriendGroupAgain);

        ll_newest_question.setOnClickListener(this::openQuestions);
    }

    public class GlideImageLoader implements ImageLoader
    {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView)
        {
            // Unlike the fragment's loader this one has no catch, so a path that is not a String
            // throws ClassCastException.
            ImageLoaderManager.getInstance()
                    .loadUrl(context, (String)path,R.drawable.gc_banenr,R.drawable.gc_banenr, imageView);
        }

    }
}
