/*
 * Builds the request for one page of the invitation question list; param is ignored, and the
 * request is returned without being subscribed.
 */
package com.normero.normero.module.qa.qa_main.list;

import com.normero.normero.module.qa.QAQuestionModel;
import com.normero.normero.module.qa.qa_main.QamainModule;

import java.io.Serializable;
import java.util.HashMap;

import rx.Observable;

public class QAItemInvitationModel extends QAQuestionModel
{

    @Override
    public <D extends Serializable> Observable getPageAt(int offset, D param)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(offset));
        // Each page holds ten items, and offset is sent unchanged as the page value.
        params.put("size", String.valueOf(10));

        return new QamainModule().getQAInviteQuestionList(params);
    }

}
