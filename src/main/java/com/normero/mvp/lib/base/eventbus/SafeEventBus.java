/*
 * Wraps a Guava EventBus as one shared instance whose register and unregister calls catch every
 * exception, so subscribing or unsubscribing never throws to the caller.
 */
package com.normero.mvp.lib.base.eventbus;

import com.google.common.eventbus.EventBus;

/**
 * 安全的订阅、解除事件
 *
 */
public class SafeEventBus extends EventBus {

    /**
     * Built when the class loads; getInstance returns this same object every time.
     */
    static final SafeEventBus instance = new SafeEventBus();

    public static SafeEventBus getInstance() {
        return instance;
    }

    /**
     * 发送事件
     * @param event
     */
    public void postEvent(BaseEventModel event){
        this.post(event);
    }

    /**
     * 安全注册
     *
     * @param object
     */
    @Override
    public void register(Object object) {
        try {
            super.register(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 安全解除
     *
     * @param object
     */
    @Override
    public void unregister(Object object) {
        try {
            // Guava throws IllegalArgumentException for an object that was never registered; here
            // it is caught and dropped without printing, while register prints its trace.
            super.unregister(object);
        } catch (Exception e) {
        }
    }
}
