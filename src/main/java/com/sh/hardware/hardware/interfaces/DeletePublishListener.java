/*
 * Declares one callback with no arguments, so listeners learn only that the event occurred.
 */
package com.sh.hardware.hardware.interfaces;

//删除求购成功，用于刷新列表
public interface DeletePublishListener {
    void delete();
}
