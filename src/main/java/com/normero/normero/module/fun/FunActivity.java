/*
 * Hosts one FunFragment inside fl_container and passes activity results on to it. Two static
 * helpers launch it, one with a request code and one without. initParams turns off swipe-back and
 * binds the views. initData adds the fragment only when there is no saved state, so a restore does
 * not add a second copy. Back presses go through a two-second double-press check before the
 * activity finishes, and every resume sets RESULT_OK for a caller that used startForResult.
 */
package com.normero.normero.module.fun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.star.R;

@InitParams(layoutId = R.layout.activity_common_detail)
public final class FunActivity extends BaseActivity {

    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    private Unbinder unbinder;

    FunFragment fragment;

    public static void startForResult(Activity context, int requestCODE) {
        Intent intent = new Intent(context, FunActivity.class);
        context.startActivityForResult(intent, requestCODE);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FunActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            fragment = new FunFragment();
            loadRootFragment(R.id.fl_container, fragment);
        }
    }

    @Override
    public void initParams() {
        getSwipeBackLayout().setEnableGesture(false);
        unbinder = ButterKnife.bind(this);
    }

    private long lastBackPressed = 0;

    // a second back press within two seconds closes the activity
    public void exitOnDoubleBack() {
        // lastBackPressed starts at 0, so the first press always shows the Snackbar. Example: a
        // press at t=10000 records 10000. A press at 11500 gives a gap of 1500, which is not over
        // 2000, so the activity finishes. A press at 12500 instead gives 2500 and shows the
        // Snackbar again.
        if (System.currentTimeMillis() - lastBackPressed > 2000) {
            Snackbar.make(fl_container, "再按一次退出程序", Snackbar.LENGTH_LONG).show();
            lastBackPressed = System.currentTimeMillis();
        } else {
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The hosted fragment refreshes its joke list when request code 0 comes back with
        // RESULT_OK.
        if (fragment != null)
            fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null if initParams never ran.
        if (unbinder != null)
            unbinder.unbind();
        }
    // FunActivity is the GLD channel's home: back asks for a second press to leave, whichever
    // channel the build is (other keys go on as usual)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                exitOnDoubleBack();
            }
            // Returning true for every back key event keeps the default back handling, which would
            // finish the activity, from running. The double-press check is therefore the only way
            // back can close this screen.
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // This runs on each resume, so once the screen has been shown, its caller receives OK
        // unless later code sets another result.
        setResult(Activity.RESULT_OK);
    }

}
