/*
 * Started service that takes a download URL from an intent extra, hands it to DownloadHelper, and
 * turns the worker's status codes into database states and EventBus events. A synchronized map
 * keyed by URL stops the same URL from being started twice. Its entries come from start requests
 * and from finished rows found in the database at creation. On creation the save directory is
 * prepared, and files left by failed rows are deleted. The service cannot be bound.
 */
package com.norvivik.smarthome.download;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.norvivik.smarthome.common.util.LogUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.listbean.IpcDownloadBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.google.gson.Gson;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DownloadService extends Service {

    public static final String DOWNLOAD_PATH = "download_path";

    public File file;
    public Handler mHandler = new Handler(Looper.myLooper());

    /**
     * Only the presence of a key marks a URL as taken; the value is null for URLs restored from
     * the database as finished.
     */
    public Map<String, OnUrlDownloadCallback> map = Collections.synchronizedMap(new HashMap<String, OnUrlDownloadCallback>());

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d( "onCreate: ");
        String useName = SharedPreUtil.getString(getApplication(), "useName", "");
        // The path template is formatted with the stored user name, so the save directory depends
        // on which user is saved.
        file = new File(String.format(Config.VideoAlarmSavePath,useName));
        if (!file.exists()) {
            file.mkdirs();
        }

        List<IpcDownloadBean> list = MyDbHelper.getAllIpcDownloadList();// 获取全部下载列表
        for (IpcDownloadBean bean : list) {
            String localUrl = bean.getLocal_url();// 获取文件路径
            String fileName = bean.getSave_file_name();// 获取文件名字
            String pathPlus = localUrl + File.separator + fileName;// 拼接
            Logger.d("Logger", "DownloadService_log:onCreate: " + pathPlus);
            // This local variable hides the file field, which keeps holding the save directory.
            File file = new File(pathPlus);// 创建文件
            // A row in status 4 whose file still exists is registered, so later start requests for
            // that URL are ignored.
            if (bean.getStatus() == 4 && file.exists()) {
                map.put(bean.getUrl(), null);
            } else if (bean.getStatus() == 3 && file.exists()) {
                // 下载失败的，已存在的，删除
                file.delete();
            }
        }
        Logger.d("Logger", "DownloadService_log:onCreate: " + new Gson().toJson(map));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("onDestroy: ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, an empty URL, or a URL already in the map ends the request without
        // starting a download.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        String url = intent.getStringExtra(DOWNLOAD_PATH);
        //判断下载地址是否传入
        if (TextUtils.isEmpty(url)) {
            ToaskUtil.show(getApplication(), "传入下载地址");
            return super.onStartCommand(intent, flags, startId);
        }

        //判断是否重复下载
        if (map.containsKey(url)) {
            return super.onStartCommand(intent, flags, startId);
        }

        //建立下载回调函数
        OnUrlDownloadCallback callback = new OnUrlDownloadCallback() {
            @Override
            public void onCallback(String url, Runnable worker, int status, int progress, int total) {
                if (status == 1) {
                    Logger.d("Logger", "DownloadService_log:onCallback: 开始下载：" + url);
                    MyDbHelper.updateIpcDownloadStatusByUrl(url, 2);
                    // 回调, 当前状态，正在下载
                    EventBus.getDefault().post(new AnyEventType("Downloadservice_video_download_callback", 2, url));
                }
                if (status == 3) {
                    Logger.d("Logger", "DownloadService_log:onCallback: 等待下载" + url);
                    // 回调, 当前状态，等待下载
                    EventBus.getDefault().post(new AnyEventType("Downloadservice_video_download_callback", 1, url));
                }
                // 正在下载时的回调
                if (status == 2) {
                    // 进度
                    ProgressCallbackBean bean = new ProgressCallbackBean(url, status, progress, total);
                    EventBus.getDefault().post(new AnyEventType("downloadservice_video_download_progress_callback", 0, bean));
                }
                // Removing the URL on failure lets a new start request try it again.
                if (status == 4) {
                    Logger.d("Logger", "DownloadService_log:onCallback: 下载异常");
                    MyDbHelper.updateIpcDownloadStatusByUrl(url, 3);
                    map.remove(url);
                    EventBus.getDefault().post(new AnyEventType("Downloadservice_video_download_callback", 3, url));
                }
                // 下载完成
                if (status == 200) {
                    // Completion leaves the URL in the map, so later requests for it are ignored
                    // while this service instance lives.
                    Logger.d("Logger", "DownloadService_log:onCallback: 下载完成" + url);
                    // 设置状态为 完成
                    MyDbHelper.updateIpcDownloadStatusByUrl(url, 4);

                    // The stored size is the byte length of local_url/save_file_name on disk. If
                    // there is no row, the size is left as it was.
                    IpcDownloadBean ipcDownloadBean = MyDbHelper.getIpcDownloadByUrl(url);
                    if (ipcDownloadBean != null) {
                        File f = new File(ipcDownloadBean.getLocal_url(), ipcDownloadBean.getSave_file_name());
                        //设置视频大小
                        MyDbHelper.updateIpcDownloadSizeByUrl(url, f.length());
                    }

                    // 回调, 当前状态，下载完成
                    EventBus.getDefault().post(new AnyEventType("Downloadservice_video_download_callback", 4, url));
                }
                // Status -1 comes from the rejection handler: the URL is released and its row is
                // reset to status 1.
                if (status == -1) {
                    map.remove(url);
                    MyDbHelper.updateIpcDownloadStatusByUrl(url, 1);
                }

            }
        };
        // Registered before doGo because doGo can call back at once, and a rejection must find
        // this entry in order to remove it.
        map.put(url, callback);

        DownloadHelper.getInstance().doGo(url,file.getPath(), callback);
        return super.onStartCommand(intent, flags, startId);
    }
}
