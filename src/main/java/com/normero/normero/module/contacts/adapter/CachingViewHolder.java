/*
 * View holder that remembers child views it has already looked up by id, so repeated lookups on a
 * recycled row skip findViewById. The cache is a SparseArray that is created on first use.
 */
package com.normero.normero.module.contacts.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class CachingViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = CachingViewHolder.class.getSimpleName();

    public CachingViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        if (viewCache == null) {
            viewCache = new SparseArray<View>();
        }

        View view = viewCache.get(viewId);
        // Only hits are cached, so an id that is not in the layout is searched again on every
        // call.
        if (view == null) {
            view = itemView.findViewById(viewId);

            if (view == null) {
                view = null;
            } else {
                viewCache.put(viewId, view);
            }
        }

        return (T) view;
    }

    /**
     * The cast is unchecked, so a view of the wrong type fails only where the caller uses the
     * result.
     */
    public <T> T findViewTyped(int viewId, Class<T> viewClass) {
        View view = findView(viewId);
        if (view == null) {
            return null;
        } else {
            return (T) view;
        }
    }

    private SparseArray<View> viewCache = null;
}
