/*
 * Event model whose only state is the integer type passed to BaseEventModel.
 */
package com.normero.normero.module.accounts;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class LoginStatusEvent extends BaseEventModel{
    public LoginStatusEvent(int eventType) {
        super(eventType);
    }
}
