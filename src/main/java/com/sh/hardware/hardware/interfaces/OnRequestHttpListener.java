/*
 * Declares generic request callbacks: start, end, failure with a message String, and success with
 * an int flag and data of type T.
 */
package com.sh.hardware.hardware.interfaces;

public interface OnRequestHttpListener<T> {
    void onRequestStart();

    void onRequestEnd();

    void onRequestFail(String msg);

    void onRequestSuccess(int flag, T data);
}
