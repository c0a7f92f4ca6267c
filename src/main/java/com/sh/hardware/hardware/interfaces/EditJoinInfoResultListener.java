/*
 * Declares success callbacks: join with no data, a single upload returning one path, and a list
 * upload returning a String list.
 */
package com.sh.hardware.hardware.interfaces;

import java.util.List;

public interface EditJoinInfoResultListener {
    void joinSuccess();

    void uploadImgSuccess(String path);

    void upLoadImgListSuccess(List<String> data);
}
