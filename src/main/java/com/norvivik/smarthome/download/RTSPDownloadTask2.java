/*
 * Downloads camera clips through MediaSDK and reports their progress over EventBus. downloadByFile
 * creates the MediaSDK on first use, asks the server for the clip's stream address on an io
 * thread, stores it in the record and calls download with the address and the file key. download
 * appends the Base64 token as an Authorization query parameter. One second later it calls
 * DownloadStart, and its callbacks write status 2 to the table and post progress, error and
 * completion events. nHandle and downId track the current download for isDowning and stopDown.
 * init seeds the shared downloaded list from finished records.
 */
package com.norvivik.smarthome.download;

import android.accounts.NetworkErrorException;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.norvivik.base.MediaSDK;
import com.norvivik.smarthome.common.util.LogUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.StringUtil;
import com.norvivik.smarthome.common.util.TimeUtil;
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
import java.io.UnsupportedEncodingException;
import java.util.Base64;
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
public class RTSPDownloadTask2 {
    public static final class Instance {
        public static RTSPDownloadTask2 _Instance = new RTSPDownloadTask2();
    }
    /**
     * Created only in downloadByFile, so download needs downloadByFile, or an outside assignment,
     * to have run first.
     */
    public MediaSDK mediaSDK;
    public static RTSPDownloadTask2 getInstance(){
        return Instance._Instance;
    }
    private RTSPDownloadTask2(){
    }
    /**
     * Holds stream URLs and file keys alike, and this class only adds to it.
     */
    public static List<String> downloaded = new LinkedList<>();
    public static boolean isInti;


    /**
     * Bound to the Looper of the thread that first builds the singleton. DownloadStart and the
     * downId update run on it.
     */
    public Handler mHandler = new Handler();
    /**
     * -1 means no download. It is set from DownloadStart's result and reset in this class only by
     * stopDown.
     */
    public int nHandle = -1;
    /**
     * URL of the last download whose start returned a non-negative handle. stopDown compares
     * against it.
     */
    public String  downId = "";

    public static void init(Context mContext){

        if (mContext == null)return;
        if (isInti)return;
        isInti = true;
        String user_name = SharedPreUtil.getString(mContext, "useName", "");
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
            // Only status 4 records whose file still exists are listed, so a missing file can be
            // downloaded again.
            if (ipcDownloadBean.getStatus() == 4 && destFile.exists()){
                downloaded.add(ipcDownloadBean.getUrl());
            }
        }
    }
    /**
     * fileKey is the '&'-separated file key. Fields 1 and 2 give the duration, and the key itself is
     * echoed in progress events. Returns false when the URL has no record or is already listed
     * with status 4.
     */
    public boolean download(final String url, String fileKey, Context mContext){
        Logger.d("Logger","RTSPDownloadTask_log:download: "+url);
        IpcDownloadBean ipcDownloadBean = MyDbHelper.getIpcDownloadByUrl(url);
        // Returns false when the URL is listed and its record has status 4, and when the table has
        // no record for it. The URL is added to the list before the null check.
        if (downloaded.contains(url) && ipcDownloadBean != null && ipcDownloadBean.getStatus() == 4) return false;
        if (!downloaded.contains(url)) downloaded.add(url);
        if (ipcDownloadBean != null) {
            Logger.d("Logger","RTSPDownloadTask_log:onStartCommand:"+new Gson().toJson(ipcDownloadBean));

            int brokenly = ipcDownloadBean.getBrokenly();

            int status = ipcDownloadBean.getStatus();
            String localPath = ipcDownloadBean.getLocal_url() + File.separator + ipcDownloadBean.getSave_file_name();

            String token = SharedPreUtil.getString(mContext, "tocket", "");
            try {
                // java.util.Base64 is available from API 26. Older devices use android.util.Base64
                // with NO_WRAP, so neither adds line breaks.
                if (Build.VERSION.SDK_INT >= 26) {

                    token = Base64.getEncoder().encodeToString(token.getBytes("utf-8"));
                } else {
                    token = android.util.Base64.encodeToString(token.getBytes("utf-8"), android.util.Base64.NO_WRAP);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String finalSaveLocalPath = localPath;
            // Example: token "abc" encodes to "YWJj", giving url + "?Authorization=YWJj".
            String authorizedUrl = url+"?Authorization="+token;

            int firstIndex = fileKey.indexOf("&");
            // fileKey needs at least three '&'-separated fields here, because fields 1 and 2 are
            // read.
            String[] files = fileKey.split("&");

            // The duration passed to DownloadStart is derived from the start and end fields of fileKey
            // and truncated to int.
            int mDuration = (int) TimeUtil.getSecend2(files[1], files[2]);
            LogUtil.e("cccccccccccccccccccccccccccc"+ipcDownloadBean.getCount());

            // Runs one second later on the Handler's thread, and mediaSDK must be non-null by
            // then.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The result replaces nHandle even when it is negative. Inside the callbacks,
                    // the nHandle parameter hides this field.
                    nHandle = mediaSDK.DownloadStart(authorizedUrl, mDuration, ipcDownloadBean.getSize(), finalSaveLocalPath, null, false, new MediaSDK.Callback() {
                        @Override
                        public void onPosChanged(int nHandle, int nPos) {
                            LogUtil.e("aaaaaaaaaaaaaaaaaaaaaaaaaaa"+nPos+"---"+nHandle);
                                ProgressCallbackBean progressCallbackBean;
                                // Positions are reported out of 1000 and capped: nPos 350 gives
                                // 350/1000, and nPos 1200 gives 1000/1000.
                                if (nPos >= 1000){
                                    progressCallbackBean = new ProgressCallbackBean(url, 2, 1000, 1000, fileKey);
                                }else {
                                    progressCallbackBean = new ProgressCallbackBean(url, 2, nPos, 1000, fileKey);

                                }
                            // Writes status 2 on every position change, matching the 2 carried in
                            // the event.
                            MyDbHelper.updateIpcDownloadStatusByUrl(url, 2);
                            EventBus.getDefault().post(new AnyEventType("downloadservice_video_download_progress_callback", 0,progressCallbackBean));
                        }

                        @Override
                        public void onStatusChanged(int nHandle, int nStatus) {
                            LogUtil.e("bbbbbbbbbbbbbbbbbbbbbbbb"+nStatus+"----"+nHandle);
                            // 32 posts the error event with the URL. 16 posts a last progress
                            // event with status 4 at 1000/1000. Neither branch changes nHandle,
                            // downId or the table in this class.
                            if (nStatus == 32){
                                EventBus.getDefault().post(new AnyEventType("downloadservice_video_download_error_callback", 0,url));
                            }else if (nStatus == 16){
                                ProgressCallbackBean progressCallbackBean = new ProgressCallbackBean(url, 4, 1000, 1000, fileKey);

                                EventBus.getDefault().post(new AnyEventType("downloadservice_video_download_progress_callback", 0,progressCallbackBean));

                            }
                        }

                        @Override
                        public void onResult(int nHandle, int nResult) {
                            LogUtil.e("rrrrrrrrrrrrrrrrrrrrr"+nResult+"----"+nHandle);
                        }

                        @Override
                        public void onBitrateChanged(int nHandle, int nBitrate) {
                            LogUtil.e("cccccccccccccccccccccc"+nBitrate);

                        }

                        @Override
                        public void onDownloadPlayPosChanged(int nHandle, int nPos) {
                            LogUtil.e("ddddddddddddddddddddddddddd"+nPos);

                        }

                        @Override
                        public void onNetStatus(int nHandle, int nNetStats) {

                        }

                        @Override
                        public void onResolutionChanged(int nHandle, int nWidth, int nHeight) {

                        }
                    });
                    // A negative handle leaves downId as it was.
                    if (nHandle >= 0){
                        downId = url;
                    }
                }
            },1000);
        } else {
            Logger.d("Logger", "RTSPDownloadService_log:onStartCommand: 取到空数据");
            return false;
        }
        return true;
    }
    /**
     * Returns false only for an empty key, or for a listed key whose record has status 4.
     * Otherwise it sends a request on every call, with index as idx, and returns true before the
     * reply arrives. Outcomes reach callers as EventBus events, not through the return value.
     */
    public boolean downloadByFile(final String file, int index, Context mContext){
        Logger.d("Logger","RTSPDownloadTask_downloadByFile:download: "+file+"----"+index);

        if (TextUtils.isEmpty(file))return false;
        // Only the context of the first call that reaches here is passed to MediaSDK.
        if (mediaSDK == null){
            mediaSDK = new MediaSDK(mContext);
        }
        // If there is no record, getGw_type throws inside subscribe, and Observable.create routes
        // that to the error consumer, which posts the overtime event.
        IpcDownloadBean ipcDownloadBean = MyDbHelper.getIpcDownloadByFile(file);
        if (downloaded.contains(file) && ipcDownloadBean != null && ipcDownloadBean.getStatus() == 4) return false;
        if (!downloaded.contains(file)) downloaded.add(file);
        Logger.d("Logger","RTSPDownloadTask_downloadByFile:downloadByFile: "+"开始验证");

            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    Logger.d("Logger","RTSPDownloadTask_downloadByFile:subscribe: "+"开启请求");
                    String mHomeId = Config.getRealHomeId();
                    String mToken = SharedPreUtil.getString(ActivityManager.getAppManager().currentActivity(), "tocket", "");
                    int firstIndex = file.indexOf("&");
                    String[] files = file.split("&");
                    String startTime = files[1];
                    String endTime = files[2];
                    String type = ipcDownloadBean.getGw_type();
                    String gwno = ipcDownloadBean.getGwno();
                    String times = "" + System.currentTimeMillis();
                    // The caller's index is sent as idx and is signed together with the other
                    // values.
                    int idx = index;
                    int gap = 10;
                    String framenumber = files[4];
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

                    Response<JsonObject> response = call.execute();
                    if (response.isSuccessful()) {
                        emitter.onNext(response.body().toString());
                    } else {
                        emitter.onError(new NetworkErrorException());
                    }

                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<String, PlayIPCRecoredBean>() {

                        @Override
                        public PlayIPCRecoredBean apply(String s) throws Exception {

                            Activity activity = ActivityManager.getAppManager().currentActivity();
                            Logger.d("Logger","RTSPDownloadTask_downloadByFile:获取数据: "+s);

                            JSONObject jsonObject = new JSONObject(s);
                            // Only code 200 with type "1" or "2" yields a bean. Every other path
                            // returns null, which RxJava 2 rejects from a mapper with a
                            // NullPointerException, so those paths end in the error consumer, not
                            // in accept.
                            if (jsonObject.getInt("code") == 200) {
                                PlayIPCRecoredBean playIPCRecoredBean = new Gson().fromJson(s, PlayIPCRecoredBean.class);
                                String recorPlayStatus = playIPCRecoredBean.getDatas().getType();
                                if (recorPlayStatus.equals("1")) {
                                    return playIPCRecoredBean;
                                } else if (recorPlayStatus.equals("2")) {
                                    return playIPCRecoredBean;
                                }  else if (recorPlayStatus.equals("3")) {
                                    ToaskUtil.show(activity, "");

                                } else if (recorPlayStatus.equals("4")) {
                                    if (TextUtils.isEmpty(playIPCRecoredBean.getDatas().getUrl())) {
                                        ToaskUtil.show(activity, "下载地址为空");

                                    }
                                }
                            } else {
                                ToaskUtil.show(activity, jsonObject.getString("msg"));
                                // The null returned below then reaches the error consumer, which
                                // posts this same event again.
                                EventBus.getDefault().post(new AnyEventType("DOWNLOADSERVICE_VIDEO_DOWNLOAD_OVERTIME_CALLBACK",  0,""));

                            }
                            return null;
                        }
                    }).subscribe(new Consumer<PlayIPCRecoredBean>() {
                @Override
                public void accept(PlayIPCRecoredBean result) throws Exception {
                    if (result == null) {
                        return;
                    }
                    PlayIPCRecoredBean.DatasBean datas = result.getDatas();
                    // An empty address ends here, with nothing stored and no event posted.
                    if (TextUtils.isEmpty(datas.getUrl())){
                        return;
                    }
                    // Storing the address first lets the lookup by URL inside download find this
                    // record.
                    MyDbHelper.updateIpcDownloadUrlByFile(file,datas.getUrl());
                    // The file key is passed as fileKey, so it supplies the duration and the progress
                    // tag.
                    download(datas.getUrl(),file, mContext);
                    Logger.i("updateIpcDownloadUrlByFile",file+"---------"+datas.getUrl());

                }
            }, new Consumer<Throwable>() {

                @Override
                public void accept(Throwable throwable) throws Exception {
                    Logger.d("Logger","RTSPDownloadTask_downloadByFile:accept: "+"请求不到rtsp地址");
                    throwable.printStackTrace();
                    // Posted for every failure routed here: a non-2xx reply, an exception in
                    // subscribe, or a null mapper result.
                    EventBus.getDefault().post(new AnyEventType("DOWNLOADSERVICE_VIDEO_DOWNLOAD_OVERTIME_CALLBACK",  0,""));

                }
            });
        return true;
    }


    /**
     * True from a non-negative DownloadStart result until stopDown resets it. Finishing or failing
     * a download does not reset it in this class.
     */
    public boolean isDowning(){
    return nHandle >= 0;
    }

    /**
     * Stops only when id matches downId or few is true, and passes few on to DownloadStop. A
     * result of 0 clears the handle. Any other result leads to one more DownloadStop call, and the
     * handle is cleared anyway. Returns the first result, or -1 when nothing was stopped. downId
     * is left unchanged.
     */
    public int stopDown( String id,boolean few){
        int rst = -1;

        if (downId.equals(id) || few){
            rst =  mediaSDK.DownloadStop(nHandle, few);
            if (rst == 0){
                nHandle = -1;
            }else {
                mediaSDK.DownloadStop(nHandle, few);
                nHandle = -1;
            }
        }
        return  rst;
    }
}
