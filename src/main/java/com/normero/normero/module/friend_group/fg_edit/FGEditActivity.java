/*
 * Activity that shows the edit layout, binds its title view, sets a fixed title text and attaches
 * the friendship presenter with no view callback. The base activity calls initParams and
 * initViews; the unbinder created in initParams is released in onDestroy.
 */
package com.normero.normero.module.friend_group.fg_edit;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.lib.friendship.FriendshipModule;
import com.normero.lib.friendship.FriendshipPresenter;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.fg_edit_activity)
public final class FGEditActivity extends BaseActivity<FriendshipPresenter, FriendshipModule> {

    @BindView(R.id.tv_title)
    TextView tv_title;

    private Unbinder unbinder;

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initParams() {
        // Views must be bound here before tv_title is read on the next line.
        unbinder = ButterKnife.bind(this);
        tv_title.setText("hello, the new one");

    }

    @Override
    public void initViews() {
        presenter.attach(this, null, model);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is still null if initParams never ran, so this check skips unbinding in that
        // case.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
