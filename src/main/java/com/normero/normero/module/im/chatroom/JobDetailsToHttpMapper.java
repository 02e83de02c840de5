package com.normero.normero.module.im.chatroom;

import rx.functions.Func1;

/**
 * Stateless shared mapper from a listHrPosition answer (IMJobDetailsModel) to its job list,
 * through IMHttpModel.toHttpModel.
 */
final class JobDetailsToHttpMapper implements Func1 {

    private static final JobDetailsToHttpMapper INSTANCE = new JobDetailsToHttpMapper();

    private JobDetailsToHttpMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object model) {
        return IMHttpModel.toHttpModel((IMJobDetailsModel)model);
    }

}
