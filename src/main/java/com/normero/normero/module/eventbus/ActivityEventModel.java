/*
 * Event bus message carrying an integer command; REMOVE_ALL_ACTIVITY_EVENT, value 1, is the one
 * command code it defines.
 */
package com.normero.normero.module.eventbus;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class ActivityEventModel extends BaseEventModel {

    public static final int REMOVE_ALL_ACTIVITY_EVENT = 1;

    public ActivityEventModel(int commond) {
        super(commond);
    }

}
