/*
 * Holds the activity, used for loading views and toasts, and the result listener that request
 * classes extending it report to.
 */
package com.sh.hardware.hardware.http;

import com.sh.hardware.hardware.base.BaseActivity;

public class BaseHttp<T> {
    protected BaseActivity context;
    protected T listener;

    public BaseHttp(BaseActivity context, T listener) {
        this.context = context;
        this.listener = listener;
    }
}
