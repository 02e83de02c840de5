/*
 * List row carrying the advert entries for the square header, read by SquareHeaderVH; its page
 * lookup returns null.
 */
package com.normero.normero.module.square;

import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;

public class SquareHeaderModel implements IListBean
{
    public ArrayList<SquareAdvertInfo> squareAdvertInfos;

    @Override
    public <D extends Serializable> Observable getPageAt(int pageIndex, D lastItem) {
        return null;
    }
}
