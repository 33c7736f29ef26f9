/*
 * Keeps one shared Retrofit client for RetrofitApi in static fields. The constructor stores the
 * host, version, log flag and two car paths. getInstance lazily builds the OkHttp client and the
 * Retrofit proxy on its first call and returns the cached proxy after that.
 */
package com.zallelin.libmvpbase.app.retrofit;

import com.an.common.utils.MyUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    public static String HostIp = "";
    public static String baseUrl = "";
    // 当前环境的版本号
    public static String mVersion = "";
    // 请求超时时间（秒）
    public static final long TIMEOUT = 30L;

    //log输出的开关
    public static boolean LOG_HTTP = true;

    public static RetrofitApi retrofitApi;
    public static OkHttpClient httpClient;
    public static String carImgPath = "";
    public static String carPayPath = "";

    /**
     * Only writes the statics. Constructing again after getInstance has run changes the stored
     * values, but not the client or base URL that were already built.
     */
    public RetrofitFactory(String hostUr, String mVersion, boolean isLog, String carImgPath, String carPayPath) {
        HostIp = hostUr;
        RetrofitFactory.mVersion = mVersion;
        RetrofitFactory.LOG_HTTP = isLog;
        RetrofitFactory.carImgPath = carImgPath;
        RetrofitFactory.carPayPath = carPayPath;
    }

    public static String getCarImgPath() {
        return carImgPath;
    }

    public static String getCarPayPath() {
        return carPayPath;
    }

    public static RetrofitApi getInstance() {
        if (baseUrl.equals("")) {
            // Computed once from HostIp, so the constructor must run first. With an empty HostIp
            // the URL has no scheme, and Retrofit's baseUrl rejects it with
            // IllegalArgumentException.
            baseUrl = HostIp + "/entrance_guard/api/app/";
        }
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(setLog())
                    .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .build();
        }
        if (retrofitApi == null) {
            retrofitApi = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(httpClient)
                    .baseUrl(baseUrl)
                    .build()
                    .create(RetrofitApi.class);
        }
        return retrofitApi;
    }

    public static HttpLoggingInterceptor setLog() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> {
            if (LOG_HTTP)
                MyUtils.logInformation(message);
        });
        // The level is applied only when the client is built, which happens once. Changing
        // LOG_HTTP later can only silence messages through the check above; it cannot turn BODY
        // logging on.
        if (LOG_HTTP) {
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        return logging;
    }
}
