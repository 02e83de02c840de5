/*
 * Event carrying only an integer type code, passed to the event-bus base model.
 */
package com.normero.normero.module.friend_group;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class EventBusSendOKModel extends BaseEventModel{
    public EventBusSendOKModel(int type) {
        super(type);
    }
}
