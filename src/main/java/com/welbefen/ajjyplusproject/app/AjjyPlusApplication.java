/*
 * Sets up process-wide state in onCreate. This covers the static instance, AppBaseUtils and MyApp
 * with this context, the Retrofit factory pointed at serverAddress, the runtime broadcast
 * receivers and the notification channel. Push registration depends on a stored privacy flag; when
 * the flag is false, inject starts push later from an activity. initPush runs
 * PushServiceFactory.init first and sets the intent service before registering.
 */
package com.welbefen.ajjyplusproject.app;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.an.common.utils.AppBaseUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.an.common.utils.PreferenceHelper;
import com.welbefen.ajjyplusproject.alipush.AliPushMessageIntentService;
import com.welbefen.ajjyplusproject.alipush.PlusAliPusStatusReceiver;
import com.welbefen.ajjyplusproject.receiver.AjjyPlusBaseUserReceiver;
import com.welbefen.call.utlis.OpenPushNoticeUtils;
import com.norvivik.smarthome.common.base.MyApp;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;

import app.config.AppConfig;
import app.config4.ServerConfig;

/**
 * 应用入口：配置网络请求与全局上下文，在运行时注册应用内广播的接收者；
 * 用户同意隐私协议后由启动页调用 inject 启动推送，以后每次启动在 onCreate 里启动
 */
public class AjjyPlusApplication extends Application {

    /** 服务器地址的设置项（Java系统属性），未设置时使用 ServerConfig 的地址 */
    public static final String SERVER_PROPERTY = "ajjyplus.server";
    /** 登录状态广播（退出登录、token过期、打开设置），由 AppBaseUtils 发送 */
    public static final String USER_ACTION = "com.welbefen.ajjyplusproject.receiver.AjjyPlusBaseUserReceiver";

    /**
     * Set in onCreate, so getInstance returns null only before the application is created.
     */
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
        // The API root and the file root both derive from one host: the host plus a slash, and the
        // host plus /files/. That is why serverAddress must not end with a slash.
        new RetrofitFactory(host, AppConfig.VERSION_NAME, AppConfig.DEBUG, host + "/files/", host + "/");
        registerAppReceivers();
        // 推送和对讲通知使用的通知渠道，主界面启动时读取它的开关
        OpenPushNoticeUtils.createNotificationChannel(this, OpenPushNoticeUtils.CHANNEL_ID, "安居家园", "推送和对讲通知", true);
        // Reads the agreement flag saved earlier. Until it is true, push is started only through
        // inject.
        if (PreferenceHelper.readBoolean(this, "FirstOpenAppp", "agreePrivacy")) {
            initPush();
        }
    }

    /** 服务器地址，不以 / 结尾 */
    public static String serverAddress() {
        // A system property of that name overrides the default, which joins ServerConfig.baseUrl
        // and the port with a colon.
        return System.getProperty(SERVER_PROPERTY, ServerConfig.baseUrl + ":" + ServerConfig.port);
    }

    /**
     * 用户同意隐私协议之后才启动的功能
     */
    public void inject(Activity activity) {
        PlusMyLogUtils.ShowMsg("同意协议后初始化：" + activity.getLocalClassName());
        initPush();
    }

    /** 初始化阿里推送，收到的推送交给 AliPushMessageIntentService */
    private void initPush() {
        PushServiceFactory.init(this);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // Set before register, so delivery goes to this service from the start.
        pushService.setPushIntentService(AliPushMessageIntentService.class);
        pushService.register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                PlusMyLogUtils.ShowMsg("阿里推送初始化成功:" + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                PlusMyLogUtils.ShowMsg("阿里推送初始化失败:" + errorCode + ", " + errorMessage);
            }
        });
    }

    /**
     * 应用内的广播不指定包名（隐式广播），清单里声明的接收者收不到，在这里注册，只接收本应用的广播
     */
    private void registerAppReceivers() {
        IntentFilter pushFilter = new IntentFilter(PlusAliPusStatusReceiver.ACTION);
        // The filter also requires the package name as a category, so only intents carrying that
        // category reach these receivers.
        pushFilter.addCategory(getPackageName());
        AppBaseUtils.registerAppReceiver(this, new PlusAliPusStatusReceiver(), pushFilter);
        IntentFilter userFilter = new IntentFilter(USER_ACTION);
        userFilter.addCategory(getPackageName());
        AppBaseUtils.registerAppReceiver(this, new AjjyPlusBaseUserReceiver(), userFilter);
    }
}
