package com.sh.hardware.hardware.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.event.FinishActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen. onCreate runs setContentView(layoutID()), the view binding, initHeader(),
 * processingLogic() and requestData(), in that order, so the bound views are ready in
 * processingLogic.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    /**
     * Created on the first showLoadingView and reused afterwards.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(layoutID());
        ButterKnife.bind(this);
        // Some subclasses register themselves in onStart with the same guard, so whoever comes
        // first registers and the other call is skipped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initHeader();
        processingLogic(savedInstanceState);
        requestData();
    }

    public abstract int layoutID();

    public abstract void processingLogic(Bundle savedInstanceState);

    protected abstract void requestData();

    /**
     * Nothing here; BaseToolbarActivity finds its toolbar views.
     */
    public void initHeader() {
    }

    /**
     * Posted by the push receiver when the user is logged out elsewhere: every open screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishActivityEvent event) {
        finish();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The intent extras, or an empty Bundle when the screen was started without any, so callers
     * can read keys without a null check.
     */
    public Bundle getBundle() {
        Bundle bundle = getIntent().getExtras();
        return bundle == null ? new Bundle() : bundle;
    }

    /**
     * Shows a small progress dialog. Calling it while it is already shown, or after the screen has
     * started finishing, does nothing.
     */
    public void showLoadingView() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Safe to call repeatedly and without a previous showLoadingView.
     */
    public void hideLoadingView() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Hides the soft keyboard shown for the window the view belongs to.
     */
    public void hideEdit(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Ends both the refresh and the load-more animation, whichever is running.
     */
    protected void refreshOrLoadMoreStop(SwipeToLoadLayout layout) {
        layout.setRefreshing(false);
        layout.setLoadingMore(false);
    }

    @Override
    protected void onDestroy() {
        hideLoadingView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
