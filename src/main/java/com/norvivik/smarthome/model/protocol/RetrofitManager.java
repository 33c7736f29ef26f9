/*
 * Builds Retrofit clients for the cloud API and keeps them, with the IHttpService proxies made
 * from them, in static fields shared by every RetrofitManager object. There are three lazily made
 * singletons: getInstance() uses baseUrl() with 20-second timeouts, getLongInstance() uses
 * baseUrl() with 35-second timeouts, and getInstance(String) uses a URL the caller passes in. Each
 * factory fills its static service field before publishing its instance. The matching getter
 * returns null until that factory has run. Clear() drops only the two short-timeout instances, so
 * the next getInstance call builds a new client.
 */
package com.norvivik.smarthome.model.protocol;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p>Retrofit单例管理</p>
 */
public class RetrofitManager {


    /**
     * Read once outside the lock and again inside it, which is why it is volatile: a thread that
     * sees a non-null value also sees the services that were set before it was assigned.
     */
    public static volatile RetrofitManager instance;
    public static RetrofitManager instancez;
    public static volatile RetrofitManager _longInstance;
    public static Retrofit mRetrofit;
    public static Retrofit mLongRetrofit;
    public static ApiInterface mApiInterface;
    public static IHttpService mHttpService;
    public static IHttpService mHttpServicez;
    public static IHttpService mLongHttpServicez;

    /** 云端接口地址的设置项（Java 系统属性），未设置时用代码中的地址 */
    public static final String SERVER_PROPERTY = "smarthome.server";

    /**
     * Read again on each call, so a changed system property applies to the next client built.
     * Retrofit rejects a base URL that does not end in "/".
     */
    public static String baseUrl() {
        return System.getProperty(SERVER_PROPERTY, "http://server.example/api/");
    }

    public static RetrofitManager getInstance() {
        if (null == instance) {
            synchronized (RetrofitManager.class) {
                // initRetrofit() runs before instance is assigned, so any caller that gets a
                // non-null instance finds mRetrofit and mHttpService already set.
                if (null == instance) {
                    initRetrofit();
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    /**
     * @return instance
     * @Title: getLongInstance
     * @Description: 获取加长时间的RetrofitManager实例
     * @return: RetrofitManager
     */
    public static RetrofitManager getLongInstance() {

        if (_longInstance == null) {
            synchronized (RetrofitManager.class) {
                if (_longInstance == null) {
                    // Same setup as initRetrofit() except all three timeouts are 35 seconds, for
                    // calls that may take longer than 20.
                    OkHttpClient okClient = new OkHttpClient.Builder()
                            .readTimeout(35, TimeUnit.SECONDS) // 读超时
                            .writeTimeout(35, TimeUnit.SECONDS) // 写超时
                            .connectTimeout(35, TimeUnit.SECONDS) // 连接超时
                            .addInterceptor(new CommomHeaderIntercepter())
                            .build();


                    mLongRetrofit = new Retrofit.Builder()
                            .client(okClient)
                            .baseUrl(baseUrl())
                            .addConverterFactory(GsonConverterFactory.create())// 将JSON字符串转化成对应对象
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//支持RxJava回调
                            .build();

                    mLongHttpServicez = mLongRetrofit.create(IHttpService.class);
                    // Assigned last for the same reason as in getInstance(): mLongHttpServicez
                    // must be ready before another thread can skip the lock.
                    _longInstance = new RetrofitManager();
                }

            }
        }

        return _longInstance;
    }

    /**
     * Resets instance and instancez only. _longInstance and all Retrofit and service fields stay,
     * so getHttpService() keeps returning the old proxy until getInstance() rebuilds it, and
     * getInstance(String) will take a new URL.
     */
    public void Clear() {
        instance = null;
        instancez = null;
    }

    /**
     * Builds a client on Retrofit's own default OkHttp client, with no header interceptor, no Gson
     * converter and no RxJava adapter. It overwrites the shared mApiInterface and returns this for
     * chaining.
     */
    public RetrofitManager buildRetrofit(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .build();
        mApiInterface = retrofit.create(ApiInterface.class);
        return this;
    }

    /**
     * 初始化Retrofit实列
     */
    public static void initRetrofit() {

        // Each call makes a new OkHttp client and replaces mRetrofit and mHttpService, so services
        // already taken from the old client keep its settings.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS) // 读超时
                .writeTimeout(20, TimeUnit.SECONDS) // 写超时
                .connectTimeout(20, TimeUnit.SECONDS) // 连接超时
                .addInterceptor(new CommomHeaderIntercepter())
                .build();


        mRetrofit = new Retrofit.Builder()
                .client(okClient)
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create())// 将JSON字符串转化成对应对象
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//支持RxJava回调
                .build();

        // A Retrofit service proxy maps each annotated IHttpService method to an HTTP request
        // relative to baseUrl().
        mHttpService = mRetrofit.create(IHttpService.class);

    }


    /**
     * @return IHttpService
     * @Title: getHttpService
     * @Description: 获取RetrofitManager中初始化的HttpService
     * @return: IHttpService
     */
    public IHttpService getHttpService() {
        return mHttpService;
    }

    /**
     * 获取标准的Retrofit实列，以获取响应的APIServices实列
     *
     * @param clazz APIServices的字节码文件，形如：ApiService.class
     * @param <T>   APIService的类型
     * @return 一个APIService的实列
     */
    public <T> T createService(Class<T> clazz) {
        // Uses mRetrofit, which only initRetrofit() sets. getInstance() must have run first, or
        // this throws NullPointerException.
        return mRetrofit.create(clazz);
    }


    /**
     * 提供构造方法方便动态切换服务器
     *
     * @param url 需要动态切换的URL地址
     */
    public static RetrofitManager getInstance(String url) {
        // The url counts only when instancez is created. For example, getInstance("a/") followed
        // by getInstance("b/") still talks to "a/", unless Clear() ran between them.
        if (null == instancez) {
            synchronized (RetrofitManager.class) {
                if (null == instancez) {
                    instancez = new RetrofitManager();
                    initRetrofit(url);
                }
            }
        }
        return instancez;
    }

    /**
     * 初始化Retrofit实列
     *
     * @param url 需要动态切换的URL地址
     */
    public static void initRetrofit(String url) {
        // No timeouts are set here, so this client uses OkHttp's defaults rather than 20 or 35
        // seconds.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .addInterceptor(new CommomHeaderIntercepter())
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(okClient)
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())// 将JSON字符串转化成对应对象
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//支持RxJava回调
                .build();

        mHttpServicez = retrofit.create(IHttpService.class);

    }

    /**
     * 获取动态切换服务器后的HttpService
     */
    public IHttpService getHttpServicez() {
        // Null until getInstance(String) or initRetrofit(String) has run.
        return mHttpServicez;
    }

    /**
     * @return IHttpService
     * @Title: getLongHttpService
     * @Description: 获取具有Long类型超时的IHttpService
     * @return: IHttpService
     */
    public IHttpService getLongHttpService() {
        // Null until getLongInstance() has run at least once.
        return mLongHttpServicez;
    }

}
