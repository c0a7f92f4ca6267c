/*
 * Logout confirmation pop with the pop_exit layout. sure closes it, clears the login through
 * SPUtils.exitLogin and opens MainActivity with Change_Bar set to 0; cancel only closes it.
 */
package com.sh.hardware.hardware.view;

import android.content.Context;
import android.os.Bundle;

import butterknife.OnClick;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.MainActivity;
import com.sh.hardware.hardware.base.BaseActivity;
import com.sh.hardware.hardware.base.BasePopWindow;
import com.sh.hardware.hardware.utils.SPUtils;

public class ExitPopView extends BasePopWindow {
    public ExitPopView(Context context) {
        super(context);
    }

    @Override
    public int layoutID() {
        return R.layout.pop_exit;
    }

    /**
     * Empty handler. The click listener still makes tv_tips clickable, so taps on it are consumed
     * there.
     */
    @OnClick(R.id.tv_tips)
    void tip() {
    }

    @OnClick(R.id.tv_sure)
    void sure() {
        dismiss();
        SPUtils.exitLogin();
        Bundle bundle = new Bundle();
        // The cast in the next statement requires the pop to have been created with a BaseActivity
        // context; any other context throws ClassCastException.
        bundle.putInt("Change_Bar", 0);
        ((BaseActivity) context).startActivity(MainActivity.class, bundle);
    }

    @OnClick(R.id.tv_cancel)
    void cancel() {
        dismiss();
    }
}
