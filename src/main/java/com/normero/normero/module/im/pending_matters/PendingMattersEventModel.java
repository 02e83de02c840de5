/*
 * Posted from a list row to ask the presenter to reject (1) or approve (2) the contact carried in
 * the event's data.
 */
package com.normero.normero.module.im.pending_matters;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

import java.io.Serializable;

public class PendingMattersEventModel extends BaseEventModel implements Serializable{

    public static final int COMMOND_AUDITNOCONTACTS = 1;
    public static final int COMMOND_AUDITYESCONTACTS = 2;

    public PendingMattersEventModel(int commond) {
        super(commond);
    }
}
