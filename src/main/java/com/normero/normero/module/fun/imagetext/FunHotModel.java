/*
 * Supplies each page of the hot list by sending the page number, a fixed page size of 10 and
 * top_flag "new" to FunModule.getHotJoke; the param argument is not used.
 */
package com.normero.normero.module.fun.imagetext;

import com.normero.normero.module.fun.FunModule;
import com.normero.normero.module.joke.JokeModel;

import java.io.Serializable;
import java.util.HashMap;

import rx.Observable;

public class FunHotModel extends JokeModel{
    @Override
    public <D extends Serializable> Observable getPageAt(int page, D param) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("size", "" + 10);
        map.put("top_flag", "new");
        return new FunModule().getHotJoke(map);
    }
}
