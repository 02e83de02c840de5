package com.normero.mvp.lib.base.eventbus;

/**
 * Event posted on SafeEventBus; the command code tells subscribers what happened.
 */
public class BaseEventModel {
    private final int commond;
    /** What the event is about (e.g. the item whose state changed), for subscribers to read. */
    public Object data;

    public BaseEventModel(int commond) {
        this.commond = commond;
    }

    public int getCommond() {
        return commond;
    }
}
