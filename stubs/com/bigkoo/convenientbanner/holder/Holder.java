// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): one page's view maker.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes a page's view and fills it with the page's item.
 */
public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
