/*
 * Hosts one JokeDetailFragment in the common layout. start packs a JokeModel and a
 * scroll-to-comments flag into the intent extras, and initData unpacks them into the fragment.
 */
package com.normero.normero.module.fun.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.normero.normero.module.joke.JokeModel;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.activity_common)
public final class FunDetailActivity extends BaseActivity {

    public static void start(Context mContext, JokeModel m, boolean isScollComment) {
        Intent intent = new Intent(mContext, FunDetailActivity.class);
        // The keys "model" and "isComment" must match the ones initData reads back.
        intent.putExtra("model", m);
        intent.putExtra("isComment", isScollComment);
        mContext.startActivity(intent);
    }

    @Override
    public void initParams() {
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        // Skipped when savedInstanceState is non-null, because Android restores the fragment
        // already held in fl_container; loading it again would stack a second copy.
        if (savedInstanceState == null && getIntent() != null && getIntent().getExtras() != null) {
            loadRootFragment(R.id.fl_container, JokeDetailFragment.newInstanceScrollToComment((JokeModel) getIntent().getExtras().getSerializable("model"), getIntent().getExtras().getBoolean("isComment")));
        }
    }


}
