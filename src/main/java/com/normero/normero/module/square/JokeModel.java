/*
 * Joke type for the square screen, reusing the joke module's model; its page lookup yields no
 * observable.
 */
package com.normero.normero.module.square;

import java.io.Serializable;

import rx.Observable;

public class JokeModel extends com.normero.normero.module.joke.JokeModel
{
    @Override
    public <D extends Serializable> Observable getPageAt(int pageIndex, D lastItem) {
        return null;
    }
}
