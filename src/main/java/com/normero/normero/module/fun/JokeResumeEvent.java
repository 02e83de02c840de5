/*
 * An event model that carries only the integer type passed to its base class.
 */
package com.normero.normero.module.fun;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class JokeResumeEvent extends BaseEventModel {
    public JokeResumeEvent(int type) {
        super(type);
    }
}
