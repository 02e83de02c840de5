package com.normero.mvp.lib.base;

import android.os.Bundle;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.eventbus.BaseEventModel;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

/**
 * Swipe-back activity that reads its layout from the subclass's {@link InitParams} before the
 * subclass sets its content.
 */
public abstract class AbsBaseActivity extends SwipeBackActivity {
    protected int layoutId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        InitParams params = getClass().getAnnotation(InitParams.class);
        if (params == null) {
            throw new RuntimeException("Class must add annotations of ActivityFragmentInitParams.class");
        }
        layoutId = params.layoutId();
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(params.swipeBackEnabled());
    }

    /**
     * Bus hook for subclasses that register themselves on SafeEventBus.
     */
    public void onEventBus(BaseEventModel event) {
    }
}
