package com.sh.hardware.hardware.data;

import java.util.List;

/**
 * Reply of uploadAny: {flag, describe, result:{list:[String]}}, one server path per uploaded file,
 * in upload order.
 */
public class UpLoadMultipleData {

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
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
