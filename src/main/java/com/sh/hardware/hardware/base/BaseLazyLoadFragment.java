package com.sh.hardware.hardware.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Pager page that loads its data only when it is the page the user sees: lazyLoad() runs once the
 * view exists and the page is visible, and again each time the page becomes visible.
 */
public abstract class BaseLazyLoadFragment extends Fragment {
    protected Context context;
    /**
     * The last visibility hint the pager gave this page.
     */
    protected boolean isUserLook;
    private boolean isViewCreated;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserLook = isVisibleToUser;
        if (isVisibleToUser && isViewCreated) {
            lazyLoad();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        processingLogic();
        isViewCreated = true;
        // The pager sets the hint before the view is created, so the visible page loads here.
        if (isUserLook) {
            lazyLoad();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int layoutId();

    protected abstract void processingLogic();

    protected abstract void lazyLoad();

    protected void showLoadingView() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingView();
        }
    }

    protected void hideLoadingView() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingView();
        }
    }

    protected void refreshOrLoadMoreStop(SwipeToLoadLayout layout) {
        layout.setRefreshing(false);
        layout.setLoadingMore(false);
    }
}
