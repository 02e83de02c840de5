/*
 * Turns a JokeModel into the detail screen's head row. The copy constructor takes over the joke's
 * fields, and getPageAt loads the joke's details by id when the row has to come from the server.
 */
package com.normero.normero.module.fun.detail;

import com.normero.normero.module.joke.JokeModel;
import com.normero.mvp.lib.base.BaseResponseModel;

import java.io.Serializable;

import rx.Observable;

/**
 * 详情head
 */

public class JokeDetailsHeadModel extends JokeModel {

    public JokeDetailsHeadModel() {
    }

    public JokeDetailsHeadModel(JokeModel m) {

        this.id = m.id;
        this.user_id = m.user_id;
        this.lat = m.lat;
        this.lng = m.lng;
        this.content = m.content;
        this.elite_time = m.elite_time;
        this.collection_num = m.collection_num;
        this.reply_num = m.reply_num;
        this.praise_num = m.praise_num;
        this.image_num = m.image_num;
        this.elite_type = m.elite_type;
        this.institution_id = m.institution_id;
        this.address = m.address;
        this.grade = m.grade;
        this.public_flag = m.public_flag;
        this.isCollection = m.isCollection;
        this.is_praise = m.is_praise;
        // user_send is copied as a reference, so the head row shares that object with the source
        // model.
        this.user_send = m.user_send;
        this.image_url = m.image_url;
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int page, D m) {
        // Returns null unless m is a String id.
        Observable<BaseResponseModel> data = null;
        if (m != null && m instanceof String) {
            String jokeId = m.toString();
            data = new JokeDetailModule().getJokeDetails(jokeId);
        }
        return data;
    }
}
