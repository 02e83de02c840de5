package com.normero.normero.module.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

/**
 * The home screen's toolbar; setTitleText shows the current tab's name as its title.
 */
public class AppBar extends Toolbar {

    public AppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleText(CharSequence text) {
        setTitle(text);
    }
}
