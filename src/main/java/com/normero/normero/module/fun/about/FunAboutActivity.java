/*
 * Shows the About screen. initParams binds the layout's views, fills the title and version text,
 * and wires each clickable row to a small listener class that calls back into a handler here. The
 * function and policy rows open H5Activity with a title and address read from string resources,
 * the update row runs the library update check, and the back arrow finishes the activity.
 * onDestroy releases the view bindings, which the update callbacks allow for by checking
 * about_ape_id for null.
 */
package com.normero.normero.module.fun.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.module.me.ui.H5Activity;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.activity_fun_about)
public final class FunAboutActivity extends BaseActivity {

    @BindView(R.id.title_id) TextView title_id;
    @BindView(R.id.title_left_arrow) ImageView title_left_arrow;
    @BindView(R.id.about_version_id) TextView about_version_id;
    @BindView(R.id.about_function_id) TextView about_function_id;
    @BindView(R.id.about_help_id) TextView about_help_id;
    @BindView(R.id.about_update_id) TextView about_update_id;
    @BindView(R.id.about_policy_id) TextView about_policy_id;
    @BindView(R.id.about_ape_id) TextView about_ape_id;

    private Unbinder unbinder;

    /**
     * Launches this screen from any context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FunAboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initParams() {
        // Binding must come first: every view field stays null until it runs, so the setText and
        // setOnClickListener calls below depend on it.
        unbinder = ButterKnife.bind(this);
        title_id.setText(R.string.me_tab_about_str);
        // The version string is substituted into the about_version_str format resource.
        about_version_id.setText(getString(R.string.about_version_str, "1.0.3.2"));
        title_left_arrow.setOnClickListener(FinishClickListener.create(this));
        about_function_id.setOnClickListener(FunctionClickListener.create(this));
        about_update_id.setOnClickListener(UpdateClickListener.create(this));
        about_policy_id.setOnClickListener(PolicyClickListener.create(this));
        about_ape_id.setOnClickListener(ApeClickListener.create(this));
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initViews() {

    }

    /**
     * Passes two string resources to H5Activity.start, in the same order the policy and function
     * rows use.
     */
    private void onApeClick(View view) {
        H5Activity.start(this, getString(R.string.fun_about_ape_str), getString(R.string.fun_me_about_ape_str));
    }

    final void onPolicyClick(View view) {
        H5Activity.start(this, getString(R.string.about_policy_str), getString(R.string.fun_about_policy_url_str));
    }

    final void onUpdateClick(View view) {
        checkForUpdate();
    }

    final void onFunctionClick(View view) {
        H5Activity.start(this, getString(R.string.about_function_str), getString(R.string.fun_about_function_url_str));
    }

    /**
     * Configures the update library with two callback objects and then passes this activity to it;
     * every check in the first object returns true.
     */
    private void checkForUpdate() {
        org.lzh.framework.updatepluginlib.c_2.a()
                .a(new org.lzh.framework.updatepluginlib.c.a_2() {
                    @Override
                    public boolean a() {
                        return true;
                    }

                    @Override
                    public boolean a(org.lzh.framework.updatepluginlib.model.c_2 updateInfo) {
                        return true;
                    }

                    @Override
                    public boolean b() {
                        return true;
                    }

                })
                .a(new org.lzh.framework.updatepluginlib.a.d() {
                    @Override
                    public void a(org.lzh.framework.updatepluginlib.model.c_2 update) {

                    }

                    @Override
                    public void b(org.lzh.framework.updatepluginlib.model.c_2 update) {

                    }

                    @Override
                    public void a() {
                        // The view may already be cleared by unbind in onDestroy when the check
                        // reports back, so the Snackbar is shown only while it is still bound.
                        if (about_ape_id != null) {
                            Snackbar.make(about_ape_id, "当前是最新版本!", Snackbar.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void a(int code, String errorMsg) {
                        // This callback, which also receives a code and message, shows the same
                        // fixed text as the one above and ignores both arguments.
                        if (about_ape_id != null) {
                            Snackbar.make(about_ape_id, "当前是最新版本!", Snackbar.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void b() {

                    }
                }).a(this);
    }

    final void onFinishClick(View view) {
        FunAboutActivity.this.finish();
    }

    // Lets the click listener reach the private handler.
    static void dispatchApeClick(FunAboutActivity activity, View view) {
        activity.onApeClick(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null if initParams never ran, so there is nothing to release.
        if(unbinder != null) {
            unbinder.unbind();
        }
    }
}
