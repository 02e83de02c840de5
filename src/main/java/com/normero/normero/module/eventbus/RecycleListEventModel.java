/*
 * Event bus message type that carries only the integer command passed to BaseEventModel.
 */
package com.normero.normero.module.eventbus;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class RecycleListEventModel extends BaseEventModel {

    public RecycleListEventModel(int commond) {
        super(commond);
    }

}
