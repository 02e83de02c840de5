package com.normero.normero.module.fun.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swipe handling is off until setScrollable(true) is called. While it is off, page
 * changes only come from code.
 */
public class BaseViewPager extends ViewPager
{

    /**
     * Starts false, so a new pager ignores swipes.
     */
    private boolean scrollEnabled = false;

    public BaseViewPager(Context context)
    {
        super(context);
    }

    public BaseViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent eve)
    {
       // Returning false here and in onTouchEvent leaves touches to the children and parent views.
       return scrollEnabled ? super.onInterceptTouchEvent(eve) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent eve)
    {
        return scrollEnabled ? super.onTouchEvent(eve) : false;
    }

    @Override
    public void setCurrentItem(int item)
    {
        // The animation follows scrollEnabled, so while swiping is off, pages jump straight to the
        // new item.
        super.setCurrentItem(item, scrollEnabled);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll)
    {
        super.setCurrentItem(item, smoothScroll);
    }

    public void setScrollable(boolean scrollable){
        scrollEnabled = scrollable;
    }

}
