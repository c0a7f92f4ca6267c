package com.sh.hardware.hardware.data;

/**
 * Reply of fileUpload: {flag, describe, result:{imgName}}, imgName being the server path.
 */
public class UploadImgJson {

    private String flag;
    private String describe;
    private ResultBean result;

    public String getFlag() {
        return flag;
    }

    public String getDescribe() {
        return describe;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String imgName;

        public String getImgName() {
            return imgName;
        }
    }
}
