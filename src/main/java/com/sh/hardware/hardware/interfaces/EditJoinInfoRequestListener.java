/*
 * Declares requests to submit JoinInfoData, upload one image by its path, and upload a list of
 * path Strings.
 */
package com.sh.hardware.hardware.interfaces;

import com.sh.hardware.hardware.data.JoinInfoData;

import java.util.List;

public interface EditJoinInfoRequestListener {
    void join(JoinInfoData data);
    void uploadImg(String imgPath);
    void uploadImgList(List<String> data);
}
