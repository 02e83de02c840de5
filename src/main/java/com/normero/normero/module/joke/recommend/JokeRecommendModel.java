/*
 * Supplies pages of recommended jokes: getPageAt ignores the dto and sends a fixed set of query
 * parameters with the page number to JokeModule.getRecommendJoke, returning its Observable.
 */
package com.normero.normero.module.joke.recommend;

import com.normero.normero.module.joke.JokeModel;
import com.normero.normero.module.joke.JokeModule;

import java.io.Serializable;
import java.util.HashMap;

import rx.Observable;

/**
 * 段子推荐模块
 */

public class JokeRecommendModel extends JokeModel {

    @Override
    public <D extends Serializable> Observable getPageAt(int pageNum, D dto) {

        HashMap<String, String> map = new HashMap<String, String>();

        map.put("page", pageNum + "");
        // Page size is fixed at ten whatever the caller passes.
        map.put("size", "10");
        map.put("top_flag", "new");
        map.put("elite_type", "joke");

        return new JokeModule().getRecommendJoke(map);
    }
}
