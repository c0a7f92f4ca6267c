package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for okhttputils' OtherRequestBuilder (what OkHttpUtils.put() returns): a request of the
 * given method whose body is a string sent as text/plain;charset=utf-8.
 */
public class OtherRequestBuilder {
    private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private final String method;
    private String url;
    private String content = "";

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public OtherRequestBuilder requestBody(String content) {
        this.content = content;
        return this;
    }

    public RequestCall build() {
        RequestBody body = RequestBody.create(TEXT_PLAIN, content == null ? "" : content);
        return new RequestCall(new Request.Builder().url(url).method(method, body).build());
    }
}
