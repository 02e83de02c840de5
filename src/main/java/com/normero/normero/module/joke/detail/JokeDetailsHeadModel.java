/*
 * Header row model for the detail list: a JokeModel that is built empty or as a field-by-field
 * copy of another JokeModel, and whose getPageAt loads the joke's details by id through
 * JokeDetailModule.
 */
package com.normero.normero.module.joke.detail;

import com.normero.normero.module.joke.JokeModel;
import com.normero.mvp.lib.base.BaseResponseModel;

import java.io.Serializable;

import rx.Observable;

public class JokeDetailsHeadModel extends JokeModel {
    public JokeDetailsHeadModel() {
    }

    /**
     * Object fields such as user_send end up shared with the source model.
     */
    public JokeDetailsHeadModel(JokeModel jokeList) {
        this.id = jokeList.id;
        this.user_id = jokeList.user_id;
        this.lat = jokeList.lat;
        this.lng = jokeList.lng;
        this.content = jokeList.content;
        this.elite_time = jokeList.elite_time;
        this.collection_num = jokeList.collection_num;
        this.reply_num = jokeList.reply_num;
        this.praise_num = jokeList.praise_num;
        this.image_num = jokeList.image_num;
        this.elite_type = jokeList.elite_type;
        this.institution_id = jokeList.institution_id;
        this.address = jokeList.address;
        this.grade = jokeList.grade;
        this.public_flag = jokeList.public_flag;
        this.isCollection = jokeList.isCollection;
        this.is_praise = jokeList.is_praise;
        this.user_send = jokeList.user_send;
        this.image_url = jokeList.image_url;
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int id, D data) {
        // Non-String data yields null instead of a request.
        Observable<BaseResponseModel> mObservable = null;
        if (data != null && data instanceof String) {
            String  _id=data.toString();
            mObservable = new JokeDetailModule().getJokeDetails(_id);
        }
        return mObservable;
    }
}
