package com.normero.normero.module.contacts.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps subclass content with an optional header at position 0 and an optional footer at the last
 * position. Each takes one row only when its view is non-null.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter {
    private static final String FILE_NAME = "BaseRecyclerAdapter.java";


    /**
     * 头标识
     */
    private static final int TYPE_HEADER = 1;
    /**
     * 尾字段标识
     */
    private static final int TYPE_FOOTER = 2;
    /**
     * 一般内容字段标识
     */
    private static final int TYPE_ITEM = 3;

    /**
     * Header View
     */
    protected View headerView;

    /**
     * Footer View
     */
    protected View footerView;

    /**
     * 构造 BaseRecyclerAdapter
     *
     * @param headerView 头布局，传null不显示
     * @param footerView 尾布局，传null不显示
     */
    public BaseRecyclerAdapter(View headerView, View footerView) {
        this.headerView = headerView;
        this.footerView = footerView;
    }

    /**
     * 创建内容 view holder，需要由子类重载，holder 上的事件自己实现，描述在该 view holder 上的事件
     *
     * @param parent        parent view
     * @param contentType   内容 holder 类型，在 getContentViewType 方法中返回
     * @return 新创建的 view holder
     */
    protected abstract CommonViewHolder createContentHolder(ViewGroup parent, int contentType);

    /**
     * 绑定响应的点击事件，以及数据到界面上
     *
     * @param holder  对应 position 需要显示的 view holder
     * @param position 位置
     */
    protected abstract void bindContentHolder(CommonViewHolder holder, int position);

    /**
     * 获取内容 Item 的个数
     *
     * @return 内容 Item 的个数
     */
    protected abstract int getContentCount();

    /**
     * 获取内容子的类型
     *
     * @param position 位置
     * @return 内容子类型, Header 和 Footer 系统会默认添加，这里不必关注
     */
    protected int getContentViewType(int position) {
        return TYPE_ITEM;
    }

    // ---------------------------- ---------------------------- ----------------------------
    // 以下方法尽量不要去覆盖，如需修改，请慎重！
    // ---------------------------- ---------------------------- ----------------------------

    /**
     * 获取 Footer view
     *
     * @return footer view
     */
    public final View getFooterView() {
        return footerView;
    }

    /**
     * 创建 view holder
     *
     * @param parent    parent view
     * @param viewType 内容 holder 类型
     * @return 新创建的 view holder
     */
    public final CommonViewHolder createHolderForType(ViewGroup parent, final int viewType) {

        CommonViewHolder ret;
        switch (viewType) {
            // getItemViewType returns TYPE_HEADER only when headerView is non-null, so this null
            // branch is not reached through the adapter.
            case TYPE_HEADER: {
                ret = null;
                if (headerView != null) {
                    ret = new CommonViewHolder(headerView);
                }
            }
            break;

            case TYPE_FOOTER: {
                ret = null;
                if (footerView != null) {
                    ret = new CommonViewHolder(footerView);
                }
            }
            break;

            // Every other type goes to the subclass. Subclass types must not use 1 or 2, or those
            // rows are treated as header or footer.
            default:
                ret = createContentHolder(parent, viewType);
                break;
        }
        return ret;
    }

    /**
     * 绑定 view holder
     *
     * @param baseViewHolder 需要绑定或者回收的 view holder
     * @param position        View 的 position 位置
     */
    public final void bindHolder(CommonViewHolder baseViewHolder, int position) {

        // 获取 viewType
        int viewType = getItemViewType(position);

        // view type 如果为 footer 或者 header，表示无需绑定新东西
        switch (viewType) {
            case TYPE_FOOTER:
                break;
            case TYPE_HEADER:
                break;
            default: {
                // 根据 header 来修正 position 值
                int contentPos;
                // With a header, adapter position 1 maps to content index 0.
                if (headerView != null) {
                    contentPos = position - 1;
                } else {
                    contentPos = position;
                }
                bindContentHolder(baseViewHolder, contentPos);
            }
            break;
        }
    }

    /**
     * 获取 header view
     *
     * @return header view
     */
    public final View getHeaderView() {
        return headerView;
    }

    @Override
    public final int getItemCount() {
        int headers = headerView != null ? 1 : 0;
        int footers = footerView != null ? 1 : 0;
        // For example, 5 contacts with both a header and a footer gives 7 rows.
        return getContentCount() + headers + footers;
    }

    @Override
    public final int getItemViewType(int position) {

        int headers = headerView != null ? 1 : 0;

        int contentPos = position - headers;
        // The header is checked before the footer. With a header, a footer and no content, the
        // count is 2: position 0 is the header and position 1 is the footer.
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return getContentViewType(contentPos);
    }

    /**
     * The cast assumes every holder was created by createHolderForType.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CommonViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolderForType(parent, viewType);
    }
}
