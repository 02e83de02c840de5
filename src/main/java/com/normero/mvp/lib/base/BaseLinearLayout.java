/*
 * Base custom layout that inflates the layout named by its InitParams annotation into itself and
 * pairs it with a presenter and model. Every constructor runs the same setup. It inflates the
 * layout and calls initViews, then creates the presenter and model and calls initParams. Finally
 * it calls the presenter's onCreate2 with null, because a view has no saved state.
 */
package com.normero.mvp.lib.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.util.TypeUtil;

public abstract class BaseLinearLayout<T extends BasePresenter, E extends BaseModelCreate> extends LinearLayout implements ProgressView {
    protected View contentView;
    protected int layoutId;

    protected abstract void initParams();

    protected abstract void initViews(View view);

    public BaseLinearLayout(Context context) {
        super(context);
        showEmpty();
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        showEmpty();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showEmpty();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        showEmpty();
    }


    /**
     * Runs inside the superclass part of construction, so subclass field initializers have not run
     * yet when initViews and initParams are called.
     */
    private void showEmpty() {
        inflateLayout();
        showError();
    }

    private void showError() {
        presenter = (T) TypeUtil.newInstance(this, 0);
        model = (E) TypeUtil.newInstance(this, 1);
        initParams();
        if( presenter != null ) {
            presenter.onCreate2(null);
        }
    }

    private void inflateLayout() {
        if (contentView == null) {
            Class<?> clazz = getClass();
            if (clazz.isAnnotationPresent(InitParams.class)) {
                layoutId = clazz.getAnnotation(InitParams.class).layoutId();
            }else{
                throw new RuntimeException("Class must add annotations of ActivityFragmentInitParams.class");
            }
            // With this as root, inflate attaches the layout to this view and returns this view,
            // so contentView is the layout itself rather than the inflated child.
            contentView = inflate(getContext(), layoutId, this);
            initViews(contentView);
        }
    }

    protected T presenter;

    protected E model;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
