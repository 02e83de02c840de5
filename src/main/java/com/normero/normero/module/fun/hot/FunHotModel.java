/*
 * One hot joke card: the fields of JokeModel plus its highlighted reply. getPageAt returns null,
 * so this type supplies no paging source of its own.
 */
package com.normero.normero.module.fun.hot;

import com.normero.normero.module.joke.detail.JokeDetailsCommentModel;
import com.normero.normero.module.square.JokeModel;

import java.io.Serializable;

import rx.Observable;

public class FunHotModel extends JokeModel {

    public JokeDetailsCommentModel high_reply_response;

    @Override
    public <D extends Serializable> Observable getPageAt(int page, D data) {
        return null;
    }
}
