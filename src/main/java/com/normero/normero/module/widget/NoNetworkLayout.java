/*
 * Inflates a no-network view into this frame layout and exposes its reload text view through
 * chainable setters for the label, a click callback and visibility.
 */
package com.normero.normero.module.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.normero.star.R;

public class NoNetworkLayout extends FrameLayout {
    private TextView reloadView;

    public NoNetworkLayout(Context context) {
        super(context);
        initView();
    }

    public NoNetworkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NoNetworkLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NoNetworkLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Every constructor calls this, so reloadView is looked up before any setter runs.
     */
    private void initView(){
        inflate(getContext(), R.layout.no_network_layout, this);
        reloadView = (TextView) findViewById(R.id.no_network_reload_id);
    }

    /**
     * Runs runnable when it is not null; view is not read.
     */
    static void onReloadClick(Runnable runnable, View view) {
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Sets the label and replaces any earlier click listener with one built from callback.
     */
    public NoNetworkLayout setReload(String text, Runnable callback){
        reloadView.setText(text);
        reloadView.setOnClickListener(NoNetworkClickListener.create(callback));
        return this;
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden text takes no space in the layout.
     */
    public NoNetworkLayout setReloadVisible(boolean flag){
        if(flag) {
            reloadView.setVisibility(VISIBLE);
        }else{
            reloadView.setVisibility(GONE);
        }
        return this;
    }
}
