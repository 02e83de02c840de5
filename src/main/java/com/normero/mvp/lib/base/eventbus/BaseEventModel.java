package com.normero.mvp.lib.base.eventbus;

/**
 * Event posted on SafeEventBus; the command code tells subscribers what happened.
 */
public class BaseEventModel {
    private final int commond;

    public BaseEventModel(int commond) {
        this.commond = commond;
    }

    public int getCommond() {
        return commond;
    }
}
