package com.welbefen.ajjyplusproject.app;

import android.app.Activity;
import android.app.Application;

import com.an.common.utils.AppBaseUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.norvivik.smarthome.common.base.MyApp;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;

import app.config.AppConfig;
import app.config4.ServerConfig;

/**
 * 应用入口：配置网络请求与全局上下文；用户同意隐私协议后由启动页调用 inject 启动其余功能
 */
public class AjjyPlusApplication extends Application {

    /** 服务器地址的设置项（Java系统属性），未设置时使用 ServerConfig 的地址 */
    public static final String SERVER_PROPERTY = "ajjyplus.server";

    private static AjjyPlusApplication instance;

    public static AjjyPlusApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new AppBaseUtils(this);
        // 智能家居模块：偏好设置、全局上下文和本地数据库
        MyApp.setInstance(this);
        String host = serverAddress();
        PlusMyLogUtils.ShowMsg("服务器地址：" + host);
        new RetrofitFactory(host, AppConfig.VERSION_NAME, AppConfig.DEBUG, host + "/files/", host + "/");
    }

    /** 服务器地址，不以 / 结尾 */
    public static String serverAddress() {
        return System.getProperty(SERVER_PROPERTY, ServerConfig.baseUrl + ":" + ServerConfig.port);
    }

    /**
     * 用户同意隐私协议之后才启动的功能
     */
    public void inject(Activity activity) {
        PlusMyLogUtils.ShowMsg("同意协议后初始化：" + activity.getLocalClassName());
    }
}
