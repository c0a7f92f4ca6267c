/*
 * Declares join, edit and load-info requests, plus uploads of one image path or of a list of
 * picture-library LocalMedia items rather than path Strings.
 */
package com.sh.hardware.hardware.interfaces;

import com.luck.picture.lib.entity.LocalMedia;
import com.sh.hardware.hardware.data.JoinInfoData;

import java.util.List;

public interface JoinInfoRequestListener {
    void join(JoinInfoData data);
    void uploadImg(String imgPath);
    void uploadImgList(List<LocalMedia> data);
    void editJoin(JoinInfoData data);
    void getJoinInfo();
}
