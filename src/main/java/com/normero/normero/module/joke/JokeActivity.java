/*
 * Activity that hosts JokeFragment in the shared detail layout; start launches it from any
 * activity, and the view bindings are attached in initParams.
 */
package com.normero.normero.module.joke;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.activity_common_detail)
public class JokeActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, JokeActivity.class));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the existing fragment, so loading it again
        // would stack a second copy on top.
        if (null == savedInstanceState) {
            loadRootFragment(R.id.fl_container, new JokeFragment());
        }
    }

    @Override
    public void initParams() {
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

    }
}
