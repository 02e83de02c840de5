/*
 * Builds the query for one page of hot jokes and returns the Observable from
 * JokeModule.getHotJoke.
 */
package com.normero.normero.module.joke.hot;

import com.normero.normero.module.joke.JokeModel;
import com.normero.normero.module.joke.JokeModule;

import java.io.Serializable;
import java.util.HashMap;

import rx.Observable;

public class JokeHotModel extends JokeModel
{
    @Override
    public <D extends Serializable> Observable getPageAt(int current_page, D params)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + current_page);
        // Size, top flag and elite type are fixed; only the page number changes between calls.
        map.put("size", "10");
        map.put("top_flag", "hot");
        map.put("elite_type", "joke");
        return new JokeModule().getHotJoke(map);
    }
}
