/*
 * A ConvenientBanner of URL strings that shows each page through NetworkImageHolder and can
 * advance itself on a timer. Every constructor calls init, which sets up the list, holder creator,
 * page indicator and a click wrapper that forwards to whichever listener setImages last stored.
 * setImages refills the list, re-registers the pages and jumps to page 0. setTurning posts a
 * BannerTurnTask whose run calls turnToNext, and that moves one page forward and posts again with
 * the same delay, so each setTurning call starts a chain that reschedules itself while images is
 * non-empty.
 */
package com.normero.normero.module.widget.ConvenientBanner;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;

import com.normero.star.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 无限轮播banner
 */
public class WTPConvenientBanner extends ConvenientBanner<String> {
    private static final String FILE_NAME = "WTPConvenientBanner.java";
    /**
     * This one list instance is kept for the banner's life; setImages clears and refills it rather
     * than assigning a new list.
     */
    private List<String> images;
    private CBViewHolderCreator holderCreator;
    private OnItemClickListener itemClickListener;


    public WTPConvenientBanner(Context context) {
        super(context, null);
        init();
    }

    public WTPConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WTPConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WTPConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs);
        init();
    }


    private void init() {
        images = new ArrayList<>();
        holderCreator = new CBViewHolderCreator() {
            // Created on first use and then returned for every createHolder call, so all pages
            // share this single NetworkImageHolder and its one imageView field.
            NetworkImageHolder holder;
            public NetworkImageHolder getHolder() {
                if (holder == null) {
                    holder =  new NetworkImageHolder();
                }
                return holder;
            }

            @Override
            public Object createHolder() {
                return getHolder();
            }
        };
        setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        setPageIndicatorAlign(PageIndicatorAlign.ALIGN_PARENT_RIGHT);

        //默认监听
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The wrapper is registered once. itemClickListener is read at click time, so
                // setImages can swap it later, and clicks before any listener is set do nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        // Registers the still empty list; pages appear once setImages fills it.
        setPages(holderCreator, images);
    }

    /**
     * 切换到下一个广告
     */
    final void turnToNext(int delayTime) {
        if (images != null && images.size() > 0) {
            // Wraps around at the end: with 3 images and current item 2, 2 + 1 >= 3 selects 0;
            // from 0 it selects 1.
            setcurrentitem(getCurrentItem() + 1 >= images.size() ? 0 : getCurrentItem()+1);
            // Posting again keeps the loop running. An empty list skips this branch, which ends
            // the chain.
            setTurning(delayTime);
        }
    }

    /**
     * 设置网络图片
     */
    public void setImages(String[] images, OnItemClickListener onItemClickListener) {
        // A null array fails fast here, before the current list is cleared.
        if (images == null) {
            throw new NullPointerException(" images = null");
        }
        this.images.clear();
        this.images.addAll(Arrays.asList(images));
        this.itemClickListener = onItemClickListener;
        // Pages are re-registered and the data change is announced before moving to page 0, so the
        // reset applies to the new contents.
        setPages(holderCreator, this.images);
        notifyDataSetChanged();
        setcurrentitem(0);
    }


    /**
     * 设置自动轮播
     */
    public void setTurning(int delayTime) {
        try {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread; otherwise the constructor throws and the
            // exception is only printed. Two calls start two independent chains.
            new Handler().postDelayed(BannerTurnTask.create(this, delayTime), delayTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
