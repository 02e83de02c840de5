/*
 * Response type of the publish call in FgEditApi, built on the friend group base model.
 */
package com.normero.normero.module.friend_group.fg_edit;

import com.normero.normero.module.friend_group.FgBaseModel;

import java.io.Serializable;

import rx.Observable;

public class FGContentEditModel extends FgBaseModel {
    @Override
    public <D extends Serializable> Observable getPageAt(int page, D query) {
        return null;
    }
}
