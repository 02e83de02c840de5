/*
 * Bus event that makes MeTabPresenter reload resume completion, whatever its command.
 */
package com.normero.normero.module.me.tab_me;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class MeTabResumeEvent extends BaseEventModel {
    public MeTabResumeEvent(int commond) {
        super(commond);
    }
}
