/*
 * Base swipe-back fragment that wraps a subclass layout in a shared frame with a progress area and
 * forwards the fragment lifecycle to a presenter. onCreate builds the presenter and model, then
 * calls the onStart2 hook. onCreateView inflates the frame, inflates the layout named by the
 * class's InitParams annotation once and keeps it, and hands the frame to initViews. onViewCreated
 * then calls the presenter's onCreate2, and onDestroyView detaches the kept layout so the next
 * onCreateView can add it again.
 */
package com.normero.mvp.lib.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normero.mvp.lib.R;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.util.TypeUtil;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public abstract class BaseFragment<T extends BasePresenter, E extends BaseModelCreate> extends SwipeBackFragment implements View.OnClickListener,ProgressView {
    protected View contentView;
    protected int layoutId;
    private ViewGroup progressLayout;

    protected abstract void initViews(View view);

    /**
     * Runs in onCreate, before any view exists; by default it hands on to initPresenter.
     */
    protected void onStart2() {
        initPresenter();
    }

    protected void initPresenter() {
    }

    /**
     * context and context3 both receive the attached context in onAttach and stay null before it.
     */
    public Context context3;
    protected Context context;

    /**
     * Does nothing until onCreateView has found the progress area.
     */
    @Override
    public void showProgress() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void hideProgress() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getDefaultWaitProgress() {
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context3 = context;
    }


    protected T presenter;

    /**
     * model and model2 are set together in onCreate to the same object.
     */
    protected E model2;
    protected E model;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onStart2 below is this fragment's own hook, not the presenter's, and runs
        // before any view exists.
        presenter = (T) TypeUtil.newInstance(this, 0);
        model = model2 = (E) TypeUtil.newInstance(this, 1);
        onStart2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentLayout = inflater.inflate(R.layout.base_layout, container, false);
        ViewGroup layout = (ViewGroup) contentLayout.findViewById(R.id.base_layout);
        progressLayout = (ViewGroup) contentLayout.findViewById(R.id.progress_layout);
        // A positive layout id replaces the frame's default progress content with that layout; 0,
        // returned here by default, keeps the default content.
        if (getDefaultWaitProgress() > 0) {
            progressLayout.removeAllViews();
            progressLayout.addView(inflater.inflate(getDefaultWaitProgress(), null, false));
        }
        progressLayout.setVisibility(View.GONE);

        // On later view creations the kept layout is reused rather than inflated again, so its
        // view state lasts as long as the fragment instance.
        if (contentView == null) {
            Class<?> clazz = this.getClass();
            if (clazz.isAnnotationPresent(InitParams.class)) {
                layoutId = clazz.getAnnotation(InitParams.class).layoutId();
            } else {
                throw new RuntimeException("Class must add annotations of ActivityFragmentInitParams.class");
            }
            contentView = inflater.inflate(layoutId, null, false);
        }
        layout.addView(contentView);
        // initViews receives the whole frame, so its lookups also reach the progress area; it runs
        // again on each view creation.
        initViews(contentLayout);

        return attachToSwipeBack(contentLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy2();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view can have only one parent, and addView rejects a child that still has one, so
        // without this the reused layout would fail in the next onCreateView.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause2();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume2();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart2();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop2();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so onCreate2 can run more than once for the same presenter.
        if (presenter != null) {
            presenter.onCreate2(savedInstanceState);
        }
    }

    @Override
    public void pop() {
        // While the host activity is alive, popping goes through its back handling instead of
        // popping the fragment stack directly.
        if (_mActivity != null && !_mActivity.isFinishing()) {
            _mActivity.onBackPressed();
        } else {
            super.pop();
        }
    }
}
