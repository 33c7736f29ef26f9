/*
 * Rebuilds every outgoing OkHttp request with fixed Accept and version headers, then hands the new
 * request on down the chain.
 */
package com.norvivik.smarthome.model.protocol;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上公共请求头（JSON 格式、接口版本 v1）。
 */
public class CommomHeaderIntercepter implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any value of the same name already on the request, so this client
        // never sends two Accept or version headers.
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("version", "v1")
                .build();
        return chain.proceed(request);
    }
}
