/*
 * Inflates a service-error view into this frame layout and lets callers attach a reload callback
 * to its retry text view through a chainable setter.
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

public class ServiceExceptionLayout extends FrameLayout {
    private TextView reloadView;

    public ServiceExceptionLayout(Context context) {
        super(context);
        initView();
    }

    public ServiceExceptionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ServiceExceptionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ServiceExceptionLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Every constructor calls this, so reloadView is set before setReload can be called.
     */
    private void initView(){
        inflate(getContext(), R.layout.service_exception_layout, this);
        reloadView = (TextView) findViewById(R.id.exception_reload_id);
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
     * Replaces any earlier click listener on the retry view with one built from callback, then
     * returns this for chaining.
     */
    public ServiceExceptionLayout setReload(Runnable callback){
        reloadView.setOnClickListener(ServiceExceptionClickListener.create(callback));
        return this;
    }
}
