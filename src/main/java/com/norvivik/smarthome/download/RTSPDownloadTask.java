/*
 * Starts recordings of camera clips listed in the local download table, handing each one to
 * RTSPDownlaodHelper one second after it is requested. After a first non-null call, init creates
 * the per-user download folder and seeds the shared downloaded list with URLs whose record has
 * status 4 and whose file still exists. download works from a stream URL. downloadByFile works
 * from an '&'-separated file key; when its record has no URL yet, it first asks the server for one
 * on an io thread, stores it in the record and then calls download with it. The isRequesting flag
 * is read and written on the calling thread, the io thread and the main thread.
 */
package com.norvivik.smarthome.download;

import android.accounts.NetworkErrorException;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.StringUtil;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.listbean.IpcDownloadBean;
import com.norvivik.smarthome.manager.ActivityManager;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.PlayIPCRecoredBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.model.protocol.RetrofitManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The Disposable returned by subscribe in downloadByFile is not kept, and this suppression lets
 * that pass lint.
 */
@SuppressLint("CheckResult")
public class RTSPDownloadTask {
    /**
     * Holder class: _Instance is built when Instance is first initialized, which the first
     * getInstance call triggers.
     */
    public static final class Instance {
        public static RTSPDownloadTask _Instance = new RTSPDownloadTask();
    }
    public static RTSPDownloadTask getInstance(){
        return Instance._Instance;
    }
    private RTSPDownloadTask(){

    }
    /**
     * Shared by both download methods and filled by init. It holds stream URLs and file keys
     * alike, and this class only adds to it. contains is a linear scan of the LinkedList.
     */
    public static List<String> downloaded = new LinkedList<>();
    /**
     * Set before the folder and table work, so a second init call returns at once even if the
     * first one stopped part way.
     */
    public static boolean isInti;


    /**
     * volatile because it is written on the io thread inside subscribe as well as on the caller
     * and main threads.
     */
    public volatile boolean isRequesting = false;
    /**
     * Created with the Looper of the thread that first touches the singleton, so that thread needs
     * a Looper. Every delayed start runs on it.
     */
    public Handler mHandler = new Handler();

    public static void init(Context mContext){

        if (mContext == null)return;
        if (isInti)return;
        isInti = true;
        String user_name = SharedPreUtil.getString(mContext, "useName", "");
        // The user name comes from shared preferences and is empty when none is stored. mkdirs
        // also creates any missing parent folders.
        File file = new File(String.format(Config.DOWNLOAD_VIDEO_PATH,user_name));
        if (!file.exists()){
            file.mkdirs();
        }

        List<IpcDownloadBean> ipcDownloadList = MyDbHelper.getAllIpcDownloadList();
        for (IpcDownloadBean ipcDownloadBean:ipcDownloadList) {
            String local_url = ipcDownloadBean.getLocal_url();
            String save_file_name = ipcDownloadBean.getSave_file_name();
            String localPath = local_url + File.separator + save_file_name;
            Logger.d("Logger","DownloadService_log:onCreate: "+localPath);

            File destFile = new File(localPath);
            // A status 4 record whose file was deleted is left out, so download can start it
            // again.
            if (ipcDownloadBean.getStatus() == 4 && destFile.exists()){
                downloaded.add(ipcDownloadBean.getUrl());
            }
        }
    }
    /**
     * Returns false for an empty URL, for a URL already listed whose record has status 4, and when
     * the table has no record. A true result only means the start was scheduled. The URL is added
     * to downloaded before the record check, so it stays listed even when false is returned.
     */
    public boolean download(final String url){
        Logger.d("Logger","RTSPDownloadTask_log:download: "+url);

        if (TextUtils.isEmpty(url))return false;
        IpcDownloadBean ipcDownloadBean = MyDbHelper.getIpcDownloadByUrl(url);
        if (downloaded.contains(url) && ipcDownloadBean != null && ipcDownloadBean.getStatus() == 4) return false;
        if (!downloaded.contains(url)) downloaded.add(url);
        if (ipcDownloadBean != null) {
            Logger.d("Logger","RTSPDownloadTask_log:onStartCommand:"+new Gson().toJson(ipcDownloadBean));

            int brokenly = ipcDownloadBean.getBrokenly();

            int status = ipcDownloadBean.getStatus();
            String localPath = ipcDownloadBean.getLocal_url() + File.separator + ipcDownloadBean.getSave_file_name();

            // With status 3 the recording goes to a sibling file, so /v/clip.mp4 becomes
            // /v/clip_continue.mp4. The stored path must contain a '.', because the name is cut at
            // the last one.
            String finalSaveLocalPath = ipcDownloadBean.getStatus() == 3 ? localPath.substring(0,localPath.lastIndexOf(".")) + "_continue" + ".mp4" : localPath;
            // The start runs one second later on the Handler's thread and uses the values read
            // here rather than reading the record again.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RTSPDownlaodHelper.getInstance().startRecored(url, finalSaveLocalPath, ipcDownloadBean.getCount(), ipcDownloadBean.getSize(), status, brokenly);
                    // Posted right after startRecored is called, with code 4 and the URL as
                    // payload.
                    EventBus.getDefault().post(new AnyEventType("Downloadservice_video_download_callback", 4,url));
                }
            },1000);
        } else {
            Logger.d("Logger", "RTSPDownloadService_log:onStartCommand: 取到空数据");
            return false;
        }
        return true;
    }
    /**
     * The key is split on '&': field 0 is the file name, 1 and 2 are the start and end time, and 4
     * is the frame number, so the key needs at least five fields. Returns true once an address
     * request is sent or a start is scheduled.
     */
    public boolean downloadByFile(final String file){
        Logger.d("Logger","RTSPDownloadTask_downloadByFile:download: "+file);

        if (TextUtils.isEmpty(file))return false;
        IpcDownloadBean ipcDownloadBean = MyDbHelper.getIpcDownloadByFile(file);
        if (downloaded.contains(file) && ipcDownloadBean != null && ipcDownloadBean.getStatus() == 4) return false;
        if (!downloaded.contains(file)) downloaded.add(file);
        // While an address request is out, further calls return false, but their key is still
        // added to downloaded. The flag is set on the calling thread before the request is created.
        if (isRequesting)return false;
        Logger.d("Logger","RTSPDownloadTask_downloadByFile:downloadByFile: "+"开始验证");

        // A record without a URL needs a server round trip. A record that has one, or no record at
        // all, goes to the else branch.
        if (ipcDownloadBean != null && TextUtils.isEmpty(ipcDownloadBean.getUrl())){
            isRequesting = true;
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    isRequesting = true;
                    Logger.d("Logger","RTSPDownloadTask_downloadByFile:subscribe: "+"开启请求");
                    String mHomeId = Config.getRealHomeId();
                    String mToken = SharedPreUtil.getString(ActivityManager.getAppManager().currentActivity(), "tocket", "");
                    // Example: key "cam1.dat&100&200&x&25" gives file name "cam1.dat" (the text
                    // before the first '&'), start "100", end "200" and frame number "25".
                    int firstIndex = file.indexOf("&");
                    String[] files = file.split("&");
                    String startTime = files[1];
                    String endTime = files[2];
                    String type = ipcDownloadBean.getGw_type();
                    String gwno = ipcDownloadBean.getGwno();
                    String times = "" + System.currentTimeMillis();
                    int idx = 0;//固定下载0
                    int gap = 10;
                    String framenumber = files[4];
                    // version appears only in the map and the token only in the call, so the sign
                    // covers every other argument passed to downloadRecordFile2.
                    HashMap<String, Object> map = new HashMap<>();
                    map.clear();
                    map.put("version", "v1");
                    map.put("timeStamp", times);
                    map.put("type", type);
                    map.put("gwno", gwno);
                    map.put("filename", file.substring(0, firstIndex));
                    map.put("starttime", startTime);
                    map.put("endtime", endTime);
                    map.put("idx", idx);
                    map.put("gap", gap);
                    map.put("framenumber", framenumber);
                    map.put("homeid", mHomeId);
                    String sign = StringUtil.getSign(map);
                    Call<JsonObject> call = RetrofitManager.getLongInstance()
                            .getLongHttpService().downloadRecordFile2(
                                    sign, times, mToken, type, gwno, file.substring(0, firstIndex), startTime, endTime,
                                    idx, gap, framenumber, mHomeId);

                    // execute blocks on the io thread. A non-2xx reply becomes
                    // NetworkErrorException. Any exception thrown in this method is also routed by
                    // Observable.create to the error consumer.
                    Response<JsonObject> response = call.execute();
                    if (response.isSuccessful()) {
                        emitter.onNext(response.body().toString());
                    } else {
                        emitter.onError(new NetworkErrorException());
                    }

                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<String, Observable<PlayIPCRecoredBean>>() {

                        @Override
                        public Observable<PlayIPCRecoredBean> apply(String s) throws Exception {

                            Activity activity = ActivityManager.getAppManager().currentActivity();
                            Logger.d("Logger","RTSPDownloadTask_downloadByFile:获取数据: "+s);

                            JSONObject jsonObject = new JSONObject(s);
                            // Only a 200 code with data type "1" or "2" carries on. Every other
                            // outcome shows a toast where one applies and ends in an empty
                            // Observable.
                            if (jsonObject.getInt("code") == 200) {
                                PlayIPCRecoredBean playIPCRecoredBean = new Gson().fromJson(s, PlayIPCRecoredBean.class);
                                String recorPlayStatus = playIPCRecoredBean.getDatas().getType();
                                if (recorPlayStatus.equals("1")) {
                                    return Observable.just(playIPCRecoredBean);
                                } else if (recorPlayStatus.equals("2")) {
                                    return Observable.just(playIPCRecoredBean);
                                }  else if (recorPlayStatus.equals("3")) {
                                    ToaskUtil.show(activity, "");

                                } else if (recorPlayStatus.equals("4")) {
                                    if (TextUtils.isEmpty(playIPCRecoredBean.getDatas().getUrl())) {
                                        ToaskUtil.show(activity, "下载地址为空");

                                    }
                                }
                            } else {
                                ToaskUtil.show(activity, jsonObject.getString("msg"));
                            }
                            // Reached only on the empty path. The success consumer is not called
                            // for an empty Observable, so the flag must be cleared here or later
                            // calls would keep returning false.
                            isRequesting = false;
                            return Observable.empty();
                        }
                    }).subscribe(new Consumer<PlayIPCRecoredBean>() {
                @Override
                public void accept(PlayIPCRecoredBean result) throws Exception {
                    isRequesting = false;
                    if (result == null) {
                        return;
                    }
                    PlayIPCRecoredBean.DatasBean datas = result.getDatas();
                    // Storing the URL first lets the lookup by URL inside download find this
                    // record, and a later downloadByFile for the same key takes the direct branch.
                    MyDbHelper.updateIpcDownloadUrlByFile(file,datas.getUrl());
                    // download adds the stream URL to downloaded, next to the file key added
                    // earlier.
                    download(datas.getUrl());
                }
            }, new Consumer<Throwable>() {

                @Override
                public void accept(Throwable throwable) throws Exception {
                    Logger.d("Logger","RTSPDownloadTask_downloadByFile:accept: "+"请求不到rtsp地址");

                    // Cleared on failure too, so the next call can send a new request.
                    isRequesting = false;
                    throwable.printStackTrace();

                }
            });
        } else {
            if (ipcDownloadBean == null) {
                Logger.d("Logger", "RTSPDownloadTask_downloadByFile:onStartCommand: 取到空数据");
                return false;
            }

            Logger.d("Logger","RTSPDownloadTask_downloadByFile:onStartCommand:"+new Gson().toJson(ipcDownloadBean));

            int brokenly = ipcDownloadBean.getBrokenly();

            int status = ipcDownloadBean.getStatus();
            String localPath = ipcDownloadBean.getLocal_url() + File.separator + ipcDownloadBean.getSave_file_name();
            String url = ipcDownloadBean.getUrl();

            // Same continue-file naming as in download, for example /v/clip.mp4 becomes
            // /v/clip_continue.mp4.
            String finalSaveLocalPath = ipcDownloadBean.getStatus() == 3 ? localPath.substring(0,localPath.lastIndexOf(".")) + "_continue" + ".mp4" : localPath;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RTSPDownlaodHelper.getInstance().startRecored(url, finalSaveLocalPath, ipcDownloadBean.getCount(), ipcDownloadBean.getSize(), status, brokenly);
                    EventBus.getDefault().post(new AnyEventType("Downloadservice_video_download_callback", 4,url));

                }
            },1000);
        }
        return true;
    }

}
