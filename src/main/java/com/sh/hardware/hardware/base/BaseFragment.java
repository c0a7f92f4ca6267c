/*
 * Gives content fragments a fixed creation sequence. onAttach keeps the context, and onCreateView
 * inflates layoutId(), binds the views with ButterKnife, then calls processingLogic and
 * requestData before returning the view. Both therefore run each time the view is recreated,
 * whether or not the page is visible. onDestroyView releases the binding, and the start and
 * loading helpers forward to the stored context or the host activity.
 */
package com.sh.hardware.hardware.base;

import android.content.Context;
import android.content.Intent;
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
 * Base of the tab and page fragments. The view is inflated from layoutId() and bound, then
 * processingLogic() and requestData() run right away. The loading view is the host activity's,
 * which must be a BaseActivity.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for the startActivity helpers, which build their Intents from it.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs before the view is returned, so bound fields are usable here but the view is not
        // yet attached to its container.
        processingLogic(savedInstanceState);
        requestData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting to null means a later onDestroyView skips unbind. After unbinding, the bound
        // view fields no longer point at views, so late callbacks must not use them.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int layoutId();

    protected abstract void processingLogic(Bundle savedInstanceState);

    protected abstract void requestData();

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    protected void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Does nothing once the fragment has left its activity.
     */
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

    /**
     * Both setters are called with false without checking which animation is running.
     */
    protected void refreshOrLoadMoreStop(SwipeToLoadLayout layout) {
        layout.setRefreshing(false);
        layout.setLoadingMore(false);
    }
}
