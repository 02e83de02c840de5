/*
 * Adapts the enum-list callback to QamainFragment: each loaded list is handed straight to the
 * fragment's openSearch. The constructor is private, so other classes get an instance through the
 * static create factory, which wraps the fragment given.
 */
package com.normero.normero.module.qa.qa_main;

import com.normero.normero.module.job.technology_label.EnumListCallback;

import java.util.List;

final class QamainListUpdater implements EnumListCallback
{

    // 引用QamainFragment
    private final QamainFragment fragment;

    // 私有化
    private QamainListUpdater(QamainFragment fragment)
    {
        this.fragment = fragment;
    }

    // 创建QamainListUpdater对象
    public static EnumListCallback create(QamainFragment fragment)
    {
        return new QamainListUpdater(fragment);
    }

    private static EnumListCallback createInternal(QamainFragment fragment)
    {
        return new QamainListUpdater(fragment);
    }


    @Override
    public void onEnumListLoaded(List list)
    {
        // Passes the loaded list unchanged to the fragment through openSearch.
        fragment.openSearch(list);
    }

}
