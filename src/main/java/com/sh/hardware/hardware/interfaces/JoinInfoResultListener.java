package com.sh.hardware.hardware.interfaces;

import com.sh.hardware.hardware.data.LookJoinInfoData;

import java.util.List;

public interface JoinInfoResultListener {
    void joinSuccess();

    /**
     * localPath and path are both Strings, and localPath comes first, so keep that order.
     */
    void uploadImgSuccess(String localPath, String path);

    void upLoadImgListSuccess(List<String> data);

    void editJoinSuccess();

    void joinInfo(LookJoinInfoData data);
}
