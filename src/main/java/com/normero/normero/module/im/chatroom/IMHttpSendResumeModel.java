/*
 * Carries the post id as the body of a send-résumé request.
 */
package com.normero.normero.module.im.chatroom;

import java.io.Serializable;

public class IMHttpSendResumeModel implements Serializable {

    String post_id;

    IMHttpSendResumeModel(String post_id) {
        this.post_id = post_id;
    }
}
