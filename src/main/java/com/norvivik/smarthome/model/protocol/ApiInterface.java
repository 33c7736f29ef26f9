package com.norvivik.smarthome.model.protocol;

/**
 * RetrofitManager.buildRetrofit 创建的接口，目前没有方法。
 */
public interface ApiInterface {
}
